// Stand-in for OkGo 3's com.lzy.okgo.request.PostRequest.
package com.lzy.okgo.request;

public class PostRequest extends com.lzy.okgo.request.base.BodyRequest {
    public PostRequest(String url) {
        super(url);
    }
}
