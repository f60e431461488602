// Downloader's DownloadImpl, shrunk to com.download.library.d_2 (stand-in; not served): makes download requests.
package com.download.library;

import android.content.Context;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 d() {
        return INSTANCE;
    }

    public p g(Context context) {
        return new p(context.getApplicationContext());
    }
}
