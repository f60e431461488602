// Stand-in for OkGo 3's com.lzy.okgo.request.base.BodyRequest: upJson(text) sends it as JSON, upString(text) as plain text.
package com.lzy.okgo.request.base;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BodyRequest extends Request {
    /**
     * When neither upJson nor upString is called, the body is empty and untyped, whereas OkGo
     * would post a form body.
     */
    private RequestBody body = RequestBody.create(null, new byte[0]);

    protected BodyRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder method(okhttp3.Request.Builder builder) {
        return builder.post(body);
    }

    public BodyRequest upJson(String json) {
        body = RequestBody.create(MediaType.get("application/json;charset=utf-8"), json);
        return this;
    }

    public BodyRequest upString(String text) {
        body = RequestBody.create(MediaType.get("text/plain;charset=utf-8"), text);
        return this;
    }
}
