/*
 * Sends SMS verification codes and performs phone-plus-code login, posting each outcome as a
 * string to LiveData. On both fields, null means success and a non-null string is an error message
 * to show. The message comes from the server, or from a string resource when the server sent none.
 * Requests go through ApiClient with a JSON body built from the caller's input.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.wl.engine.powerful.camerax.base.net.ApiClient;
import com.wl.engine.powerful.camerax.base.net.ApiResponse;
import com.wl.engine.powerful.camerax.base.net.ResponseHandler;
import com.wl.engine.powerful.camerax.bean.sim.SendCodeBean;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.jike.watermark.R;

import java.util.HashMap;
import java.util.Map;

public class SmsLoginViewModel extends ViewModel {
    private final String tag = SmsLoginViewModel.class.getSimpleName();
    private MutableLiveData<String> codeResult = new MutableLiveData<>();
    private MutableLiveData<String> loginResult = new MutableLiveData<>();

    public MutableLiveData<String> getCodeResult() {
        return codeResult;
    }

    public MutableLiveData<String> getLoginResult() {
        return loginResult;
    }

    /**
     * The SendCodeBean is serialized to JSON as given. On success codeResult gets null.
     */
    public void sendCode(SendCodeBean map) {
        String text = JSON.toJSONString(map);
        ApiClient.postWithTokenAndPackage("https://api.camera.example/iwcam/sms/sendcode", text,
                new ResponseHandler(new ResponseHandler.ResultListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        codeResult.postValue(null);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        // A null or empty msg falls back to the get_code_fail resource, so a
                        // failure never posts null.
                        codeResult.postValue(TextUtils.isEmpty(msg)
                                ? AppHelper.getAppContext().getString(R.string.get_code_fail) : msg);
                        String message = "getCode error:" + errCode + " msg:" + msg;
                    }
                }));
    }

    public void smsLogin(String phone, String code) {
        // The request body is a JSON object with the keys phone and inputCode, taken unchanged
        // from the arguments.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("inputCode", code);
        String params = JSON.toJSONString(map);
        ApiClient.postWithTokenAndPackage("https://api.camera.example/iwcam/user/smslogin", params,
                new ResponseHandler(new ResponseHandler.ResultListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // Success posts null, following the null-means-success convention. Nothing
                        // from the response is read or saved.
                        loginResult.postValue(null);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        // A null or empty msg falls back to the login_fail resource, so a failed
                        // login never looks like success.
                        loginResult.postValue(TextUtils.isEmpty(msg)
                                ? AppHelper.getAppContext().getString(R.string.login_fail) : msg);
                        String message = "smsLogin error:" + errCode + " msg:" + msg;
                    }
                }));
    }
}
