/*
 * Stand-in for AgentWeb (not served on Maven Central): the WebChromeClient type AgentWeb takes;
 * android.webkit.WebChromeClient that also drives AgentWeb's default progress bar from
 * onProgressChanged (subclasses that override it should call super).
 */
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {

    ProgressBar indicator;

    public WebChromeClient() {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar bar = indicator;
        if (bar != null) {
            bar.setProgress(newProgress);
            bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
