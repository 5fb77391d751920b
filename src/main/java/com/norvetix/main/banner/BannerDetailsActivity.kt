/*
 * Shows one web page, passed in by intent, inside a WebView, with a spinning icon overlay while it
 * loads and a retry panel when there is no internet. initData sets up the WebView and registers
 * this activity as a JavaScript bridge. It then either loads the URL or shows the retry panel,
 * whose button repeats the connectivity check. The WebViewClient sends app-scheme and payment
 * links to native screens or apps, records each page URL for getToken's host check, and hides the
 * overlay when a page finishes. The back key walks the WebView history before closing, and
 * BannerLauncher builds the intent that supplies the URL.
 */
package com.norvetix.main.banner

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base2.BindingActivity
import app.binding2.BannerDetailsBinding
import com.norvetix.framework.ext.onClick
import app.toast.TipToaster
import com.blankj.utilcode.util.SPUtils
import com.norvetix.common.provider.LoginServiceProvider
import com.norvetix.common.provider.MainServiceProvider
import com.norvetix.main.ui.WebActivity
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import ui.keyboard.KeyboardMarginListener
import com.norvetix.framework.utils.dpToPx

class BannerDetailsActivity:BindingActivity<BannerDetailsBinding>() {
    //默认url
    private var url = ""
    //当前页面url
    @Volatile
    private var pageUrl = ""
    /**
     * Runs once at setup; the WebView clients must be assigned before loadUrl so the first
     * navigation already goes through the link interception below.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val contentView = findViewById<View>(android.R.id.content)!!
        val listener = KeyboardMarginListener(contentView, this, 0)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // A missing extra becomes the text "null" rather than an empty string, because Kotlin's
        // toString on a null String? returns "null".
        url = intent.getStringExtra(KEY_URL).toString()
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.webChromeClient = chromeClient
        binding.webView.webViewClient = webViewClient
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.allowContentAccess = true
        //支持本地和网络Storage
        binding.webView.settings.domStorageEnabled = true
        with(binding.webView.settings) {
            // Appends the marker directly to the default user agent with no separator, so pages
            // can detect they run inside this app.
            userAgentString += "laifenapp"
        }
        // Makes every @JavascriptInterface method below callable from page scripts under the name
        // NorvetixNative.
        binding.webView.addJavascriptInterface(this, "NorvetixNative")
        // Only the value "hide" hides the native title bar and pushes the WebView down 40dp; any
        // other value shows it with no margin; an absent parameter leaves the layout as inflated.
        val hideTop = Uri.parse(url).getQueryParameter("nativeNav")
        hideTop?.let {
            if (it == "hide") {
                binding.titleBar.visibility = View.GONE
                val layoutParams = binding.webView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin =  dpToPx(40)
                binding.webView.layoutParams = layoutParams
            } else {
                binding.titleBar.visibility = View.VISIBLE
                val layoutParams = binding.webView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin =  dpToPx(0)
                binding.webView.layoutParams = layoutParams
            }
        }
        val cm  = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netWorkState = cm.getNetworkCapabilities(cm.activeNetwork)
        // No active network gives null capabilities, which counts as disconnected.
        val isConnected = (netWorkState?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) ?: false
        if(isConnected){
            startLoadingAnimation()
            binding.webView.loadUrl(url)
        }else{
            binding.layoutMiddle.visibility = View.VISIBLE
        }
        binding.tvDetails.onClick {
            startLoadingAnimation()
            binding.layoutMiddle.visibility = View.GONE
            val cm  = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netWorkState = cm.getNetworkCapabilities(cm.activeNetwork)
            val isConnected = (netWorkState?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) ?: false
            if(isConnected){
                binding.webView.loadUrl(url)
            }else{
                // When still offline, the spinner stays up for 500 ms before the retry panel
                // returns, so each tap gives visible feedback.
                Handler().postDelayed({
                    binding.imvBannerIcon.clearAnimation()
                    binding.layoutTop.visibility = View.GONE
                    binding.layoutMiddle.visibility = View.VISIBLE
                }, 500)
            }
        }
        binding.imvBanner.onClick {
            finish()
        }
    }

    /**
     * Spins the icon one full turn per second about its centre and repeats until clearAnimation is
     * called in onPageFinished or on the offline retry path.
     */
    private fun startLoadingAnimation() {
        val rotateAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = Animation.INFINITE
        binding.imvBannerIcon.startAnimation(rotateAnimation)
        binding.layoutTop.visibility = View.VISIBLE
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    private val webViewClient = object : WebViewClient() {
        // Returning true stops the WebView from loading the link itself. A switchTab link without
        // a numeric tabIndex, or an open link without a url parameter, is still consumed by the
        // final return true and does nothing.
        override fun shouldOverrideUrlLoading(webview: WebView, url: String): Boolean {
            Log.i(TAG, "shouldOverrideUrlLoading: $url")

            when {
                url.startsWith("laifenapp://navigation/switchTab") -> {
                    // 获取tabIndex参数
                    val uri = Uri.parse(url)
                    val tabIndex = uri.getQueryParameter("tabIndex")
                    tabIndex?.toIntOrNull()?.let {
                        val index = it
                        // 执行导航到指定tab的逻辑
                        MainServiceProvider.openMain(this@BannerDetailsActivity,index)
                        finish()
                    }
                }
                url.startsWith("laifenapp://webview/open") -> {
                    val uri = Uri.parse(url)
                    val openUrl = uri.getQueryParameter("url")
                    openUrl?.let { WebActivity.Launcher.start(this@BannerDetailsActivity, it) }
                }
                url.startsWith("laifenapp://webview/close") -> this@BannerDetailsActivity.finish()
                url.startsWith("weixin://") ->{
                    // 检查是否安装微信
                   val isWechatInstalled = try {
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed, which turns into false.
                        packageManager.getPackageInfo("com.tencent.mm", 0)
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }

                    if (isWechatInstalled) {
                        // The intent is pinned to the WeChat package so no other app can take the
                        // link.
                        val wechatIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                            `package` = "com.tencent.mm"
                        }
                        startActivity(wechatIntent)
                    } else {
                        // 提示用户未安装微信
                        TipToaster.showTip("未安装微信，请先安装微信客户端")
                    }
                    return true
                }
                url.startsWith("alipays://") || url.startsWith("alipay://") ->{
                   val  isAlipayInstalled = try {
                        packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }
                    if (isAlipayInstalled) {
                        // 安装支付宝则打开
                        val alipayIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(alipayIntent)
                    } else {
                        // 未安装支付宝则提示用户
                        TipToaster.showTip("未安装支付宝，请先安装支付宝客户端")
                    }
                    return true
                }
                else -> return super.shouldOverrideUrlLoading(webview, url)
            }
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Written on the UI thread and read by getToken on the JavaScript bridge thread, which
            // is why pageUrl is @Volatile.
            pageUrl = url
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // 加载完成后，在线程中执行一个方法
            super.onPageFinished(view, url)
            val currentUrl = Uri.decode(url)
            // The visibility check makes this run only while the overlay is showing, so later
            // in-page navigations do nothing here.
            if(currentUrl.isNotEmpty() && this@BannerDetailsActivity.binding.layoutTop.visibility == View.VISIBLE){
                this@BannerDetailsActivity.runOnUiThread {
                    this@BannerDetailsActivity.binding.imvBannerIcon.clearAnimation()
                    this@BannerDetailsActivity.binding.layoutTop.visibility = View.GONE
                }
            }
        }
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // 证书错误时按系统默认处理，取消加载
            super.onReceivedSslError(view, handler, error)
        }
    }

    /**
     * Back first steps through the WebView history and closes the page only when no history is
     * left; in either case the key is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    @JavascriptInterface
    fun setStatusBarColor(json: String) {
      try {
          // 解析 JSON 字符串
          val jsonObject = JSONObject(json)
          val hexColor = jsonObject.getString("color")
          val color = Color.parseColor(hexColor)
          runOnUiThread { binding.layoutBottom.setBackgroundColor(color) }
        } catch (e: Exception) {
          e.printStackTrace()
      }
    }
    @JavascriptInterface
    fun refreshCart() {
    }
    @JavascriptInterface
    fun getToken(): String {
        // Returns an empty string unless the current page's host matches the launch URL's host.
        // For example, after navigating from host A to host B, the token is withheld.
        if (Uri.parse(pageUrl).host != Uri.parse(url).host) return ""
        val mmkv = MMKV.defaultMMKV()
        // 读取 token 信息
        return mmkv.decodeString("mall_token_info","")!!
    }
    @JavascriptInterface
    fun getThemeMode(): String {
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as android.app.UiModeManager
        var isDark = false
        // The NIGHT_THEME preference defaults to true. Only while it is true does the system night
        // mode matter, and only MODE_NIGHT_YES gives "dark"; auto, no, or a false preference all
        // give "light".
        val nightModePref = SPUtils.getInstance().getBoolean("NIGHT_THEME", true)
        if (nightModePref) {
            isDark = when (uiModeManager.nightMode) {
                android.app.UiModeManager.MODE_NIGHT_YES -> true
                else -> false
            }
        }
        return if (isDark) "dark" else "light"
    }
    @JavascriptInterface
    fun handleTokenExpired() {
        // Passes this activity to the login provider so it can refresh the token.
        LoginServiceProvider.refreshLoginToken(this)
    }

    companion object{
        private const val KEY_URL = "url"
        const val KEY_TITLE = "title"
    }
    /**
     * 启动器
     */
    object BannerLauncher {
        /**
         * The title extra is stored alongside the URL, but initData reads only KEY_URL.
         */
        fun start(context: Context, bannerUrl: String,bannerTitle:String) {
            val intent = Intent(context, BannerDetailsActivity::class.java).apply {
                putExtra(KEY_URL, bannerUrl)
                putExtra(KEY_TITLE, bannerTitle)
            }
            context.startActivity(intent)
        }
    }
}
