/*
 * Calls three backend endpoints through ApiClient, decodes each reply with ResponseHandler and
 * stores the decoded data field in AppSettings. loadConfig also pushes config values into
 * WeChatConfig and AdConfig. Callbacks run only on a successful reply with non-empty data; error
 * replies call no callback.
 */
package com.wl.engine.powerful.camerax.base.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.bean.ConfigBean;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.pay.wechat.WeChatConfig;
import com.wl.engine.powerful.camerax.utils.ValueUtils;
import com.wl.engine.powerful.camerax.utils.ad.AdConfig;

public class ApiRequests {
    public static final String TAG = "b";

    public static void loadBanners() {
        // Goes through postWithToken, so nothing is requested while no token is stored; the banner
        // data string is saved unparsed.
        ApiClient.postWithToken("https://app.camera.example/iwcam/config/banners", "", new ResponseHandler(new ResponseHandler.ResultListener() {
            @Override
            public void onError(int err, String msg) {
                String message = "error: " + err + "  message: " + msg;
            }
            @Override
            public void onSuccess(ApiResponse response) {
                if (ValueUtils.isNotEmptyValue(response.getData())) {
                    AppSettings.saveBannerList(response.getData());
                }
            }
        }));
    }

    public static void loadConfig(final Callback callback) {
        // Goes through postWithTokenAndPackage, so it is sent even without a token.
        ApiClient.postWithTokenAndPackage("https://app.camera.example/iwcam/config/configinfo", "", new ResponseHandler(new ResponseHandler.ResultListener() {
            @Override
            public void onError(int err, String msg) {
                String message = "errCode:" + err + " msg:" + msg;
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (ValueUtils.isNotEmptyValue(response.getData())) {
                    AppSettings.saveConfig(JSON.parseObject(response.getData(), ConfigBean.class));
                    // Values are read back through AppSettings.getConfig; an empty WeChat id or an
                    // ad channel of 0 leaves the current setting as it was.
                    if (!TextUtils.isEmpty(AppSettings.getConfig().getWechatId()))
                        WeChatConfig.appId = AppSettings.getConfig().getWechatId();
                    if (AppSettings.getConfig().getAdChannel() != 0)
                        AdConfig.getInstance().setAdChannel(AppSettings.getConfig().getAdChannel());
                    callback.onDone();
                }
            }
        }));
    }

    public static void loadUserInfo(final Callback callback) {
        ApiClient.postWithToken("https://app.camera.example/iwcam/user/info", "", new ResponseHandler(new ResponseHandler.ResultListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (ValueUtils.isNotEmptyValue(response.getData())) {
                    AppSettings.saveUser(JSON.parseObject(response.getData(), UserBean.class));
                    // Fires only after the parsed user has been saved.
                    callback.onDone();
                }
            }

            @Override
            public void onError(int err, String msg) {

            }
        }));
    }

    public interface Callback {
        void onDone();
    }
}
