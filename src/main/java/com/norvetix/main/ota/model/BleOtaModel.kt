/*
 * Fetches OTA details, initial packets and the latest driver info through MainRepository, and
 * reports OTA status back. Each result goes into its own LiveData field. Each method starts its
 * work with launchUI and writes the repository result into its field in the body. The callback
 * that receives a code and message sets that field to null. The method returns that same field, so
 * every call feeds the same observers, and those observers must accept null values.
 */
package com.norvetix.main.ota.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.InitialPacketInfo
import com.norvetix.common.model.OtaDetailsBean
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import com.norvetix.net.model.OtaStateRequest
import app.viewmodel4.BaseViewModel
/**
 * 蓝牙升级
 */
class BleOtaModel : BaseViewModel() {
    /**
     * Created on first use, then shared by all four calls.
     */
    private val mainRepository: MainRepository by lazy {
        MainRepository()
    }

    //************************OTA update*************************
    val otaUpdateLiveData = MutableLiveData<OtaDetailsBean>()

    fun getOta(deviceId: String, packetType: Int): LiveData<OtaDetailsBean> {
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
            // Observers get null here, so they cannot treat every emitted value as a usable
            // OtaDetailsBean.
            otaUpdateLiveData.value = null
        }) {
            otaUpdateLiveData.value = mainRepository.getOtaDetails(deviceId, packetType)
        }
        return otaUpdateLiveData
    }
    //************************OTA update*************************

    val putOtaLiveData = MutableLiveData<OtaStateRequest>()

    /**
     * Sends the status request, then publishes the request object itself rather than anything the
     * repository returns. Its callback clears the value without showing a tip.
     */
    fun updateOta(deviceId: String, behindVersion: String, result: Int, type: Int): LiveData<OtaStateRequest> {
        launchUI({ code, msg ->
            putOtaLiveData.value = null
        }) {
            val request = OtaStateRequest(deviceId, behindVersion, result, type)
            mainRepository.updateOtaDetails(request)
            putOtaLiveData.value = request
        }
        return putOtaLiveData
    }

    val initialPackageLiveData = MutableLiveData<InitialPacketInfo>()

    fun getInitialPackage(deviceNo: String): LiveData<InitialPacketInfo> {
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
            initialPackageLiveData.value = null
        }) {
            initialPackageLiveData.value = mainRepository.getInitialPacket(deviceNo)
        }
        return initialPackageLiveData
    }

    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo>()

    fun getLatestDriver(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<DriverUpdateInfo> {
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
            driverUpdateInfo.value = null
        }) {
            driverUpdateInfo.value = mainRepository.getLatestDriver(currentVersion, deviceNo, productCode)
        }
        return driverUpdateInfo
    }
}
