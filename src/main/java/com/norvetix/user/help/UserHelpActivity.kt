/*
 * Loads the help page into a web view and serves the page's file inputs. onShowFileChooser stores
 * the WebView's callback and shows a picker dialog. openGallery and openCamera start the album or
 * the camera through the two registered launchers. deliver answers the stored callback with the
 * picked URI, or with null, and then clears it. The WebViewClient switches between the loading and
 * no-network layouts, and the reload text calls load() again.
 */
package com.norvetix.user.help

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.base2.BaseMvvmActivity
import app.binding.HelpActivityBinding
import app.help.ui.FileChooserCancelAction
import app.help.ui.HelpStartAction
import app.help.ui.HelpStopAction
import com.blankj.utilcode.util.SPUtils
import profile.dialog.PhotoPickerDialog
import java.io.File

/**
 * Help and feedback: the help web page (its "type" extra names the section, "0" from the login
 * screen); the page's file inputs get a picture from the album or the camera.
 */
class UserHelpActivity : BaseMvvmActivity<HelpActivityBinding, UserHelpViewModel>() {

    companion object {
        const val FLAG_DEFAULT = 0
        const val HELP_URL = "https://app-h5.example/help"

        @JvmStatic
        fun openGallery(activity: UserHelpActivity) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            activity.galleryLauncher.launch(intent)
        }

        @JvmStatic
        fun openCamera(activity: UserHelpActivity) {
            // Each shot gets a new file in the cache directory, named by the current time.
            val photo = File(activity.cacheDir, "help_" + System.currentTimeMillis() + ".jpg")
            // The authority must match a FileProvider declared for this package. The URI is kept
            // in cameraUri because the camera's result does not carry the output location.
            activity.cameraUri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileProvider", photo)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri)
            activity.cameraLauncher.launch(intent)
        }
    }

    /** The page's pending file input: answered with the picture, or null when cancelled. */
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    @JvmField
    var cameraUri: Uri? = null

    /**
     * The launchers are registered as field initializers, before the activity is created, as
     * AndroidX requires.
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            // A cancelled pick, or a result without a URI, answers the page with null.
            deliver(if (result.resultCode == RESULT_OK && uri != null) uri else null)
        }

    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            deliver(if (result.resultCode == RESULT_OK) cameraUri else null)
        }

    private fun deliver(uri: Uri?) {
        // Clearing the callback after each answer means each stored callback is answered at most
        // once.
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        filePathCallback = null
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.titleBar.visibility = View.GONE
        binding.imvBack.setOnClickListener { onBackPressed() }
        binding.tvReload.setOnClickListener { load() }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                binding.layoutLoading.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only a failure of the main frame switches to the no-network layout. Failed
                // images or scripts leave the page as it is.
                if (request.isForMainFrame) {
                    binding.imvLoading.clearAnimation()
                    binding.layoutLoading.visibility = View.GONE
                    binding.layoutNoNet.visibility = View.VISIBLE
                }
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                callback: ValueCallback<Array<Uri>>,
                params: FileChooserParams,
            ): Boolean {
                // A request that is still waiting is answered with null first, because the WebView
                // expects an answer to each chooser before it offers another.
                filePathCallback?.onReceiveValue(null)
                filePathCallback = callback
                val dialog = PhotoPickerDialog(this@UserHelpActivity)
                dialog.photoAlbumCallback = HelpStartAction(this@UserHelpActivity)
                dialog.takePicturesCallback = HelpStopAction(this@UserHelpActivity)
                dialog.cancelCallback = FileChooserCancelAction(this@UserHelpActivity)
                dialog.show()
                // Returning true tells the WebView that the app shows the chooser and will call
                // the callback.
                return true
            }
        }
        load()
    }

    /** The help page for this section, language and theme. */
    fun helpUrl(): String {
        val type = intent.getStringExtra("type") ?: "0"
        // Any language other than Chinese gets "en".
        val language = if (resources.configuration.locales[0].language == "zh") "zh-CN" else "en"
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // The dark theme needs both the NIGHT_THEME setting, which defaults to true, and system
        // night mode. For example, a zh phone in night mode opened from login gets
        // ?type=0&phoneType=android&language=zh-CN&appTheme=dark.
        val theme = if (SPUtils.getInstance().getBoolean("NIGHT_THEME", true) &&
            uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
        ) "dark" else "light"
        return "$HELP_URL?type=$type&phoneType=android&language=$language&appTheme=$theme"
    }

    private fun load() {
        // Each load hides the no-network layout and shows the loading one; onPageFinished or a
        // main-frame error hides it again.
        binding.layoutNoNet.visibility = View.GONE
        binding.layoutLoading.visibility = View.VISIBLE
        binding.webView.loadUrl(helpUrl())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps through the web page's history first and leaves the screen only when there is
        // none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
