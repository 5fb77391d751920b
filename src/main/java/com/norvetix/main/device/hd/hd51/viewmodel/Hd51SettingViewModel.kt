/*
 * Fetches firmware and driver update info, deletes a device and looks up a product manual through
 * a lazily built MainRepository. Each result is published into its own MutableLiveData field.
 * Every method hands its work to BaseViewModel's launchUI as an error handler plus a block.
 * Observers get results only through these fields, which the methods return or, for the manual
 * lookup, leave to be observed directly.
 */
package com.norvetix.main.device.hd.hd51.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Hd71DeviceInfoBean
import com.norvetix.ble.entity.HdDeviceInfoBean
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.UserManualBean
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
import app.toast.TipToaster as ToastUtils
class Hd51SettingViewModel : BaseViewModel() {
    private val mainRepository: MainRepository by lazy {
        MainRepository()
    }

    val bleUpdateInfo = MutableLiveData<BleUpdateInfo>()
    /**
     * An empty currentVersion skips the request, so bleUpdateInfo keeps whatever value it already
     * held. On error the value is set to null, so observers must handle null.
     */
    fun getLatestFirmware(currentVersion: String, deviceNo: String, productCode: String): LiveData<BleUpdateInfo> {
        launchUI(
            error = { _, _ ->
                bleUpdateInfo.value = null
            },
            block = {
                if (currentVersion.isEmpty()) return@launchUI
                bleUpdateInfo.value = mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode)
            }
        )
        return bleUpdateInfo
    }

    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo>()
    /**
     * Same flow as getLatestFirmware, but it writes to driverUpdateInfo.
     */
    fun getLatestDriver(currentVersion: String, deviceNo: String, productCode: String): LiveData<DriverUpdateInfo> {
        launchUI(
            error = { _, _ ->
                driverUpdateInfo.value = null
            },
            block = {
                if (currentVersion.isEmpty()) return@launchUI
                driverUpdateInfo.value = mainRepository.getLatestDriver(currentVersion, deviceNo, productCode)
            }
        )
        return driverUpdateInfo
    }

    val delLiveData = MutableLiveData<Any>()
    /**
     * Failures show only as a tip toast carrying the error message, and delLiveData then keeps its
     * previous value.
     */
    fun delDevicesList(id: String): LiveData<Any> {
        launchUI(
            {_, errorMsg ->
                ToastUtils.showTips(errorMsg)
            },
            {
                delLiveData.value = mainRepository.delDevices(id)
            }
        )
        return delLiveData
    }

    val hdDeviceInfoData = MutableLiveData<HdDeviceInfoBean>()
    val hd71DeviceInfoData = MutableLiveData<Hd71DeviceInfoBean>()
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
    val productManualData = MutableLiveData<UserManualBean>()
    /**
     * Errors are dropped, so productManualData is simply not updated. Nothing is returned, so
     * callers observe the field itself.
     */
    fun getProductManualUrl(productCode: String) {
        launchUI(
            error = { _, _ ->
            },
            block = {
                productManualData.value = mainRepository.getProductManualUrl(productCode)
            }
        )
    }
}
