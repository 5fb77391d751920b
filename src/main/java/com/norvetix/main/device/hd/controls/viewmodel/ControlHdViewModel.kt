/*
 * Holds the bindable control state of an HD device and uses MainRepository to fetch firmware
 * update info, fetch the product's property definitions and upload property values.
 * getPropertyList stores the definitions in devicePropertyTypeData, then calls
 * handleHdPropertyTypeList. That method reads hdDeviceInfoData, deviceDetailsData and the
 * standard-mode recording fields, and turns them into value records for uploadDeviceProperty.
 * Callers must fill hdDeviceInfoData and deviceDetailsData before the definitions arrive. A
 * missing device info snapshot skips the upload, and deviceDetailsData must hold a deviceId.
 */
package com.norvetix.main.device.hd.controls.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvetix.ble.entity.Hd71DeviceInfoBean
import com.norvetix.ble.entity.HdDeviceInfoBean
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DevicePropertyTypeBean
import com.norvetix.common.model.DevicePropertyValueBean
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.ui.home.repository.MainRepository
import app.viewmodel4.BaseViewModel
class ControlHdViewModel : BaseViewModel() {

    private val mainRepository: MainRepository by lazy { MainRepository() }

    /**
     * Bindable control state with starting values: speedGear starts at 1, childLock at false and
     * the rest at 0.
     */
    var workMode = ObservableField(0)
    var speedGear = ObservableField(1)
    var windTempMode = ObservableField(0)
    var windSpeed = ObservableField(0)
    var windTemp = ObservableField(0)
    var childLock = ObservableField(false)

    val bleUpdateInfo = MutableLiveData<BleUpdateInfo>()

    /**
     * Starts the request through launchUI and returns bleUpdateInfo straight away. The result
     * arrives later on that LiveData: either the repository's info, or null after an error whose
     * message is shown as a tip.
     */
    fun getLatestFirmware(currentVersion: String, deviceNo: String,productCode: String):LiveData<BleUpdateInfo> {
        launchUI({ code, msg ->
            ToastUtils.showTips(msg)
            bleUpdateInfo.value = null
        }) {
            val ota = mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode)
            bleUpdateInfo.value = ota
        }
        return bleUpdateInfo
    }

    /**
     * Snapshot of the device's current state; every property value uploaded by
     * handleHdPropertyTypeList is read from it.
     */
    val hdDeviceInfoData = MutableLiveData<HdDeviceInfoBean>()

    val hd71DeviceInfoData = MutableLiveData<Hd71DeviceInfoBean>()

    val devicePropertyTypeData = MutableLiveData<ArrayList<DevicePropertyTypeBean>>()

    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

    fun getPropertyList(productCode: String) {
        launchUI({code, msg ->
            devicePropertyTypeData.value = null
        }){
            // The repository result is cast to a nullable ArrayList; when it is null, the LiveData
            // receives null and no upload happens.
            val list = mainRepository.getPropertyListByProductCode(productCode) as ArrayList<DevicePropertyTypeBean>?
            devicePropertyTypeData.value = list
            list?.let {
                //如果数据不为空，处理
                handleHdPropertyTypeList()
            }

        }
    }

    /**
     * These three fields are read only when the device's workMode is 3; they then supply the
     * temperature and temperatureLevel values instead of the device snapshot.
     */
    var isRecordingStandardMode = false
    var standardWindTempMode = 0
    var standardWindTempValue = 0

    /**
     * Builds one value record for each property definition whose identifier matches a branch
     * below, drops definitions with any other identifier, and uploads the list under
     * deviceDetailsData's deviceId.
     */
    private fun handleHdPropertyTypeList(){
        // With no device snapshot, nothing is built or uploaded.
        if(hdDeviceInfoData.value == null) return
        val deviceProperty = ArrayList<DevicePropertyValueBean>()
        devicePropertyTypeData.value!!.forEach { bean ->
            val deviceValueInfo = DevicePropertyValueBean(bean.productCode,bean.identifier,bean.name,bean.dataType,bean.sort,System.currentTimeMillis(),"")
            when(bean.identifier){
                "workingMode" -> {
                    deviceValueInfo.propertyValue = hdDeviceInfoData.value!!.workMode.toString()
                    deviceProperty.add(deviceValueInfo)

                }
                "speed" -> {
                    deviceValueInfo.propertyValue = hdDeviceInfoData.value!!.windSpeed.toString()
                    deviceProperty.add(deviceValueInfo)
                }
                "speedLevel" -> {
                    deviceValueInfo.propertyValue = hdDeviceInfoData.value!!.windSpeedGear.toString()
                    deviceProperty.add(deviceValueInfo)
                }
                "temperature" -> {
                    // Example: with workMode 3, isRecordingStandardMode true and
                    // standardWindTempValue 40, "40" is sent. With isRecordingStandardMode false,
                    // no temperature record is added at all.
                    if(hdDeviceInfoData.value!!.workMode == 3){
                        if(isRecordingStandardMode){
                            deviceValueInfo.propertyValue = standardWindTempValue.toString()
                            deviceProperty.add(deviceValueInfo)
                        }
                    }else {
                        deviceValueInfo.propertyValue = hdDeviceInfoData.value!!.windTemp.toString()
                        deviceProperty.add(deviceValueInfo)
                    }
                }
                "temperatureLevel" -> {
                    // Same rule as temperature, but the value comes from standardWindTempMode.
                    if(hdDeviceInfoData.value!!.workMode == 3){
                        if(isRecordingStandardMode){
                            deviceValueInfo.propertyValue = standardWindTempMode.toString()
                            deviceProperty.add(deviceValueInfo)
                        }
                    }else {
                        deviceValueInfo.propertyValue = hdDeviceInfoData.value!!.windTempMode.toString()
                        deviceProperty.add(deviceValueInfo)
                    }
                }
                "childLock" -> {
                    // Booleans are sent as "1" for on and "0" for off.
                    deviceValueInfo.propertyValue = if (hdDeviceInfoData.value!!.childLock) {
                        "1"
                    } else {
                        "0"
                    }
                    deviceProperty.add(deviceValueInfo)
                }
                "usingTime" -> {
                    deviceValueInfo.propertyValue = hdDeviceInfoData.value!!.userTime.toString()
                    deviceProperty.add(deviceValueInfo)
                }
                "cycleHotTime" -> {
                    deviceValueInfo.propertyValue = hdDeviceInfoData.value!!.hotWindTime.toString()
                    deviceProperty.add(deviceValueInfo)

                }
                "cycleHotLevel" -> {
                    deviceValueInfo.propertyValue = hdDeviceInfoData.value!!.hotWindTemp.toString()
                    deviceProperty.add(deviceValueInfo)

                }
                "cycleColdTime" -> {
                    deviceValueInfo.propertyValue = hdDeviceInfoData.value!!.coldWindTime.toString()
                    deviceProperty.add(deviceValueInfo)
                }
                "cycleColdLevel" -> {
                    deviceValueInfo.propertyValue = hdDeviceInfoData.value!!.coldWindTemp.toString()
                    deviceProperty.add(deviceValueInfo)
                }
                "cleaningReminderSwitch" -> {
                    //是否开启自洁提醒 0：关闭 1：开启
                    deviceValueInfo.propertyValue = if (hdDeviceInfoData.value!!.dustClean) {
                        "1"
                    } else {
                        "0"
                    }
                    deviceProperty.add(deviceValueInfo)

                }
                "cleaningReminderTime" -> {
                    //自洁提醒时间
                    deviceValueInfo.propertyValue =  hdDeviceInfoData.value!!.dustCleanTime.toString()
                    deviceProperty.add(deviceValueInfo)
                }
                "faultCodes" -> {

                    //故障码
                    deviceValueInfo.propertyValue =
                        CurrentDevice.getErrorCode(deviceDetailsData.value?.deviceMac!!)
                            .toString()
                    deviceProperty.add(deviceValueInfo)
                }
            }
        }

        //所有值处理完后的 deviceProperty 上传服务器
        uploadDeviceProperty(deviceDetailsData.value?.deviceId!!.toLong(), deviceProperty)
    }

    /**
     * Sends the records through the repository; the error handler is empty, so a failed upload is
     * neither reported nor retried.
     */
    fun uploadDeviceProperty(
        id: Long, deviceProperty: List<DevicePropertyValueBean>
    ){
        launchUI({ _, _ -> }) {
            mainRepository.uploadDeviceProperty(id, deviceProperty)
        }
    }
}
