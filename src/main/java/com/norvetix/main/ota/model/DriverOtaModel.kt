/*
 * Reports an OTA status through MainRepository and publishes whatever the repository call returns
 * in putOtaLiveData, as an untyped value. The callback that receives a code and message shows the
 * message and sets the field to null. The method returns the same field on each call.
 */
package com.norvetix.main.ota.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import com.norvetix.net.model.OtaStateRequest
import app.viewmodel4.BaseViewModel
/**
 * 驱动升级
 */
class DriverOtaModel : BaseViewModel() {
    private val mainRepository: MainRepository by lazy {
        MainRepository()
    }

    val putOtaLiveData = MutableLiveData<Any>()

    fun updateOta(deviceId: String, behindVersion: String, result: Int, type: Int): LiveData<Any> {
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
            putOtaLiveData.value = null
        }) {
            val request = OtaStateRequest(deviceId, behindVersion, result, type)
            val baseResp = mainRepository.updateOtaDetails(request)
            putOtaLiveData.value = baseResp
        }
        return putOtaLiveData
    }
}
