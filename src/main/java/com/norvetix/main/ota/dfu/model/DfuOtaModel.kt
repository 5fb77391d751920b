/*
 * Wraps four repository requests in a view model and exposes each result as LiveData. Each method
 * passes launchUI a failure lambda, which receives a code and message, and a success lambda, which
 * calls the repository. The method then returns its field at once, without waiting for the request
 * to finish. Every call returns the same MutableLiveData, so repeated calls update observers that
 * are already attached. A failure writes null, so observers must handle a null value.
 */
package com.norvetix.main.ota.dfu.model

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
 * dfu的 ota model
 */
class DfuOtaModel : BaseViewModel() {

    /**
     * Created on first use, then shared by all four requests.
     */
    private val mainRepository : MainRepository by lazy { MainRepository() }

    val otaUpdateLiveData = MutableLiveData<OtaDetailsBean>()
    fun getOta(deviceId : String,packetType : Int): LiveData<OtaDetailsBean> {

        launchUI(
            {
                    code: Int?, msg: String? ->
                    ToastUtils.showTips(msg)
                    otaUpdateLiveData.value = null
            },
            {

                val otaDetailsBean = mainRepository.getOtaDetails(deviceId,packetType)
                otaUpdateLiveData.value = otaDetailsBean
            }
        )
        return otaUpdateLiveData
    }

    val putOtaLiveData = MutableLiveData<OtaStateRequest>()
    fun updateOta(deviceId : String,behindVersion : String,result: Int,type : Int): LiveData<OtaStateRequest> {
        launchUI(
            {
                    // Unlike the other three failure paths, this one shows no tip and only writes
                    // null.
                    _, _ ->
                putOtaLiveData.value = null
            },
            {

                val bean = OtaStateRequest(deviceId,behindVersion,result,type)
                mainRepository.updateOtaDetails(bean)
                // Emits the request that was sent, not a reply, and only once updateOtaDetails
                // returns without error.
                putOtaLiveData.value = bean
            }
        )
        return putOtaLiveData
    }

    /**
     * 获取初始化包
     */
    val initialPackageLiveData = MutableLiveData<InitialPacketInfo>()
    fun getInitialPackage(deviceNo: String): LiveData<InitialPacketInfo> {

        launchUI(
            {
                    code: Int?, msg: String? ->
                ToastUtils.showTips(msg)
                initialPackageLiveData.value = null
            },
            {

                val initialPacketInfo = mainRepository.getInitialPacket(deviceNo)
                initialPackageLiveData.value = initialPacketInfo
            }
        )
        return initialPackageLiveData
    }

    /**
     * description: 获取最新固件升级信息
     */
    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo>()
    /**
     * deviceType defaults to 1 when callers leave it out.
     */
    fun getLatestDriver(currentVersion: String, deviceNo: String, productCode: String,deviceType : Int = 1): LiveData<DriverUpdateInfo> {

        launchUI(
            {
                    code: Int?, msg: String? ->
                ToastUtils.showTips(msg)
                driverUpdateInfo.value = null
            },
            {

                val latestDriver = mainRepository.getLatestDriver(currentVersion, deviceNo, productCode,deviceType)
                driverUpdateInfo.value = latestDriver
            }
        )
        return driverUpdateInfo
    }

}
