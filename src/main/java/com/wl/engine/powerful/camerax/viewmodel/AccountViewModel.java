/*
 * Fetches the signed-in user's profile and requests account deletion over the network, exposing
 * each outcome through LiveData that a screen observes. Each request goes through ApiClient with a
 * ResponseHandler whose listener posts to the matching field, so results arrive asynchronously and
 * are only seen by observers attached through the getters. A successful profile fetch is saved
 * through AppSettings before it is posted.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.base.net.ApiClient;
import com.wl.engine.powerful.camerax.base.net.ApiResponse;
import com.wl.engine.powerful.camerax.base.net.ResponseHandler;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.utils.ValueUtils;

public class AccountViewModel extends ViewModel {

    /**
     * Posts an empty body. On success the response data is parsed as JSON into a UserBean, saved,
     * then posted. Empty data leaves userInfo unchanged, and the error callback posts nothing.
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
     * Posts an empty body. Reports true for any success callback and false for any error callback,
     * without reading the response content.
     */
    public void destroyAccount() {
        ApiClient.postWithTokenAndPackage("https://api.camera.example/iwcam/user/destoryaccount", "",
                new ResponseHandler(new ResponseHandler.ResultListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        destroyResult.postValue(true);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        destroyResult.postValue(false);
                    }
                }));
    }

    private MutableLiveData<UserBean> userInfo = new MutableLiveData<>();
    private MutableLiveData<Boolean> destroyResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getDestroyResult() {
        return destroyResult;
    }

    public MutableLiveData<UserBean> getUserInfo() {
        return userInfo;
    }

}
