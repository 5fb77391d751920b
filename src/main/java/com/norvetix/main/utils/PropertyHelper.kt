/*
 * Turns device state read over Bluetooth into lists of property values and uploads them to the
 * server for one device id. For each device family, a builder walks the property types the
 * repository returns for a product code. It keeps the identifiers it recognises and fills each
 * value from the device bean as text, with booleans as "1" or "0". The upload methods fetch those
 * types, build the list and send it in a background coroutine launched with NonCancellable; any
 * exception is printed and dropped. syncHdInfoAndUploadProperty first asks a connected device for
 * fresh info and uploads from the reply, tracking one waiting listener per MAC in
 * pendingHdListeners.
 */
package com.norvetix.main.utils

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.DeviceInfoBean
import com.norvetix.ble.entity.HdDeviceInfoBean
import com.norvetix.ble.entity.Tb92DeviceInfoBean
import com.norvetix.ble.entity.Tb92ModeData
import com.norvetix.ble.impl.HdBleCallBackImp
import com.norvetix.ble.manager.HdDataNotifyManager
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.DevicePropertyTypeBean
import com.norvetix.common.model.DevicePropertyValueBean
import com.norvetix.main.ui.home.repository.MainRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * The only shared state is the lazy repository and pendingHdListeners, so every caller of this
 * singleton uses the same repository instance and the same listener map.
 */
object PropertyHelper {

    /**
     * Created on first use and shared by all upload methods. The coroutines launched below can
     * call it from different IO threads.
     */
    private val mainRepository: MainRepository by lazy { MainRepository() }

    /**
     * The listener still waiting for an info reply, one per MAC.
     */
    private val pendingHdListeners = ConcurrentHashMap<String, HdBleCallBackImp>()

    /**
     * Builds the list in typeList order, one entry per recognised identifier; identifiers not
     * matched by the when below add nothing. A null bean or a null typeList gives an empty list,
     * which uploadPropertyValue then skips. The three standard-mode arguments are read only for
     * the two temperature identifiers, and only when workMode is 3.
     */
    fun getHdPropertyValueList(
        hdDeviceInfoBean: HdDeviceInfoBean?,
        typeList: ArrayList<DevicePropertyTypeBean>?,
        isRecordingStandardMode: Boolean = false,
        standardWindTempMode: Int = 0,
        standardWindTempValue: Int = 0
    ): ArrayList<DevicePropertyValueBean> {
        val devicePropertyList = ArrayList<DevicePropertyValueBean>()
        hdDeviceInfoBean?.let { deviceInfo ->
            typeList?.forEach { propertyType ->
                val devicePropertyValueBean = DevicePropertyValueBean(
                    propertyType.productCode,
                    propertyType.identifier,
                    propertyType.name,
                    propertyType.dataType,
                    propertyType.sort,
                    System.currentTimeMillis(),
                    ""
                )
                // Each entry starts with an empty value and its own current time in milliseconds,
                // so entries in one list may carry slightly different timestamps. The matching
                // branch below fills in the value before adding the entry.
                when (propertyType.identifier) {
                    "speedLevel" -> {
                        // speedLevel reports the gear from windSpeedGear, while the speed
                        // identifier reports windSpeed.
                        devicePropertyValueBean.propertyValue = deviceInfo.windSpeedGear.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "temperatureLevel" -> {
                        // In work mode 3 the device's own windTempMode is not reported. With
                        // isRecordingStandardMode false nothing is added; with it true and
                        // standardWindTempMode 2, the entry is added with "2".
                        if (deviceInfo.workMode == 3) {
                            //工作模式3下仅在记录标准模式时上报
                            if (isRecordingStandardMode) {
                                devicePropertyValueBean.propertyValue =
                                    standardWindTempMode.toString()
                                devicePropertyList.add(devicePropertyValueBean)
                            }
                        } else {
                            // Any other work mode reports the live windTempMode from the bean and
                            // ignores the standard-mode arguments.
                            devicePropertyValueBean.propertyValue =
                                deviceInfo.windTempMode.toString()
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                    }
                    "childLock" -> {
                        // Booleans are encoded as "1" for true and "0" for false, the same as for
                        // cleaningReminderSwitch.
                        devicePropertyValueBean.propertyValue =
                            if (deviceInfo.childLock) "1" else "0"
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "cycleColdTime" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.coldWindTime.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "cycleHotTime" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.hotWindTime.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "cleaningReminderTime" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.dustCleanTime.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "speed" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.windSpeed.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "temperature" -> {
                        // Same rule as temperatureLevel. In work mode 3 the value comes from
                        // standardWindTempValue and is added only while recording, for example 45
                        // becomes "45"; otherwise windTemp from the bean is used.
                        if (deviceInfo.workMode == 3) {
                            //工作模式3下仅在记录标准模式时上报
                            if (isRecordingStandardMode) {
                                devicePropertyValueBean.propertyValue =
                                    standardWindTempValue.toString()
                                devicePropertyList.add(devicePropertyValueBean)
                            }
                        } else {
                            devicePropertyValueBean.propertyValue = deviceInfo.windTemp.toString()
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                    }
                    "cycleColdLevel" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.coldWindTemp.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "cycleHotLevel" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.hotWindTemp.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "cleaningReminderSwitch" -> {
                        devicePropertyValueBean.propertyValue =
                            if (deviceInfo.dustClean) "1" else "0"
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "faultCodes" -> {
                        // The fault code does not come from the bean. It is looked up in
                        // CurrentDevice by the bean's deviceMac, so it reflects whatever that
                        // store holds for the MAC when the list is built.
                        devicePropertyValueBean.propertyValue =
                            CurrentDevice.getErrorCode(deviceInfo.deviceMac).toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "usingTime" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.userTime.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "workingMode" -> {
                        // workMode also decides the two temperature branches above, so a bean that
                        // reports "3" here has its temperatures taken from the standard-mode
                        // arguments.
                        devicePropertyValueBean.propertyValue = deviceInfo.workMode.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                }
            }
        }
        return devicePropertyList
    }

    /**
     * 获取blu最新物模型并上报属性
     */
    fun uploadHdProperty(
        productCode: String,
        deviceId: Long,
        hdDeviceInfoBean: HdDeviceInfoBean?,
        isRecordingStandardMode: Boolean = false,
        standardWindTempMode: Int = 0,
        standardWindTempValue: Int = 0
    ) {
        // Each call creates a fresh scope, and NonCancellable replaces the new coroutine's parent
        // job, so nothing the caller cancels stops this upload. The method returns at once,
        // without waiting for the upload.
        CoroutineScope(Dispatchers.IO).launch(NonCancellable) {
            try {
                // The property types are requested from the repository on every call. If that
                // request throws, nothing is built or sent and the exception is only printed.
                val typeList = mainRepository.getPropertyListByProductCode(productCode)
                // The bean is used as passed, not re-read from the device, so the upload reports
                // whatever snapshot the caller holds.
                val list = getHdPropertyValueList(hdDeviceInfoBean, typeList, isRecordingStandardMode, standardWindTempMode, standardWindTempValue)
                uploadPropertyValue(deviceId, list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 同步blu设备信息，上报最新物模型属性
     */
    fun syncHdInfoAndUploadProperty(
        mac: String,
        productCode: String,
        deviceId: Long,
        isRecordingStandardMode: Boolean = false,
        standardWindTempMode: Int = 0,
        standardWindTempValue: Int = 0
    ) {
        // Registers a one-shot listener and sends an info request if the MAC is connected; the
        // upload itself is left to the listener's callback. This coroutine ends right after the
        // request is sent, not when the reply arrives.
        CoroutineScope(Dispatchers.IO).launch(NonCancellable) {
            // Holds the listener created in this call so the catch block can unregister it. The
            // callback removes the listener from this list once it has handled a reply.
            val mList = ArrayList<HdBleCallBackImp>()
            try {
                val bleListener = object : HdBleCallBackImp() {
                    // The callback receives info replies for any device, so the MAC filter below
                    // is required. Without it, one device's info would be uploaded under this
                    // deviceId.
                    override fun onSyncSystemInfo(device: BleDevice?, hdDeviceInfoBean: HdDeviceInfoBean) {
                        // A null device makes the comparison unequal, so such a reply is ignored
                        // and the listener stays registered.
                        if (mac != device?.mac) return
                        // Starts a separate upload coroutine with the fresh bean and with the
                        // standard-mode arguments captured when the sync began.
                        uploadHdProperty(productCode,
                            deviceId,
                            hdDeviceInfoBean,
                            isRecordingStandardMode,
                            standardWindTempMode,
                            standardWindTempValue
                        )
                        // The listener removes itself after the first matching reply, so later
                        // syncs of the same device do not trigger extra uploads. If no matching
                        // reply ever arrives, it stays registered until the next sync of this MAC
                        // replaces it.
                        HdDataNotifyManager.getInstance()!!.removeBleListener(this)
                        mList.remove(this)
                        // The two-argument remove deletes the map entry only if it still points at
                        // this listener, so a newer listener registered by a later sync of the
                        // same MAC is kept.
                        pendingHdListeners.remove(mac, this)
                    }
                }
                // Added to mList before any call that can throw, so the catch block is able to
                // unregister it.
                mList.add(bleListener)
                // put returns the listener left by an earlier, still unanswered sync of this MAC,
                // if any. That listener is unregistered so it does not also upload on the next
                // reply. For example, two quick syncs of one MAC leave only the second listener
                // registered.
                pendingHdListeners.put(mac, bleListener)?.let {
                    HdDataNotifyManager.getInstance()?.removeBleListener(it)
                }
                // Registered before the request is sent, so a fast reply cannot arrive while no
                // listener is registered.
                HdDataNotifyManager.getInstance()!!.addBleListener(bleListener)
                // The connection check runs after registration. When the MAC is not connected, no
                // request is sent and the listener is taken back out at once, so this call uploads
                // nothing.
                if (BleHelpUtils.getInstance().isConnected(mac)) {
                    // No upload happens here. The upload is driven by a matching onSyncSystemInfo
                    // call on the listener above.
                    PublicDataCommandManager.getInstance()!!.getDeviceInfo(mac, null)
                } else {
                    HdDataNotifyManager.getInstance()!!.removeBleListener(bleListener)
                    // Removes the map entry only if it still holds this listener.
                    pendingHdListeners.remove(mac, bleListener)
                }
            } catch (e: Exception) {
                // Loops over a copy of mList, because the callback may remove itself from the list
                // while this cleanup runs. Each listener loses its map entry, if that entry is
                // still its own, and its registration.
                mList.toList().forEach {
                    pendingHdListeners.remove(mac, it)
                    HdDataNotifyManager.getInstance()?.removeBleListener(it)
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * Follows the same pattern as getHdPropertyValueList for DeviceInfoBean: typeList order,
     * unmatched identifiers skipped, and an empty result for a null bean or typeList. productCode
     * is used only for the T91 duration choice and mac only for the fault code. The lN identifiers
     * read modelList entry N-1, so modelList must be non-null and long enough; for example,
     * l4swingSpeed with a three-entry list throws, and the catch in uploadTbProperty then drops
     * the whole upload.
     */
    fun getTbPropertyValueList(
        productCode: String,
        mac: String,
        deviceInfoBean: DeviceInfoBean?,
        typeList: ArrayList<DevicePropertyTypeBean>?,
    ): ArrayList<DevicePropertyValueBean> {
        val devicePropertyList = ArrayList<DevicePropertyValueBean>()
        deviceInfoBean?.let { deviceInfo ->
            typeList?.forEach { propertyType ->
                val devicePropertyValueBean = DevicePropertyValueBean(
                    propertyType.productCode,
                    propertyType.identifier,
                    propertyType.name,
                    propertyType.dataType,
                    propertyType.sort,
                    System.currentTimeMillis(),
                    ""
                )
                when (propertyType.identifier) {
                    "workingMode" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.mode.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "highFrequencyMode" -> {
                        // Booleans are encoded as "1" or "0", as in the next three branches.
                        devicePropertyValueBean.propertyValue = if (deviceInfo.isHighFre) "1" else "0"
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "reminder30s" -> {
                        devicePropertyValueBean.propertyValue = if (deviceInfo.isShake) "1" else "0"
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "powerCompensation" -> {
                        devicePropertyValueBean.propertyValue = if (deviceInfo.isConstantPower) "1" else "0"
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "emergencyMode" -> {
                        devicePropertyValueBean.propertyValue = if (deviceInfo.isEmergencyPower) "1" else "0"
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "batteryLevel" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.leavel.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "chargingStatus" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.chargingState.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "faultCodes" -> {
                        // The fault code comes from CurrentDevice by the mac argument, not from
                        // the bean.
                        devicePropertyValueBean.propertyValue = CurrentDevice.getErrorCode(mac).toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "l1swingAmplitude" -> {
                        // Level 1 settings sit at modelList index 0. Amplitude comes from amplit,
                        // swing speed from speed and vibration amplitude from angle, and the same
                        // mapping repeats for levels 2 to 4 at indexes 1 to 3.
                        devicePropertyValueBean.propertyValue = deviceInfo.modelList!![0].amplit.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "l1swingSpeed" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.modelList!![0].speed.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "l1vibrationAmplitude" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.modelList!![0].angle.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "brushingDuration1" -> {
                        //T91使用设备总时间
                        if (productCode == "T91") {
                            // T91 does not touch modelList here, so a T91 bean with a null
                            // modelList still yields this entry.
                            devicePropertyValueBean.propertyValue = deviceInfo.time.toString()
                        } else {
                            // Other products use newTime from the level 1 entry.
                            devicePropertyValueBean.propertyValue = deviceInfo.modelList!![0].newTime.toString()
                        }
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "l2swingAmplitude" -> {
                        // Level 2 reads index 1, so any l2 identifier or brushingDuration2 needs
                        // at least two entries in modelList.
                        devicePropertyValueBean.propertyValue = deviceInfo.modelList!![1].amplit.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "l2swingSpeed" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.modelList!![1].speed.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "l2vibrationAmplitude" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.modelList!![1].angle.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "brushingDuration2" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.modelList!![1].newTime.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "l3swingAmplitude" -> {
                        // Level 3 reads index 2, so at least three entries are needed.
                        devicePropertyValueBean.propertyValue = deviceInfo.modelList!![2].amplit.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "l3swingSpeed" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.modelList!![2].speed.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "l3vibrationAmplitude" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.modelList!![2].angle.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "brushingDuration3" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.modelList!![2].newTime.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "l4swingAmplitude" -> {
                        // Level 4 reads index 3, so at least four entries are needed.
                        devicePropertyValueBean.propertyValue = deviceInfo.modelList!![3].amplit.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "l4swingSpeed" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.modelList!![3].speed.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "l4vibrationAmplitude" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.modelList!![3].angle.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                    "brushingDuration4" -> {
                        devicePropertyValueBean.propertyValue = deviceInfo.modelList!![3].newTime.toString()
                        devicePropertyList.add(devicePropertyValueBean)
                    }
                }
            }
        }
        return devicePropertyList
    }

    /**
     * Needs both tb92DeviceInfoBean and tb92ModeData; if either is null, the list is empty. Unlike
     * the TB builder, the swing and vibration values come from tb92ModeData, chosen by modeIndex,
     * while switches, counters and levels come from the device bean. mac is used only for the
     * fault code, and productCode is not read.
     */
    fun getTb92PropertyValueList(
        productCode: String,
        mac: String,
        tb92DeviceInfoBean: Tb92DeviceInfoBean?,
        tb92ModeData: Tb92ModeData?,
        typeList: ArrayList<DevicePropertyTypeBean>?,
    ): ArrayList<DevicePropertyValueBean> {
        val devicePropertyList = ArrayList<DevicePropertyValueBean>()
        tb92DeviceInfoBean?.let { deviceInfo ->
            tb92ModeData?.let { deviceMode ->
                typeList?.forEach { propertyType ->
                    val devicePropertyValueBean = DevicePropertyValueBean(
                        propertyType.productCode,
                        propertyType.identifier,
                        propertyType.name,
                        propertyType.dataType,
                        propertyType.sort,
                        System.currentTimeMillis(),
                        ""
                    )
                    when (propertyType.identifier) {
                        "workingMode" -> {
                            devicePropertyValueBean.propertyValue = deviceInfo.mode.toString()
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "vibrationAmplitude" -> {
                            // modeIndex picks which settings supply the angle: 0 reads
                            // softGlobalData, 1 gumCareGlobalData, 2 powerfulGlobalData and 3
                            // highFreData. For example, modeIndex 2 with a powerfulGlobalData
                            // angle of 5 gives "5".
                            when (deviceMode.modeIndex) {
                                0 -> {
                                    devicePropertyValueBean.propertyValue =
                                        deviceMode.softGlobalData.angle.toString()
                                }
                                1 -> {
                                    devicePropertyValueBean.propertyValue =
                                        deviceMode.gumCareGlobalData.angle.toString()
                                }
                                2 -> {
                                    devicePropertyValueBean.propertyValue =
                                        deviceMode.powerfulGlobalData.angle.toString()
                                }
                                3 -> {
                                    devicePropertyValueBean.propertyValue =
                                        deviceMode.highFreData.angle.toString()
                                }
                            }
                            // The entry is added after the when, so it is added for every
                            // modeIndex. An index outside 0 to 3 leaves the value as the empty
                            // string.
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "highSpeedSpin" -> {
                            devicePropertyValueBean.propertyValue = if (deviceInfo.spin) "1" else "0"
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "highFrequencyMode" -> {
                            devicePropertyValueBean.propertyValue = if (deviceInfo.isHighFre) "1" else "0"
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "swingAmplitude" -> {
                            // Uses the same modeIndex selection as vibrationAmplitude but reads
                            // amplit, and it too adds an empty value for an unmatched index.
                            when (deviceMode.modeIndex) {
                                0 -> {
                                    devicePropertyValueBean.propertyValue =
                                        deviceMode.softGlobalData.amplit.toString()
                                }
                                1 -> {
                                    devicePropertyValueBean.propertyValue =
                                        deviceMode.gumCareGlobalData.amplit.toString()
                                }
                                2 -> {
                                    devicePropertyValueBean.propertyValue =
                                        deviceMode.powerfulGlobalData.amplit.toString()
                                }
                                3 -> {
                                    devicePropertyValueBean.propertyValue =
                                        deviceMode.highFreData.amplit.toString()
                                }
                            }
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "reminder30s" -> {
                            devicePropertyValueBean.propertyValue = if (deviceInfo.isShake) "1" else "0"
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "batteryLevel" -> {
                            devicePropertyValueBean.propertyValue = deviceInfo.level.toString()
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "chargingStatus" -> {
                            devicePropertyValueBean.propertyValue = deviceInfo.chargingState.toString()
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "brushingDuration1" -> {
                            // Reads only the first entry of timeList, which must be non-null and
                            // non-empty. Otherwise the throw ends in the catch of
                            // uploadTb92Property and nothing is uploaded.
                            devicePropertyValueBean.propertyValue =
                                deviceInfo.timeList!![0].toString()
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "faultCodes" -> {
                            devicePropertyValueBean.propertyValue = CurrentDevice.getErrorCode(mac).toString()
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "wakeUpSwitch" -> {
                            devicePropertyValueBean.propertyValue = if (deviceInfo.wakeupSwitch) "1" else "0"
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "wakeUpCount" -> {
                            devicePropertyValueBean.propertyValue = deviceInfo.wakeupCount.toString()
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "overpressureWeight" -> {
                            devicePropertyValueBean.propertyValue = deviceInfo.overpressureValue.toString()
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "swingSpeed" -> {
                            // Uses the same modeIndex selection again, reading speed.
                            when (deviceMode.modeIndex) {
                                0 -> {
                                    devicePropertyValueBean.propertyValue =
                                        deviceMode.softGlobalData.speed.toString()
                                }
                                1 -> {
                                    devicePropertyValueBean.propertyValue =
                                        deviceMode.gumCareGlobalData.speed.toString()
                                }
                                2 -> {
                                    devicePropertyValueBean.propertyValue =
                                        deviceMode.powerfulGlobalData.speed.toString()
                                }
                                3 -> {
                                    devicePropertyValueBean.propertyValue =
                                        deviceMode.highFreData.speed.toString()
                                }
                            }
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "powerCompensation" -> {
                            // powerCompensation is sent through toString rather than the "1"/"0"
                            // mapping used for the boolean fields, so its text follows the field's
                            // own type.
                            devicePropertyValueBean.propertyValue = deviceInfo.powerCompensation.toString()
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "alertMethod" -> {
                            devicePropertyValueBean.propertyValue = deviceInfo.reminderType.toString()
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "sleepProtection" -> {
                            devicePropertyValueBean.propertyValue = if (deviceInfo.sleepProtect) "1" else "0"
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "pressureActivation" -> {
                            devicePropertyValueBean.propertyValue = if (deviceInfo.pressureOpen) "1" else "0"
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "overpressureAlert" -> {
                            devicePropertyValueBean.propertyValue = if (deviceInfo.pressureReminder) "1" else "0"
                            devicePropertyList.add(devicePropertyValueBean)
                        }
                        "startGradualBoost" -> {
                            devicePropertyValueBean.propertyValue = if (deviceInfo.fadeIn) "1" else "0"
                            devicePropertyList.add(devicePropertyValueBean)
                        }

                    }
                }
            }
        }
        return devicePropertyList
    }

    /**
     * 获取物模型并上报属性
     */
    fun uploadTbProperty(
        productCode: String,
        mac: String,
        deviceId: Long,
        deviceInfoBean: DeviceInfoBean?
    ) {
        // Uses the same detached, non-cancellable launch as uploadHdProperty; the bean and mac are
        // used as passed.
        CoroutineScope(Dispatchers.IO).launch(NonCancellable) {
            try {
                val typeList = mainRepository.getPropertyListByProductCode(productCode)
                val list = getTbPropertyValueList(productCode, mac, deviceInfoBean, typeList)
                uploadPropertyValue(deviceId, list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取物模型并上报属性
     */
    fun uploadTb92Property(
        scope: CoroutineScope,
        productCode: String,
        mac: String,
        deviceId: Long,
        tb92DeviceInfoBean: Tb92DeviceInfoBean?,
        tb92ModeData: Tb92ModeData?
    ) {
        // Runs in the caller's scope, but the NonCancellable element replaces that scope's job, so
        // cancelling the scope neither stops this upload nor waits for it. Dispatchers.IO
        // overrides the scope's dispatcher.
        scope.launch(NonCancellable + Dispatchers.IO) {
            try {
                val typeList = mainRepository.getPropertyListByProductCode(productCode)
                val list = getTb92PropertyValueList(productCode, mac, tb92DeviceInfoBean, tb92ModeData, typeList)
                uploadPropertyValue(deviceId, list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The final step shared by all three upload methods. An empty list returns before any network
     * call; this happens for a null bean, a null typeList or a type list with no recognised
     * identifiers.
     */
    private suspend fun uploadPropertyValue(
        id: Long,
        deviceProperty: List<DevicePropertyValueBean>
    ) {
        if (deviceProperty.isEmpty()) return
        // Switches to IO itself, so the repository call does not depend on the dispatcher the
        // caller launched on. Exceptions from the repository reach the caller's catch block.
        withContext(Dispatchers.IO) {
            mainRepository.uploadDeviceProperty(id, deviceProperty)
        }
    }
}
