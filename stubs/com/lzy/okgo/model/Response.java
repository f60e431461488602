// Stand-in for OkGo 3's com.lzy.okgo.model.Response: body() is the body (null when the request failed).
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
