// Stand-in for AgentWeb's IAgentWebSettings (com.just.agentweb, not served): sets up a WebView's settings.
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);
}
