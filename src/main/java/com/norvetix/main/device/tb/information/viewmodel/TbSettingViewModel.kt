/*
 * Exposes repository requests for a device settings screen as LiveData. Each request method starts
 * work through launchUI, stores the repository result in a field-level MutableLiveData and returns
 * that same object. The first lambda given to launchUI receives a message, shows it as a toast and
 * sets the value to null. Observers therefore see null both in that case and when the repository
 * returns null. Because the LiveData objects are fields, repeated calls share one stream, and each
 * new result replaces the last.
 */
package com.norvetix.main.device.tb.information.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Tb92DeviceInfoBean
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.OtaDetailsBean
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class TbSettingViewModel : BaseViewModel() {
    /**
     * Created on first use, so a ViewModel that never issues a request never builds a repository.
     */
    private val mainRepository: MainRepository by lazy { MainRepository() }

    /**
     * Kept as fields rather than created per call, so an observer attached once also receives the
     * results of later calls.
     */
    val delLiveData = MutableLiveData<Any?>()
    val otaUpdateLiveData = MutableLiveData<OtaDetailsBean?>()
    val putOtaLiveData = MutableLiveData<Any?>()
    val detailsLiveData = MutableLiveData<DeviceDetailsBean?>()

    val bleUpdateInfo = MutableLiveData<BleUpdateInfo?>()

    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo?>()

    val tb92SystemInfoData = MutableLiveData<Tb92DeviceInfoBean?>()

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean?>()


    fun delDevicesList(id: String): LiveData<Any?> {
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            delLiveData.value = null
        }, {
            delLiveData.value = mainRepository.delDevices(id)
        })
        // Returned before the launched work sets a value, so callers must observe it instead of
        // reading value right away.
        return delLiveData
    }

    fun getOta(deviceId: String, packetType: Int): LiveData<OtaDetailsBean?> {
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            otaUpdateLiveData.value = null
        }, {
            otaUpdateLiveData.value = mainRepository.getOtaDetails(deviceId, packetType)
        })
        return otaUpdateLiveData
    }

    fun updateOta(
        deviceId: String,
        behindVersion: String,
        result: Int
    ): LiveData<Any?> {
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            putOtaLiveData.value = null
        }, {
            // The fourth argument is fixed at 1 for every call from this ViewModel.
            putOtaLiveData.value = mainRepository.updateOtaDetails(deviceId, behindVersion, result,1)

        })
        return putOtaLiveData
    }

    fun getDevicesDetails(id: String): LiveData<DeviceDetailsBean?> {
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            detailsLiveData.value = null
        }, {
            detailsLiveData.value = mainRepository.getDevicesDetails(id)
        })
        // The same object is returned on every call, so two quick calls can overwrite each other's
        // result.
        return detailsLiveData

    }

    fun getLatestFirmware(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<BleUpdateInfo?> {
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            bleUpdateInfo.value = null
        }, {
            // The three arguments are passed straight through in their given order.
            bleUpdateInfo.value = mainRepository.getLatestFirmware(
                currentVersion,
                deviceNo,
                productCode
            )
        })
        return bleUpdateInfo
    }

    fun getLatestDriver(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<DriverUpdateInfo?> {
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            driverUpdateInfo.value = null
        }, {
            driverUpdateInfo.value = mainRepository.getLatestDriver(
                currentVersion,
                deviceNo,
                productCode
            )
        })
        return driverUpdateInfo
    }
}
