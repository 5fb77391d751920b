/*
 * Backs a device control screen. Observable fields hold labels, icon resource ids and toggle
 * states for data binding, and LiveData fields hold server and device data for observers. Each
 * server call runs inside launchUI from BaseViewModel, and its error lambda either shows a toast,
 * resets the matching LiveData to null, or does nothing. Several methods read deviceDetailsData,
 * tc51SystemInfoData and tc51ModeData with !!, so these must be set before those methods are
 * called. Property upload runs getPropertyList, then handleTBPropertyTypeList, then
 * handleTB92PropertyTypeList, then uploadDeviceProperty.
 */
package com.norvetix.main.device.tb.tc51.viewmodel

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.norvetix.ble.entity.Tc51BaseInfoBean
import com.norvetix.ble.entity.Tc51BrushBindData
import com.norvetix.ble.entity.Tc51DeviceInfoBean
import com.norvetix.ble.entity.Tc51ModeData
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.model.DevicePropertyTypeBean
import com.norvetix.common.model.DevicePropertyValueBean
import com.norvetix.common.model.DeviceSlaveBean
import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.common.model.HistoryInfo
import com.norvetix.common.model.Tb92HistoryBleBean
import com.norvetix.common.model.Tc51ThemeBean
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
class Tc51ControlViewModel : BaseViewModel() {
    /**
     * Both repositories are created on first use, and each view model instance gets its own.
     */
    private val mainRepository: MainRepository by lazy { MainRepository() }
    private val tbInformationRepository by lazy { TbInformationRepository() }

    /**
     * Label fields are resolved from string resources once, at construction. They are var, so a
     * new ObservableField assigned later is not seen by bindings made to the old one.
     */
    var on_off: ObservableField<String> =
        ObservableField(StringUtils.getString(R.string.on_off))
    var flight_mode: ObservableField<String> =
        ObservableField(StringUtils.getString(R.string.flight_mode))
    var vibration_warning: ObservableField<String> =
        ObservableField(StringUtils.getString(R.string.vibration_warning))
    var high_fre: ObservableField<String> = ObservableField(StringUtils.getString(R.string.high_fre))

    var vibrational_frequency: ObservableField<String> =
        ObservableField(StringUtils.getString(R.string.vibrational_frequency))
    var amplitude_of_swing: ObservableField<String> =
        ObservableField(StringUtils.getString(R.string.amplitude_of_swing))
    var oscillating_velocity: ObservableField<String> =
        ObservableField(StringUtils.getString(R.string.oscillating_velocity))
    var brushing_duration: ObservableField<String> =
        ObservableField(StringUtils.getString(R.string.brushing_duration))
    /**
     * Holds a drawable resource id, not a percentage. It shows the full-capacity icon until
     * setElectricQuantity is first called.
     */
    var deviceElectric: ObservableField<Int> = ObservableField(R.mipmap.ic_capacity)

    //蓝牙连接状态
    var bleConnectState: ObservableField<Int> = ObservableField(R.mipmap.ic_ble_disconnected)

    //开关机
    var onOff: ObservableField<Boolean> = ObservableField(false)

    //紧急断电
    var emergencyPower: ObservableField<Boolean> = ObservableField(false)
    /**
     * Starts false like the other switches, and nothing in this class writes it.
     */
    var flightMode: ObservableField<Boolean> = ObservableField(false)

    //震动预警
    var isShake: ObservableField<Boolean> = ObservableField(false)

    //高频
    var isHighFrequency: ObservableField<Boolean> = ObservableField(false)

    //定时
    var time: ObservableField<String> = ObservableField("")

    /**
     * Written by getLatestFirmware, and set to null when that request fails, so observers must
     * handle null.
     */
    val bleUpdateInfo = MutableLiveData<BleUpdateInfo>()

    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo>()
    /**
     * Filled by getPropertyList. handleTB92PropertyTypeList reads it with !!, which relies on it
     * having just been set to a non-null result.
     */
    val devicePropertyTypeData = MutableLiveData<ArrayList<DevicePropertyTypeBean>>()
    /**
     * Nothing in this class sets this field or tc51ModeData, so they must be posted from outside
     * before getPropertyList does any work.
     */
    val tc51SystemInfoData = MutableLiveData<Tc51DeviceInfoBean>()

    val tc51ModeData = MutableLiveData<Tc51ModeData>()

    //设备详情
    val deviceDetailsData = MutableLiveData<DeviceDetailsBean>()

    //壁纸
    val wallpaperData = MutableLiveData<Tc51ThemeBean>()

    /**
     * Nothing in this class writes brushBindData or tc51BaseInfoData. They are only exposed for
     * observers.
     */
    val brushBindData = MutableLiveData<Tc51BrushBindData>()
    val tc51BaseInfoData = MutableLiveData<Tc51BaseInfoBean>()

    /**
     * Twenty thumb icons indexed by seek-bar progress minus one, so progress 1 maps to icon_seek_1
     * and progress 20 maps to icon_seek_20.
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
     * Maps a level to one of six icons. For example, 75 falls in 70..89 and gives
     * ic_battery_three, and 19 gives ic_battery_red. Any value below 0 or above 100, such as -1 or
     * 101, falls through to ic_disconnect.
     */
    fun setElectricQuantity(leavel: Int) {
        if (leavel in 90..100) {
            deviceElectric.set(R.mipmap.ic_capacity)
        } else if (leavel in 70..89) {
            deviceElectric.set(R.mipmap.ic_battery_three)
        } else if (leavel in 50..69) {
            deviceElectric.set(R.mipmap.ic_battery_two)
        } else if (leavel in 20..49) {
            deviceElectric.set(R.mipmap.ic_battery_one)
        } else if (leavel >= 0 && leavel < 20) {
            deviceElectric.set(R.mipmap.ic_battery_red)
        } else {
            deviceElectric.set(R.mipmap.ic_disconnect)
        }
    }

    /**
     * tc51设置滑块图片
     */
    fun setSeekThumbDrawable(seekBar: IndicatorSeekBar) {
        LogUtils.iTag("振动：" + seekBar.getProgress())
        // The lookup subtracts one from the progress, so the bar's progress must stay within 1..20
        // or the list index is out of range.
        seekBar.setThumbDrawable(
            ContextCompat.getDrawable(
                ContextUtils.getContext(),
                shiftIcons[seekBar.getProgress() - 1]
            )
        )
    }

    /**
     * 上传历史记录到服务器
     * @param history 历史记录
     */
    fun uploadHistory(history: List<HistoryInfo>) {
        // On failure the history is cached under the current device id, and on success that cache
        // is replaced with an empty list. Both paths need deviceDetailsData to hold a device id,
        // or the !! throws.
        launchUI(error = { code, msg ->
            ToastUtils.showTips(R.string.upload_history_failed)
            CacheHelper.saveHistoryInfo(deviceDetailsData.value?.getDeviceId()!!, history)
        }) {
            mainRepository.uploadHistory(history)
            ToastUtils.showTips(R.string.upload_history_success)
            CacheHelper.saveHistoryInfo(deviceDetailsData.value?.getDeviceId()!!, ArrayList())
        }
    }

    fun uploadTb92History(deviceId: String, history: List<Tb92HistoryBleBean>) {
        // A failure only shows a toast. Unlike uploadHistory, neither outcome touches CacheHelper,
        // and success shows no message.
        launchUI(error = { code, msg ->
            ToastUtils.showTips(R.string.upload_history_failed)
        }) {
            mainRepository.uploadTb92History(history)
        }
    }

    /**
     * 获取最新固件版本信息
     */
    fun getLatestFirmware(
        currentVersion: String,
        deviceNo: String,
        productCode: String,
        deviceType: Int = 1
    ): LiveData<BleUpdateInfo> {
        // Returns the shared LiveData at once, and the result arrives later. A failure toasts the
        // server message and posts null, so an observer sees either an info object or null for
        // each call.
        launchUI(error = { _, msg ->
            ToastUtils.showTips(msg)
            bleUpdateInfo.value = null
        }) {
            val info = mainRepository.getLatestFirmware(
                currentVersion,
                deviceNo,
                productCode,
                deviceType
            )
            bleUpdateInfo.value = info
        }
        return bleUpdateInfo
    }

    /**
     * 获取最新驱动版本信息
     */
    fun getLatestDriver(
        currentVersion: String,
        deviceNo: String,
        productCode: String
    ): LiveData<DriverUpdateInfo> {
        // Same pattern as getLatestFirmware, but it posts to driverUpdateInfo and sends no device
        // type.
        launchUI(error = { _, msg ->
            ToastUtils.showTips(msg)
            driverUpdateInfo.value = null
        }) {
            val info = mainRepository.getLatestDriver(
                currentVersion,
                deviceNo,
                productCode
            )
            driverUpdateInfo.value = info
        }
        return driverUpdateInfo
    }

    /**
     * 上传新版本信息
     */
    fun refreshVersion(deviceVersion: String) {
        // Errors are ignored. The device id string is converted with toLong, so it must be
        // numeric, and deviceDetailsData must be set.
        launchUI(error = { _, _ -> }) {
            mainRepository.refreshDevice(deviceDetailsData.value?.getDeviceId()!!.toLong(), deviceVersion)
        }
    }

    /**
     * 上报OTA升级结果
     */
    fun updateOta(deviceId: String, behindVersion: String, result: Int, type: Int) {
        // The upgrade flag is cleared only after the report call returns without error. If the
        // call fails, the flag stays as it was.
        launchUI(error = { _, _ -> }) {
            val request = OtaStateRequest(deviceId, behindVersion, result, type)
            mainRepository.updateOtaDetails(request)
            CacheHelper.setBleUpgradeFlag(deviceId, false)
        }
    }

    /**
     * 编辑设备信息
     */
    fun editDevices(mac: String) {
        launchUI(error = { _, _ -> }) {
            // deviceId is passed as a nullable value here without !!, so a missing
            // deviceDetailsData sends a request with no id instead of throwing.
            val request = AddDevicesInformationRequest(
                deviceId = deviceDetailsData.value?.getDeviceId()
                , deviceMac = mac
            )
            tbInformationRepository.editDevices(request)
        }
    }

    /**
     * 获取产品协议列表
     */
    fun getPropertyList(productCode: String) {
        // Without both the system info and the mode data there is nothing to report, so the
        // property list is not even fetched.
        if (tc51SystemInfoData.value == null || tc51ModeData.value == null) {
            return
        }
        // A failed fetch posts null, so observers of devicePropertyTypeData must handle null.
        launchUI(error = { _, _ -> devicePropertyTypeData.value = null }) {
            val result = mainRepository.getPropertyListByProductCode(productCode)
            devicePropertyTypeData.value = result
            // The list is posted first, and handleTB92PropertyTypeList then reads it back from
            // devicePropertyTypeData.
            if (result != null) {
                handleTBPropertyTypeList(productCode)
            }
        }
    }


    /**
     * 处理TB项目的产品协议列表数据，默认数据和上传参数
     * */
    private fun handleTBPropertyTypeList(
        productCode: String
    ) {
        // Only the product code "TB92" is handled. For any other code the fetched list is posted
        // and nothing is uploaded.
        if (productCode == "TB92") {
            // Repeats the guard from getPropertyList, because the device data may have been
            // cleared while the request was in flight.
            if (tc51SystemInfoData.value == null || tc51ModeData.value == null) {
                return
            }
            handleTB92PropertyTypeList(productCode)
        }
    }

    /**
     * TB92协议+数据
     * */
    private fun handleTB92PropertyTypeList(productCode: String) {
        // Collects one value bean per protocol entry whose identifier is matched below. Entries
        // with other identifiers are skipped, because a bean is added only inside a matching
        // branch.
        val protocolList = arrayListOf<DevicePropertyValueBean>()
        devicePropertyTypeData.value!!.forEach { protocol ->
            val bean = DevicePropertyValueBean(
                protocol.getProductCode(),
                protocol.getIdentifier(),
                protocol.getName(),
                protocol.getDataType(),
                protocol.getSort(),
                System.currentTimeMillis(),
                ""
            )
            // Each value is sent as a string. Boolean settings become "1" or "0", and numeric
            // readings use toString, so a mode of 2 is sent as "2".
            when (protocol.getIdentifier()) {
                "workingMode" -> {
                    bean.setPropertyValue(tc51SystemInfoData.value!!.getMode().toString())
                    protocolList.add(bean)
                }

                "pressureActivation" -> {
                    bean.setPropertyValue(if (tc51SystemInfoData.value!!.getPressureOpen()) "1" else "0")
                    protocolList.add(bean)
                }

                "overpressureWeight" -> {
                    bean.setPropertyValue(tc51SystemInfoData.value!!.getOverpressureValue().toString())
                    protocolList.add(bean)
                }

                "batteryLevel" -> {
                    bean.setPropertyValue(tc51SystemInfoData.value!!.getLevel().toString())
                    protocolList.add(bean)
                }

                "brushingDuration1" -> {
                    bean.setPropertyValue(tc51SystemInfoData.value!!.getLastSetTime().toString())
                    protocolList.add(bean)
                }

                "overpressureAlert" -> {
                    bean.setPropertyValue(if (tc51SystemInfoData.value!!.getOverPressureReminder()) "1" else "0")
                    protocolList.add(bean)
                }

                "highSpeedSpin" -> {
                    bean.setPropertyValue(if (tc51SystemInfoData.value!!.getSpin()) "1" else "0")
                    protocolList.add(bean)
                }

                "highFrequencyMode" -> {
                    bean.setPropertyValue(if (tc51SystemInfoData.value!!.isHighFreq()) "1" else "0")
                    protocolList.add(bean)
                }

                "sleepProtection" -> {
                    bean.setPropertyValue(if (tc51SystemInfoData.value!!.getSleepProtect()) "1" else "0")
                    protocolList.add(bean)
                }

                "startGradualBoost" -> {
                    bean.setPropertyValue(if (tc51SystemInfoData.value!!.getFadeIn()) "1" else "0")
                    protocolList.add(bean)
                }

                "faultCodes" -> {
                    // The fault code is not part of the system info. It is looked up by the device
                    // MAC, so deviceDetailsData and its MAC must both be non-null.
                    val errorCode =
                        CurrentDevice.getErrorCode(deviceDetailsData.value!!.getDeviceMac()!!)
                    bean.setPropertyValue(errorCode.toString())
                    protocolList.add(bean)
                }

                "chargingStatus" -> {
                    bean.setPropertyValue(tc51SystemInfoData.value!!.getChargingState().toString())
                    protocolList.add(bean)
                }

                "vibrationAmplitude" -> {//硬编码tb92
                    // Mode index 0, 1 and 2 select the soft, gum-care and powerful mode data. Any
                    // other index leaves the value as the empty string set at construction, but
                    // the bean is still added.
                    when (tc51ModeData.value!!.getModeIndex()) {
                        0 -> {
                            bean.setPropertyValue(tc51ModeData.value!!.getSoftGlobalData().getAngle().toString())
                        }
                        1 -> {
                            bean.setPropertyValue(tc51ModeData.value!!.getGumCareGlobalData().getAngle().toString())
                        }
                        2 -> {
                            bean.setPropertyValue(tc51ModeData.value!!.getPowerfulGlobalData().getAngle().toString())
                        }
                    }
                    protocolList.add(bean)
                }

                "swingAmplitude" -> {//硬编码tb92
                    // Uses the same index-to-mode mapping as vibrationAmplitude, reading the
                    // amplitude field instead of the angle.
                    when (tc51ModeData.value!!.getModeIndex()) {
                        0 -> {
                            bean.setPropertyValue(tc51ModeData.value!!.getSoftGlobalData().getAmplit().toString())
                        }
                        1 -> {
                            bean.setPropertyValue(tc51ModeData.value!!.getGumCareGlobalData().getAmplit().toString())
                        }
                        2 -> {
                            bean.setPropertyValue(tc51ModeData.value!!.getPowerfulGlobalData().getAmplit().toString())
                        }
                    }
                    protocolList.add(bean)
                }

                "swingSpeed" -> {//硬编码tb92
                    // Uses the same index-to-mode mapping again, reading speed. For example, index
                    // 1 sends the gum-care speed.
                    when (tc51ModeData.value!!.getModeIndex()) {
                        0 -> {
                            bean.setPropertyValue(tc51ModeData.value!!.getSoftGlobalData().getSpeed().toString())
                        }
                        1 -> {
                            bean.setPropertyValue(tc51ModeData.value!!.getGumCareGlobalData().getSpeed().toString())
                        }
                        2 -> {
                            bean.setPropertyValue(tc51ModeData.value!!.getPowerfulGlobalData().getSpeed().toString())
                        }
                    }
                    protocolList.add(bean)
                }
            }
        }
        // Uploads even when no identifier matched, in which case an empty list is sent. The device
        // id must parse as a Long.
        uploadDeviceProperty(deviceDetailsData.value?.getDeviceId()!!.toLong(), protocolList)
    }

    /**
     * 装置参数上传
     * */
    fun uploadDeviceProperty(
        id: Long,
        deviceProperty: List<DevicePropertyValueBean>
    ) {
        // Upload errors are ignored, so no caller is told when the properties fail to reach the
        // server.
        launchUI(error = { _, _ -> }) {
            mainRepository.uploadDeviceProperty(id, deviceProperty)
        }
    }

    /**
     * Errors are ignored, so wallpaperData keeps its previous value when the request fails.
     */
    fun getWallpaper(id: Int) {
        launchUI(error = { _, _ ->

        }) {
            val wallpaper = mainRepository.getWallpaper(id)
            wallpaperData.value = wallpaper
        }
    }


    /**
     * The fetched theme is discarded, and nothing is posted to any LiveData.
     */
    fun getBrushingTheme(id: Int) {
        launchUI(error = { _, _ ->

        }) {
            mainRepository.getBrushingTheme(id)
        }
    }

    /**
     * 上传从机mac
     * @param deviceNo      硬件编号
     * @param macAddress    硬件mac地址
     * @param masterMacAddress 主控mac地址
     * @param firmwareVersion 固件版本
     */
    fun addDeviceSlave(
        deviceNo: String,
        macAddress: String,
        masterMacAddress: String,
        firmwareVersion: String
    ) {
        // Server errors are shown as a toast with the server message.
        launchUI(error = { _, msg ->
            ToastUtils.showTips(msg)
        }) {
            val deviceSlave = DeviceSlaveBean(
                deviceNo = deviceNo,
                slaveMacAddress = macAddress,
                masterMacAddress = masterMacAddress,
                firmwareVersion = firmwareVersion,
            )
            mainRepository.addDeviceSlave(deviceSlave)
            // The slave is attached to the cached details only after the server accepts it. If
            // deviceDetailsData is null, the local update is skipped without error.
            deviceDetailsData.value?.setDeviceSlave(deviceSlave)
        }
    }

    /**
     * 清除旧从机mac，andBind为true时再上传新从机mac
     * @param oldMacAddress 旧从机mac地址
     * @param deviceNo      硬件编号
     * @param macAddress    硬件mac地址
     * @param masterMacAddress 主控mac地址
     * @param firmwareVersion 固件版本
     * @param andBind       是否重新绑定
     */
    fun clearDeviceSlave(
        oldMacAddress: String,
        deviceNo: String,
        macAddress: String,
        masterMacAddress: String,
        firmwareVersion: String,
        andBind: Boolean,
    ) {
        // A failed clear shows the server message and stops, so no re-bind is attempted.
        launchUI(error = { _, msg ->
            ToastUtils.showTips(msg)
        }) {
            mainRepository.clearDeviceSlave(oldMacAddress, macAddress)
            // The re-bind starts as its own launchUI job only after the clear has returned. Its
            // errors are reported by addDeviceSlave's own handler, not this one.
            if (andBind){
                addDeviceSlave(deviceNo, macAddress, masterMacAddress, firmwareVersion)
            }
        }
    }

}
