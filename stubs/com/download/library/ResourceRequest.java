// Downloader's ResourceRequest (stand-in; not served): an HTTP download into the app's download folder.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class ResourceRequest {
    private final Context context;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String url;
    private boolean quickProgress;
    private int retry;
    private long blockMaxTime;

    ResourceRequest(Context context) {
        this.context = context;
    }

    /** url */
    public ResourceRequest url(String url) {
        this.url = url;
        return this;
    }

    /** quickProgress */
    public ResourceRequest quickProgress() {
        quickProgress = true;
        return this;
    }

    /** addHeader; an empty name is skipped */
    public ResourceRequest addHeader(String name, String value) {
        if (!TextUtils.isEmpty(name)) headers.put(name, value);
        return this;
    }

    /** setEnableIndicator: no notification is shown here */
    public ResourceRequest setEnableIndicator(boolean enable) {
        return this;
    }

    /** autoOpenIgnoreMD5: opening the file is left to the listener's onResult */
    public ResourceRequest autoOpenIgnoreMD5() {
        return this;
    }

    /** setRetry */
    public ResourceRequest setRetry(int times) {
        retry = times;
        return this;
    }

    /** setBlockMaxTime: the longest wait for data, in ms */
    public ResourceRequest setBlockMaxTime(long millis) {
        blockMaxTime = millis;
        return this;
    }

    /** enqueue */
    public void enqueue(DownloadListenerAdapter listener) {
        Extra extra = new Extra();
        new Thread(() -> {
            File file = null;
            IOException error = null;
            // Each attempt opens a fresh connection and writes the file from its first byte, so
            // retry 2 gives up to three full downloads, while the Downloader library can resume a
            // partial file.
            for (int attempt = 0; file == null && attempt <= retry; attempt++) {
                try {
                    file = fetch(listener, extra);
                    error = null;
                } catch (IOException e) {
                    error = e;
                }
            }
            Uri uri = file == null ? null : Uri.fromFile(file);
            Throwable result = error;
            // The value onResult returns is not looked at here.
            main.post(() -> listener.onResult(result, uri, url, extra));
        }, "download").start();
    }

    private File fetch(DownloadListenerAdapter listener, Extra extra) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> h : headers.entrySet()) conn.setRequestProperty(h.getKey(), h.getValue());
        if (blockMaxTime > 0) conn.setReadTimeout((int) blockMaxTime);
        try {
            if (conn.getResponseCode() >= 400) throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
            String disposition = conn.getHeaderField("Content-Disposition"), type = conn.getContentType();
            long length = conn.getContentLengthLong(), start = System.nanoTime() / 1000000;
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(dir != null ? dir : context.getFilesDir(), URLUtil.guessFileName(url, disposition, type));
            main.post(() -> listener.onStart(url, headers.get("User-Agent"), disposition, type, length, extra));
            long done = 0, reported = 0, every = quickProgress ? 100 : 1200;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    long now = System.nanoTime() / 1000000, d = done;
                    if (now - reported >= every) {
                        reported = now;
                        main.post(() -> listener.onProgress(url, d, length, now - start));
                    }
                }
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }
}
