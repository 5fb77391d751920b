/*
 * Unbinds a device on the server and signals success through unbindResult. It also holds the
 * data-bound display fields for the device screen and the login info read from SPUtils at
 * construction. delDevice shows a loading indicator, then runs the request inside launch, and
 * failures go through handleError to showError.
 */
package com.zalberex.norvetix.ui.viewmodel

import androidx.databinding.ObservableField
import com.aleyn.mvvm.base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.lorvinix.basics.net.response.ResponseTransformer
import com.zalberex.norvetix.R
import com.zalberex.norvetix.entity.LoginBean
import livedata.EventLiveData
import net.ServerApi
import rx.RxHelper

class DeviceUnbindViewModel : BaseViewModel() {
    val titleText = ObservableField(StringUtils.getString(R.string.unknown))

    // 回调
    val unbindResult = EventLiveData<Any>()
    val deviceId = ObservableField<String>("")
    /**
     * Placeholder values are shown until a caller sets the real purchase date and sync time.
     */
    val purchaseDate = ObservableField<String>("2000-08-02")
    val lastSyncTime = ObservableField<String>("-")

    /**
     * 登陆信息
     */
    val loginBean : LoginBean?
    init {
        // With no default given, let is skipped only when getString returns null, and then
        // loginBean stays null.
        loginBean = SPUtils.getInstance().getString("LOGIN_INFO")?.let {
            GsonUtils.fromJson(it, LoginBean::class.java)
        }
    }

    fun delDevice(id: String) {
        val map = HashMap<String, Any>()
        map["device_id"] = id
        showLoading("")
        launch {
            RxHelper.wrap(ServerApi.getInstance().getService().unbindDevice(map)
                .compose(ResponseTransformer.handleResult())).subscribe({
                // 提示解绑成功
                unbindResult.postValue(Object())
            }, {
                handleError(it) {
                    showError(it)
                }
            })
        }
    }
}
