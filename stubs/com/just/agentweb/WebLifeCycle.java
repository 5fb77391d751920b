/*
 * Stand-in for AgentWeb (not served on Maven Central): forwards the activity lifecycle to the
 * AgentWeb's WebView.
 */
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
