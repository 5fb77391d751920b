/*
 * Sends device requests through a lazily created MainRepository and publishes each result on a
 * public MutableLiveData field. Each request method starts its work with launchUI and then returns
 * its field, so callers observe that field for the outcome. Repeat calls reuse the same field, so
 * every observer sees each later result.
 */
package com.norvetix.main.device.hd.information.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.ble.entity.Hd71DeviceInfoBean
import com.norvetix.ble.entity.HdDeviceInfoBean
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DriverUpdateInfo
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class HdSettingViewModel : BaseViewModel() {

    /**
     * Created on first use, so a view model that never makes a request builds no repository.
     */
    private val mainRepository by lazy {
        MainRepository()
    }
    val bleUpdateInfo = MutableLiveData<BleUpdateInfo>()
    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo>()
    val delLiveData = MutableLiveData<Any>()
    val hdDeviceInfoData = MutableLiveData<HdDeviceInfoBean>()

    val hd71DeviceInfoData = MutableLiveData<Hd71DeviceInfoBean>()

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

    fun getLatestFirmware(
        currentVersion: String,
        deviceNo: String,
        productCode: String,
    ): LiveData<BleUpdateInfo> {
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
            // The first lambda shows msg and then sets the value to null, so observers must treat
            // null as a failed lookup.
            bleUpdateInfo.value = null
        }) {
            val data = mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode)
            bleUpdateInfo.value = data
        }

        // This may be returned before the launched block has set a value, so callers should
        // observe it rather than read value right away.
        return bleUpdateInfo
    }

    fun getLatestDriver(
        currentVersion: String,
        deviceNo: String,
        productCode: String,
    ): LiveData<DriverUpdateInfo> {
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
            driverUpdateInfo.value = null
        }) {
            val data = mainRepository.getLatestDriver(currentVersion, deviceNo, productCode)
            driverUpdateInfo.value = data
        }

        return driverUpdateInfo
    }

    fun delDevicesList(id: String): LiveData<Any> {
        // Unlike the two update checks, this handler leaves delLiveData unchanged, so observers
        // keep any earlier value.
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
        }) {
            val data = mainRepository.delDevices(id)
            delLiveData.value = data
        }

        return delLiveData
    }
}
