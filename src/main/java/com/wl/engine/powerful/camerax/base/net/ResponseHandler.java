/*
 * OkGo string callback that turns replies into ResultListener calls. The outer JSON's data field
 * is DES-decrypted with TokenProvider's value and parsed as ApiResponse, whose error code picks
 * onSuccess or onError. Transport failures become -2 with server-error text when online or -5 with
 * no-network text when offline. Empty bodies and parse or decrypt failures become -10.
 */
package com.wl.engine.powerful.camerax.base.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import com.wl.engine.powerful.camerax.utils.DesUtils;
import com.wl.engine.powerful.camerax.utils.NetworkUtils;
import com.wl.engine.powerful.camerax.utils.StringResources;
import com.wl.engine.powerful.camerax.utils.TokenProvider;
import com.wl.engine.powerful.camerax.utils.ValueUtils;
import com.wl.jike.watermark.R;

public class ResponseHandler extends com.lzy.okgo.callback.StringCallback {
    private ResultListener listener;

    public ResponseHandler(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        // Both branches do the same thing, so a null response is treated like a real failure;
        // connectivity is read when the callback runs, not when the request failed.
        if (listener != null) {
            if (response != null) {
                listener.onError(NetworkUtils.isNetworkConnected() ? -2 : -5,
                        StringResources.getString2(NetworkUtils.isNetworkConnected() ? R.string.error_server : R.string.no_network));
            } else {
                listener.onError(NetworkUtils.isNetworkConnected() ? -2 : -5,
                        StringResources.getString2(NetworkUtils.isNetworkConnected() ? R.string.error_server : R.string.no_network));
            }
        }
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        if (listener != null && response != null) {
            // An empty body gives -10 with an empty message.
            if (!TextUtils.isEmpty(response.body())) {
                try {
                    // 响应中的data字段为DES加密后的JSON
                    String retData = JSON.parseObject(response.body()).getString("data");
                    String decData = DesUtils.desDecrypt(retData, TokenProvider.getTokenValue());
                    ApiResponse data = JSON.parseObject(decData, ApiResponse.class);
                    if (ValueUtils.isNotNull(data)) {
                        // Codes 0, 2, 4 and 5 return inside the switch: 2 passes on the server
                        // message, while 4 and 5 pass an empty one after logError; any other code
                        // falls through to the generic onError below.
                        switch (data.getError()) {
                            case 0://访问成功
                                listener.onSuccess(data);
                                return;
                            case 2:
                                listener.onError(data.getError(), data.getMessage());
                                return;
                            case 5:
                            case 4:
                                logError(data.getMessage());
                                listener.onError(data.getError(), "");
                                return;
                        }
                    }
                    listener.onError(data.getError(), data.getMessage());
                } catch (Exception e) {
                    // Appending "" turns a null exception message into the text "null".
                    listener.onError(-10, e.getMessage() + "");
                }
            } else {
                listener.onError(-10, "");
            }
        } else if (listener != null) {
            // A null response on the success path is reported as no network.
            listener.onError(-5, StringResources.getString2(R.string.no_network));
        }
    }

    /**
     * Receives the server message for codes 4 and 5; the body is empty, so nothing is recorded.
     */
    private void logError(String msg) {
    }

    public interface ResultListener {
        void onError(int err, String msg);

        void onSuccess(ApiResponse response);
    }
}
