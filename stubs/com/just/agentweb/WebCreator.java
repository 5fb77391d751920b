/*
 * Stand-in for AgentWeb (not served on Maven Central): gives access to the WebView an AgentWeb
 * created.
 */
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
