// Stand-in for AgentWeb's WebListenerManager (com.just.agentweb, not served): hands the download listener to a WebView.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

public interface WebListenerManager {
    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
