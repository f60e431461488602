// Stand-in for AndroidVideoCache's com.danikula.videocache.HttpProxyCacheServer: no local proxy, so getProxyUrl(url) hands back the URL to play directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
