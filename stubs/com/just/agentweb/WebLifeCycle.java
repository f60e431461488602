// Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb, not served): the WebView's resume, pause and destroy.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
