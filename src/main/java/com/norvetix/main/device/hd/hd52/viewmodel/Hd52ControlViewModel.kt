/*
 * Holds the control state of an HD52 device in observable fields and gets firmware, driver and
 * property metadata from MainRepository, publishing the results through LiveData. getPropertyList
 * loads the property types for a product code. It then builds property values from
 * hd52DeviceInfoData and uploads them for the device held in deviceDetailsData. That path needs
 * hd52DeviceInfoData and deviceDetailsData to be set before the property list arrives.
 */
package com.norvetix.main.device.hd.hd52.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.ble.entity.Hd52DeviceInfoBean
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DevicePropertyTypeBean
import com.norvetix.common.model.DevicePropertyValueBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
import java.util.ArrayList

class Hd52ControlViewModel : BaseViewModel() {
    private val mainRepository by lazy { MainRepository() }

    var workMode = ObservableField(0)

    var speedGear = ObservableField(1)

    var windTempMode = ObservableField(0)

    var windSpeed = ObservableField(0)

    var windTemp = ObservableField(0)

    var childLock = ObservableField(false)

    /**
     * This flag decides whether temperatureLevel is reported while the device is in work mode 3,
     * and standardWindTempMode supplies that value.
     */
    var isRecordingStandardMode = false

    var standardWindTempMode = 0

    var standardWindTempValue = 0

    val bleUpdateInfo = MutableLiveData<BleUpdateInfo>()

    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo>()

    val hd52DeviceInfoData = MutableLiveData<Hd52DeviceInfoBean>()

    val devicePropertyTypeData = MutableLiveData<ArrayList<DevicePropertyTypeBean>?>()

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean?>()

    /**
     * Every call returns the same LiveData instance, so observers attached after an earlier call
     * also receive later results.
     */
    fun getLatestFirmware(currentVersion: String, deviceNo: String, productCode: String): LiveData<BleUpdateInfo> {
        launchUI({
            bleUpdateInfo.value = null
        }) {
            // An empty version skips the request, so the LiveData is not given a new result by
            // this block.
            if (currentVersion.isEmpty()) return@launchUI
            bleUpdateInfo.value = mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode)
        }
        return bleUpdateInfo
    }

    /**
     * Like getLatestFirmware, this shares one LiveData across calls and skips the request when the
     * version is empty.
     */
    fun getLatestDriver(currentVersion: String, deviceNo: String, productCode: String): LiveData<DriverUpdateInfo> {
        launchUI({
            driverUpdateInfo.value = null
        }) {
            if (currentVersion.isEmpty()) return@launchUI
            driverUpdateInfo.value = mainRepository.getLatestDriver(currentVersion, deviceNo, productCode)
        }
        return driverUpdateInfo
    }

    fun getPropertyList(productCode: String) {
        launchUI({
            devicePropertyTypeData.value = null
        }) {
            val propertyTypeList = mainRepository.getPropertyListByProductCode(productCode)
            devicePropertyTypeData.value = propertyTypeList
            // Only a non-null list leads to an upload; a null result just leaves
            // devicePropertyTypeData null.
            propertyTypeList?.let {
                handleHdPropertyTypeList()
            }
        }
    }

    private fun handleHdPropertyTypeList() {
        // Without device info there are no values to report, so nothing is built or uploaded.
        hd52DeviceInfoData.value ?: return
        val devicePropertyList = ArrayList<DevicePropertyValueBean>()
        devicePropertyTypeData.value!!.forEach {
            // Each entry starts with an empty value and the current time; types whose identifier
            // is not matched below are dropped.
            val value = DevicePropertyValueBean(
                productCode = it.productCode,
                identifier = it.identifier,
                name = it.name,
                dataType = it.dataType,
                sort = it.sort,
                uploadAt = System.currentTimeMillis(),
                propertyValue = ""
            )
            when (it.identifier) {
                "workingMode" -> {
                    value.propertyValue = hd52DeviceInfoData.value!!.workMode.toString()
                    devicePropertyList.add(value)
                }

                "temperatureLevel" -> {
                    // In work mode 3 only a recorded standard temperature level is reported
                    if (hd52DeviceInfoData.value!!.workMode == 3) {
                        // Example: with workMode 3 and isRecordingStandardMode false,
                        // temperatureLevel is left out of the upload entirely.
                        if (isRecordingStandardMode) {
                            value.propertyValue = standardWindTempMode.toString()
                            devicePropertyList.add(value)
                        }
                    } else {
                        value.propertyValue = hd52DeviceInfoData.value!!.windTempMode.toString()
                        devicePropertyList.add(value)
                    }
                }
            }
        }
        // The upload runs even when the list is empty, and the !! throws if deviceDetailsData
        // holds no deviceId.
        uploadDeviceProperty(deviceDetailsData.value?.deviceId!!.toLong(), devicePropertyList)
    }

    fun uploadDeviceProperty(id: Long, deviceProperty: List<DevicePropertyValueBean>) {
        launchUI({

        }) {

            mainRepository.uploadDeviceProperty(id, deviceProperty)
        }
    }
}
