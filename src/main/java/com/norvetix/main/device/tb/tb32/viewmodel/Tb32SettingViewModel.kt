/*
 * Holds LiveData for a device settings screen and fills it from MainRepository calls for device
 * deletion, device details, and firmware and driver update checks. Each request method starts its
 * work through launchUI and returns its own field, so callers observe that field for the result.
 * On the error path each field is set to null. tb32SystemInfoData and deviceDetailsData are not
 * written by any method here and are set by callers directly.
 */
package com.norvetix.main.device.tb.tb32.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Tb32DeviceInfoBean
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.OtaDetailsBean
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class Tb32SettingViewModel : BaseViewModel() {

    /**
     * Built on first access, so no repository exists until a request method runs.
     */
    private val mainRepository: MainRepository by lazy { MainRepository() }
    val delLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val otaUpdateLiveData: MutableLiveData<OtaDetailsBean?> = MutableLiveData<OtaDetailsBean?>()
    val putOtaLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val detailsLiveData: MutableLiveData<DeviceDetailsBean?> = MutableLiveData<DeviceDetailsBean?>()
    val bleUpdateInfo: MutableLiveData<BleUpdateInfo?> = MutableLiveData<BleUpdateInfo?>()
    val driverUpdateInfo: MutableLiveData<DriverUpdateInfo?> = MutableLiveData<DriverUpdateInfo?>()

    val tb32SystemInfoData: MutableLiveData<Tb32DeviceInfoBean?> = MutableLiveData<Tb32DeviceInfoBean?>()

    val deviceDetailsData: MutableLiveData<DeviceDetailsBean?> = MutableLiveData<DeviceDetailsBean?>()




    fun delDevicesList(id: String):LiveData<Any?> {
        // The first lambda shows its second argument as a tip and sets delLiveData to null, so
        // observers get null instead of a stale result.
        launchUI({ _, s ->
            ToastUtils.showTips(s)
            delLiveData.value = null
        }) {
            val delDevices = mainRepository.delDevices(id)
            delLiveData.value = delDevices
        }
        // Returns the shared field itself, so every call feeds the same observers, and a result
        // arrives on that field only once launchUI runs the block.
        return delLiveData
    }


    fun getDevicesDetails(id: String):LiveData<DeviceDetailsBean?> {
        launchUI({ _, s ->
            ToastUtils.showTips(s)
            detailsLiveData.value = null
        }) {
            val getDevicesDetails = mainRepository.getDevicesDetails(id)
            detailsLiveData.value = getDevicesDetails
        }
        return detailsLiveData
    }


    fun getLatestFirmware(currentVersion: String,deviceNo: String,productCode: String):LiveData<BleUpdateInfo?> {
        // Unlike delete and details, this error path only clears the value and shows no tip.
        launchUI({ _, _ ->
            bleUpdateInfo.value = null
        }) {
            // An empty version skips the lookup and leaves bleUpdateInfo as it was, so observers
            // receive no new value.
            if (currentVersion.isEmpty()) return@launchUI
            val getLatestFirmware = mainRepository.getLatestFirmware(currentVersion,deviceNo,productCode)
            bleUpdateInfo.value = getLatestFirmware
        }

        return bleUpdateInfo
    }


    fun getLatestDriver(currentVersion: String,deviceNo: String,productCode: String):LiveData<DriverUpdateInfo?> {
        launchUI({ _, _ ->
            driverUpdateInfo.value = null
        }) {
            // Same guard as the firmware check: an empty version leaves driverUpdateInfo
            // untouched.
            if (currentVersion.isEmpty()) return@launchUI
            val getLatestDriver = mainRepository.getLatestDriver(currentVersion,deviceNo,productCode)
            driverUpdateInfo.value = getLatestDriver
        }

        return driverUpdateInfo
    }

}
