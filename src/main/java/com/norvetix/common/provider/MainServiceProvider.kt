/*
 * Gives callers one static entry point to the main feature's navigation, device and APK-info
 * operations. Each call goes to mainService, which ARouter injection fills on first access to the
 * object.
 */
package com.norvetix.common.provider

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norvetix.common.model.ApkDetailsBean
import com.norvetix.common.service.IMainService

object MainServiceProvider {
    lateinit var mainService: IMainService

    init {
        ARouter.getInstance().inject(this)
    }

    fun toMain(context: Context, index: Int = 0) = mainService.toMain(context, index)
    fun toAddDevices(context: Context) = mainService.toAddDevices(context)
    /**
     * This calls the service method named toDevicesConnecting and passes device through untouched.
     */
    fun toConnecting(context: Context, device: String) =
        mainService.toDevicesConnecting(context, device)

    fun saveApkInfo(apkDetailsBean: ApkDetailsBean?) = mainService.saveApkInfo(apkDetailsBean)
    fun getApkInfo() = mainService.getApkInfo()
    /**
     * Unlike the expression-bodied members, this returns Unit, so any value that delDevices
     * returns is dropped.
     */
    fun delDevice(
        context: Context,
        lifecycleOwner: LifecycleOwner?,
        id: String,
        observer: Observer<Boolean?>
    ) {
        mainService.delDevices(context, lifecycleOwner, id, observer)
    }
}
