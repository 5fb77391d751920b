/*
 * Backs a device control screen: data-binding fields carry label texts, the battery icon and
 * switch flags, while LiveData fields carry device details, device info beans and server replies.
 * Callers fill deviceDetailsData and either deviceInfoData or both tb92SystemInfoData and
 * tb92ModeData first. getPropertyList then fetches the property types for a product code and, if
 * the matching device data is present, turns each known identifier into a text value and uploads
 * the list under the numeric device id. The other methods each wrap repository calls in launchUI,
 * whose first lambda shows a tip, resets a LiveData to null or does nothing. uploadHistory also
 * keeps the local history cache in step with the upload outcome.
 */
package com.norvetix.main.device.tb.tb91_tb31.viewmodel

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.norvetix.ble.entity.DeviceInfoBean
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
class TbControlViewModel : BaseViewModel() {

    /**
     * Both repositories are built on first use, so a ViewModel that never calls them never creates
     * them.
     */
    private val mainRepository: MainRepository by lazy { MainRepository() }

    private val tbInformationRepository: TbInformationRepository by lazy { TbInformationRepository() }

    /**
     * Label texts are read from string resources once, when the ViewModel is built; they change
     * only if a field is set again.
     */
    var on_off: ObservableField<String> = ObservableField(StringUtils.getString(R.string.on_off))

    var flight_mode: ObservableField<String> = ObservableField(StringUtils.getString(R.string.flight_mode))

    var vibration_warning: ObservableField<String> = ObservableField(StringUtils.getString(R.string.vibration_warning))

    var high_fre: ObservableField<String> = ObservableField(StringUtils.getString(R.string.high_fre))

    var vibrational_frequency: ObservableField<String> = ObservableField(StringUtils.getString(R.string.vibrational_frequency))

    var amplitude_of_swing: ObservableField<String> = ObservableField(StringUtils.getString(R.string.amplitude_of_swing))

    var oscillating_velocity: ObservableField<String> = ObservableField(StringUtils.getString(R.string.oscillating_velocity))

    var brushing_duration = ObservableField(StringUtils.getString(R.string.brushing_duration))


    /**
     * Battery icon resource id, starting at the full-battery icon; setElectricQuantity replaces
     * it.
     */
    var deviceElectric: ObservableField<Int> = ObservableField(R.mipmap.ic_capacity)

    var bleConnectState: ObservableField<Int> = ObservableField(R.mipmap.icon_ble_unconnected)

    var onOff: ObservableField<Boolean> = ObservableField(false)

    var emergencyPower: ObservableField<Boolean> = ObservableField(false)

    var flightMode: ObservableField<Boolean> = ObservableField(false)

    var isShake: ObservableField<Boolean> = ObservableField(false)

    var isHighFrequency: ObservableField<Boolean> = ObservableField(false)

    /**
     * Shows "--" until a time is set.
     */
    var time: ObservableField<String> = ObservableField("--")

    /**
     * Rounded battery percentage as text, written by setElectricQuantity; empty means the input
     * was outside 0..100.
     */
    var level: ObservableField<String> = ObservableField("")

    /**
     * Shared result holder: getLatestFirmware returns this same object on every call, so observers
     * see each new reply or the null set on failure.
     */
    val bleUpdateInfo: MutableLiveData<BleUpdateInfo?> = MutableLiveData()

    val driverUpdateInfo: MutableLiveData<DriverUpdateInfo?> = MutableLiveData()

    /**
     * Holds the last property type list; it is null after a failed fetch, and then no values are
     * uploaded.
     */
    val devicePropertyTypeData: MutableLiveData<ArrayList<DevicePropertyTypeBean>?> = MutableLiveData()

    /**
     * Must hold a value before getPropertyList runs for T91 or TB31, or no property values are
     * built.
     */
    val deviceInfoData: MutableLiveData<DeviceInfoBean> = MutableLiveData()

    /**
     * For TB92, both this and tb92ModeData must hold values before getPropertyList runs.
     */
    val tb92SystemInfoData: MutableLiveData<Tb92DeviceInfoBean> = MutableLiveData()

    val tb92ModeData: MutableLiveData<Tb92ModeData> = MutableLiveData()

    /**
     * Source of deviceId and deviceMac; most upload methods require a deviceId here, and where it
     * goes through toLong it must be numeric text.
     */
    val deviceDetailsData: MutableLiveData<DeviceDetailsBean> = MutableLiveData()

    /**
     * 根据电量显示对于图标
     */
    fun setElectricQuantity(leavel: Int) {
        // Maps 0..100 into five bands and shows each band's rounded level; for example 75 falls in
        // 70..89, so the three-bar icon and "80" are shown, while -1 or 101 shows the disconnect
        // icon and clears the level.
        when (leavel) {
            in 90..100 -> {
                deviceElectric.set(R.mipmap.ic_capacity)
                level.set("100")
            }
            in 70..89 -> {
                deviceElectric.set(R.mipmap.ic_battery_three)
                level.set("80")
            }
            in 50..69 -> {
                deviceElectric.set(R.mipmap.ic_battery_two)
                level.set("60")
            }
            in 20..49 -> {
                deviceElectric.set(R.mipmap.ic_battery_one)
                level.set("40")
            }
            in 0..19 -> {
                deviceElectric.set(R.mipmap.ic_battery_red)
                level.set("20")
            }
            else -> {
                deviceElectric.set(R.mipmap.ic_disconnect)
                level.set("")
            }
        }
    }

    /**
     * 设置滑动调节按钮的图标
     */
    fun setSeekThumbDrawable(seekBar: IndicatorSeekBar) {
        LogUtils.iTag("振动：${seekBar.progress}")
        // The index is progress - 1, so progress 5 shows icon_seek_5; progress must stay within
        // 1..20 because the list holds twenty entries.
        seekBar.setThumbDrawable(
            ContextCompat.getDrawable(
                ContextUtils.getContext(),
                shiftIcons[seekBar.progress - 1]
            )
        )
    }

    /**
     * Twenty thumb icons in order, where entry i serves progress i + 1; as a property initializer
     * it is filled when the ViewModel is built, before any call to setSeekThumbDrawable.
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
     * 上传历史记录
     */
    fun uploadHistory(history: List<HistoryInfo>) {
        // The first lambda shows the failure tip and keeps the unsent history cached under the
        // device id; the block uploads, then overwrites that cache entry with an empty list. Both
        // paths need deviceDetailsData to hold a deviceId.
        launchUI({ _, _ ->
            ToastUtils.showTips(R.string.upload_history_failed)
            CacheHelper.saveHistoryInfo(deviceDetailsData.value?.deviceId!!, history)
        }) {
            mainRepository.uploadHistory(history)
            ToastUtils.showTips(R.string.upload_history_success)
            // Runs only after uploadHistory returns without throwing, so the cache is emptied only
            // when the upload finished.
            CacheHelper.saveHistoryInfo(deviceDetailsData.value?.deviceId!!, arrayListOf())
        }
    }

    /**
     * 上传历史记录
     */
    fun uploadTb92History(deviceId: String, history: List<Tb92HistoryBleBean>) {
        // Only a failure tip is shown; unlike uploadHistory, no cache is written and no success
        // tip follows the upload.
        launchUI({ _, _ ->
            ToastUtils.showTips(R.string.upload_history_failed)
        }) {
            mainRepository.uploadTb92History(history)
        }
    }

    /**
     * 获取最新的固件
     */
    fun getLatestFirmware(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<BleUpdateInfo?> {
        // The first lambda shows the server message and sets the LiveData to null, so an observer
        // can tell that no update info arrived.
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            bleUpdateInfo.value = null
        }) {
            bleUpdateInfo.value =
                mainRepository.getLatestFirmware(currentVersion, deviceNo, productCode)
        }
        // The same bleUpdateInfo is returned whatever the outcome; callers observe it for the
        // reply or the null.
        return bleUpdateInfo
    }

    /**
     * 获取最新的驱动
     */
    fun getLatestDriver(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<DriverUpdateInfo?> {
        // Same pattern as getLatestFirmware, applied to driverUpdateInfo.
        launchUI({ _, msg ->
            ToastUtils.showTips(msg)
            driverUpdateInfo.value = null
        }) {
            driverUpdateInfo.value =
                mainRepository.getLatestDriver(currentVersion, deviceNo, productCode)
        }
        return driverUpdateInfo
    }

    /**
     * 刷新设备版本信息
     */
    fun refreshVersion(deviceVersion: String) {
        // The empty first lambda leaves errors unshown; deviceId must be present and parse as a
        // Long.
        launchUI({ _, _ -> }) {
            mainRepository.refreshDevice(
                deviceDetailsData.value?.deviceId!!.toLong(),
                deviceVersion
            )
        }
    }

    /**
     * 更新ota和驱动在线升级相关的数据
     */
    fun updateOta(deviceId: String, behindVersion: String, result: Int, type: Int) {
        // The upgrade flag for deviceId is cleared only if updateOtaDetails returns without
        // throwing, so a failed report leaves the flag set.
        launchUI({ _, _ -> }) {
            mainRepository.updateOtaDetails(OtaStateRequest(deviceId, behindVersion, result, type))
            CacheHelper.setBleUpgradeFlag(deviceId, false)
        }
    }

    /**
     * 更新设备 MAC 信息
     */
    fun editDevices(mac: String) {
        // Unlike the other uploads, a missing deviceId is passed on as null instead of being
        // required.
        launchUI({ _, _ -> }) {
            tbInformationRepository.editDevices(
                AddDevicesInformationRequest(
                    deviceId = deviceDetailsData.value?.deviceId,
                    deviceMac = mac
                )
            )
        }
    }

    /**
     * Entry point for the property upload: fetch the type list for productCode, store it, then
     * build and upload values from the device data already held.
     */
    fun getPropertyList(productCode: String) {
        launchUI({ _, _ ->
            devicePropertyTypeData.value = null
        }) {
            // A null reply skips the apply block, so nothing is uploaded.
            devicePropertyTypeData.value = mainRepository.getPropertyListByProductCode(productCode)
            devicePropertyTypeData.value?.apply {
                // Called inside apply, but handleTBPropertyTypeList reads devicePropertyTypeData
                // itself rather than the receiver.
                handleTBPropertyTypeList(productCode)
            }
        }
    }

    /**
     * Picks which device data to read from productCode and checks that it is present before any
     * bean is built.
     */
    private fun handleTBPropertyTypeList(productCode: String) {
        // Product codes other than T91, TB31 and TB92 match no branch, so nothing is uploaded.
        when (productCode) {
            "T91", "TB31" -> {
                // Returns without uploading while the device info has not yet been set.
                if (deviceInfoData.value == null) return
                handleT91AndTB31PropertyTypeList(productCode)
            }

            "TB92" -> {
                // TB92 needs both system info and mode data, since amplitude and speed values come
                // from the mode data.
                if (tb92SystemInfoData.value == null) return
                if (tb92ModeData.value == null) return
                handleTB92PropertyTypeList(productCode)
            }

        }
    }

    private fun handleT91AndTB31PropertyTypeList(productCode: String) {
        // Beans are collected in the order of the server's type list.
        val propertyValueData = arrayListOf<DevicePropertyValueBean>()
        devicePropertyTypeData.value!!.forEach {
            // Each bean starts with an empty value and its own createTime, so beans in one upload
            // can differ by a few milliseconds.
            val valueBean = DevicePropertyValueBean(
                productCode = it.productCode,
                identifier = it.identifier,
                name = it.name,
                dataType = it.dataType,
                sort = it.sort,
                createTime = System.currentTimeMillis(),
                propertyValue = ""
            )
            // Only the identifiers listed here add a bean; any other identifier from the server is
            // dropped.
            when (it.identifier) {
                "chargingStatus" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.chargingState.toString()
                    propertyValueData.add(valueBean)
                }
                "brushingDuration1" -> {
                    // T91 sends its single time value, while TB31 uses the first entry of
                    // modelList.
                    if (productCode == "T91") {
                        valueBean.propertyValue =
                            deviceInfoData.value!!.time.toString()
                    } else {
                        valueBean.propertyValue =
                            deviceInfoData.value!!.modelList!![0].newTime.toString()
                    }
                    propertyValueData.add(valueBean)
                }
                "brushingDuration2" -> {
                    // brushingDuration2..4 read modelList entries 1..3, so modelList needs four
                    // entries whenever these identifiers are in the type list.
                    valueBean.propertyValue =
                        deviceInfoData.value!!.modelList!![1].newTime.toString()
                    propertyValueData.add(valueBean)
                }
                "brushingDuration3" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.modelList!![2].newTime.toString()
                    propertyValueData.add(valueBean)
                }
                "brushingDuration4" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.modelList!![3].newTime.toString()
                    propertyValueData.add(valueBean)
                }
                "emergencyMode" -> {
                    // Booleans are sent as "1" or "0".
                    valueBean.propertyValue =
                        if (deviceInfoData.value!!.isEmergencyPower) "1" else "0"
                    propertyValueData.add(valueBean)
                }
                "workingMode" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.mode.toString()
                    propertyValueData.add(valueBean)
                }
                "l1vibrationAmplitude" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.modelList!![0].angle.toString()
                    propertyValueData.add(valueBean)
                }
                "l2vibrationAmplitude" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.modelList!![1].angle.toString()
                    propertyValueData.add(valueBean)
                }
                "l3vibrationAmplitude" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.modelList!![2].angle.toString()
                    propertyValueData.add(valueBean)
                }
                "l4vibrationAmplitude" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.modelList!![3].angle.toString()
                    propertyValueData.add(valueBean)
                }
                "l1swingAmplitude" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.modelList!![0].amplit.toString()
                    propertyValueData.add(valueBean)
                }
                "l2swingAmplitude" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.modelList!![1].amplit.toString()
                    propertyValueData.add(valueBean)
                }
                "l3swingAmplitude" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.modelList!![2].amplit.toString()
                    propertyValueData.add(valueBean)
                }
                "l4swingAmplitude" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.modelList!![3].amplit.toString()
                    propertyValueData.add(valueBean)
                }
                "l1swingSpeed" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.modelList!![0].speed.toString()
                    propertyValueData.add(valueBean)
                }
                "l2swingSpeed" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.modelList!![1].speed.toString()
                    propertyValueData.add(valueBean)
                }
                "l3swingSpeed" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.modelList!![2].speed.toString()
                    propertyValueData.add(valueBean)
                }
                "l4swingSpeed" -> {
                    valueBean.propertyValue =
                        deviceInfoData.value!!.modelList!![3].speed.toString()
                    propertyValueData.add(valueBean)
                }
                "powerCompensation" -> {
                    valueBean.propertyValue =
                        if (deviceInfoData.value!!.isConstantPower) "1" else "0"
                    propertyValueData.add(valueBean)
                }
                "reminder30s" -> {
                    valueBean.propertyValue =
                        if (deviceInfoData.value!!.isShake) "1" else "0"
                    propertyValueData.add(valueBean)
                }
                "highFrequencyMode" -> {
                    valueBean.propertyValue =
                        if (deviceInfoData.value!!.isHighFre) "1" else "0"
                    propertyValueData.add(valueBean)
                }
                "batteryLevel" -> {
                    // Sends the raw leavel value, not the rounded band that setElectricQuantity
                    // shows.
                    valueBean.propertyValue =
                        deviceInfoData.value!!.leavel.toString()
                    propertyValueData.add(valueBean)
                }
                "faultCodes" -> {
                    // Fault codes come from CurrentDevice, looked up by device MAC, so
                    // deviceDetailsData must hold deviceMac.
                    valueBean.propertyValue =
                        CurrentDevice.getErrorCode(deviceDetailsData.value!!.deviceMac!!)
                            .toString()
                    propertyValueData.add(valueBean)
                }
            }
        }
        // One upload per call carries every bean built above; the deviceId text must parse as a
        // Long.
        uploadDeviceProperty(deviceDetailsData.value?.deviceId!!.toLong(), propertyValueData)
    }


    /**
     * Same flow as the T91/TB31 handler, reading tb92SystemInfoData for settings and tb92ModeData
     * for the active mode's values.
     */
    private fun handleTB92PropertyTypeList(productCode: String) {
        val propertyValueData = arrayListOf<DevicePropertyValueBean>()
        devicePropertyTypeData.value!!.forEach {
            val valueBean = DevicePropertyValueBean(
                productCode = it.productCode,
                identifier = it.identifier,
                name = it.name,
                dataType = it.dataType,
                sort = it.sort,
                createTime = System.currentTimeMillis(),
                propertyValue = ""
            )
            when (it.identifier) {
                "chargingStatus" -> {
                    valueBean.propertyValue =
                        tb92SystemInfoData.value!!.chargingState.toString()
                    propertyValueData.add(valueBean)
                }
                "brushingDuration1" -> {
                    // A null timeList gives the text "null" here, since toString on a null
                    // receiver yields "null".
                    valueBean.propertyValue =
                        tb92SystemInfoData.value!!.timeList?.get(0).toString()
                    propertyValueData.add(valueBean)
                }
                "powerCompensation" -> {
                    valueBean.propertyValue =
                        tb92SystemInfoData.value!!.powerCompensation.toString()
                    propertyValueData.add(valueBean)
                }
                "workingMode" -> {
                    valueBean.propertyValue =
                        tb92SystemInfoData.value!!.mode.toString()
                    propertyValueData.add(valueBean)
                }
                "wakeUpSwitch" -> {
                    valueBean.propertyValue =
                        if (tb92SystemInfoData.value!!.wakeupSwitch) "1" else "0"
                    propertyValueData.add(valueBean)
                }
                "vibrationAmplitude" -> {
                    // modeIndex 0..3 picks the soft, gum care, powerful or high frequency data;
                    // for example modeIndex 2 sends powerfulGlobalData.angle. Any other index
                    // leaves the value empty, yet the bean is still added.
                    when (tb92ModeData.value!!.modeIndex) {
                        0 -> {
                            valueBean.propertyValue =
                                tb92ModeData.value!!.softGlobalData.angle.toString()
                        }
                        1 -> {
                            valueBean.propertyValue =
                                tb92ModeData.value!!.gumCareGlobalData.angle.toString()
                        }
                        2 -> {
                            valueBean.propertyValue =
                                tb92ModeData.value!!.powerfulGlobalData.angle.toString()
                        }
                        3 -> {
                            valueBean.propertyValue =
                                tb92ModeData.value!!.highFreData.angle.toString()
                        }
                    }
                    propertyValueData.add(valueBean)
                }
                "swingAmplitude" -> {
                    // Same modeIndex choice as vibrationAmplitude, reading amplit.
                    when (tb92ModeData.value!!.modeIndex) {
                        0 -> {
                            valueBean.propertyValue =
                                tb92ModeData.value!!.softGlobalData.amplit.toString()
                        }
                        1 -> {
                            valueBean.propertyValue =
                                tb92ModeData.value!!.gumCareGlobalData.amplit.toString()
                        }
                        2 -> {
                            valueBean.propertyValue =
                                tb92ModeData.value!!.powerfulGlobalData.amplit.toString()
                        }
                        3 -> {
                            valueBean.propertyValue =
                                tb92ModeData.value!!.highFreData.amplit.toString()
                        }
                    }
                    propertyValueData.add(valueBean)
                }
                "swingSpeed" -> {
                    // Same modeIndex choice as vibrationAmplitude, reading speed.
                    when (tb92ModeData.value!!.modeIndex) {
                        0 -> {
                            valueBean.propertyValue =
                                tb92ModeData.value!!.softGlobalData.speed.toString()
                        }
                        1 -> {
                            valueBean.propertyValue =
                                tb92ModeData.value!!.gumCareGlobalData.speed.toString()
                        }
                        2 -> {
                            valueBean.propertyValue =
                                tb92ModeData.value!!.powerfulGlobalData.speed.toString()
                        }
                        3 -> {
                            valueBean.propertyValue =
                                tb92ModeData.value!!.highFreData.speed.toString()
                        }
                    }
                    propertyValueData.add(valueBean)
                }
                "highFrequencyMode" -> {
                    valueBean.propertyValue =
                        if (tb92SystemInfoData.value!!.isHighFre) "1" else "0"
                    propertyValueData.add(valueBean)
                }
                "highSpeedSpin" -> {
                    valueBean.propertyValue = if (tb92SystemInfoData.value!!.spin) "1" else "0"
                    propertyValueData.add(valueBean)
                }
                "startGradualBoost" -> {
                    valueBean.propertyValue = if (tb92SystemInfoData.value!!.fadeIn) "1" else "0"
                    propertyValueData.add(valueBean)
                }
                "alertMethod" -> {
                    // Sent as the raw number, not as a "1"/"0" flag.
                    valueBean.propertyValue = tb92SystemInfoData.value!!.reminderType.toString()
                    propertyValueData.add(valueBean)
                }
                "pressureActivation" -> {
                    valueBean.propertyValue = if (tb92SystemInfoData.value!!.pressureOpen) "1" else "0"
                    propertyValueData.add(valueBean)
                }
                "overpressureAlert" -> {
                    valueBean.propertyValue =
                        if (tb92SystemInfoData.value!!.pressureReminder) "1" else "0"
                    propertyValueData.add(valueBean)
                }
                "overpressureWeight" -> {
                    valueBean.propertyValue = tb92SystemInfoData.value!!.overpressureValue.toString()
                    propertyValueData.add(valueBean)
                }
                "sleepProtection" -> {
                    valueBean.propertyValue = if (tb92SystemInfoData.value!!.sleepProtect) "1" else "0"
                    propertyValueData.add(valueBean)
                }
                "wakeUpCount" -> {
                    valueBean.propertyValue = tb92SystemInfoData.value!!.wakeupCount.toString()
                    propertyValueData.add(valueBean)
                }
                "reminder30s" -> {
                    valueBean.propertyValue =
                        if (tb92SystemInfoData.value!!.isShake) "1" else "0"
                    propertyValueData.add(valueBean)
                }
                "batteryLevel" -> {
                    valueBean.propertyValue =
                        tb92SystemInfoData.value!!.level.toString()
                    propertyValueData.add(valueBean)
                }
                "faultCodes" -> {
                    valueBean.propertyValue =
                        CurrentDevice.getErrorCode(deviceDetailsData.value!!.deviceMac!!)
                            .toString()
                    propertyValueData.add(valueBean)
                }
            }
        }
        // As in the T91/TB31 handler, deviceId must be numeric text.
        uploadDeviceProperty(deviceDetailsData.value?.deviceId!!.toLong(), propertyValueData)
    }


    /**
     * Also callable from outside; the empty first lambda leaves upload errors unreported.
     */
    fun uploadDeviceProperty(
        id: Long,
        deviceProperty: List<DevicePropertyValueBean>
    ) {
        launchUI({ _, _ -> }) {
            mainRepository.uploadDeviceProperty(id, deviceProperty)
        }
    }
}
