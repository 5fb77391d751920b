/*
 * Starts the main module's screens by explicit intent, keeps the APK details record in the MMKV
 * store under one key and deletes a device through the API on a coroutine. Screen starts pass
 * their argument as an intent extra. saveApkInfo writes to MMKV before it touches the store's
 * LiveData, so an observer that reads back through getApkInfo sees the new record.
 */
package com.norvetix.main.service

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.norvetix.common.model.ApkDetailsBean
import com.norvetix.common.service.IMainService
import com.norvetix.main.MainActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.network.ApiHolder
import store.ApkInfoStore
import app.toast.TipToaster

class MainService : IMainService {
    override fun init(context: Context) {
    }

    /**
     * The chosen tab travels in the "index" extra; callers here pass 0 when no tab is asked for.
     */
    override fun toMain(context: Context, index: Int) {
        context.startActivity(
            Intent(context, MainActivity::class.java).putExtra(
                "index",
                index
            )
        )
    }

    override fun toAddDevices(context: Context) {
        context.startActivity(
            Intent().setClassName(context, "com.norvetix.main.connect.ScanningDevicesListActivity")
        )
    }

    override fun toDevicesConnecting(context: Context, device: String) {
        context.startActivity(
            Intent().setClassName(context, "com.norvetix.main.connect.ConnectingActivity").putExtra(
                "mac",
                device
            )
        )
    }

    override fun getApkInfo(): ApkDetailsBean? {
        return ApkInfoStore.mmkv.decodeParcelable("apk_info_data", ApkDetailsBean::class.java)
    }

    override fun saveApkInfo(bean: ApkDetailsBean?) {
        ApkInfoStore.mmkv.encode("apk_info_data", bean)
        val liveData = ApkInfoStore.apkInfoLiveData
        // 仅在有观察者时分发新值
        if (liveData.hasObservers()) {
            // Assigning value must happen on the main thread. With no observer the record is only
            // persisted, and later readers take it from MMKV through getApkInfo.
            liveData.value = bean
        }
    }

    override fun delDevices(
        context: Context,
        lifecycleOwner: LifecycleOwner?,
        id: String,
        observer: Observer<Boolean>
    ) {
        // With an owner the request is cancelled when that lifecycle is destroyed; without one it
        // runs on GlobalScope and outlives any screen.
        val scope = lifecycleOwner?.lifecycleScope ?: GlobalScope
        scope.launch {
            val response = ApiHolder.api.mainDelDeviceList(id)
            // A null or failed response shows the server message, or empty text when there is
            // none, and skips the observer, so the observer only ever receives true.
            if (response == null || response.isFailed) {
                TipToaster.showTipText(response?.msg ?: "")
                return@launch
            }
            observer.onChanged(true)
        }
    }
}
