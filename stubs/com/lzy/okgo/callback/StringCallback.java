// Stand-in for OkGo 3's com.lzy.okgo.callback.StringCallback: onError(response) on an error, onSuccess(response) on success.
package com.lzy.okgo.callback;

public abstract class StringCallback {
    public abstract void onError(com.lzy.okgo.model.Response<String> response);

    public abstract void onSuccess(com.lzy.okgo.model.Response<String> response);
}
