/*
 * Drives the login flow and the watermark config download, reporting through three LiveData
 * fields. login posts an encrypted request and stores the returned token. It then chains the user
 * info, config and banner requests through ApiRequests callbacks, posting loginResult true only at
 * the end of that chain. Failures of the login request go to errorMessage, never to loginResult.
 * loadWaterMarkList fetches the watermark list, parses it and saves it through WaterMarkPrefs,
 * then posts true or false to watermarkResult.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.base.net.ApiClient;
import com.wl.engine.powerful.camerax.base.net.ApiRequests;
import com.wl.engine.powerful.camerax.base.net.ApiResponse;
import com.wl.engine.powerful.camerax.base.net.ResponseHandler;
import com.wl.engine.powerful.camerax.bean.TokenBean;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkResult;
import com.wl.engine.powerful.camerax.utils.ValueUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;

public class LoginViewModel extends ViewModel {

    private final String tag = LoginViewModel.class.getSimpleName();
    /**
     * Receives the server message when login fails, or an empty string when the response carried
     * no usable token.
     */
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Only ever set to true, once the whole post-login chain has finished.
     */
    private MutableLiveData<Boolean> loginResult = new MutableLiveData<>();
    /**
     * Assigned in the constructor. Set to true after the watermark config is parsed and saved, and
     * to false on empty data, a parse failure or a request error.
     */
    private MutableLiveData<Boolean> watermarkResult;

    public LoginViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        watermarkResult = new MutableLiveData<>();
    }

    public void loadWaterMarkList(){
        ApiClient.postWithTokenAndPackage("https://api.camera.example/iwcam/watermark/list", "",
                new ResponseHandler(new ResponseHandler.ResultListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // A null response, null data and empty data all post false.
                        if(null != response && null != response.getData() && !response.getData().isEmpty()){
                            // A JSON parse failure or a failure while saving is caught and
                            // reported as false instead of escaping the callback.
                            try {
                                WaterMarkResult result = JSON.parseObject(response.getData(), WaterMarkResult.class);
                                WaterMarkPrefs.saveWaterMarkConfig(result);
                                watermarkResult.postValue(true);
                            }catch (Exception e){
                                watermarkResult.postValue(false);
                            }
                        }else{
                            watermarkResult.postValue(false);
                        }
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        watermarkResult.postValue(false);
                    }
                }));
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoginResult() {
        return loginResult;
    }

    public MutableLiveData<Boolean> getWatermarkResult() {
        return watermarkResult;
    }

    public void login() {
        ApiClient.postEncrypted("https://api.camera.example/iwcam/user/login", "",
                new ResponseHandler(new ResponseHandler.ResultListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (null != response && !TextUtils.isEmpty(response.getData())) {
                            TokenBean tokenBean = JSON.parseObject(response.getData(), TokenBean.class);
                            // A parsed token with no access token is handled like a missing
                            // response: errorMessage gets an empty string.
                            if(null != tokenBean && !TextUtils.isEmpty(tokenBean.getAccessToken())){
                                AppSettings.saveToken(tokenBean);
                                // The token is read back from AppSettings after saving. If that
                                // read gives null, nothing is posted to any field.
                                if(ValueUtils.isNotNull(AppSettings.getToken())){
                                    // User info loads first. Config loads only after its onDone.
                                    // Banners start, and loginResult is posted, only after config
                                    // is done. loadBanners is not awaited before true is posted.
                                    ApiRequests.loadUserInfo(new ApiRequests.Callback() {
                                        @Override
                                        public void onDone() {
                                            ApiRequests.loadConfig(new ApiRequests.Callback() {
                                                @Override
                                                public void onDone() {
                                                    ApiRequests.loadBanners();
                                                    loginResult.postValue(true);
                                                }
                                            });
                                        }
                                    });
                                }
                            }else{
                                errorMessage.postValue("");
                            }
                        } else {
                            errorMessage.postValue("");
                        }
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        String message = "errorCode:" + errCode + " msg:" + msg;
                        // The server message is posted unchanged, so it may be null or empty.
                        errorMessage.postValue(msg);
                    }
                }));
    }
}
