/*
 * A WebChromeClient that passes each page-load progress change unchanged to the default
 * implementation.
 */
package com.norvetix.main.ui.shopping

import android.webkit.WebChromeClient
import android.webkit.WebView

class ShoppingChromeClient : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }
}
