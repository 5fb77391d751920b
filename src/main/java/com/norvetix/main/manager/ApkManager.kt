/*
 * Keeps one ApkDetailsBean in the default MMKV store under a fixed key, and posts saves and clears
 * to a private LiveData. Reads decode straight from storage.
 */
package com.norvetix.main.manager

import androidx.lifecycle.MutableLiveData
import com.norvetix.common.model.ApkDetailsBean
import com.tencent.mmkv.MMKV

/**
 *    desc   : 版本信息管理类
 */
object ApkManager {

    private var mmkv: MMKV = MMKV.defaultMMKV()

    private val apkLiveData = MutableLiveData<ApkDetailsBean?>()

    /**
     * 保存版本信息
     */
    fun saveUserInfo(apkDetails: ApkDetailsBean?) {
        mmkv.encode("apk_info_data", apkDetails)
        // postValue is skipped when nothing observes, so the LiveData then keeps its earlier
        // value.
        if (apkLiveData.hasObservers()) { // 判断有没有人在观察
            apkLiveData.postValue(apkDetails)
        }
    }

    fun getApkInfo(): ApkDetailsBean? {
       return mmkv.decodeParcelable("apk_info_data", ApkDetailsBean::class.java)
    }

    /**
     * 清除版本信息
     */
    fun clearUserInfo() {
        mmkv.encode("apk_info_data", "")
        if (apkLiveData.hasObservers()) {
            apkLiveData.postValue(null)
        }
    }

}
