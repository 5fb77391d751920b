/*
 * Shows whether an app update is available and, on request, fetches and installs it. initData
 * reads the APK info from the main service and toggles the layouts. Tapping the update layout sets
 * the installing flag and hands the package URL to a UiTaskRunnable on a new thread. Messages on
 * the handler then drive the progress bar, the failure text, or installApk. installApk asks for
 * the unknown-source install permission when needed, then opens the system installer. A receiver
 * registered in onStart shows a toast whenever a package is added.
 */
package com.norvetix.user.update

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.StringUtils
import androidx.core.content.FileProvider
import app.base2.BaseMvvmActivity
import app.binding.UpdateActivityBinding
import app.ui.tasks.UiTaskRunnable
import app.util2.PhoneInfoManager
import com.norvetix.common.provider.MainServiceProvider
import com.zalberex.norvetix.R
import app.context.AppContextHolder
import java.io.File
import app.binding4.ViewExtensionsKt

class UpdateActivity : BaseMvvmActivity<UpdateActivityBinding,UpdateViewModel>(){

    /**
     * Only read by installApk, which does nothing while this is null or names a file that does not
     * exist.
     */
    var apkFile: File? = null
    private var activity: UpdateActivity? = null
    /**
     * True from the update tap until a done or fail message arrives, so a second download thread
     * can't start in the meantime.
     */
    private var installing = false

    /**
     * Built with no Looper argument on the thread that creates the activity, so handleMessage runs
     * on that thread and may update views.
     */
    val handler = object: Handler(){

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == doneWhat) {
                installing = false
                Toast.makeText(this@UpdateActivity, "下载完成,准备安装！", Toast.LENGTH_SHORT).show()
                installApk()
            } else if (msg.what == progressWhat) {
                // msg.obj must be a boxed Int percentage; for example, 42 sets the bar to 42 of
                // 100 and the label to "42%".
                val progress = msg.obj as Int
                mBinding.updateProgressBar.max = 100
                mBinding.updateProgressBar.progress = progress
                mBinding.tvPercent.text = "$progress%"
            } else if (msg.what == FAIL_WHAT) {
                installing = false
                mBinding.tvPercent.text = getString(R.string.update_fail)
                mBinding.tvUpdateSize.text = getText(R.string.update_retry)
                mBinding.tvUpdateSize.setTextColor(getColor(R.color.color_FF3B30))
            }
        }
    }

    /**
     * Fires for any package added on the device, because the filter set up in onStart names no
     * particular package.
     */
    private val installReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Toast.makeText(context, "安装完成！", Toast.LENGTH_SHORT).show()
            val message = handler.obtainMessage()
            message.what = installedWhat
            handler.sendMessage(message)
        }
    }
    @SuppressLint("QueryPermissionsNeeded")
    private fun installApk() {
        val apkIntent = Intent(Intent.ACTION_VIEW)

        if (apkFile != null && apkFile!!.exists()) {
            // Lets the installer read the content URI built below, which stands in for the private
            // file path.
            apkIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws.
            val contentUri: Uri = FileProvider.getUriForFile(activity!!, "${activity!!.packageName}.fileProvider",
                apkFile!!)
            Log.d("jdoe", "---contentUri---" + contentUri.toString() + "--------packName-----" + activity!!.packageName+ "---------file------" + apkFile)
            apkIntent.setDataAndType(contentUri, "application/vnd.android.package-archive")

            if (!packageManager.canRequestPackageInstalls()) {  //先判断是否有安装未知来源应用的权限
                val packageUri = Uri.parse("package:$packageName")
                val installIntent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
                // onActivityResult calls installApk again when the settings screen returns
                // RESULT_OK with this request code.
                startActivityForResult(installIntent, requestInstallCode)
            } else {  //有权限，直接安装应用
                // Starts the installer only if some activity resolves the intent, which avoids an
                // ActivityNotFoundException.
                if (packageManager.queryIntentActivities(apkIntent, 0).size > 0) {
                    startActivity(apkIntent)
                }
            }
        }
    }

    private val requestInstallCode = 500

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the permission is granted, this retry reaches the canRequestPackageInstalls check
        // again and this time takes the install branch.
        if (resultCode == Activity.RESULT_OK && requestCode == requestInstallCode) { //安装应用的逻辑
            Toast.makeText(this, "安装应用", Toast.LENGTH_SHORT).show()
            installApk()
        } else {
            Toast.makeText(this, "授权失败，无法安装应用", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(installReceiver)
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        // Package broadcasts carry package: data URIs, so without this scheme no
        // ACTION_PACKAGE_ADDED intent would match the filter.
        filter.addDataScheme("package")
        registerReceiver(installReceiver, filter)
    }

    /**
     * Codes that handleMessage switches on; installReceiver sends installedWhat.
     */
    val progressWhat = 100
    val doneWhat = 200
    val installedWhat = 600

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        activity = this
        mBinding.titleBar.setMiddleText(StringUtils.getString(R.string.user_app_update))
        mBinding.tvUpdateTitle.text = "Version ${PhoneInfoManager.getVersionName(AppContextHolder.application)}"
        mBinding.tvUpdateProgress.movementMethod = ScrollingMovementMethod.getInstance()
        val apkInfo = MainServiceProvider.mainService.getApkInfo()
        //有新安装包显示
        if (apkInfo != null &&apkInfo.isUpgradeable) {
            mBinding.layoutVersionContent.visibility = View.VISIBLE
            mBinding.layoutClickUpdate.visibility = View.VISIBLE
            mBinding.tvLatestVersion.visibility = View.GONE
            mBinding.updateProgressBar.visibility = View.GONE
            mBinding.tvPercent.visibility = View.GONE
            mBinding.tvUpdateContent.text = "V${apkInfo.applicationPackage!!.version}"

            // A multiplier of 0.8 shrinks each line to 80% of its default height.
            mBinding.tvUpdateProgress.setLineSpacing(0f, 0.8f)
            // A null tipContent shows as empty text instead of failing.
            val html = Html.fromHtml(apkInfo.applicationPackage!!.tipContent ?: "",
                Html.FROM_HTML_MODE_LEGACY)
            mBinding.tvUpdateProgress.text = html
        } else {//没有新安装包显示
            mBinding.layoutVersionContent.visibility = View.GONE
            mBinding.layoutClickUpdate.visibility = View.GONE
            mBinding.updateProgressBar.visibility = View.GONE
            mBinding.tvPercent.visibility = View.GONE
            mBinding.tvLatestVersion.visibility = View.VISIBLE
        }

        ViewExtensionsKt.setClick(mBinding.layoutClickUpdate) {
            // Taps are ignored while installing is true, so repeated taps start only one download
            // thread.
            if (!installing) {
                mBinding.updateProgressBar.progress = 0
                ViewExtensionsKt.show(mBinding.updateProgressBar)
                ViewExtensionsKt.show(mBinding.tvPercent)
                mBinding.tvUpdateSize.text = getText(R.string.update_loading)
                mBinding.tvUpdateSize.setTextColor(getColor(R.color.black))
                installing = true
                // The click layout is only made visible, and only clicked automatically, when
                // apkInfo is non-null and upgradeable.
                val downLoadUrl = apkInfo!!.applicationPackage!!.packageFile
                // The UiTaskRunnable runs on its own thread, not on the main thread.
                val downloadThread = Thread(
                    UiTaskRunnable(downLoadUrl,22,this)
                )
                downloadThread.start()
            }
        }
        val autoUpdate = intent.getBooleanExtra("autoUpdate",false)
        // With the autoUpdate extra set, the update layout is clicked 500 ms after setup,
        // following the same path as a user tap.
        if (apkInfo!= null &&apkInfo.isUpgradeable && autoUpdate){
            Handler().postDelayed({
                mBinding.layoutClickUpdate.performClick()
            },500)
        }
    }

    companion object {
        /**
         * Message code for failure; Message.what defaults to 0, so a message sent without setting
         * what ends up in this branch.
         */
        const val FAIL_WHAT = 0
    }
}
