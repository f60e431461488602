// Stand-in for OkGo 3's com.lzy.okgo.request.base.Request: sends through OkGo's okhttp3 client, retries, answers the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

public abstract class Request {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private int retryCount;

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    public void execute(com.lzy.okgo.callback.StringCallback callback) {
        okhttp3.Request request = method(new okhttp3.Request.Builder().url(url).headers(headers.build())).build();
        com.lzy.okgo.OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                // Retries after any IOException, including a failed body read, while OkGo retries
                // only timeouts.
                if (retries++ < retryCount) {
                    call.clone().enqueue(this);
                } else {
                    MAIN.post(() -> callback.onError(new com.lzy.okgo.model.Response<>(null)));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response closed = response) {
                    com.lzy.okgo.model.Response<String> result = new com.lzy.okgo.model.Response<>(closed.body().string());
                    MAIN.post(() -> {
                        // Every non-2xx code goes to onError with its body text, while OkGo sends
                        // only 404 and 5xx there, with a null body.
                        if (closed.isSuccessful()) callback.onSuccess(result);
                        else callback.onError(result);
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    public Request headers(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public Request retryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }
}
