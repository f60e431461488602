// Stand-in for OkGo 3's com.lzy.okgo.request.GetRequest.
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest extends com.lzy.okgo.request.base.Request {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder method(Request.Builder builder) {
        return builder.get();
    }
}
