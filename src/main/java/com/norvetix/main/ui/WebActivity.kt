/*
 * Shows in-app web pages in a WebView and bridges them to native features. initData configures the
 * WebView, registers this activity as the JavaScript object NorvetixNative, hides the title bar on
 * nativeNav=hide and loads the url extra only when the network has internet. ViewClient turns
 * tel:, custom-scheme and payment-app links into intents. ChromeClient grants device resources
 * only to the app's own origins and runs the file chooser through permission requests, openGallery
 * or openCamera, and the result launchers registered in initListeners. The chooser's ValueCallback
 * waits in filePathCallback until a launcher result answers it.
 */
package com.norvetix.main.ui

import android.Manifest
import android.app.Activity
import android.app.UiModeManager
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base2.BindingActivity
import app.network.ApiConfig
import chooser.CameraCallback
import chooser.GalleryCallback
import chooser.PickerCallback
import com.blankj.utilcode.util.SPUtils
import com.norvetix.common.provider.LoginServiceProvider
import com.norvetix.common.provider.MainServiceProvider
import com.tencent.mmkv.MMKV
import app.binding2.WebActivityBinding
import com.norvetix.framework.ext.onClick
import ui.keyboard.KeyboardMarginListener
import org.json.JSONObject
import permission.PermissionRequester
import reactive.ResultConsumer
import app.toast.TipToaster
import java.util.Arrays

class WebActivity : BindingActivity<WebActivityBinding>() {

    override fun initData(bundle: Bundle?) {
        val root = findViewById<View>(android.R.id.content)!!
        val observer = root.viewTreeObserver
        observer.addOnGlobalLayoutListener(KeyboardMarginListener(root, this, 1))
        // A missing extra becomes the text "null" rather than an empty string, and that text is
        // what gets parsed and loaded.
        currentUrl = intent.getStringExtra("url").toString()
        // 允许透明背景
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        // 启用硬件加速
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Both clients are set before any load, so callbacks for the first page already reach
        // ViewClient and ChromeClient.
        binding.webView.setWebChromeClient(chromeClient)
        binding.webView.setWebViewClient(webViewClient)
        // 启用JavaScript
        binding.webView.settings.javaScriptEnabled = true
        // 资源读写权限
        binding.webView.settings.allowFileAccess = true
        // 使用Content Provider
        binding.webView.settings.allowContentAccess = true
        // 启用 DOM storage API
        binding.webView.settings.domStorageEnabled = true
        // 启用插件
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        // 设置自定义的 User-Agent
        binding.webView.settings.userAgentString =
            binding.webView.settings.userAgentString + "laifenapp"
        // Every @JavascriptInterface method below becomes callable from any page loaded here as
        // window.NorvetixNative; getToken therefore checks the current page itself.
        binding.webView.addJavascriptInterface(this, "NorvetixNative")
        // 检查参数是否存在
        val uri = Uri.parse(currentUrl)
        // Without nativeNav the title bar keeps its layout visibility; for example ?nativeNav=hide
        // hides it, while ?nativeNav=show or any other value shows it.
        var navigationParam = uri.getQueryParameter("nativeNav")
        if (navigationParam != null) {
            if ("hide" == navigationParam) {
                // 参数存在且等于hide，使用自定义导航栏
                binding.titleBar.visibility = View.GONE
            } else {
                // 参数为其他值，使用默认导航栏
                binding.titleBar.visibility = View.VISIBLE
            }
        }
        val cm =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkCapabilities = cm!!.getNetworkCapabilities(cm.activeNetwork)
        // Offline, nothing is loaded and layoutLoading is shown instead; clicking tvReload tries
        // the load again.
        if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            showLoadingAnimation()
            binding.webView.loadUrl(currentUrl)
        } else {
            binding.layoutLoading.visibility = View.VISIBLE
        }
        // A retry starts the spinner and loads currentUrl. If the network is still down, the
        // no-network layout is shown again after 500 ms. A successful load later clears everything
        // in onPageFinished.
        binding.tvReload.onClick { _ ->
            showLoadingAnimation()
            binding.layoutLoading.visibility = View.GONE
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            val isNetworkConnected = networkCapabilities != null &&
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (isNetworkConnected) {
                binding.webView.loadUrl(currentUrl)
            } else {
                Handler().postDelayed({
                    binding.layoutNoNet.visibility = View.VISIBLE
                }, 500)
            }
        }
        // Tapping imvLoading closes the page.
        binding.imvLoading.onClick {
            this@WebActivity.finish()
        }
    }

    override fun initListeners() {
        val cameraContract = ActivityResultContracts.StartActivityForResult()
        // On cancel or failure the chooser gets an empty array, which WebView needs before it will
        // open another chooser.
        cameraLauncher = registerForActivityResult(cameraContract) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 录像结果通过 data 返回，拍照结果保存在 cameraImageUri
                val capturedUri = result.data?.data ?: cameraImageUri
                if (capturedUri != null) {
                    filePathCallback?.onReceiveValue(arrayOf(capturedUri))
                }
            } else {
                // 操作取消或失败，通知回调函数没有选择文件
                filePathCallback!!.onReceiveValue(arrayOf())
            }
        }

        val galleryContract = ActivityResultContracts.StartActivityForResult()
        galleryLauncher = registerForActivityResult(galleryContract) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A multiple selection comes back in clipData, one uri per item, and a single pick
                // only in data; for example, three picked images give an array of three uris.
                val clipData = result.data?.clipData
                val selectedImageUri = result.data?.data
                // 处理选择的文件
                if (clipData != null) {
                    filePathCallback!!.onReceiveValue(Array(clipData.itemCount) { clipData.getItemAt(it).uri })
                } else if (selectedImageUri != null) {
                    filePathCallback!!.onReceiveValue(arrayOf(selectedImageUri))
                } else {
                    filePathCallback!!.onReceiveValue(arrayOf())
                }
            } else {
                // 操作取消或失败，通知回调函数没有选择文件
                filePathCallback!!.onReceiveValue(arrayOf())
            }
        }

        val pickerContract = ActivityResultContracts.StartActivityForResult()
        // parseResult turns the result code and intent into the uri array, or null when the user
        // cancels.
        pickerLauncher = registerForActivityResult(pickerContract) { result ->
            filePathCallback?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            )
        }
    }

    /**
     * Rotates imvNoWifi about its centre once per second, repeating until onPageFinished clears
     * it; the layoutNoNet container is shown along with it.
     */
    fun showLoadingAnimation() {
        val animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 1000
        animation.repeatCount = Animation.INFINITE
        binding.imvNoWifi.startAnimation(animation)
        binding.layoutNoNet.visibility = View.VISIBLE
    }

    companion object {
        /** The same start as [Launcher.start], for the Kotlin callers that name it on the activity. */
        fun start(context: Context, url: String) = Launcher.start(context, url)

        /** Whether [url] is a page on one of the app's own hosts: the mall's or the API server's, on its scheme. */
        @JvmStatic
        fun isAppUrl(url: String?): Boolean {
            // A null url is rejected. A page matches when its scheme equals a reference's exactly
            // and its host equals that reference's host ignoring case; port and path are not
            // compared. For example, another path on the API base's host passes, while the same
            // host over a different scheme fails.
            val page = Uri.parse(url ?: return false)
            // The mall reference comes from a system property with a built-in default; the other
            // is the Retrofit base URL, read again on each call.
            return listOf(Uri.parse(System.getProperty("norvetix.mallUrl", "https://mall.shop.example/")), Uri.parse(ApiConfig.retrofit.baseUrl().toString()))
                .any { page.scheme == it.scheme && page.host != null && page.host.equals(it.host, ignoreCase = true) }
        }
    }

    /**
     * Gives Java callers a static start that puts the url in the "url" extra that initData reads.
     */
    class Launcher {
        companion object {
            @JvmStatic
            fun start(context: Context, url: String) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", url)
                context.startActivity(intent)
            }
        }
    }

    inner class ViewClient : WebViewClient() {
        /**
         * tel: links open the dialer with the number filled in and are never loaded in the
         * WebView; without a dialer the failure is logged and the page stays.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if(request?.url.toString().startsWith("tel:")){
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(request?.url.toString()))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.w("WebView", "No dialer available", e)
                }
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
        /**
         * The request overload hands everything except tel: to super, and super delegates to this
         * String overload, so both paths end here.
         */
        override fun shouldOverrideUrlLoading(webview: WebView, url: String): Boolean {
            val norvetixAppScheme = "laifenapp"
            // switchTab with a numeric tabIndex opens that main tab and closes this page; for
            // example switchTab?tabIndex=1 opens tab 1. Without a number the link is still
            // consumed and the page stays.
            if (url.startsWith("$norvetixAppScheme://navigation/switchTab")) {
                // 解析参数
                val tabIndex = Uri.parse(url).getQueryParameter("tabIndex")?.toIntOrNull()
                if (tabIndex != null) {
                    // 根据tabIndex执行相应的操作
                    // 例如，跳转到主页的指定tab
                    MainServiceProvider.openMain(this@WebActivity, tabIndex)
                    finish()
                }
                return true
            }
            // Opens the url parameter in a new WebActivity stacked above this one.
            if (url.startsWith("$norvetixAppScheme://webview/open")) {
                // 解析参数
                val targetUrl = Uri.parse(url).getQueryParameter("url")
                // 在新页面中打开解码后的目标网页
                if (targetUrl != null) {
                    Launcher.start(this@WebActivity, targetUrl)
                }
                return true
            }
            if (url.startsWith("$norvetixAppScheme://webview/close")) {
                // 关闭当前页面
                finish()
                return true
            }
            // The link is handed to the installed app found by getPackageInfo; if that package is
            // missing, a toast is shown. Either way the WebView does not load the link itself.
            if (url.startsWith("weixin://")) {
                var hasWeChat: Boolean
                try {
                    // 检查手机或系统是否安装微信
                    packageManager.getPackageInfo("com.tencent.mm", 0)
                    hasWeChat = true
                } catch (e: PackageManager.NameNotFoundException) {
                    hasWeChat = false
                }
                if (hasWeChat) {
                    // 跳转微信
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.setPackage("com.tencent.mm")
                    startActivity(intent)
                } else {
                    // 提示用户未安装微信
                    TipToaster.showTipText("未安装微信，请先安装微信客户端")
                }
                return true
            }
            if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
                var hasAliPay: Boolean
                try {
                    // 检查手机或系统是否安装支付宝
                    packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
                    hasAliPay = true
                } catch (e: PackageManager.NameNotFoundException) {
                    hasAliPay = false
                }
                if (hasAliPay) {
                    // 跳转支付宝
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } else {
                    // 提示用户未安装支付宝
                    TipToaster.showTipText("未安装支付宝，请先安装支付宝客户端")
                }
                return true
            }
            // All other urls go to the default, so the WebView loads them itself.
            return super.shouldOverrideUrlLoading(webview, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // pageUrl follows the page now loading for getToken's origin check. That check runs on
            // the JavaScript bridge thread, hence the @Volatile field.
            pageUrl = url.toString()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Stops the spinner and hides both overlay layouts once a page has finished loading.
            runOnUiThread {
                binding.imvNoWifi.clearAnimation()
                binding.layoutNoNet.visibility = View.GONE
                binding.layoutLoading.visibility = View.GONE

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

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // 证书校验失败时由默认实现取消加载
            super.onReceivedSslError(view, handler, error)
        }
    }

    inner class ChromeClient : WebChromeClient() {
        /**
         * The origin is checked as a string, and a missing origin fails isAppUrl, so the request
         * is denied. A granted request receives every resource it asked for at once, for example
         * both camera and microphone.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            // This method is called when the web page requests permission to access device resources.
            if (request == null) {
                return
            }
            // Only a page on one of the app's own hosts gets the resources; others are denied
            if (!isAppUrl(request.origin?.toString())) {
                request.deny()
                return
            }
            // Grant the requested resources on the UI thread
            runOnUiThread { request.grant(request.resources) }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            Log.i("WebView", "onProgressChanged: " + newProgress)
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // 处理文件选择器
            val isMultiple = fileChooserParams?.mode
            val acceptTypeArray=fileChooserParams?.acceptTypes
            val acceptType = Arrays.toString(acceptTypeArray)
            val isCapture = fileChooserParams?.isCaptureEnabled
            // Returning true tells WebView the chooser is handled here; the answer arrives later
            // through filePathCallback.
            if (fileChooserParams == null) {
                return true
            }
            Log.d("FileChooserParams", "isMultiple: $isMultiple")
            Log.d("FileChooserParams", "acceptTypes: $acceptType")
            Log.d("FileChooserParams", "isCapture: $isCapture")
            // Stored on the activity so the launcher results registered in initListeners can
            // answer it.
            this@WebActivity.filePathCallback = filePathCallback
            if ("*/*" == fileChooserParams.acceptTypes[0]) {
                val permissions = if (Build.VERSION.SDK_INT >= 33) {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                } else {
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                //  先申请权限
                PermissionRequester(this@WebActivity)
                    .request(*permissions)
                    .subscribe(ResultConsumer(GalleryCallback(this@WebActivity)))
            } else {
                val acceptType = acceptTypeArray!![0]
                if (Build.VERSION.SDK_INT >= 33) {
                    //  先申请权限
                    PermissionRequester(this@WebActivity)
                        .request(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.CAMERA,
                        )
                        .subscribe(ResultConsumer(CameraCallback(this@WebActivity, acceptType)))
                } else {
                    //  先申请权限
                    PermissionRequester(this@WebActivity)
                        .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                        .subscribe(ResultConsumer(PickerCallback(this@WebActivity, acceptType)))
                }
            }
            return true
        }
    }

    /**
     * Back first walks the WebView history and closes the activity only when there is none; the
     * key is consumed in both cases.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun openGallery(activity: WebActivity, acceptType:String) {
        val intentToPickFile: Intent
        // 从系统图库中选择图片或视频
        intentToPickFile = Intent(Intent.ACTION_GET_CONTENT, null)
        intentToPickFile.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        if(acceptType.contains("video")){
            intentToPickFile.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
        }else{
            intentToPickFile.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }
        activity.galleryLauncher?.launch(intentToPickFile)
    }

    fun openCamera(activity: WebActivity, acceptType: String) {
        // 打开相机拍照
        val takePictureIntent: Intent
        // Video capture returns its uri in the result data, so no output entry is prepared;
        // EXTRA_VIDEO_QUALITY 1 asks for high quality.
        if(acceptType.contains("video")){
            takePictureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            takePictureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
            activity.cameraLauncher?.launch(takePictureIntent)
            return
        }
        takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // 在媒体库中创建条目以保存拍摄的图片
        val values = ContentValues()
        // A photo is written into a new empty MediaStore image row, and its uri is kept for the
        // camera result handler, which falls back to it when the result carries no data.
        activity.cameraImageUri =
            activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraImageUri)
        activity.cameraLauncher?.launch(takePictureIntent)
    }

    /**
     * Url from the intent extra, reused by tvReload. pageUrl, below, follows in-page navigation
     * and can differ from it.
     */
    var currentUrl = ""
    //当前页面url
    @Volatile
    private var pageUrl = ""

    var cameraImageUri: Uri? = null
    /**
     * Set for each chooser request and answered by whichever launcher result comes back.
     */
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    val chromeClient = ChromeClient()
    val webViewClient = ViewClient()
    /**
     * The launchers stay null until initListeners registers them; openGallery and openCamera skip
     * the launch while they are null.
     */
    var cameraLauncher: ActivityResultLauncher<Intent>? = null
    var galleryLauncher: ActivityResultLauncher<Intent>? = null
    var pickerLauncher: ActivityResultLauncher<Intent>? = null

    @JavascriptInterface
    fun handleTokenExpired() {
        // Called from page JavaScript when the page reports an expired token; the refresh goes
        // through the login service.
        LoginServiceProvider.refreshLoginToken(this)
    }

    @JavascriptInterface
    fun setStatusBarColor(json: String) {
        // Expects JSON such as {"color":"#FF0000"}; parseColor takes #RRGGBB, #AARRGGBB or a named
        // colour. Bad JSON or a bad colour is printed and ignored. The window change is posted to
        // the UI thread because bridge calls arrive on another thread.
        try {
            val jsonObject = JSONObject(json)
            val color = Color.parseColor(jsonObject.getString("color"))

            runOnUiThread { window.statusBarColor = color }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun refreshCart() {

    }

    @JavascriptInterface
    fun getToken(): String {
        // 在这里执行获取 token 的逻辑
        if (!isAppUrl(pageUrl)) return ""
        val token: String = MMKV.defaultMMKV().decodeString("mall_token_info", "")!!
        return token
    }

    @JavascriptInterface
    fun getThemeMode(): String {
        val uiModeManager =
            getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // The result is dark only when the NIGHT_THEME preference, which defaults to true, is on
        // and UiModeManager reports MODE_NIGHT_YES; with the preference off the page gets light in
        // any mode.
        val isNigthMode = SPUtils.getInstance()
            .getBoolean("NIGHT_THEME", true) && uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
        return if (isNigthMode) "dark" else "light"
    }
}
