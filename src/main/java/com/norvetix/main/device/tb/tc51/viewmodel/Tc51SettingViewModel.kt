/*
 * Exposes device-settings requests for the TC51 (deleting a device, loading its details, and
 * checking for the latest firmware and driver) and hands each result to observers through a
 * MutableLiveData field. Every request method passes launchUI an error handler taking code and msg
 * plus a work block, then returns its field. On error the message is shown as a tip and the field
 * is set to null. Observers must therefore treat null as failure.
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
 * Tc51 模块设置 model
 *
 * @constructor Create empty Tc 51 setting view model
 */
class Tc51SettingViewModel : BaseViewModel() {
    /**
     * Built lazily on first use, so one repository instance serves every request.
     */
    private val mainRepository by lazy { MainRepository() }

    /**
     * 删除设备列表
     *
     * @param id 设备id
     */
    fun delDevicesList(id: String): LiveData<Any> {
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
            // Writing null on failure, instead of keeping the old value, tells observers this
            // request failed and lets the same observer handle success and failure.
            delLiveData.value = null
        }) {
            delLiveData.value = mainRepository.delDevices(id)
        }
        // Each call returns the same delLiveData object, so observers attached by earlier calls
        // also receive the results of later calls.
        return delLiveData
    }

    /**
     * 获取设备详情
     *
     * @param id 设备id
     */
    fun getDevicesDetails(id: String): LiveData<DeviceDetailsBean> {
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
            detailsLiveData.value = null
        }) {
            detailsLiveData.value = mainRepository.getDevicesDetails(id)
        }
        return detailsLiveData
    }

    /**
     * 查询最新固件信息
     *
     * @param currentVersion 当前固件版本
     * @param deviceNo 设备编号
     * @param productCode 产品编码
     * @param deviceType 设备类型，默认1
     */
    fun getLatestFirmware(
        currentVersion: String,
        deviceNo: String,
        productCode: String,
        deviceType: Int = 1
    ): LiveData<BleUpdateInfo> {
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
            bleUpdateInfo.value = null
        }) {
            // When a caller omits deviceType, the default of 1 is passed on to the repository.
            bleUpdateInfo.value = mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode, deviceType)
        }
        return bleUpdateInfo
    }

    /**
     * 获取最新驱动
     *
     * @param currentVersion 当前驱动版本
     * @param deviceNo 设备编号
     * @param productCode 产品编码
     */
    fun getLatestDriver(currentVersion: String, deviceNo: String, productCode: String): LiveData<DriverUpdateInfo> {
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
            driverUpdateInfo.value = null
        }) {
            driverUpdateInfo.value = mainRepository.getLatestDriver(currentVersion, deviceNo, productCode)
        }
        // The same shared-field rule applies here as for delLiveData: repeat checks all deliver to
        // one driverUpdateInfo instance.
        return driverUpdateInfo
    }

    /**
     * 删除设备
     */
    val delLiveData = MutableLiveData<Any>()

    /**
     * Ota更新
     */
    val otaUpdateLiveData = MutableLiveData<OtaDetailsBean>()

    /**
     * 上传Ota接口
     */
    val putOtaLiveData = MutableLiveData<Any>()

    /**
     * 设备详情
     */
    val detailsLiveData = MutableLiveData<DeviceDetailsBean>()

    /**
     * 查询最新固件信息
     */
    val bleUpdateInfo = MutableLiveData<BleUpdateInfo>()

    /**
     * 查询最新驱动信息
     */
    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo>()

    /**
     * 设备详情
     */
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

    /**
     * 系统信息
     */
    val tc51SystemInfoData = MutableLiveData<Tc51DeviceInfoBean>()
}
