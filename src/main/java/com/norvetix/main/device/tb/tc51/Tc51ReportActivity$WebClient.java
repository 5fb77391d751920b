package com.norvetix.main.device.tb.tc51;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.toothbrush.control3.ReportUiTask;

/**
 * WebView client of the TC51 report: once the report page has loaded, the loading view gives way
 * to the page.
 */
public final class Tc51ReportActivity$WebClient extends WebViewClient {
    public static final int DEFAULT_CODE = 0;

    public final Tc51ReportActivity activity;

    public Tc51ReportActivity$WebClient(Tc51ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.pageUrl = String.valueOf(url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.runOnUiThread(new ReportUiTask(activity, 1));
    }
}
