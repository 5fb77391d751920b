/*
 * Chrome client for banner web views that passes page-load progress straight to the default
 * handler.
 */
package com.norvetix.main.banner

import android.webkit.WebChromeClient
import android.webkit.WebView

class BannerWebChromeClient : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, process: Int) {
        super.onProgressChanged(view, process)
    }

}
