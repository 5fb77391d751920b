/*
 * Fetches firmware, driver and property data for a device through one lazily created
 * MainRepository and publishes each result in a public MutableLiveData field that observers read.
 * It also reports firmware version refreshes and OTA results back through the same repository.
 * Each call runs its repository work inside launchUI from BaseViewModel.
 */
package com.norvetix.main.device.sc.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvetix.ble.entity.Sc51DeviceInfoBean
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DevicePropertyTypeBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.UpdateVersionBean
import com.norvetix.common.utils.CacheHelper
import com.norvetix.main.ui.home.repository.MainRepository
import com.norvetix.net.model.OtaStateRequest
import app.viewmodel4.BaseViewModel
class Sc51ControlViewModel : BaseViewModel() {

    /**
     * Created on first use, so the repository is not built until a method first needs it.
     */
    private val mainRepository : MainRepository by lazy {
        MainRepository()
    }
    //获取最新固件
    val bleUpdateInfo = MutableLiveData<BleUpdateInfo>()

    //最新驱动
    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo>()

    //系统信息
    val sc51SystemInfoData = MutableLiveData<Sc51DeviceInfoBean>()

    //属性信息
    val devicePropertyTypeData = MutableLiveData<ArrayList<DevicePropertyTypeBean>>()

    //设备信息
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

    //获取最新固件
    fun getLatestFirmware(currentVersion: String, deviceNo: String, productCode: String) : LiveData<BleUpdateInfo> {
        launchUI({
            bleUpdateInfo.value = null
        }){
            // currentVersion is a non-null String, so only an empty version skips the request and
            // leaves the value as set by the first block.
            if(!currentVersion.isNullOrEmpty()){
                bleUpdateInfo.value = mainRepository.getLatestFirmware(currentVersion,deviceNo,productCode)
            }
        }
        // The returned object is the shared field itself, so observers of either get the same
        // updates.
        return  bleUpdateInfo
    }
    //获取最新驱动
    fun getLatestDriver(currentVersion: String, deviceNo: String, productCode: String) : LiveData<DriverUpdateInfo> {
        launchUI({
            driverUpdateInfo.value = null
        }){
            if(!currentVersion.isNullOrEmpty()){
                driverUpdateInfo.value = mainRepository.getLatestDriver(currentVersion,deviceNo,productCode)
            }
        }
        return  driverUpdateInfo
    }

    //刷新设备版本
    fun refreshVersion(deviceVersion:String){
        launchUI({
        }) {
            // deviceDetailsData must already hold a deviceId, or the !! throws.
            mainRepository.refreshDeviceFirmwareVersion(deviceDetailsData.value?.deviceId!!.toLong(),UpdateVersionBean(deviceVersion))
        }
    }

    //更新OTA状态
    fun updateOta(deviceId: String, behindVersion: String, result: Int, type: Int) {
        launchUI({
        }) {
            val  request = OtaStateRequest(deviceId, behindVersion, result, type)
            mainRepository.updateOtaDetails(request)
            // The upgrade flag is cleared only if updateOtaDetails returns without throwing.
            CacheHelper.setBleUpgradeFlag(deviceId, false)
        }
    }

    fun getPropertyList(productCode: String) {
        launchUI({
            devicePropertyTypeData.value = null
        }){
           devicePropertyTypeData.value =  mainRepository.getPropertyListByProductCode(productCode)
        }
    }
}
