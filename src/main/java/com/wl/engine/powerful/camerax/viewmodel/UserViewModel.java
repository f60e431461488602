/*
 * Loads the current user's profile and starts an ad-free trial over the network, posting results
 * to LiveData. loadUserInfo parses the response into a UserBean, saves it through AppSettings and
 * posts it. startFreeTrial posts a boolean on success and a readable message on failure. The calls
 * are independent, and each success overwrites the previous value.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.wl.engine.powerful.camerax.base.net.ApiClient;
import com.wl.engine.powerful.camerax.base.net.ApiResponse;
import com.wl.engine.powerful.camerax.base.net.ResponseHandler;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.ValueUtils;
import com.wl.jike.watermark.R;

public class UserViewModel extends ViewModel {

    private final String tag = UserViewModel.class.getSimpleName();

    /**
     * On error or empty data, userInfo keeps its previous value and no message is posted.
     */
    public void loadUserInfo() {
        ApiClient.postWithTokenAndPackage("https://api.camera.example/iwcam/user/info", "",
                new ResponseHandler(new ResponseHandler.ResultListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (ValueUtils.isNotEmptyValue(response.getData())) {
                            UserBean userBean = JSON.parseObject(response.getData(), UserBean.class);
                            AppSettings.saveUser(userBean);
                            userInfo.postValue(userBean);
                        }
                    }

                    @Override
                    public void onError(int errCode, String msg) {

                    }
                }));
    }

    /**
     * Holds the last fetched profile. It stays unset until a call succeeds with non-empty data.
     */
    private MutableLiveData<UserBean> userInfo = new MutableLiveData<>();

    public MutableLiveData<Boolean> getTrialResult() {
        return trialResult;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<UserBean> getUserInfo() {
        return userInfo;
    }

    private MutableLiveData<Boolean> trialResult = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public void startFreeTrial() {
        ApiClient.postWithTokenAndPackage("https://api.camera.example/iwcam/user/adfreeTrial", "",
                new ResponseHandler(new ResponseHandler.ResultListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // Posts true whenever a non-null response reaches onSuccess; the response
                        // body is not checked.
                        trialResult.postValue(null != response);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        String message = "errCode:" + errCode + " msg:" + msg;
                        // Falls back to the error_server resource when msg is null or empty.
                        errorMessage.postValue(TextUtils.isEmpty(msg)
                                ? AppHelper.getAppContext().getString(R.string.error_server) : msg);
                    }
                }));
    }

}
