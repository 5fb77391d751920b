/*
 * Shows the mall's home page in a WebView and links it to the native app through the fragment
 * itself, registered as the JavaScript object NorvetixNative. initView sets up the WebView. When
 * the active network has internet capability it starts a spinner and loads homeUrl; otherwise it
 * shows an offline layout. The WebViewClient stores each main-frame URL for getToken's host check
 * and hides the loading layer once a page finishes. It also routes custom-scheme and payment links
 * to tab switching, a new web screen or an external app. Page scripts ask for the theme, the
 * token, a cart refresh and the status-bar colour, and statusData from the view model updates the
 * badge on MainActivity.
 */
package com.norvetix.main.ui.shopping

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.app.UiModeManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.base2.BaseMvvmFragment
import app.binding2.ShoppingBinding
import com.norvetix.framework.ext.click as bindListener
import app.shopping.listener.ShoppingLayoutListener
import app.shopping.listener.ShoppingNetworkClickListener
import app.toast.TipToaster
import app.viewmodel.ClearStatusAction
import app.viewmodel.DeviceStatusViewModel
import app.viewmodel.MallCountLoader

import com.blankj.utilcode.util.SPUtils
import com.norvetix.common.provider.LoginServiceProvider
import com.norvetix.main.MainActivity
import com.norvetix.main.ui.WebActivity
import com.tencent.mmkv.MMKV

import org.json.JSONObject

// ShoppingFragment 跳转新界面加载另外一个 WebView 界面，底部标签导航跳转
class ShoppingFragment : BaseMvvmFragment<ShoppingBinding, DeviceStatusViewModel>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * The value is the system property norvetix.mallUrl, or the built-in default when the property
     * is unset. It is both the first page loaded and the reference that isMallPage compares hosts
     * against.
     */
    val homeUrl = System.getProperty("norvetix.mallUrl", "https://mall.shop.example/")

    /**
     * Set on the WebView in initView; it only forwards progress changes to the default client.
     */
    val chromeClient = ShoppingChromeClient()

    // 当前 WebView 主框架正在加载的页面地址
    @Volatile
    private var currentPageUrl: String? = null

    /**
     * True only when the current main-frame URL has exactly homeUrl's scheme and a host equal to
     * homeUrl's host ignoring case; path, port and query do not matter. Example: another path on
     * the mall host passes, while that host over http instead of https fails. The URL field is
     * volatile because the main thread writes it and the JavaScript bridge thread reads it.
     */
    private fun isMallPage(): Boolean {
        // Before the first onPageStarted there is no URL, and this returns false.
        val page = Uri.parse(currentPageUrl ?: return false)
        val mall = Uri.parse(homeUrl)
        return page.scheme == mall.scheme && page.host != null && page.host.equals(mall.host, ignoreCase = true)
    }

    /**
     * Runs when a fragment transaction shows or hides this fragment, such as a tab switch. Only
     * becoming visible sends the visibilitychange event, and its result is ignored.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // 判断当前页面是否隐藏，比如切换tab
        if (!hidden) {
            // 要返回给 WebView 的数据
            val eventScript = "document.dispatchEvent(new Event('visibilitychange'));"

            // 使用 evaluateJavascript 将数据传递给 WebView
            binding.webView.evaluateJavascript(eventScript, null)
        }
    }

    /**
     * With the fragment as lifecycle owner, updates arrive only while it is at least started, and
     * null values are ignored. The cast throws ClassCastException if the host activity is not
     * MainActivity.
     */
    override fun initData() {
        viewModel.apply {
            statusData.observe(this@ShoppingFragment) {
                if (it != null) {
                    // 设置红点角标
                    (activity as MainActivity).updateBadgeCount(it.cartCount)
                }
            }
        }
    }

    /*
     * NightTheme:
     * 1.为 true 时，表示 App 已开启深色模式，ShoppingFragment 也需要跟着 UiModeManager 深色模式；
     * 2.为 false 时，表示 App 已关闭深色模式，ShoppingFragment 始终是白色模式。
     *
     * UiModeManager UiMode:
     * 1.MODE_NIGHT_NO 表示手机处于白色模式，一般情况下是关闭深色模式；
     * 2.MODE_NIGHT_YES 表示手机处于深色模式，一般情况下是开启深色模式；
     * 3.MODE_NIGHT_AUTO 表示自动模式，实现自定义自动模式时用于判断；
     * 4.MODE_NIGHT_CUSTOM 表示自定义模式，跟着自定义时间走，一般也不使用。
     */
    @android.webkit.JavascriptInterface
    fun getThemeMode(): String {
        // Called through NorvetixNative on the bridge thread. The result is dark only if the
        // NIGHT_THEME flag (true when never stored) is set and the system night mode equals
        // MODE_NIGHT_YES; auto and custom modes give light. requireContext throws after the
        // fragment detaches.
        val uiModeManager = requireContext().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        // 根据深浅色模式返回 dark：深色模式；light：浅色模式
        return if (SPUtils.getInstance().getBoolean("NIGHT_THEME", true)
            && uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
        ) "dark" else "light"
    }

    /**
     * A page whose host is not the mall's gets an empty string. For mall pages the stored value is
     * returned, and a missing key also falls back to an empty string, which keeps the !! assertion
     * from throwing.
     */
    @android.webkit.JavascriptInterface
    fun getToken(): String {
        // 获取用户 token 信息，如果不存在或当前页面不属于商城则返回空字符串
        if (!isMallPage()) {
            return ""
        }
        return MMKV.defaultMMKV().decodeString("mall_token_info", "")!!
    }

    /**
     * Clients, settings and the bridge are set before loadUrl, so the first page is already
     * tracked and routed and can reach NorvetixNative.
     */
    override fun initView(view: View) {
        // The listener gets this fragment and runs on every layout pass of the root view.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(ShoppingLayoutListener(this))

        // 设置背景颜色，一开始设置为透明
        binding.webView.setBackgroundColor(Color.TRANSPARENT)

        // 初始化之前，要设置好各配置参数，后续就需要调用 loadUrl 方法加载网页内容
        binding.run {
            webView.webChromeClient = chromeClient
            webView.webViewClient = webViewClient
            // Needed for the bridge methods and for the script that onHiddenChanged runs.
            webView.settings.javaScriptEnabled = true

            // 启用 WebView 的文件访问权限
            webView.settings.allowFileAccess = true

            // 启用 WebView 的内容访问权限
            webView.settings.allowContentAccess = true

            // 在默认的 User-Agent 后追加应用标识
            webView.settings.userAgentString = webView.settings.userAgentString + "laifenapp"

            // 配置 JavaScript 桥接对象
            webView.addJavascriptInterface(this@ShoppingFragment, "NorvetixNative")
        }

        // 获取 ConnectivityManager 下的系统服务
        // 该服务可以获取到当前用户手机网络状态
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // 根据 cm 获取 networkCapabilities 网络信息功能
        val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)

        // 未连接网络时显示图标
        if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            // This runs only when the active network reports internet capability. No active
            // network gives null capabilities, which the == true test sends to the offline branch.
            // The spinner started here is cleared in onPageFinished.
            startLoadingAnimation()

            // 当网络信息有效时，调用 loadUrl 方法加载网页内容
            binding.webView.loadUrl(homeUrl)
        } else {
            // Offline, nothing is loaded and layoutContent is shown; the click listener on tvTitle
            // below receives this fragment.
            binding.layoutContent.visibility = View.VISIBLE
        }

        // WebView 网络未连接下点击刷新图标
        binding.tvTitle.bindListener(ShoppingNetworkClickListener(this))
    }

    // 与JavaScript交互的接口，令牌过期时触发
    @android.webkit.JavascriptInterface
    fun handleTokenExpired() {
        // 调用公共 LoginServiceProvider 下 refreshLoginToken 方法
        LoginServiceProvider.refreshLoginToken(this@ShoppingFragment)
    }

    /**
     * Built when the fragment is constructed, so it exists before initView assigns it to the
     * WebView.
     */
    val webViewClient = object : WebViewClient() {

        // 监听加载过程中返回的错误
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Both error overloads only call the default handling, so failed loads are not handled
            // in this class.
            super.onReceivedError(view, request, error)
        }

        // 监听加载过程中返回的错误
        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        // 监听页面开始加载
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Each main-frame load start replaces the stored URL, which getToken then checks.
            currentPageUrl = url
        }

        // 监听加载终态
        override fun onPageFinished(view: WebView?, url: String?) {
            // Logs both the configured home URL and the URL that actually finished, which can
            // differ after a redirect.
            super.onPageFinished(view, url)

            Log.i(tag, "OPEN_URL: $homeUrl")
            Log.i(tag, "url: $url")

            // 页面加载完成后（地址可能已重定向），在主线程执行后续处理
            activity?.runOnUiThread {
                // Posted to the UI thread and skipped if the fragment is detached. This stops the
                // infinite spin started in startLoadingAnimation.
                binding.imvBack.clearAnimation()
                // Hides the loading layer that startLoadingAnimation showed and reveals the
                // WebView. A later page finishing repeats this without harm.
                binding.layoutRoot.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
            }
        }

        // 处理 HTTPS 请求错误
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Any certificate error ends the load with no prompt.
            super.onReceivedSslError(view, handler, error)

            // 证书校验失败时取消加载
            handler?.cancel()
        }

        // 处理页面加载重定向的方法
        override fun shouldOverrideUrlLoading(webview: WebView, url: String):Boolean {
            // Matches prefixes in order. A true return keeps the WebView from loading the URL,
            // even in the close branch, which does nothing. Unmatched links go to super.
            Log.i(tag, "shouldOverrideUrlLoading: ${url}")
            // Example: the query tabIndex=1 calls selectTab with "1", while a missing parameter
            // passes the text "null".
            if (url.startsWith("laifenapp://navigation/switchTab")) {
                val uri: Uri = Uri.parse(url)

                // 获取路由参数的值
                val tabIndex = uri.getQueryParameter("tabIndex")

                (activity as MainActivity).selectTab("$tabIndex")

                return true // 拦截 url 跳转
            } else if (url.startsWith("laifenapp://webview/open")) {
                // 2.新界面打开另外一个 WebView
                val uri: Uri = Uri.parse(url)

                // 获取 url 的值
                val openUrl = uri.getQueryParameter("url")

                // The url parameter arrives already decoded. When it is absent, nothing opens, but
                // the link is still consumed.
                openUrl?.let { WebActivity.Launcher.start(requireContext(), it) }

                return true // 拦截 url 跳转
            } else if (url.startsWith("laifenapp://webview/close")) {
                // 3.关闭 WebView

                return true // 拦截 url 跳转
            } else if (url.startsWith("weixin://")) {
                // 4.微信支付

                val packageInfo: PackageInfo? = try {
                    // 微信的包名为 com.tencent.mm
                    context!!.packageManager.getPackageInfo("com.tencent.mm", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }

                if (packageInfo != null) {
                    // 如果安装了微信，就使用 ACTION_VIEW 启动微信支付
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // Only the named package may receive the weixin: link. A missing package was
                    // already turned into null above and leads to the toast instead.
                    intent.setPackage("com.tencent.mm")
                    requireContext().startActivity(intent)
                } else {
                    TipToaster.showTipInternal("未安装微信，请先安装微信客户端")
                }

                return true // 拦截 url 跳转
            } else if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
                // 5.支付宝支付

                val packageInfo: PackageInfo? = try {
                    // 支付宝的包名为 com.eg.android.AlipayGphone
                    requireContext().packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }

                if (packageInfo != null) {
                    // 如果安装了支付宝，就使用 ACTION_VIEW 启动支付宝支付
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // No package is named here, so any activity handling the alipays or alipay
                    // scheme may open it. It starts through the fragment's startActivity.
                    startActivity(intent)
                } else {
                    TipToaster.showTipInternal("未安装支付宝，请先安装支付宝客户端")
                }

                return true // 拦截 url 跳转
            }
            // Other links, including http and https, fall to the default, which returns false so
            // the WebView loads them itself.
            return super.shouldOverrideUrlLoading(webview, url)
        }
    }

    /**
     * Rotates imvBack a full turn every second around its centre, repeating until onPageFinished
     * clears it, and shows layoutRoot.
     */
    fun startLoadingAnimation() {
        // 初始化加载动画
        // RELATIVE_TO_SELF 指的是以 view 自身坐标系开始动画
        // 0.5f 指的是 view 的中点
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000L // 加载动画的时长设为 1000 毫秒的时长
            repeatCount = Animation.INFINITE // 加载动画设为无限循环
        }

        binding.imvBack.startAnimation(rotateAnimation)

        // 显示加载中的布局
        binding.layoutRoot.visibility = View.VISIBLE
    }

    // JS刷新购物车
    @android.webkit.JavascriptInterface
    fun refreshCart() {
        // Runs on the bridge thread and only hands both actions, in this order, to launchUI on the
        // view model; no views are touched here.
        viewModel.launchUI(
            ClearStatusAction(
                viewModel
            ), MallCountLoader(viewModel)
        )
    }

    // JS 配置状态栏颜色
    @android.webkit.JavascriptInterface
    fun setStatusBarColor(json: String) {
        // Expects JSON such as {"color":"#FF8800"}. Any parse failure, missing key or colour
        // parseColor does not accept throws here and is only printed, so nothing changes.
        try {
            val jsonObject = JSONObject(json)
            val color = Color.parseColor(jsonObject.getString("color"))
            // The view change is posted to the UI thread because bridge calls come from another
            // thread. The colour goes to layoutNoNet, and the step is skipped when the fragment is
            // detached.
            activity?.runOnUiThread { binding.layoutNoNet.setBackgroundColor(color) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
