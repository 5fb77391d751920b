/*
 * A bottom sheet with save and cancel buttons. Save checks storage access first and, once it is
 * allowed, closes the sheet and hands the image at url to DownloadManager. The image is saved into
 * the app image cache as a PNG named from the current time. Cancel only closes the sheet.
 */
package com.lorvinix.basics.popup

import android.content.Context
import android.os.Build
import android.os.Environment
import android.view.View

import com.lxj.xpopup.core.BottomPopupView
import com.lorvinix.basics.R
import com.lorvinix.basics.utils.AppFileUtils
import com.lorvinix.basics.utils.CommPopupUtils
import com.lorvinix.basics.utils.DownloadManager
import com.lorvinix.basics.utils.PermissionHelper

/**
 * @Description:提示、保存图片
 */
class MenuPopup(context: Context, private val url: String?)
    : BottomPopupView(context){

    override fun getImplLayoutId() :Int {
        return R.layout.popup_menu
    }

    override fun onCreate() {
        super.onCreate()
        val btnSave = findViewById<View>(R.id.btnSave)
        val btnCancel = findViewById<View>(R.id.btnCancel)
        btnSave.setOnClickListener { saveImage() }
        btnCancel.setOnClickListener { dismiss() }

    }

    /**保存图片*/
    private fun saveImage(){
        // From API 30 all-files access is required; without it the sheet stays open and the
        // storage permission dialog appears, whose confirm button leads to the settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()){
                CommPopupUtils.showApplyPermission("存储")
            }else{
                dismiss()
                //下载
                download()
            }

        } else {
            // PermissionHelper calls back only when storage is granted, so the sheet closes and
            // the download starts on grant; on denial its own settings dialog shows instead.
            PermissionHelper.requestStorage(object : PermissionHelper.ResultListener {
                override fun onResult(granted: Boolean) {
                    dismiss()
                    //下载
                    if (granted) download()
                }

            })

        }
    }


    /**下载*/
    private fun download() {
        val fileName =
            "image_" + System.currentTimeMillis() + ".png" //下载后保存的文件名，以时间戳命名以保证其唯一性
        // No separator is added, so getAppImageCacheDir must end with one; for a clock reading of
        // 1234 the path is that directory followed by image_1234.png.
        val filePath = AppFileUtils.getAppImageCacheDir() + fileName

        DownloadManager.getInstance().of(url, filePath, true).start()
    }

}
