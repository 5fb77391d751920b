/*
 * Opens the address from the url extra in a WebView with script, file, content and DOM storage
 * access, and registers this activity as NorvetixNative for page script. Through that bridge the
 * page can ask for the theme, read a stored token and request a login token refresh. The client
 * records each started page in pageUrl, and getToken compares that page's host against the
 * starting url. pageUrl is @Volatile because bridge calls arrive on a WebView thread, not the main
 * thread. layoutStep1 with imvGuide2 is the loader, layoutStep2 the no-network view, and tvSkip
 * its retry button.
 */
package com.norvetix.main.device

import android.app.UiModeManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base2.BindingActivity
import com.blankj.utilcode.util.SPUtils
import com.norvetix.common.provider.LoginServiceProvider
import com.tencent.mmkv.MMKV
import app.binding2.UserGuideBinding
import app.binding4.ViewExtensionsKt
import app.guide.KeyboardLayoutListener

class UserGuideActivity : BindingActivity<UserGuideBinding>() {

    /**
     * Starting address; its host is the only one getToken accepts.
     */
    private var url = ""
    //当前页面url
    @Volatile
    private var pageUrl = ""

    class UserGuideChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    private val webChromeClient = UserGuideChromeClient()

    private fun showPageLoading() {
        // Spins imvGuide2 one turn per 1000 ms without end and shows layoutStep1 as the loading
        // cover.
        val rotate = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = RotateAnimation.INFINITE
        }
        mBinding.imvGuide2.startAnimation(rotate)
        mBinding.layoutStep1.visibility = View.VISIBLE
    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Runs for each page start, including links followed inside the WebView, so getToken
            // checks the page now loading; a null url is stored as the text null.
            pageUrl = url.toString()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            super.onPageFinished(view, url)
            // Hides the loader on the main thread once a page finishes.
            runOnUiThread {
                //隐藏等待视图
                mBinding.layoutStep1.visibility = View.GONE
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

    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 获取主题，深色dark，浅色light
     */
    @JavascriptInterface
    fun getThemeMode(): String {
        // Gives dark only when NIGHT_THEME (true if never saved) is on and the system night mode
        // is MODE_NIGHT_YES; any other case returns light.
        val mUiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return if (SPUtils.getInstance().getBoolean("NIGHT_THEME", true)) {
            if (mUiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES) "dark" else "light"
        } else {
            "light"
        }
    }

    /**
     * 获取token
     */
    @JavascriptInterface
    fun getToken(): String {
        // Hosts must match exactly: starting at host A and navigating to host B makes this return
        // an empty string, as does a subdomain of A.
        if (Uri.parse(pageUrl).host != Uri.parse(url).host) return ""
        // Reads mall_token_info from the default MMKV store with an empty default, which the !!
        // relies on being non-null.
        return MMKV.defaultMMKV().decodeString("mall_token_info", "")!!
    }

    /**
     * token过期，刷新
     */
    @JavascriptInterface
    fun handleTokenExpired() {
        // Called from page script when its token has expired; delegates with this activity as
        // context.
        LoginServiceProvider.refreshLoginToken(this)
    }

    /**
     * 刷新购物车
     */
    @JavascriptInterface
    fun refreshCart() {
    }


    /**
     * Handles the back key on press: steps back in WebView history or finishes, and returns true
     * so the event counts as consumed; other keys get default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack()
            } else {
                finish()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val decorView: View = findViewById<View>(android.R.id.content)!!
        // Registers KeyboardLayoutListener for every global layout pass of the content root.
        decorView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(decorView, this@UserGuideActivity))

        // A missing extra becomes the text null through toString().
        url = intent.getStringExtra("url").toString()
        Log.i(TAG, "openUrl: $url")
        mBinding.webView.setBackgroundColor(Color.TRANSPARENT)
        mBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        mBinding.webView.setWebChromeClient(webChromeClient)
        mBinding.webView.setWebViewClient(webViewClient)
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.allowFileAccess = true
        mBinding.webView.settings.allowContentAccess = true
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.settings.pluginState = WebSettings.PluginState.ON

        // Appends a fixed marker directly to the default user agent, which every request and page
        // script then sees.
        mBinding.webView.settings.userAgentString = mBinding.webView.settings.userAgentString + "laifenapp"
        // 注入native对象
        mBinding.webView.addJavascriptInterface(this, "NorvetixNative")

        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only for an active network with internet capability.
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
            mBinding.layoutStep2.visibility = View.VISIBLE
        }

        // Retry shows the loader first, then runs a fresh network check against the same url.
        mBinding.tvSkip.onClick {
            showPageLoading()
            mBinding.layoutStep2.visibility = View.GONE
            val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val isNetWork =
                manager.getNetworkCapabilities(manager.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            if (isNetWork) {
                mBinding.webView.loadUrl(url)
            } else {
                // After 500 ms with no network, clears the spin and swaps the loader for the
                // no-network view.
                Handler().postDelayed({
                    mBinding.imvGuide2.clearAnimation()
                    mBinding.layoutStep1.visibility = View.GONE
                    mBinding.layoutStep2.visibility = View.VISIBLE
                }, 500)
            }
        }

        // imvGuide1 closes the screen directly, without walking WebView history.
        mBinding.imvGuide1.onClick {
            finish()
        }
    }
}

/** A click listener that ignores repeats in quick succession (ViewExtensionsKt.onClick). */
private fun <T : View> T.onClick(block: (T) -> Unit) = ViewExtensionsKt.onClick(this, block)
