/*
 * Checks the storage read and write permissions and reports through ResultListener. When both are
 * already granted it answers true at once. Otherwise it builds a PermissionUtils for both with a
 * callback that answers true on grant and, on denial, shows the storage settings dialog without
 * calling the listener.
 */
package com.lorvinix.basics.utils

import android.Manifest

import com.blankj.utilcode.util.PermissionUtils

object PermissionHelper {

    interface ResultListener{
        fun onResult(granted: Boolean)
    }

    fun requestStorage(callback: ResultListener) {

        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)) {
            callback.onResult(true)
        } else {
            val utils = PermissionUtils(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
            utils.b = object : PermissionUtils.FullCallback {
                override fun onDenied(deniedForever: List<String>, denied: List<String>) {
                    CommPopupUtils.showApplyPermission("存储")
                }

                override fun onGranted(granted: List<String>) {
                    callback.onResult(true)
                }
            }
            utils.d()
        }
    }
}
