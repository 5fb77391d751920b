/*
 * Fetches settings data for a device through MainRepository: latest firmware and driver info,
 * device deletion and a product manual. Each method starts its work via launchUI and writes the
 * result into a public MutableLiveData. The first three methods also return that same LiveData, so
 * repeated calls feed one shared stream. The repository is built lazily on first use.
 */
package com.norvetix.main.device.sc.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.ble.entity.Sc51DeviceInfoBean
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.UserManualBean
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class Sc51SettingViewModel : BaseViewModel() {
    private val mainRepository by lazy { MainRepository() }

    val bleUpdateInfo = MutableLiveData<BleUpdateInfo>()
    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo>()
    val delLiveData = MutableLiveData<Any>()
    val sc51SystemInfoData = MutableLiveData<Sc51DeviceInfoBean>()
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()
    val productManualData = MutableLiveData<UserManualBean>()

    fun getLatestFirmware(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<BleUpdateInfo> {
        launchUI(
            error = { _, _ ->
                bleUpdateInfo.value = null
            }
        ) {
            // An empty version skips the request and leaves bleUpdateInfo unchanged, so observers
            // get no new value; a failed request instead posts null.
            if (currentVersion.isEmpty()) return@launchUI
            val data = mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode)
            bleUpdateInfo.value = data
        }
        return bleUpdateInfo
    }

    fun getLatestDriver(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<DriverUpdateInfo> {
        launchUI(
            error = { _, _ ->
                driverUpdateInfo.value = null
            }
        ) {
            // Same rule as the firmware check: an empty version means no request and no new value.
            if (currentVersion.isEmpty()) return@launchUI
            val data = mainRepository.getLatestDriver(currentVersion, deviceNo, productCode)
            driverUpdateInfo.value = data
        }
        return driverUpdateInfo
    }

    fun delDevicesList(id: String): LiveData<Any> {
        // On failure the error is shown as a tip and delLiveData keeps its old value, so observers
        // only hear of successful deletions.
        launchUI(error = { _, its ->
            ToastUtils.showTips(its)
        }) {
            delLiveData.value = mainRepository.delDevices(id)
        }
        return delLiveData
    }

    fun getProductManualUrl(productCode: String) {
        // Failures are ignored and leave productManualData unchanged; nothing is returned, so
        // callers must observe that LiveData.
        launchUI(
            error = { _, _ -> }
        ) {
            val it = mainRepository.getProductManualUrl(productCode)
            productManualData.value = it
        }
    }
}
