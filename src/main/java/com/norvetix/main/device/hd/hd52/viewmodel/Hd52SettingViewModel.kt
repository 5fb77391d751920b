/*
 * Backs a device settings screen by fetching firmware and driver update info, deleting a device
 * and loading a product manual link through a lazily built MainRepository. Each request runs in
 * launchUI and writes its result into a MutableLiveData field that callers observe. Three of the
 * four methods return that same field. The update fetches write null to their field from the first
 * launchUI lambda.
 */
package com.norvetix.main.device.hd.hd52.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Hd52DeviceInfoBean
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.UserManualBean
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class Hd52SettingViewModel : BaseViewModel() {

    private val mainRepository by lazy { MainRepository() }

    val bleUpdateInfo = MutableLiveData<BleUpdateInfo>()

    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo>()

    val delLiveData = MutableLiveData<Any>()

    val hd52DeviceInfoData = MutableLiveData<Hd52DeviceInfoBean>()

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>() //设备详情

    val productManualData = MutableLiveData<UserManualBean>() //产品说明书连接

    /**
     * 获取固件更新信息
     */
    fun getLatestFirmware(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<BleUpdateInfo> {
        launchUI(
            { _, _ ->
                bleUpdateInfo.value = null
            }
        ) {
            // An empty version skips the request and posts nothing, so observers see no value,
            // unlike the null written by the callback.
            if (currentVersion.isEmpty()) return@launchUI
            val info = mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode)
            bleUpdateInfo.value = info
        }
        // Every call returns the same LiveData instance, so observers already attached receive
        // results from later calls too.
        return bleUpdateInfo
    }

    /**
     * 获取驱动更新信息
     */
    fun getLatestDriver(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<DriverUpdateInfo> {
        launchUI({ _, _ ->
            driverUpdateInfo.value = null
        }) {
            if (currentVersion.isEmpty()) return@launchUI
            val info = mainRepository.getLatestDriver(currentVersion, deviceNo, productCode)
            driverUpdateInfo.value = info
        }
        return driverUpdateInfo
    }


    fun delDevicesList(id: String): LiveData<Any> {
        // The callback only shows the message as a toast and leaves delLiveData unchanged.
        launchUI({ code, message ->
            ToastUtils.showTips(message)
        }) {
            delLiveData.value = mainRepository.delDevices(id)
        }
        return delLiveData
    }


    /**
     *  产品说明书连接
     */
    fun getProductManualUrl(productCode: String) {
        // The callback ignores code and message, so productManualData keeps its old value; callers
        // observe the field, since nothing is returned.
        launchUI({ code, message ->
        }) {
            productManualData.value = mainRepository.getProductManualUrl(productCode)
        }
    }

}
