package store

import androidx.lifecycle.MutableLiveData
import com.norvetix.common.model.ApkDetailsBean
import com.tencent.mmkv.MMKV

/** Where the main service keeps the last app-update answer: persisted in MMKV and offered live. */
object ApkInfoStore {
    @JvmStatic
    val mmkv: MMKV get() = MMKV.defaultMMKV()

    @JvmStatic
    val apkInfoLiveData = MutableLiveData<ApkDetailsBean?>()
}
