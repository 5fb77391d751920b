/*
 * Stand-in for AgentWeb (not served on Maven Central): the WebViewClient type AgentWeb takes;
 * here simply android.webkit.WebViewClient.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
    public WebViewClient() {
    }
}
