// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, not served): the platform WebChromeClient plus the
// file chooser hooks of WebViews before Android 5 (the platform calls them no more).
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;

public class WebChromeClient extends android.webkit.WebChromeClient {
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    }
}
