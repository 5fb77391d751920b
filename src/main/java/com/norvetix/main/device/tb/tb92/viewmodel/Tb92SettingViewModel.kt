/*
 * Wraps MainRepository requests for a device settings screen: deleting a device, fetching its
 * details, and looking up the latest firmware and driver. Each request method passes launchUI a
 * block that writes the repository result into one MutableLiveData field, and an error handler
 * that shows a tip and writes null. The method then returns that same field for the caller to
 * observe.
 */
package com.norvetix.main.device.tb.tb92.viewmodel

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
class Tb92SettingViewModel : BaseViewModel() {
    //数据仓库
    private val mainRepository by lazy { MainRepository() }

    //删除
    val delLiveData = MutableLiveData<Any?>()

    //Ota
    val otaUpdateLiveData = MutableLiveData<OtaDetailsBean?>()

    //PutOta
    val putOtaLiveData = MutableLiveData<Any?>()

    val detailsLiveData = MutableLiveData<DeviceDetailsBean?>()

    val bleUpdateInfo = MutableLiveData<BleUpdateInfo?>()

    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo?>()

    val tb92SystemInfoData = MutableLiveData<Tb92DeviceInfoBean?>()

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean?>()

    /**
     * 删除设备
     */
    fun delDevicesList(id: String): LiveData<Any?> {
        // The error code is ignored. Any failure is shown as a tip, and observers receive null.
        launchUI(
            error = { code, e ->
                ToastUtils.showTips(e)
                delLiveData.value = null
            }
        ) {
            delLiveData.value = mainRepository.delDevices(id)
        }
        // The shared field is returned, not a new LiveData, so repeated calls feed one stream and
        // each later result replaces the earlier one.
        return delLiveData
    }

    /**
     * 获取设备详情
     */
    fun getDevicesDetails(id: String): LiveData<DeviceDetailsBean?> {
        launchUI(
            error = { code, e ->
                ToastUtils.showTips(e)
                detailsLiveData.value = null
            }
        ) {
            val deviceInfo = mainRepository.getDevicesDetails(id)
            detailsLiveData.value = deviceInfo
        }
        return detailsLiveData
    }

    /**
     * 获取最新固件
     */
    fun getLatestFirmware(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<BleUpdateInfo?> {
        // Arguments are named here, so block comes before error. The three inputs reach the
        // repository unchanged.
        launchUI(
            block = {
                bleUpdateInfo.value = mainRepository.getLatestFirmware(currentVersion, deviceNo,productCode)
            },
            error = { code, e ->
                ToastUtils.showTips(e)
                bleUpdateInfo.value = null
            }
        )
        return bleUpdateInfo
    }

    /**
     * 获取最新驱动
     */
    fun getLatestDriver(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<DriverUpdateInfo?> {
        // Mirrors getLatestFirmware but fills driverUpdateInfo.
        launchUI(
            block = {
                driverUpdateInfo.value = mainRepository.getLatestDriver(currentVersion, deviceNo,productCode)
            },
            error = { code, e ->
                ToastUtils.showTips(e)
                driverUpdateInfo.value = null
            }
        )
        return driverUpdateInfo
    }
}
