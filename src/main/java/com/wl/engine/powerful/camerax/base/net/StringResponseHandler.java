/*
 * Counterpart of ResponseHandler for plain replies, used by ApiClient.doGet: a non-empty body goes
 * to StringListener.onSuccess as raw text, with the same -2, -5 and -10 error codes.
 */
package com.wl.engine.powerful.camerax.base.net;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.utils.NetworkUtils;
import com.wl.engine.powerful.camerax.utils.StringResources;
import com.wl.jike.watermark.R;

public class StringResponseHandler extends com.lzy.okgo.callback.StringCallback {
    private StringListener listener;

    public StringResponseHandler(StringListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        // Connectivity is read when the callback runs: -2 with server-error text if connected,
        // otherwise -5 with no-network text.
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
            if (!TextUtils.isEmpty(response.body())) {
                try {
                    // An exception thrown by the listener's own onSuccess is caught here and
                    // reported back to that same listener as -10.
                    listener.onSuccess(response.body());
                } catch (Exception e) {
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
     * Returns the listener given to the constructor, which may be null.
     */
    public StringListener getListener() {
        return listener;
    }

    public interface StringListener {
        void onError(int err, String msg);

        void onSuccess(String data);
    }
}
