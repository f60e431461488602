// Stand-in for the Downloader library's DownloadImpl (com.download.library, shrunk to d_2; not served): makes
// download requests for a context.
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
