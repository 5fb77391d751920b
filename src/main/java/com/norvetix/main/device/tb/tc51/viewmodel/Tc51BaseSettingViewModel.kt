/*
 * Requests firmware and driver update info, device details and device deletion from
 * MainRepository, and publishes each result to a MutableLiveData held by this view model. Each
 * request method starts its work through launchUI and returns its LiveData right away, so the
 * result arrives later through observers. On failure, the handError callback shows the message as
 * a toast and sets that LiveData to null, so observers must handle a null value.
 */
package com.norvetix.main.device.tb.tc51.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Tc51DeviceInfoBean
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.OtaDetailsBean
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
/**
 * tb的 基础设置viewmodle
 */
class Tc51BaseSettingViewModel : BaseViewModel() {
    /**
     * Created lazily, so the repository is built on the first request rather than with the view
     * model.
     */
    private val mainRepository by lazy {
        MainRepository()
    }

    val delLiveData = MutableLiveData<Any>()

    val otaUpdateLiveData = MutableLiveData<OtaDetailsBean>()

    val putOtaLiveData = MutableLiveData<Any>()

    val detailsLiveData = MutableLiveData<DeviceDetailsBean>()

    val bleUpdateInfo = MutableLiveData<BleUpdateInfo>()

    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo>()

    /**
     * 请求某款设备的固件升级版本信息，包括版本信息和升级包信息
     * @param currentVersion 当前BLE版本号
     * @param deviceNo 设备编号
     * @param productCode 产品型号
     * @param deviceType 平台标示， 2for tb
     */

    fun getLatestFirmware(
        currentVersion: String,
        deviceNo: String,
        productCode: String,
        deviceType: Int = 2
    ): LiveData<BleUpdateInfo> {
        // The same bleUpdateInfo instance is returned on every call, so a later call overwrites
        // the earlier result and an observer attached once sees both.
        launchUI(
            handError = { _, message ->
                ToastUtils.showTips(message)
                bleUpdateInfo.value = null
            }
        ) {
            // The result goes to the observers of bleUpdateInfo; deviceType is passed through
            // unchanged, 2 by default.
            bleUpdateInfo.value =
                mainRepository.getLatestFirmware(
                    currentVersion,
                    deviceNo,
                    productCode,
                    deviceType
                )
        }
        return bleUpdateInfo
    }

    fun getLatestDriver(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<DriverUpdateInfo> {
        // Works the same way as getLatestFirmware, but with no platform argument, and reports into
        // driverUpdateInfo.
        launchUI(
            handError = { _, message ->
                ToastUtils.showTips(message)
                driverUpdateInfo.value = null
            }
        ) {
            driverUpdateInfo.value =
                mainRepository.getLatestDriver(
                    currentVersion,
                    deviceNo,
                    productCode
                )
        }
        return driverUpdateInfo
    }


    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

    val tc51SystemInfoData = MutableLiveData<Tc51DeviceInfoBean>()

    fun delDevicesList(id: String): LiveData<Any> {
        // The result type is Any, so observers see whatever the repository returns on success and
        // null after an error.
        launchUI(
            handError = { _, message ->
                ToastUtils.showTips(message)
                delLiveData.value = null
            }
        ) {
            delLiveData.value = mainRepository.delDevices(id)
        }
        return delLiveData
    }

    fun getDevicesDetails(id: String): LiveData<DeviceDetailsBean> {
        // The result goes to detailsLiveData, which is also the LiveData this method returns.
        launchUI(
            handError = { _, message ->
                ToastUtils.showTips(message)
                detailsLiveData.value = null
            }
        ) {
            detailsLiveData.value = mainRepository.getDevicesDetails(id)
        }
        return detailsLiveData
    }

}
