// Stand-in for OkGo 3's com.lzy.okgo.OkGo (not served): keeps the okhttp3 client that get/post requests go out through.
package com.lzy.okgo;

import android.app.Application;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private OkHttpClient client = new OkHttpClient();

    public static com.lzy.okgo.request.base.Request get(String url) {
        return new com.lzy.okgo.request.GetRequest(url);
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static com.lzy.okgo.request.base.Request post(String url) {
        return new com.lzy.okgo.request.PostRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public OkGo init(Application application) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        this.client = client;
        return this;
    }
}
