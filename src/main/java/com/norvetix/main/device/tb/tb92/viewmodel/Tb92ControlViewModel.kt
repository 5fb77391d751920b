/*
 * Backs the TB92 toothbrush control screen: it holds data-bound labels and device-state fields,
 * turns a battery percentage into an icon and label, and picks the seek bar thumb icon. Network
 * work goes through launchUI, which here always takes an error lambda first and the work block
 * second; results are posted to LiveData. Property sync runs getPropertyList, then
 * handleTBPropertyTypeList, then handleTB92PropertyTypeList, then uploadDeviceProperty.
 * deviceDetailsData, tb92SystemInfoData and tb92ModeData must already hold values before that
 * chain runs, because the builder reads them with non-null assertions. A chain started before the
 * system and mode data arrive uploads nothing.
 */
package com.norvetix.main.device.tb.tb92.viewmodel

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.norvetix.ble.entity.Tb92DeviceInfoBean
import com.norvetix.ble.entity.Tb92ModeData
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DevicePropertyTypeBean
import com.norvetix.common.model.DevicePropertyValueBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.HistoryInfo
import com.norvetix.common.model.Tb92HistoryBleBean
import com.norvetix.common.utils.CacheHelper
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.ContextUtils
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar
import com.norvetix.main.R
import com.norvetix.main.repository.TbInformationRepository
import com.norvetix.main.ui.home.repository.MainRepository
import com.norvetix.net.model.AddDevicesInformationRequest
import com.norvetix.net.model.OtaStateRequest
import app.viewmodel4.BaseViewModel
class Tb92ControlViewModel : BaseViewModel() {
    /**
     * Both repositories are created lazily, on the first call that needs them.
     */
    private val tbInformationRepository: TbInformationRepository by lazy { TbInformationRepository() }
    private val mainRepository: MainRepository by lazy { MainRepository() }

    /**
     * The label fields are localized strings, resolved once when the view model is built, so a
     * later locale change does not update them.
     */
    var on_off = ObservableField(StringUtils.getString(R.string.on_off))
    var flight_mode = ObservableField(StringUtils.getString(R.string.flight_mode))
    var vibration_warning = ObservableField(StringUtils.getString(R.string.vibration_warning))
    var high_fre = ObservableField(StringUtils.getString(R.string.high_fre))
    var vibrational_frequency = ObservableField(StringUtils.getString(R.string.vibrational_frequency))
    var amplitude_of_swing = ObservableField(StringUtils.getString(R.string.amplitude_of_swing))
    var oscillating_velocity = ObservableField(StringUtils.getString(R.string.oscillating_velocity))
    var brushing_duration = ObservableField(StringUtils.getString(R.string.brushing_duration))

    /**
     * 设备状态
     */
    var deviceElectric: ObservableField<Int> = ObservableField(R.mipmap.ic_capacity)
    /**
     * This class never changes bleConnectState, so it keeps the unconnected icon unless code
     * outside the class sets it.
     */
    var bleConnectState: ObservableField<Int> = ObservableField(R.mipmap.icon_ble_unconnected)
    var onOff: ObservableField<Boolean> = ObservableField(false)
    var emergencyPower: ObservableField<Boolean> = ObservableField(false)
    var flightMode: ObservableField<Boolean> = ObservableField(false)
    var isShake: ObservableField<Boolean> = ObservableField(false)
    var isHighFrequency: ObservableField<Boolean> = ObservableField(false)

    /**
     * 定时时间
     */
    var time: ObservableField<String> = ObservableField("--")
    /**
     * Holds the bucketed battery label written by setElectricQuantity, such as "80", or an empty
     * string when the reading is out of range.
     */
    var level: ObservableField<String> = ObservableField("")

    /**
     * 蓝牙信息
     */
    val bleUpdateInfo: MutableLiveData<BleUpdateInfo> = MutableLiveData()

    /**
     * 驱动信息
     */
    val driverUpdateInfo: MutableLiveData<DriverUpdateInfo> = MutableLiveData()

    /**
     * 设备属性列表
     */
    val devicePropertyTypeData: MutableLiveData<ArrayList<DevicePropertyTypeBean>> = MutableLiveData()

    /**
     * 系统数据
     */
    val tb92SystemInfoData: MutableLiveData<Tb92DeviceInfoBean> = MutableLiveData()

    /**
     * 模式数据
     */
    val tb92ModeData: MutableLiveData<Tb92ModeData> = MutableLiveData()
    /**
     * Gives deviceId and deviceMac to several methods that read them with !!, so it must be set
     * before those methods run.
     */
    val deviceDetailsData: MutableLiveData<DeviceDetailsBean> = MutableLiveData()

    /**
     * 滑动Icon
     */
    private var shiftIcons = arrayListOf(
        R.mipmap.icon_seek_1,
        R.mipmap.icon_seek_2,
        R.mipmap.icon_seek_3,
        R.mipmap.icon_seek_4,
        R.mipmap.icon_seek_5,
        R.mipmap.icon_seek_6,
        R.mipmap.icon_seek_7,
        R.mipmap.icon_seek_8,
        R.mipmap.icon_seek_9,
        R.mipmap.icon_seek_10,
        R.mipmap.icon_seek_11,
        R.mipmap.icon_seek_12,
        R.mipmap.icon_seek_13,
        R.mipmap.icon_seek_14,
        R.mipmap.icon_seek_15,
        R.mipmap.icon_seek_16,
        R.mipmap.icon_seek_17,
        R.mipmap.icon_seek_18,
        R.mipmap.icon_seek_19,
        R.mipmap.icon_seek_20
    )

    /**
     * Maps a percentage to one of five buckets, and the label shows the bucket's top value rounded
     * to 20s. For example, 75 falls in 70..89, giving ic_battery_three and "80". Any value below 0
     * or above 100 shows the disconnect icon and clears the label.
     */
    fun setElectricQuantity(levelValue: Int) {
        if (levelValue in 90..100) {
            this.deviceElectric.set(R.mipmap.ic_capacity)
            this.level.set("100")
        } else if (levelValue in 70..89) {
            this.deviceElectric.set(R.mipmap.ic_battery_three)
            this.level.set("80")
        } else if (levelValue in 50..69) {
            this.deviceElectric.set(R.mipmap.ic_battery_two)
            this.level.set("60")
        } else if (levelValue in 20..49) {
            this.deviceElectric.set(R.mipmap.ic_battery_one)
            this.level.set("40")
        } else if (levelValue in 0..19) {
            this.deviceElectric.set(R.mipmap.ic_battery_red)
            this.level.set("20")
        } else {
            deviceElectric.set(R.mipmap.ic_disconnect)
            this.level.set("")
        }
    }

    /**
     * The progress must be in 1..20, because it is shifted down by one to index the 20 thumb
     * icons: progress 1 uses icon_seek_1 and progress 20 uses icon_seek_20.
     */
    fun setSeekThumbDrawable(seekBar: IndicatorSeekBar) {
        LogUtils.iTag("振动：" + seekBar.progress)
        seekBar.setThumbDrawable(
            ContextCompat.getDrawable(
                ContextUtils.getContext(),
                shiftIcons[seekBar.progress - 1]
            )
        )
    }

    /**
     * On failure the history is cached under the current device id, and on success that cache
     * entry is overwritten with an empty list. Both paths need deviceDetailsData to hold an id.
     */
    fun uploadHistory(history: List<HistoryInfo>) {
        launchUI({ _, _ ->
            ToastUtils.showTips(R.string.upload_history_failed)
            // Runs inside the error lambda, so the unsent records stay cached after the failure
            // toast.
            CacheHelper.saveHistoryInfo(deviceDetailsData.value?.deviceId!!, history)
        }) {
            mainRepository.uploadHistory(history)
            ToastUtils.showTips(R.string.upload_history_success)
            CacheHelper.saveHistoryInfo(deviceDetailsData.value?.deviceId!!, arrayListOf())
        }
    }

    /**
     * Only failures are reported, with a toast; a success gives no feedback and writes no cache.
     */
    fun uploadTb92History(deviceId: String, history: List<Tb92HistoryBleBean>) {
        launchUI({ _, _ ->
            ToastUtils.showTips(R.string.upload_history_failed)
        }) {
            mainRepository.uploadTb92History(history)
        }
    }

    //获取最新固件信息
    fun getLatestFirmware(currentVersion: String, deviceNo: String, productCode: String): LiveData<BleUpdateInfo> {
        // Returns bleUpdateInfo at once, before the request finishes, so callers must observe it.
        // On failure the value is set to null, so observers see null rather than a stale result.
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            bleUpdateInfo.value = null
        }) {
            val latestFirmware = mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode)
            bleUpdateInfo.value = latestFirmware
        }
        return bleUpdateInfo
    }

    //获取最新驱动信息
    fun getLatestDriver(currentVersion: String, deviceNo: String, productCode: String): LiveData<DriverUpdateInfo> {
        // Works like getLatestFirmware but for driver info: the LiveData is returned at once and
        // holds null after a failure.
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            driverUpdateInfo.value = null
        }) {
            val latestDriver = mainRepository.getLatestDriver(currentVersion, deviceNo, productCode)
            driverUpdateInfo.value = latestDriver
        }
        return driverUpdateInfo
    }

    /**
     * 请求接口更新设备版本
     * @param deviceVersion
     */
    fun refreshVersion(deviceVersion: String){
        // Errors are ignored. The stored deviceId string is parsed with toLong, so it must be
        // numeric and present.
        launchUI({ _, _ -> }) {
            mainRepository.refreshDevice(deviceDetailsData.value?.deviceId!!.toLong(), deviceVersion)
        }
    }

    /**
     * 更新后台ota状态
     */
    fun updateOta(deviceId: String, behindVersion: String, result: Int, type: Int){
        // The upgrade flag for the device is cleared only after updateOtaDetails returns. If the
        // request fails, the cached flag stays set.
        launchUI({ _, _ -> }) {
            val otaStateRequest = OtaStateRequest(deviceId, behindVersion, result, type)
            mainRepository.updateOtaDetails(otaStateRequest)
            CacheHelper.setBleUpgradeFlag(deviceId, false)
        }
    }

    fun editDevices(
        mac: String
    ) {
        launchUI({ _, _ -> }) {
            // Only the device id and the MAC are filled in; every other request field is passed as
            // null.
            val addDevicesInformationRequest = AddDevicesInformationRequest(
                deviceDetailsData.value?.deviceId, null, null, null, null, null,
                null, null, null, mac
            )
            val editDevices = tbInformationRepository.editDevices(addDevicesInformationRequest)
        }
    }

    /**
     * Fetches the property definitions for a product, stores them, then tries to build and upload
     * the current values. On error the stored list is set to null.
     */
    fun getPropertyList(productCode: String){
        launchUI({ _, _ ->
            devicePropertyTypeData.value = null
        }){
            val propertyList = mainRepository.getPropertyListByProductCode(productCode)
            // The list is stored before handling starts, because handleTB92PropertyTypeList reads
            // it back from devicePropertyTypeData.value.
            devicePropertyTypeData.value = propertyList as ArrayList<DevicePropertyTypeBean>?

            if (propertyList != null){
                handleTBPropertyTypeList(productCode)
            }
        }
    }

    private fun handleTBPropertyTypeList(productCode: String){
        // Only the product code "TB92" leads to an upload; any other code does nothing here.
        when (productCode) {
            "TB92" -> {
                // If either the system info or the mode data is still null, nothing is uploaded,
                // and this path does not retry.
                if (tb92SystemInfoData.value != null && tb92ModeData.value != null)
                    handleTB92PropertyTypeList(productCode)
            }
        }
    }

    private fun handleTB92PropertyTypeList(productCode: String){
        // Builds one value bean per definition whose identifier is listed below. Definitions with
        // other identifiers are dropped from the upload.
        val propertyList = ArrayList<DevicePropertyValueBean>()
        devicePropertyTypeData.value!!.forEach {
            // Each bean is stamped with the current time and starts with an empty value. Each
            // matched branch fills the value before the bean is added.
            val devicePropertyValue = DevicePropertyValueBean(
                it.productCode,
                it.identifier,
                it.name,
                it.dataType,
                it.sort,
                System.currentTimeMillis(),
                ""
            )
            // Boolean device fields are sent as "1" or "0", and numeric fields as their toString
            // text.
            when (it.identifier) {
                "overpressureAlert" -> {
                    devicePropertyValue.propertyValue = if (tb92SystemInfoData.value!!.pressureReminder) "1" else "0"
                    propertyList.add(devicePropertyValue)
                }
                "swingAmplitude" -> {
                    // The mode index picks which mode's settings hold the amplitude. For example,
                    // modeIndex 2 reads powerfulGlobalData.amplit. An index outside 0..3 matches
                    // no branch, so the bean is still added with an empty value.
                    when (tb92ModeData.value!!.modeIndex) {
                        0 -> {
                            devicePropertyValue.propertyValue = tb92ModeData.value!!.softGlobalData.amplit.toString()
                        }
                        1 -> {
                            devicePropertyValue.propertyValue = tb92ModeData.value!!.gumCareGlobalData.amplit.toString()
                        }
                        2 -> {
                            devicePropertyValue.propertyValue = tb92ModeData.value!!.powerfulGlobalData.amplit.toString()
                        }
                        3 -> {
                            devicePropertyValue.propertyValue = tb92ModeData.value!!.highFreData.amplit.toString()
                        }
                    }
                    propertyList.add(devicePropertyValue)
                }
                "overpressureWeight" -> {
                    devicePropertyValue.propertyValue = tb92SystemInfoData.value!!.overpressureValue.toString()
                    propertyList.add(devicePropertyValue)
                }
                "swingSpeed" -> {
                    // Uses the same mode-index selection as swingAmplitude, but reads the speed
                    // field of the chosen mode.
                    when (tb92ModeData.value!!.modeIndex) {
                        0 -> {
                            devicePropertyValue.propertyValue = tb92ModeData.value!!.softGlobalData.speed.toString()
                        }
                        1 -> {
                            devicePropertyValue.propertyValue = tb92ModeData.value!!.gumCareGlobalData.speed.toString()
                        }
                        2 -> {
                            devicePropertyValue.propertyValue = tb92ModeData.value!!.powerfulGlobalData.speed.toString()
                        }
                        3 -> {
                            devicePropertyValue.propertyValue = tb92ModeData.value!!.highFreData.speed.toString()
                        }
                    }
                    propertyList.add(devicePropertyValue)
                }
                "workingMode" -> {
                    devicePropertyValue.propertyValue = tb92SystemInfoData.value!!.mode.toString()
                    propertyList.add(devicePropertyValue)
                }
                "reminder30s" -> {
                    devicePropertyValue.propertyValue = if (tb92SystemInfoData.value!!.isShake) "1" else "0"
                    propertyList.add(devicePropertyValue)
                }
                "chargingStatus" -> {
                    devicePropertyValue.propertyValue = tb92SystemInfoData.value!!.chargingState.toString()
                    propertyList.add(devicePropertyValue)

                }
                "highFrequencyMode" -> {
                    devicePropertyValue.propertyValue = if (tb92SystemInfoData.value!!.isHighFre) "1" else "0"
                    propertyList.add(devicePropertyValue)

                }
                "alertMethod" -> {
                    devicePropertyValue.propertyValue = tb92SystemInfoData.value!!.reminderType.toString()
                    propertyList.add(devicePropertyValue)

                }
                "powerCompensation" -> {
                    devicePropertyValue.propertyValue = tb92SystemInfoData.value!!.powerCompensation.toString()
                    propertyList.add(devicePropertyValue)

                }
                "wakeUpCount" -> {
                    devicePropertyValue.propertyValue = tb92SystemInfoData.value!!.wakeupCount.toString()
                    propertyList.add(devicePropertyValue)

                }
                "wakeUpSwitch" -> {
                    devicePropertyValue.propertyValue = if (tb92SystemInfoData.value!!.wakeupSwitch) "1" else "0"
                    propertyList.add(devicePropertyValue)

                }
                "pressureActivation" -> {
                    devicePropertyValue.propertyValue = if (tb92SystemInfoData.value!!.pressureOpen) "1" else "0"
                    propertyList.add(devicePropertyValue)

                }
                "vibrationAmplitude" -> {
                    // Uses the same mode-index selection, but takes the angle field of the chosen
                    // mode as the vibration amplitude.
                    when (tb92ModeData.value!!.modeIndex) {
                        0 -> {
                            devicePropertyValue.propertyValue = tb92ModeData.value!!.softGlobalData.angle.toString()
                        }
                        1 -> {
                            devicePropertyValue.propertyValue = tb92ModeData.value!!.gumCareGlobalData.angle.toString()
                        }
                        2 -> {
                            devicePropertyValue.propertyValue = tb92ModeData.value!!.powerfulGlobalData.angle.toString()
                        }
                        3 -> {
                            devicePropertyValue.propertyValue = tb92ModeData.value!!.highFreData.angle.toString()
                        }
                    }
                    propertyList.add(devicePropertyValue)
                }
                "brushingDuration1" -> {
                    devicePropertyValue.propertyValue = tb92SystemInfoData.value!!.lastSetTime.toString()
                    propertyList.add(devicePropertyValue)
                }
                "batteryLevel" -> {
                    devicePropertyValue.propertyValue = tb92SystemInfoData.value!!.level.toString()
                    propertyList.add(devicePropertyValue)
                }
                "sleepProtection" -> {
                    devicePropertyValue.propertyValue = if (tb92SystemInfoData.value!!.sleepProtect) "1" else "0"
                    propertyList.add(devicePropertyValue)
                }
                "highSpeedSpin" -> {
                    devicePropertyValue.propertyValue = if (tb92SystemInfoData.value!!.spin) "1" else "0"
                    propertyList.add(devicePropertyValue)
                }
                "startGradualBoost" -> {
                    devicePropertyValue.propertyValue = if (tb92SystemInfoData.value!!.fadeIn) "1" else "0"
                    propertyList.add(devicePropertyValue)
                }
                "faultCodes" -> {
                    // The fault code is looked up in CurrentDevice by the device MAC, so deviceMac
                    // must be non-null here.
                    devicePropertyValue.propertyValue = CurrentDevice.getErrorCode(deviceDetailsData.value!!.deviceMac!!).toString()
                    propertyList.add(devicePropertyValue)
                }
            }
        }
        // The whole built list is sent in one request, keyed by the numeric device id.
        uploadDeviceProperty(deviceDetailsData.value?.deviceId!!.toLong(), propertyList)
    }

    /**
     * Any error from the upload is swallowed by the empty error lambda, so failures go unreported.
     */
    fun uploadDeviceProperty(id: Long, deviceProperty: List<DevicePropertyValueBean>) {
        launchUI({ _, _ -> }) {
            mainRepository.uploadDeviceProperty(id, deviceProperty)
        }
    }
}
