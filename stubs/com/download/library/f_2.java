// Downloader's DownloadListenerAdapter, shrunk to f_2 (stand-in; not served): start, progress, result on the main thread.
package com.download.library;

import android.net.Uri;

public class f_2 {
    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, m extra) {
    }

    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /** true: the listener has handled the result */
    public boolean onResult(Throwable throwable, Uri path, String url, m extra) {
        return false;
    }
}
