/*
 * Shows a web page inside an AgentWeb view and links the page to native code. The page title and
 * URL come from the launching intent. initData builds the AgentWeb, turns on JavaScript and DOM
 * storage, turns off caching, and registers a JsBridgeObject under the name android so page
 * scripts can call it. When the page asks for a file, the chrome client stores the WebView's
 * callback in filePathCallback and opens a single-image gallery picker with cropping.
 * galleryResultCallback later hands the picked file's URI back through that stored callback. Back
 * presses, key events and pause, resume and destroy are offered to AgentWeb before the activity's
 * own handling.
 */
package com.zalberex.norvetix.ui.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.hjq.language.MultiLanguages
import androidx.annotation.RequiresApi
import bridge.JsBridgeObject
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lorvinix.basics.R
import com.lorvinix.basics.base.BaseVMActivity
import com.lorvinix.basics.utils.GlideEngine
import com.lorvinix.basics.utils.ImageFileCropEngine
import com.zalberex.norvetix.ui.viewmodel.CommWebViewModel
import databinding.CommWebBinding
import java.io.File

class CommWebActivity : BaseVMActivity<CommWebViewModel, CommWebBinding>(){
    override fun getLayoutId(): Int = com.zalberex.norvetix.R.layout.activity_comm_web
    companion object {
        const val defaultCode = 0
        const val TAG = "devlog"
    }
    /**
     * Created in initData and null before that, which is why the lifecycle overrides reach it
     * through safe calls.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * The WebView's pending file-chooser callback: set in onShowFileChooser and cleared once a
     * gallery result has been delivered.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    override fun initData() {
        Log.d(TAG, "---app 语言--" + MultiLanguages.getAppLanguage().language)
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        mBinding.viewTitleBar.centerTextView.text = title
        // LayoutParams(-1, -1) means MATCH_PARENT for both width and height, so the web view fills
        // agentWebLL.
        val webAgent: AgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.agentWebLL, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebViewClient(webViewClient)
            .setWebChromeClient(WebChromeClient1)
            .createAgentWeb()
            .ready()
            .go(url)


        agentWeb = webAgent
        val agentSetting: WebSettings = agentWeb!!.webCreator.webView.settings
        with(agentSetting) {
            domStorageEnabled = true

            // JavaScript must be on for page scripts to reach the android bridge object registered
            // at the end of this method.
            javaScriptEnabled = true

            minimumFontSize = 2

            // LOAD_NO_CACHE makes every load fetch from the network and ignore cached copies.
            cacheMode = WebSettings.LOAD_NO_CACHE

        }
        //addJavascriptInterface 自定义类这样就能操作android  api
        agentWeb!!.jsInterfaceHolder.addJavaObject("android", JsBridgeObject())
    }

     override fun initView(savedInstanceState: Bundle?) {
         // Gives the data-binding layout access to the view model.
         mBinding.viewModel = viewModel

    }



    override fun initEvents() {
        super.initEvents()

        // Title bar taps are routed by view id. Only the back image is handled, and it goes
        // through onBackPressed so that web history is stepped back before the activity closes.
        mBinding.viewTitleBar.setListener { view ->
            when (view.id) {
                R.id.imageBack -> {
                    onBackPressed()
                }

            }
        }
    }

    override fun initNavigationBarColor(color: Int) {
        // The color passed in is ignored, so the navigation bar is always set to white.
        super.initNavigationBarColor(R.color.white)
    }


    /**
     * The two onReceivedError overrides do not call super, so load errors stop here. The other
     * overrides only pass the call on to AgentWeb's client.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }





        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedHttpError(
            view: WebView, request: WebResourceRequest?,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }
    /**
     * Chrome client that answers a page's file input by opening the image gallery.
     */
    val WebChromeClient1 = object : com.just.agentweb.WebChromeClient(){
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            return super.onJsAlert(view, url, message, result)
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            params: WebChromeClient.FileChooserParams?
        ): Boolean {
            // The callback is stored on the activity because the gallery result arrives later, in
            // galleryResultCallback, not inside this method.
            this@CommWebActivity.filePathCallback = filePathCallback
            //跳转到选择相册
            PictureSelector.create(this@CommWebActivity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(mPictureSelectorStyle)
                .setSelectionMode(
                    SelectModeConfig.SINGLE
                )
                .setCropEngine(ImageFileCropEngine())
                .isPreviewImage(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(galleryResultCallback)
            // Returning true tells the WebView this client has taken over the request and will
            // answer through filePathCallback.
            return true
        }

        override fun getDefaultVideoPoster(): Bitmap? {
            // Supplies a small blank RGB_565 bitmap as the poster shown before a video plays.
            return Bitmap.createBitmap(16, 9, Bitmap.Config.RGB_565)
        }

    }

    /**
     * 相册成功回调
     */
    private val galleryResultCallback: OnResultCallbackListener<LocalMedia>
        get() = object : OnResultCallbackListener<LocalMedia> {
            // Each picked item becomes a file URI built from its availablePath. With single
            // selection, picking one image gives a one-element array.
            override fun onResult(result: ArrayList<LocalMedia>) {
                val results: Array<Uri> = Array(result.size) { i ->
                    Uri.fromFile(File(result[i].availablePath))
                }

                (filePathCallback)?.onReceiveValue(results)
                // Cleared so that a later picker result cannot reach a callback the WebView has
                // already used.
                filePathCallback = null
            }


            override fun onCancel() {
                Log.i(TAG, "PictureSelector Cancel")
                // Passing null tells the WebView the chooser was cancelled, which lets the page's
                // file input open again later.
                filePathCallback?.onReceiveValue(null)
            }
        }
    /**
     * Built anew on each read; only the window enter and exit animations differ from the defaults.
     */
    val mPictureSelectorStyle: PictureSelectorStyle
        get() {
            val theStyle = PictureSelectorStyle()
            theStyle.setWindowAnimationStyle(windowAnimationStyle)
            return theStyle
        }

    val windowAnimationStyle: PictureWindowAnimationStyle
        get() {
            val animationStyle = PictureWindowAnimationStyle()
            animationStyle.activityEnterAnimation = R.anim.ps_anim_up_in
            animationStyle.activityExitAnimation = R.anim.ps_anim_down_out
            return animationStyle
        }

    override fun onBackPressed() {
        // If agentWeb.back() reports true, the press has been used inside the web view and the
        // activity stays open. Otherwise the default handling runs.
        if (agentWeb?.back() == true){
            return
        }
        super.onBackPressed()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys that AgentWeb reports as handled are consumed here; all others go to the default
        // handling.
        if (agentWeb?.handleKeyEvent(keyCode, event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        agentWeb?.let {
            // Pausing the web view first keeps it in step with the activity's own lifecycle.
            it.webLifeCycle?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.let {

            it.webLifeCycle?.onResume()
        }
        super.onResume()
    }

    override fun onDestroy() {
        agentWeb?.let {
            // Tears down the web view before the activity is destroyed.
            it.webLifeCycle?.onDestroy()
        }

        super.onDestroy()
    }

}
