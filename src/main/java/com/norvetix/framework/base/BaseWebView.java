/*
 * WebView subclass whose constructor applies one fixed configuration: JavaScript on, pages fitted
 * to the view width, zoom off, DOM storage and geolocation allowed, and remote debugging switched
 * on when the app's debug flag is set.
 */
package com.norvetix.framework.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.context.AppContextHolder;

import org.jetbrains.annotations.NotNull;

public class BaseWebView extends WebView {

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        WebSettings settings = getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport makes pages with a viewport meta tag use it, and overview mode zooms other
        // pages out so their content fits the view width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // setWebContentsDebuggingEnabled is static and applies to every WebView in the process,
        // not only this one.
        if (AppContextHolder.debugEnabled) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Compatibility mode lets an https page load some http subresources, such as images, while
        // other mixed content stays blocked.
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public final void setOnWebScrollListener(@NotNull OnWebScrollListener onWebScrollListener) {
    }

    @Override
    public final void onScrollChanged(int scx, int scy, int oldScx, int oldScy) {
        super.onScrollChanged(scx, scy, oldScx, oldScy);
    }

    public interface OnWebScrollListener {

    }
}
