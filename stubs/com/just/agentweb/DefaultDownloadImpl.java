// AgentWeb's DefaultDownloadImpl (stand-in; not served): each WebView download becomes a queued downloader request.
package com.just.agentweb;

import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.library.d_2;
import com.download.library.f_2;
import com.download.library.p;

public class DefaultDownloadImpl implements DownloadListener {
    private final Activity activity;

    public DefaultDownloadImpl(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        taskEnqueue(createResourceRequest(url));
    }

    protected p createResourceRequest(String url) {
        return d_2.d().g(activity.getApplicationContext()).k(url);
    }

    protected void taskEnqueue(p request) {
        request.c(new f_2());
    }
}
