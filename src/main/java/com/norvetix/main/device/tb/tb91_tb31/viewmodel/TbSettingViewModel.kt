/*
 * Runs device deletion, device-detail loading and firmware and driver update lookups for a
 * settings screen, and reports each result through LiveData. Each method starts launchUI, asks the
 * lazily built MainRepository for a result and writes it into its own field, then returns that
 * field at once, before the result arrives. On failure the error text is shown as a tip and the
 * field is set to null. A repeat call reuses the same field, so existing observers also receive
 * the new result.
 */
package com.norvetix.main.device.tb.tb91_tb31.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.OtaDetailsBean
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class TbSettingViewModel : BaseViewModel() {

    /**
     * The repository is created on first use, so a view model whose request methods are never
     * called never builds one.
     */
    private val mainRepository  by lazy {
        MainRepository()
    }

    val delLiveData: MutableLiveData<Any> = MutableLiveData()

    val otaUpdateLiveData: MutableLiveData<OtaDetailsBean> = MutableLiveData()

    val putOtaLiveData: MutableLiveData<Any> = MutableLiveData()

    fun delDevicesList(id: String): LiveData<Any> {
        // Callers should observe the returned LiveData rather than read its value right away. A
        // failure replaces any earlier result with null.
        launchUI({ code, error ->
            ToastUtils.showTips(error)
            delLiveData.value = null
        }) {
            // The field is written with value, not postValue, so this block must run on the main
            // thread.
            delLiveData.value = mainRepository.delDevices(id)
        }
        return delLiveData
    }

    val detailsLiveData: MutableLiveData<DeviceDetailsBean?> = MutableLiveData()
    fun getDevicesDetails(id: String): LiveData<DeviceDetailsBean?> {
        launchUI({ code, error ->
            ToastUtils.showTips(error)
            detailsLiveData.value = null
        }) {
            val devicesDetails = mainRepository.getDevicesDetails(id)
            detailsLiveData.value = devicesDetails
        }
        return detailsLiveData
    }

    val bleUpdateInfo: MutableLiveData<BleUpdateInfo?> = MutableLiveData()

    fun getLatestFirmware(
        currentVersion: String,
        deviceNo: String,
        productCode: String,
    ): LiveData<BleUpdateInfo?> {
        launchUI({ code, error ->
            ToastUtils.showTips(error)
            bleUpdateInfo.value = null
        }) {
            val version =
                mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode)
            bleUpdateInfo.value = version
        }
        return bleUpdateInfo
    }

    val driverUpdateInfo: MutableLiveData<DriverUpdateInfo?> = MutableLiveData()

    /**
     * This mirrors getLatestFirmware but calls the repository's driver lookup and fills
     * driverUpdateInfo instead.
     */
    fun getLatestDriver(
        currentVersion: String,
        deviceNo: String,
        productCode: String,
    ): LiveData<DriverUpdateInfo?> {
        launchUI({ code, error ->
            ToastUtils.showTips(error)
            driverUpdateInfo.value = null
        }) {
            val version =
                mainRepository.getLatestDriver(currentVersion, deviceNo, productCode)
            driverUpdateInfo.value = version
        }
        return driverUpdateInfo
    }

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()


}
