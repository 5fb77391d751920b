/*
 * Holds state for a PB51 device control screen: each fetch method runs a repository call inside
 * launchUI and publishes the result into a MutableLiveData field that callers observe.
 * getLatestFirmware and getLatestDriver return their holder at once, so repeated calls all write
 * into the same LiveData. refreshVersion reads deviceDetailsData, so that field must be filled
 * before it is called.
 */
package com.norvetix.main.device.pb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.ble.entity.Pb51DeviceInfoBean
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DevicePropertyTypeBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.UpdateVersionBean
import com.norvetix.common.utils.CacheHelper
import com.norvetix.main.ui.home.repository.MainRepository
import com.norvetix.net.model.OtaStateRequest
import app.viewmodel4.BaseViewModel
class Pb51ControlViewModel : BaseViewModel() {
    /**
     * Created on first use, so one repository instance serves every call made through this view
     * model.
     */
    private val mainRepository by lazy { MainRepository() }

    val bleUpdateInfo = MutableLiveData<BleUpdateInfo>()
    /**
     * Returns bleUpdateInfo before the request finishes, and observers get the repository result
     * when it arrives; an empty currentVersion sends no request and publishes no result.
     */
    fun getLatestFirmware(currentVersion: String, deviceNo: String, productCode: String): LiveData<BleUpdateInfo> {
        launchUI({
            bleUpdateInfo.value = null
        }, {
            if (currentVersion.isNotEmpty()) {
                val data = mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode)
                bleUpdateInfo.value = data
            }
        })
        return bleUpdateInfo
    }
    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo>()
    /**
     * Works like getLatestFirmware for driver updates, with every call sharing driverUpdateInfo.
     */
    fun getLatestDriver(currentVersion: String, deviceNo: String, productCode: String
    ): LiveData<DriverUpdateInfo> {
        launchUI({
            driverUpdateInfo.value = null
        }, {
            if (currentVersion.isNotEmpty()) {
                val data = mainRepository.getLatestDriver(currentVersion, deviceNo, productCode)
                driverUpdateInfo.value = data
            }
        })
        return driverUpdateInfo
    }

    fun refreshVersion(deviceVersion: String) {
        launchUI({

        }, {
            // Requires deviceDetailsData to already hold details whose deviceId parses as a Long,
            // such as "1024" becoming 1024L; otherwise this line throws.
            mainRepository.refreshDeviceFirmwareVersion(deviceDetailsData.value?.deviceId!!.toLong(),
                UpdateVersionBean(deviceVersion)
            )
        })
    }

    fun updateOta(deviceId: String, behindVersion: String, result: Int, type: Int) {
        launchUI({

        }, {
            mainRepository.updateOtaDetails(
                OtaStateRequest(
                    deviceId = deviceId,
                    versionCode = behindVersion,
                    updateState = result,
                    carrierType = type
                )
            )
            // Runs only after updateOtaDetails returns, so this device's upgrade flag is cleared
            // only once the report call completes without throwing.
            CacheHelper.setBleUpgradeFlag(deviceId, false)
        })
    }
    /**
     * PB51系统实时数据基础信息
     */
    val pb51SystemInfoData = MutableLiveData<Pb51DeviceInfoBean>()
    /**
     * 设备属性数据列表
     */
    val devicePropertyTypeData = MutableLiveData<ArrayList<DevicePropertyTypeBean>>()

    /**
     * 获取该产品的 属性列表
     */
    fun getPropertyList(productCode: String) {
        launchUI({
            devicePropertyTypeData.value = null
        }, {
            // Each result replaces the whole property list, not merging with an earlier one.
            val data = mainRepository.getPropertyListByProductCode(productCode)
            devicePropertyTypeData.value = data

        })
    }

    /**
     * 设备基本信息
     */
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()


}
