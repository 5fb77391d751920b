/*
 * Fetches firmware and driver update info, deletes devices and looks up product manuals through a
 * lazily created MainRepository, publishing each result into a MutableLiveData field. Each method
 * hands launchUI a two-argument handler lambda and a block, and the block assigns the repository
 * result. Most methods return that field as LiveData for observing.
 */
package com.norvetix.main.device.hd.hd71.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.ble.entity.Hd71DeviceInfoBean
import com.norvetix.ble.entity.HdDeviceInfoBean
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.UserManualBean
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class Hd71SettingViewModel : BaseViewModel() {

    /**
     * Created on first access, so no repository exists until a request runs.
     */
    private val mainRepository by lazy { MainRepository() }

    //固件最新版本
    val bleUpdateInfo = MutableLiveData<BleUpdateInfo?>()

    //驱动最新版本
    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo?>()

    //删除设备结果
    val delLiveData = MutableLiveData<Any?>()

    //获取 hd 固件版本信息
    val hdDeviceInfoData = MutableLiveData<HdDeviceInfoBean>()

    //获取 hd71 设备信息
    val hd71DeviceInfoData = MutableLiveData<Hd71DeviceInfoBean>()

    //获取当前设备信息
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

    //产品说明书
    val productManualData = MutableLiveData<UserManualBean?>()

    // 最新版本固件获取
    fun getLatestFirmware(
        currentVersion: String,
        deviceNo: String,
        productCode: String,
    ): LiveData<BleUpdateInfo?> {
        // When launchUI invokes this handler, the field is cleared to null rather than left stale.
        launchUI({ _, _ ->
            bleUpdateInfo.value = null
        }) {
            // An empty version skips the request, so bleUpdateInfo keeps its previous value.
            if (currentVersion.isEmpty()) {
                return@launchUI
            }
            bleUpdateInfo.value = mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode)
        }
        return bleUpdateInfo
    }

    // 最新版本驱动获取
    fun getLatestDriver(
        currentVersion: String,
        deviceNo: String,
        productCode: String,
    ): LiveData<DriverUpdateInfo?> {
        launchUI({ _, _ ->
            driverUpdateInfo.value = null
        }) {
            // Same rule as the firmware lookup: driverUpdateInfo stays unchanged.
            if (currentVersion.isEmpty()) {
                return@launchUI
            }
            driverUpdateInfo.value = mainRepository.getLatestDriver(currentVersion, deviceNo, productCode)
        }
        return driverUpdateInfo
    }

    // 删除设备
    fun delDevicesList(id: String): LiveData<Any?> {
        // This handler shows its message argument as a tip and leaves delLiveData untouched.
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
        }) {
            delLiveData.value = mainRepository.delDevices(id)
        }
        return delLiveData
    }

    fun getProductManualUrl(productCode: String){
        // The handler is empty, so productManualData is never reset here.
        launchUI({ _, _ ->

        }){
            productManualData.value = mainRepository.getProductManualUrl(productCode)
        }
    }

}
