/*
 * Loads whatever address arrives in the url extra in a WebView with script enabled. initData
 * checks the active network once. With internet it shows the spinning loader and loads the page,
 * and onPageFinished later hides the loader; otherwise the no-network layout appears. The reload
 * button reruns that check against the same stored url and restores the no-network layout after
 * 500 ms when there is still no connection.
 */
package com.norvetix.main.device

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base2.BindingActivity
import app.binding2.ProductAgreementBinding
import com.norvetix.framework.ext.onClick
import app.log.LogUtil

class ProductAgreementActivity() : BindingActivity<ProductAgreementBinding>() {

    /**
     * Address from the url extra, kept so reload loads exactly the same page.
     */
    private var url = ""

    class ProductAgreementChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    private val webChromeClient = ProductAgreementChromeClient()

    private fun showPageLoading() {
        // One turn per 1000 ms around imvLoading's centre, repeating until the layout is hidden or
        // the animation is cleared.
        val rotate = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = RotateAnimation.INFINITE
        }
        mBinding.imvLoading.startAnimation(rotate)
        mBinding.layoutLoading.visibility = View.VISIBLE
    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hides the loader when any page load finishes, including later navigations inside the
            // WebView.
            runOnUiThread {
                //隐藏等待视图
                mBinding.layoutLoading.visibility = View.GONE
            }
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // 证书校验失败时由默认实现取消加载
            super.onReceivedSslError(view, handler, error)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * 返回上一页
     */
    @JavascriptInterface
    fun goBack() {
        finish()
    }

    /**
     * Back steps through WebView history first; the activity closes only when no history is left.
     */
    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.webView.setBackgroundColor(Color.TRANSPARENT)
        mBinding.webView.setWebChromeClient(webChromeClient)
        mBinding.webView.setWebViewClient(webViewClient)
        val mWebSettings = mBinding.webView.settings
        mWebSettings.javaScriptEnabled = true
        mBinding.titleBar.setMiddleText("")
        mBinding.titleBar.llBackLayer
            .setOnClickListener {
                finish()
            }

        // A missing extra turns into the text null through toString(), not an empty string, and
        // that text is logged and loaded.
        url = intent.getStringExtra("url").toString()
        LogUtil.info(url)

        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Internet capability of the active network; false when no network is active or its
        // capabilities are null.
        val isNetWork =
            manager.getNetworkCapabilities(manager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        if (isNetWork) {
            //有网才显示加载等待
            showPageLoading()
            //加载URL
            mBinding.webView.loadUrl(url)
        } else {
            //无网，显示无网视图
            mBinding.layoutNoNet.visibility = View.VISIBLE
        }

        // Retry shows the loader first, hides the no-network view, then runs a fresh capability
        // check.
        mBinding.tvReload.onClick {
            showPageLoading()
            mBinding.layoutNoNet.visibility = View.GONE
            val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val isNetWork =
                manager.getNetworkCapabilities(manager.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            if (isNetWork) {
                mBinding.webView.loadUrl(url)
            } else {
                // Keeps the spinner up for 500 ms before falling back to the no-network view, so a
                // failed retry is visible.
                Handler().postDelayed({
                    mBinding.imvLoading.clearAnimation()
                    mBinding.layoutLoading.visibility = View.GONE
                    mBinding.layoutNoNet.visibility = View.VISIBLE
                }, 500)
            }
        }

        mBinding.imvBack.onClick {
            finish()
        }
    }
}
