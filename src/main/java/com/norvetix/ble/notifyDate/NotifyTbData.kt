/*
 * Decodes notification frames received from BLE devices and passes each decoded value on to
 * listeners held by TbDataNotifyManager. One shared instance routes each frame by its command code
 * string, and for some codes also by product code. The frame is then parsed inline or by a private
 * handle method, and these read fields at fixed byte offsets that begin at index 6. Each result
 * goes first to the listeners walked by forEachListener and then to those registered under the
 * device's MAC address. Some paths also write into CurrentDevice or clear a list kept on the
 * instance, so state carries over from one frame to the next.
 */
package com.norvetix.ble.notifyDate

import android.annotation.SuppressLint
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.constant.LfContent
import com.norvetix.ble.entity.DeviceInfoBean
import com.norvetix.ble.entity.HistoryBleBean
import com.norvetix.ble.entity.Tb92DeviceInfoBean
import com.norvetix.ble.entity.Tb92ModeData
import com.norvetix.ble.entity.Tc51AgeModeData
import com.norvetix.ble.entity.Tc51BaseInfoBean
import com.norvetix.ble.entity.Tc51BrushBindData
import com.norvetix.ble.entity.Tc51DeviceInfoBean
import com.norvetix.ble.entity.Tc51ModeData
import com.norvetix.ble.manager.TbDataNotifyManager
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.Tb92HistoryBleBean
import com.norvetix.common.model.Tc51FestivalBean
import com.norvetix.common.model.Tc51HistoryBleBean
import com.norvetix.framework.ext.toJson
import app.log.LogUtil
import com.norvetix.framework.utils.AppByteUtils
import java.nio.charset.Charset
import java.util.Calendar

/**
 * Holds no per-frame state apart from historyList, so every caller shares that list through the
 * singleton below.
 */
class NotifyTbData {
    companion object {
        //声明一个静态变量保存类的实例
        @Volatile
        private var singleton: NotifyTbData? = null
        private const val mTag = "NotifyTbData"

        fun getInstance(): NotifyTbData? {
            if (singleton == null) {
                synchronized(NotifyTbData::class.java) {
                    if (singleton == null) {
                        singleton = NotifyTbData()
                    }
                }
            }
            return singleton
        }
    }

    /**
     * This list lives on the singleton, so it outlives a single frame; handleTB92HistoryInfo
     * clears it when a record labelled 1 arrives.
     */
    private var historyList = ArrayList<Tb92HistoryBleBean>()

    /**
     * Entry point for a decoded frame. cmdCode picks the field layout. productCode picks the
     * variant for codes 103, 109 and 10b. functionCode separates report frames from answer frames
     * for some codes. Payload fields begin at data[6], and data[5] serves as a length byte where
     * the code reads it. Codes that match no branch are dropped without notice. Most branches end
     * with device!!.mac, so they need a non-null device. The global listeners are called before
     * that assertion runs.
     */
    @SuppressLint("SuspiciousIndentation")
    fun getTbData(functionCode: String, productCode: String, cmdCode: String, data: ByteArray, device: BleDevice?) {
        // For 10b, TC51 and TB92 get their own history parsers and any other product code falls to
        // handleSEHistoryInfo. For 103, TC51_BASE, TC51 and TB92 are matched and everything else
        // goes to handleSESystemInfo.
        when (cmdCode) {
            //检测
            //第六位00是正常 01是异常
            "0" -> {
                // Every branch repeats this two-step delivery. It walks the listeners known to the
                // manager and then the listeners stored for this device's MAC. Because the second
                // step returns null for an unknown MAC, the ?. makes it a no-op when no listener
                // is registered for that device.
                TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                    tbBleCallBack.onNoticeDeviceCheckState(device, data[6])
                }
                TbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { tbBleCallBack ->
                    tbBleCallBack.onNoticeDeviceCheckState(device, data[6])
                }
            }
            "103" ->  {
                when(productCode) {
                    "TC51_BASE" -> {
                        handleTC51BaseSystemInfo(functionCode, data, device)
                    }
                    "TC51" -> {
                        handleTC51SystemInfo(functionCode, data, device)
                    }
                    "TB92" -> {
                        handleTB92SystemInfo(functionCode, data, device)
                    }
                    else -> {
                        handleSESystemInfo(data, device)
                    }
                }
            }
            //设备软件，硬件version
            "104" -> {
                // Frames shorter than 28 bytes are ignored. Note that the slice below takes its
                // length from data[5], not from this size.
                if (data.size < 28) {
                    return
                }

                // data[5] gives the text length. With data[5] = 10, for example, the slice is
                // indices 6 through 15, and the end index 16 is exclusive.
                var versionBs = data.copyOfRange(6, (data[5] + 6))

                // The version bytes are decoded as UTF-8. One DevicesVersionData is built per
                // listener call, so no two listeners share an object.
                val nameStr = String(versionBs, Charset.forName("UTF-8"))

                TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                    tbBleCallBack.onDeviceVersion(device, functionCode, DevicesVersionData(nameStr))
                }
                TbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { tbBleCallBack ->
                    tbBleCallBack.onDeviceVersion(device, functionCode, DevicesVersionData(nameStr))
                }
            }
            //设备电量信息
            "106" -> {
                TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                    tbBleCallBack.onElectricityInfo(device, data[6])
                }
                TbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { tbBleCallBack ->
                    tbBleCallBack.onElectricityInfo(device, data[6])
                }
            }
            //充电信息
            "107" -> {
                // This is the only one of these single-byte branches that checks the length first.
                // A 6-byte frame returns here instead of failing on data[6].
                if (data.size < 7) return
                TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                    tbBleCallBack.onChargingState(device, data[6])
                }
                TbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { tbBleCallBack ->
                    tbBleCallBack.onChargingState(device, data[6])
                }
            }
            //设备是否启动
            "108" -> {
                TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                    tbBleCallBack.onDeviceOpenState(device, data[6])
                }
                TbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { tbBleCallBack ->
                    tbBleCallBack.onDeviceOpenState(device, data[6])
                }
            }
            //工作模式数据
            "109" -> {
                // The frame length picks the meaning. A short frame carries only the current mode
                // index in data[6]. A frame of 9 or more bytes carries the full mode table, which
                // goes to the product parser.
                if (data.size < 9) {
                    // A short mode frame reaches listeners only when it is a report. A short frame
                    // of any other function code is dropped.
                    if (functionCode == LfContent().FUNCTION_CODE_REPORT) {
                        TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                            tbBleCallBack.onModeChange(device, data[6])
                        }
                        TbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { tbBleCallBack ->
                            tbBleCallBack.onModeChange(device, data[6])
                        }
                    }
                } else {
                    // Long mode frames from products other than TC51 and TB92 are ignored.
                    if (productCode == "TC51") {
                        handleTC51Mode(device, data)
                    } else if (productCode == "TB92") {
                        handleTB92Mode(device, data)
                    }
                }
            }
            "10b" -> {
                //history
                if (productCode == "TC51") {
                    handleTc51HistoryInfo(device, data)
                } else if (productCode == "TB92") {
                    handleTB92HistoryInfo(device, data)
                } else {
                    handleSEHistoryInfo(device, data)
                }
            }
            //序列号
            "10d" -> {
                // Joins the hex text of the six bytes 6 through 11 into one string with the lowest
                // index first. If byteToHex gives two digits per byte, the bytes 0x12 0x34 0x56
                // 0x78 0x9A 0xBC become "123456789ABC".
                val devicesSnDataStr =
                    AppByteUtils.getInstance().byteToHex(data[6]) + AppByteUtils.getInstance().byteToHex(data[7]) + AppByteUtils.getInstance().byteToHex(
                        data[8]
                    ) + AppByteUtils.getInstance().byteToHex(data[9]) + AppByteUtils.getInstance().byteToHex(
                        data[10]
                    ) + AppByteUtils.getInstance().byteToHex(data[11])


                TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                    tbBleCallBack.deviceUUidInfo(device, DevicesSnData(devicesSnDataStr))
                }
                TbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { tbBleCallBack ->
                    tbBleCallBack.deviceUUidInfo(device, DevicesSnData(devicesSnDataStr))
                }
            }
            // 固件升级
            "206" -> {
                TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                    tbBleCallBack.onUpgradeState(device, data[6])
                }
                TbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { tbBleCallBack ->
                    tbBleCallBack.onUpgradeState(device, data[6])
                }
            }

            "218" -> {
                // Layout: byte 6 is the bind state, bytes 7 to 12 are one address and bytes 13 to
                // 18 are another. The frame must reach index 18.
                val bindData = Tc51BrushBindData()
                bindData.bindState = data[6]
                // Each address is stored low byte first, so it is read back to front. With bytes 7
                // to 12 equal to 01 02 03 04 05 06, the result is "06:05:04:03:02:01". The and
                // 0xFF mask keeps a negative byte such as -1 as 255, so it prints "FF".
                val brandUseMac = "${String.format("%02X", data[12].toInt() and 0xFF)}:" +
                        "${String.format("%02X", data[11].toInt() and 0xFF)}:" +
                        "${String.format("%02X", data[10].toInt() and 0xFF)}:" +
                        "${String.format("%02X", data[9].toInt() and 0xFF)}:" +
                        "${String.format("%02X", data[8].toInt() and 0xFF)}:" +
                        String.format("%02X", data[7].toInt() and 0xFF)
                bindData.brushUseMac = brandUseMac
                // Same reversed layout, applied to bytes 13 through 18.
                val appUseMac = "${String.format("%02X", data[18].toInt() and 0xFF)}:" +
                        "${String.format("%02X", data[17].toInt() and 0xFF)}:" +
                        "${String.format("%02X", data[16].toInt() and 0xFF)}:" +
                        "${String.format("%02X", data[15].toInt() and 0xFF)}:" +
                        "${String.format("%02X", data[14].toInt() and 0xFF)}:" +
                        String.format("%02X", data[13].toInt() and 0xFF)
                bindData.appUseMac = appUseMac
                TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                    tbBleCallBack.onBrushBoundState(device, bindData)
                }
                TbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { tbBleCallBack ->
                    tbBleCallBack.onBrushBoundState(device, bindData)
                }
            }
            "20d" -> {
                // Byte pairs are read big-endian by joining the high byte's hex text before the
                // low byte's and parsing the result as base 16. Bytes 0x01 and 0x2C give "012C",
                // which is 300. Byte 8 is passed on as a raw signed Byte.
                val highCnt =
                    (AppByteUtils.getInstance().byteToHex(data[6]) + AppByteUtils.getInstance().byteToHex(data[7])).toInt(16)
                val pressureThreshold = data[8]
                val realtimeValue =
                    (AppByteUtils.getInstance().byteToHex(data[9]) + AppByteUtils.getInstance().byteToHex(data[10])).toInt(16)
                // highCnt is stored in CurrentDevice before any listener runs. Listeners that read
                // CurrentDevice back therefore already see the new value.
                CurrentDevice.setBrushingTime(device!!.mac, highCnt)

                TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                    tbBleCallBack.onPressureMonitor(device, highCnt, pressureThreshold, realtimeValue)
                }
                TbDataNotifyManager.getInstance()!!.getListenerArray(device.mac)?.forEach { tbBleCallBack ->
                    tbBleCallBack.onPressureMonitor(device, highCnt, pressureThreshold, realtimeValue)
                }
            }
            "223" -> {
                // data[5] is the payload length. Frames declaring one byte or less are ignored,
                // and only longer ones are unpacked through index 16.
                if (data[5] > 1) {
                    val ageModeData = Tc51AgeModeData()
                    ageModeData.age = data[6]
                    ageModeData.modeIndex = data[7]

                    // Each of the three mode records is a byte triplet in the order amplit, angle,
                    // speed. This is the same order handleTC51Mode uses and the reverse of the
                    // angle-first order in handleTB92Mode.
                    val softData = Tc51AgeModeData.ModeData()
                    softData.amplit = data[8]
                    softData.angle = data[9]
                    softData.speed = data[10]
                    ageModeData.softGlobalData = softData

                    val gumCareData = Tc51AgeModeData.ModeData()
                    gumCareData.amplit = data[11]
                    gumCareData.angle = data[12]
                    gumCareData.speed = data[13]
                    ageModeData.gumCareGlobalData = gumCareData

                    val powerfulData = Tc51AgeModeData.ModeData()
                    powerfulData.amplit = data[14]
                    powerfulData.angle = data[15]
                    powerfulData.speed = data[16]
                    ageModeData.powerfulGlobalData = powerfulData

                    TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                        tbBleCallBack.onAgeModeData(device, ageModeData)
                    }
                    TbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { tbBleCallBack ->
                        tbBleCallBack.onAgeModeData(device, ageModeData)
                    }
                }
            }
            //基础显示模式
            "2b2" -> {
                // Only report frames are delivered. An answer with the same code is dropped.
                if (functionCode == LfContent().FUNCTION_CODE_REPORT) {
                    TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                        tbBleCallBack.onBaseShowTypeChange(device, data[6])
                    }
                    TbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { tbBleCallBack ->
                        tbBleCallBack.onBaseShowTypeChange(device, data[6])
                    }
                }
            }
            //基础壁纸
            "2b3" -> {
                TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                    tbBleCallBack.onBaseWallpaperChange(device, data[6])
                }
                TbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { tbBleCallBack ->
                    tbBleCallBack.onBaseWallpaperChange(device, data[6])
                }
            }
            //基础节日
            "2b6" -> {
                // data[5] is the payload length and each festival entry takes 7 bytes, so a length
                // of 21 yields 3 entries. A length from 0 to 6, or a negative signed byte, gives
                // fewer than 1 entry and returns with nothing delivered.
                val length = data[5] / 7
                if (length < 1) {
                    return
                }
                // A declared length that runs past the end of the frame throws inside this try.
                // The exception is printed, and no listener receives a partial list.
                try {
                    val festivalList = ArrayList<Tc51FestivalBean>()
                    for (i in 0 until length) {
                        // Entry i begins at 7*i + 6. For i = 1 the type is at 13, the year pair at
                        // 14 and 15, month 16, day 17, and the countdown and sticker flags at 18
                        // and 19.
                        val type = data[i * 7 + 6]
                        val year = (AppByteUtils.getInstance().byteToHex(data[i * 7 + 7]) + AppByteUtils.getInstance()
                            .byteToHex(data[i * 7 + 8])).toInt(16)
                        val month = data[i * 7 + 9].toInt() and 0xFF
                        val day = data[i * 7 + 10].toInt() and 0xFF

                        // A flag counts as true only when the byte is exactly 1. Any other value,
                        // 0xFF included, reads as false.
                        val showCountdown = data[i * 7 + 11] == 1.toByte()
                        val showSticker = data[i * 7 + 12] == 1.toByte()
                        // The name is left empty. The bean's eighth argument is true when the type
                        // byte is 0.
                        val item = Tc51FestivalBean(
                            type, "", year, month, day, showCountdown, showSticker, type == 0.toByte(), true
                        )
                        festivalList.add(item)
                    }

                    TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                        tbBleCallBack.onBaseFestival(device, festivalList)
                    }
                    TbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { tbBleCallBack ->
                        tbBleCallBack.onBaseFestival(device, festivalList)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            "2bd" -> {
                // An answer frame for this code ends here. Report frames and any other function
                // code go on to the listeners with data[6] == 1 as the flag.
                if (functionCode == LfContent().FUNCTION_CODE_ANSWER) {
                    return
                }

                // The boolean is computed separately for each call. Both computations read the
                // same byte, so the two listener groups see the same value.
                TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                    tbBleCallBack.onBasePowerBankMode(device, data[6] == 1.toByte())
                }
                TbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { tbBleCallBack ->
                    tbBleCallBack.onBasePowerBankMode(device, data[6] == 1.toByte())
                }
            }
        }
    }

    /**
     * Parses the system info frame used for product codes other than TC51_BASE, TC51 and TB92. All
     * reads sit inside one try, so a frame shorter than 35 bytes stops at the first index error.
     * The exception is printed and no listener is called.
     */
    private fun handleSESystemInfo(it: ByteArray, bleDevice: BleDevice?) {
        try {
            val deviceInfoBean = DeviceInfoBean()
            // Byte 6 holds the current mode. Four three-byte records follow at 7 to 9, 10 to 12,
            // 13 to 15 and 16 to 18, each in the order angle, amplit, speed. Their two-byte times
            // sit apart from them, at 22 to 29.
            deviceInfoBean.mode = it[6]
            val modelList = ArrayList<DeviceInfoBean.ModelBean>()
            val model1 = DeviceInfoBean.ModelBean()
            model1.modelName = "一挡"
            model1.angle = it[7]
            model1.amplit = it[8]
            model1.speed = it[9]
            // The time of record n comes from the byte pair at 22 + 2(n - 1), read big-endian. So
            // the second record takes bytes 24 and 25, and a pair of 0x00 0x78 gives 120.
            model1.newTime = (AppByteUtils.getInstance().byteToHex(it[22]) + AppByteUtils.getInstance()
                .byteToHex(it[23])).toInt(16)
            //二挡
            val model2 = DeviceInfoBean.ModelBean()
            model2.modelName = "二挡"
            model2.angle = it[10]
            model2.amplit = it[11]
            model2.speed = it[12]
            model2.newTime = (AppByteUtils.getInstance().byteToHex(it[24]) + AppByteUtils.getInstance()
                .byteToHex(it[25])).toInt(16)
            //三挡
            val model3 = DeviceInfoBean.ModelBean()
            model3.modelName = "三挡"
            model3.angle = it[13]
            model3.amplit = it[14]
            model3.speed = it[15]
            model3.newTime = (AppByteUtils.getInstance().byteToHex(it[26]) + AppByteUtils.getInstance()
                .byteToHex(it[27])).toInt(16)
            //高频
            val modelHigh = DeviceInfoBean.ModelBean()
            modelHigh.modelName = "高频"
            modelHigh.angle = it[16]
            modelHigh.amplit = it[17]
            modelHigh.speed = it[18]
            modelHigh.newTime = (AppByteUtils.getInstance().byteToHex(it[28]) + AppByteUtils.getInstance()
                .byteToHex(it[29])).toInt(16)

            // The list order is fixed and matches the byte order of the records, so index 0 always
            // holds the record built from bytes 7 to 9.
            modelList.add(model1)
            modelList.add(model2)
            modelList.add(model3)
            modelList.add(modelHigh)

            deviceInfoBean.modelList = modelList
            // The single-byte flags at 19, 21 and 30 to 34 are true only when the byte equals 1.
            // Bytes 20 and 33 are copied as raw signed values.
            deviceInfoBean.airPlane = it[19] == 1.toByte()
            deviceInfoBean.leavel = it[20]
            deviceInfoBean.shake = it[21] == 1.toByte()
            deviceInfoBean.highFre = it[30] == 1.toByte()
            deviceInfoBean.powerOn = it[31] == 1.toByte()
            deviceInfoBean.emergencyPower = it[32] == 1.toByte()
            deviceInfoBean.chargingState = it[33]
            deviceInfoBean.constantPower = it[34] == 1.toByte()

            // The bean is serialized for the log before dispatch. Both the log and the listeners
            // see the same object.
            LogUtil.i("牙刷-system info: ${deviceInfoBean.toJson()}")
            TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                tbBleCallBack.onSyncSystemInfo(bleDevice, deviceInfoBean)
            }
            TbDataNotifyManager.getInstance()!!.getListenerArray(bleDevice!!.mac)?.forEach { tbBleCallBack ->
                tbBleCallBack.onSyncSystemInfo(bleDevice, deviceInfoBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the TB92 system info frame. Size 8 is only the lower bound. Fields through index 37
     * are read in the outer try, so a shorter frame is dropped after logging the exception. The
     * four fields at 38 to 41 are optional.
     */
    private fun handleTB92SystemInfo(functionCode: String, it: ByteArray, bleDevice: BleDevice?) {
        // A frame under 8 bytes returns silently and no exception is printed.
        if (it.size < 8) {
            return
        }

        try {
            val deviceInfoBean = Tb92DeviceInfoBean()
            deviceInfoBean.mode = it[6]
            deviceInfoBean.airPlane = it[7] == 1.toByte()
            deviceInfoBean.level = it[8]
            deviceInfoBean.shake = it[9] == 1.toByte()

            val timeList: ArrayList<Int> = ArrayList<Int>()
            // The four durations are big-endian byte pairs starting at byte 10. Pair n covers
            // bytes 10 + 2n and 11 + 2n, for n from 0 to 3.
            val time1 = AppByteUtils.getInstance().byteToHex(it[10]) + AppByteUtils.getInstance().byteToHex(it[11])
            val time2 = AppByteUtils.getInstance().byteToHex(it[12]) + AppByteUtils.getInstance().byteToHex(it[13])
            val time3 = AppByteUtils.getInstance().byteToHex(it[14]) + AppByteUtils.getInstance().byteToHex(it[15])
            val time4 = AppByteUtils.getInstance().byteToHex(it[16]) + AppByteUtils.getInstance().byteToHex(it[17])

            timeList.add(time1.toInt(16))
            timeList.add(time2.toInt(16))
            timeList.add(time3.toInt(16))
            timeList.add(time4.toInt(16))

            deviceInfoBean.timeList = timeList
            deviceInfoBean.highFre = it[18] == 1.toByte()
            deviceInfoBean.powerState = it[19]
            // A power state of 0 resets the device's stored brushing time in CurrentDevice to 0.
            // This happens even if a later read in this method fails.
            if (deviceInfoBean.powerState == 0.toByte()) {
                CurrentDevice.setBrushingTime(bleDevice!!.mac, 0)
            }
            deviceInfoBean.chargingState = it[20]
            deviceInfoBean.powerCompensation = it[21] == 1.toByte()
            // The value is written to CurrentDevice as soon as it is parsed and before the
            // listeners are notified. This is also where bleDevice must be non-null. A null device
            // throws here, and the outer catch swallows the exception.
            CurrentDevice.setDeepClean(bleDevice!!.mac, deviceInfoBean.powerCompensation)

            deviceInfoBean.pressureOpen = it[22] == 1.toByte()
            deviceInfoBean.softSwitch = it[23] == 1.toByte()
            deviceInfoBean.toothProtectionSwitch = it[24] == 1.toByte()
            deviceInfoBean.powerfulSwitch = it[25] == 1.toByte()

            deviceInfoBean.lastRealTime = (AppByteUtils.getInstance().byteToHex(it[26]) + AppByteUtils.getInstance()
                .byteToHex(it[27])).toInt(16)
            deviceInfoBean.lastSetTime = (AppByteUtils.getInstance().byteToHex(it[28]) + AppByteUtils.getInstance()
                .byteToHex(it[29])).toInt(16)
            deviceInfoBean.fadeIn = it[30] == 1.toByte()
            deviceInfoBean.spin = it[31] == 1.toByte()

            deviceInfoBean.pressureReminder = it[32] == 1.toByte()
            deviceInfoBean.overpressureValue = (AppByteUtils.getInstance().byteToHex(it[33]) + AppByteUtils.getInstance()
                .byteToHex(it[34])).toInt(16)
            deviceInfoBean.reminderType = it[35]

            deviceInfoBean.sleepProtect = it[36] == 1.toByte()
            deviceInfoBean.areaSwitch = it[37] == 1.toByte()
            // These trailing fields are optional. A frame that ends before index 41 keeps whatever
            // was assigned up to the first missing byte, leaves the rest at their defaults, and
            // still reaches the listeners.
            try {
                deviceInfoBean.wakeupSwitch = it[38] == 1.toByte()
                deviceInfoBean.wakeupCount = it[39]
                deviceInfoBean.knapsackSwitch = it[40] == 1.toByte()
                deviceInfoBean.knapsackTime = it[41]
            } catch (it: Exception) {
                it.printStackTrace()
            }

            LogUtil.i("牙刷-system info: ${deviceInfoBean.toJson()}")
            // Unlike the SE variant, this callback also receives functionCode, so listeners can
            // tell reports and answers apart.
            TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                tbBleCallBack.onSyncSystemInfo(bleDevice, functionCode, deviceInfoBean)
            }
            TbDataNotifyManager.getInstance()!!.getListenerArray(bleDevice.mac)?.forEach { tbBleCallBack ->
                tbBleCallBack.onSyncSystemInfo(bleDevice, functionCode, deviceInfoBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the TC51 system info frame. Fields through index 34 are required by the outer try,
     * and indices 35 to 48 are optional through the inner try. The layout shares the mode,
     * time-list and pressure offsets of the TB92 frame, but several bytes carry different fields,
     * for example byte 9, bytes 18 and 21 to 25, and byte 32.
     */
    private fun handleTC51SystemInfo(functionCode: String, it: ByteArray, bleDevice: BleDevice?) {
        if (it.size < 8) {
            return
        }

        try {
            val deviceInfoBean = Tc51DeviceInfoBean()
            deviceInfoBean.mode = it[6]
            deviceInfoBean.airPlane = it[7] == 1.toByte()
            deviceInfoBean.level = it[8]
            // Byte 9 is copied as a raw byte, not as a flag, unlike shake in the TB92 layout.
            deviceInfoBean.lowFreqValue = it[9]

            val timeList: ArrayList<Int> = ArrayList<Int>()
            val time1 = AppByteUtils.getInstance().byteToHex(it[10]) + AppByteUtils.getInstance().byteToHex(it[11])
            val time2 = AppByteUtils.getInstance().byteToHex(it[12]) + AppByteUtils.getInstance().byteToHex(it[13])
            val time3 = AppByteUtils.getInstance().byteToHex(it[14]) + AppByteUtils.getInstance().byteToHex(it[15])
            val time4 = AppByteUtils.getInstance().byteToHex(it[16]) + AppByteUtils.getInstance().byteToHex(it[17])

            timeList.add(time1.toInt(16))
            timeList.add(time2.toInt(16))
            timeList.add(time3.toInt(16))
            timeList.add(time4.toInt(16))

            deviceInfoBean.timeList = timeList
            deviceInfoBean.lowFreq = it[18] == 1.toByte()
            deviceInfoBean.powerState = it[19]
            deviceInfoBean.chargingState = it[20]
            deviceInfoBean.childLock = it[21] == 1.toByte()

            deviceInfoBean.pressureOpen = it[22] == 1.toByte()
            deviceInfoBean.mode4Switch = it[23] == 1.toByte()
            deviceInfoBean.remainingUsesCount =
                (AppByteUtils.getInstance().byteToHex(it[24]) + AppByteUtils.getInstance().byteToHex(
                    it[25]
                )).toInt(16)
            deviceInfoBean.lastRealTime =
                (AppByteUtils.getInstance().byteToHex(it[26]) + AppByteUtils.getInstance().byteToHex(
                    it[27]
                )).toInt(16)
            deviceInfoBean.lastSetTime =
                (AppByteUtils.getInstance().byteToHex(it[28]) + AppByteUtils.getInstance().byteToHex(
                    it[29]
                )).toInt(16)
            deviceInfoBean.fadeIn = it[30] == 1.toByte()
            deviceInfoBean.spin = it[31] == 1.toByte()
            deviceInfoBean.overPressureReminder = it[32] == 1.toByte()
            deviceInfoBean.overpressureValue =
                (AppByteUtils.getInstance().byteToHex(it[33]) + AppByteUtils.getInstance().byteToHex(
                    it[34]
                )).toInt(16)

            try {
                // A byte of 0xFF becomes the fixed text "F". Any other value is decoded as one
                // UTF-8 byte, so 0x41 becomes "A". A value of 0x80 or above other than 0xFF cannot
                // stand alone in UTF-8 and decodes to the replacement character.
                deviceInfoBean.bodyColor = if (it[35] == 0xFF.toByte()) "F" else String(it.copyOfRange(35, 36), Charset.forName("UTF-8"))
                deviceInfoBean.sleepProtect = it[36] == 1.toByte()
                deviceInfoBean.lowPressureReminder = it[37] == 1.toByte()
                deviceInfoBean.lowPressureValue =
                    (AppByteUtils.getInstance().byteToHex(it[38]) + AppByteUtils.getInstance().byteToHex(
                        it[39]
                    )).toInt(16)
                deviceInfoBean.headTotalCount =
                    (AppByteUtils.getInstance().byteToHex(it[40]) + AppByteUtils.getInstance().byteToHex(
                        it[41]
                    )).toInt(16)
                deviceInfoBean.shake = it[42] == 1.toByte()
                // Only a byte of 1 maps to 0x01. Every other value, 0 included, maps to 0x02.
                deviceInfoBean.ageGroup = if (it[43] == 1.toByte()) 0x01 else 0x02
                deviceInfoBean.headUseCountReset = it[44] == 1.toByte()
                deviceInfoBean.lowPressureRecord = it[45] == 1.toByte()
                deviceInfoBean.dizzinessSwitch = it[46] == 1.toByte()
                deviceInfoBean.highFreq = it[47] == 1.toByte()
                // Masking keeps the age unsigned, so a byte of 0xC8 reads as 200 and not as -56.
                deviceInfoBean.age = it[48].toInt() and 0xFF
            } catch (it: Exception) {
                it.printStackTrace()
            }

            LogUtil.i("牙刷-system info: ${deviceInfoBean.toJson()}")
            TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                tbBleCallBack.onSyncSystemInfo(bleDevice, functionCode, deviceInfoBean)
            }
            TbDataNotifyManager.getInstance()!!.getListenerArray(bleDevice!!.mac)?.forEach { tbBleCallBack ->
                tbBleCallBack.onSyncSystemInfo(bleDevice, functionCode, deviceInfoBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the TC51_BASE settings frame. Bytes 6 through 26 each map to exactly one field, in
     * order. The size check only rejects frames under 8 bytes. A frame that ends before index 26
     * throws, the catch prints the exception, and nothing is delivered.
     */
    private fun handleTC51BaseSystemInfo(functionCode: String, it: ByteArray, bleDevice: BleDevice?) {
        if (it.size < 8) {
            return
        }

        try {
            // Only bytes 14, 15 and 16 become booleans, each true only when equal to 1. The other
            // fields keep the raw signed byte.
            val deviceInfoBean = Tc51BaseInfoBean()
            deviceInfoBean.volume = it[6]
            deviceInfoBean.brightness = it[7]
            deviceInfoBean.chargingState = it[8]
            deviceInfoBean.wallpaperId = it[9]

            deviceInfoBean.brushRemindType = it[10]
            deviceInfoBean.brushVoiceType = it[11]
            deviceInfoBean.brushVoiceId = it[12]
            deviceInfoBean.level = it[13]

            deviceInfoBean.teachVoiceSwitch = it[14] == 1.toByte()
            deviceInfoBean.powerBankMode = it[15] == 1.toByte()

            deviceInfoBean.wallpaperAutoChange = it[16] == 1.toByte()
            deviceInfoBean.timbre = it[17]
            deviceInfoBean.ageGroup = it[18]

            deviceInfoBean.wakeupType = it[19]
            deviceInfoBean.resetDefaultRemindType = it[20]

            deviceInfoBean.partitionType = it[21]
            deviceInfoBean.partitionId = it[22]

            deviceInfoBean.countdownType = it[23]
            deviceInfoBean.countdownId = it[24]

            deviceInfoBean.interestType = it[25]
            deviceInfoBean.interestId = it[26]

            LogUtil.i("base-system info: ${deviceInfoBean.toJson()}")
            TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                tbBleCallBack.onSyncSystemInfo(bleDevice, functionCode, deviceInfoBean)
            }
            TbDataNotifyManager.getInstance()!!.getListenerArray(bleDevice!!.mac)?.forEach { tbBleCallBack ->
                tbBleCallBack.onSyncSystemInfo(bleDevice, functionCode, deviceInfoBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses one history record for the SE frame layout. Unlike the TB92 and TC51 variants, a
     * count of 0 sends nothing to listeners.
     */
    private fun handleSEHistoryInfo(bleDevice: BleDevice?, it: ByteArray) {
        // The unsigned count is both the guard and the value passed to onHistory. A byte of 0x80
        // gives 128, not -128.
        val count = it[6].toInt() and 0xFF
        if (count > 0) {
            val historyBean = HistoryBleBean()
            historyBean.historyLabel = it[7]
            // The expression is grouped as (year bytes both 0xFF) or (mode byte 0xFF). Either
            // condition marks the record invalid.
            if (it[8] == 0xFF.toByte() && it[9] == 0xFF.toByte() || it[14] == 0xFF.toByte()) {
                historyBean.valid = 0
            }
            // When the record is marked invalid, the phone's current local time replaces the
            // timestamp from the frame.
            if (historyBean.valid == 0) {
                val calendar = Calendar.getInstance()
                historyBean.year = calendar.get(Calendar.YEAR)
                // Calendar.MONTH counts from 0, so January comes back as 0 and is stored as 1 to
                // match the 1-based month bytes in the frame.
                historyBean.month = calendar.get(Calendar.MONTH) + 1
                historyBean.day = calendar.get(Calendar.DAY_OF_MONTH)
                historyBean.hour = calendar.get(Calendar.HOUR_OF_DAY)
                historyBean.minute = calendar.get(Calendar.MINUTE)
            } else {
                // A valid record takes its year from the big-endian pair at 8 and 9, so 0x07 0xE8
                // gives 2024. Month, day, hour and minute follow as single unsigned bytes at 10 to
                // 13.
                historyBean.year = (AppByteUtils.getInstance().byteToHex(it[8]) + AppByteUtils.getInstance()
                    .byteToHex(it[9])).toInt(16)
                historyBean.month = it[10].toInt() and 0xFF
                historyBean.day = it[11].toInt() and 0xFF
                historyBean.hour = it[12].toInt() and 0xFF
                historyBean.minute = it[13].toInt() and 0xFF
            }

            historyBean.mode = it[14].toInt() and 0xFF
            historyBean.angle = it[15].toInt() and 0xFF
            historyBean.amplit = it[16].toInt() and 0xFF
            historyBean.speed = it[17].toInt() and 0xFF

            historyBean.settingTime = (AppByteUtils.getInstance().byteToHex(it[18]) + AppByteUtils.getInstance()
                .byteToHex(it[19])).toInt(16)
            historyBean.realTime = (AppByteUtils.getInstance().byteToHex(it[20]) + AppByteUtils.getInstance()
                .byteToHex(it[21])).toInt(16)

            // Bytes 22 and 23 are the last read, so a record needs at least 24 bytes. There is no
            // try in this method, so a shorter frame throws to the caller of getTbData.
            historyBean.power = it[22].toInt() and 0xFF
            historyBean.shake = it[23].toInt() and 0xFF

            LogUtil.i("historyBean: ${historyBean.toJson()}")
            // count is passed along so listeners can compare it with how many records they have
            // received.
            TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                tbBleCallBack.onHistory(bleDevice, count, historyBean)
            }
            TbDataNotifyManager.getInstance()!!.getListenerArray(bleDevice!!.mac)?.forEach { tbBleCallBack ->
                tbBleCallBack.onHistory(bleDevice, count, historyBean)
            }
        }
    }

    /**
     * Parses one TB92 history record. A positive count delivers a decoded record. A count of 0
     * delivers an empty bean with count 0, so listeners are told even when there are no records.
     * This method has no try, and the frame must reach index 35.
     */
    private fun handleTB92HistoryInfo(bleDevice: BleDevice?, messge: ByteArray) {
        // The same byte 6 becomes two values. count is unsigned, while totalSize keeps the signed
        // raw byte. For 0xC8, count is 200 and totalSize is -56.
        var count = messge[6].toInt() and 0xFF
        if (count > 0) {
            val historyBean = Tb92HistoryBleBean()
            historyBean.totalSize = messge[6]
            historyBean.historyLabel = messge[7]
            // A label of 1 clears the list kept on the singleton, so it is emptied at the record
            // labelled 1 before that record is parsed.
            if (historyBean.historyLabel == 1.toByte()) {
                historyList.clear()
            }

            // The timestamp is taken from the frame as is. There is no invalid-marker check as in
            // the SE layout.
            historyBean.year = (AppByteUtils.getInstance().byteToHex(messge[8]) + AppByteUtils.getInstance()
                .byteToHex(messge[9])).toInt(16)
            historyBean.month = messge[10].toInt() and 0xFF
            historyBean.day = messge[11].toInt() and 0xFF
            historyBean.hour = messge[12].toInt() and 0xFF
            historyBean.minute = messge[13].toInt() and 0xFF
            historyBean.batteryLevel = messge[14].toInt() and 0xFF
            historyBean.mode = messge[15].toInt() and 0xFF

            historyBean.sideVibrationAngle = messge[16].toInt() and 0xFF
            historyBean.sideSwingAmplitude = messge[17].toInt() and 0xFF
            historyBean.sideSwingSpeed = messge[18].toInt() and 0xFF

            historyBean.frontVibrationAngle = messge[19].toInt() and 0xFF
            historyBean.frontSwingAmplitude = messge[20].toInt() and 0xFF
            historyBean.frontSwingSpeed = messge[21].toInt() and 0xFF

            // Both durations are big-endian pairs: set duration at 22 and 23, brushing duration at
            // 24 and 25.
            historyBean.setDuration = (AppByteUtils.getInstance().byteToHex(messge[22]) + AppByteUtils.getInstance()
                .byteToHex(messge[23])).toInt(16)
            historyBean.brushingDuration = (AppByteUtils.getInstance().byteToHex(messge[24]) + AppByteUtils.getInstance()
                .byteToHex(messge[25])).toInt(16)

            historyBean.reminded = messge[26].toInt() and 0xFF
            historyBean.adjusted = messge[27].toInt() and 0xFF
            historyBean.overpressure = messge[28].toInt() and 0xFF

            historyBean.sideOverpressureTimes = messge[29].toInt() and 0xFF
            historyBean.sideOverpressureDuration = (AppByteUtils.getInstance().byteToHex(messge[30]) + AppByteUtils.getInstance()
                .byteToHex(messge[31])).toInt(16)

            historyBean.frontOverpressureTimes = messge[32].toInt() and 0xFF
            historyBean.frontOverpressureDuration = (AppByteUtils.getInstance().byteToHex(messge[33]) + AppByteUtils.getInstance()
                .byteToHex(messge[34])).toInt(16)

            historyBean.compensated = messge[35].toInt() and 0xFF

            LogUtil.i("tb92HistoryBleBean: ${historyBean.toJson()}")
            TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                tbBleCallBack.onHistory(bleDevice, count, historyBean)
            }
            TbDataNotifyManager.getInstance()!!.getListenerArray(bleDevice!!.mac)?.forEach { tbBleCallBack ->
                tbBleCallBack.onHistory(bleDevice, count, historyBean)
            }
        } else {
            // The empty bean carries only its defaults. Each listener call builds a new empty
            // bean.
            TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                tbBleCallBack.onHistory(bleDevice, 0, Tb92HistoryBleBean())
            }
            TbDataNotifyManager.getInstance()!!.getListenerArray(bleDevice!!.mac)?.forEach { tbBleCallBack ->
                tbBleCallBack.onHistory(bleDevice, 0, Tb92HistoryBleBean())
            }
        }
    }

    /**
     * Parses one TC51 history record. A count of 0 leads to an empty-bean callback, the same as in
     * the TB92 path. The record must reach index 41, and any index error propagates to the caller.
     */
    private fun handleTc51HistoryInfo(bleDevice: BleDevice?, messge: ByteArray) {
        var count = messge[6].toInt() and 0xFF
        if (count > 0) {
            val historyBean = Tc51HistoryBleBean()
            historyBean.totalSize = messge[6]
            historyBean.historyLabel = messge[7]

            historyBean.year = (AppByteUtils.getInstance().byteToHex(messge[8]) + AppByteUtils.getInstance()
                .byteToHex(messge[9])).toInt(16)
            historyBean.month = messge[10].toInt() and 0xFF
            historyBean.day = messge[11].toInt() and 0xFF
            historyBean.hour = messge[12].toInt() and 0xFF
            historyBean.minute = messge[13].toInt() and 0xFF

            historyBean.batteryLevel = messge[14].toInt() and 0xFF
            historyBean.mode = messge[15].toInt() and 0xFF

            historyBean.vibrationAngle = messge[16].toInt() and 0xFF
            historyBean.swingAmplitude = messge[17].toInt() and 0xFF
            historyBean.swingSpeed = messge[18].toInt() and 0xFF

            // These two pairs sit at 19 to 22, three bytes earlier than in the TB92 record,
            // because this layout has one angle, amplit, speed triplet instead of two.
            historyBean.setDuration = (AppByteUtils.getInstance().byteToHex(messge[19]) + AppByteUtils.getInstance()
                .byteToHex(messge[20])).toInt(16)
            historyBean.brushingDuration = (AppByteUtils.getInstance().byteToHex(messge[21]) + AppByteUtils.getInstance()
                .byteToHex(messge[22])).toInt(16)

            // Bytes 23 and 24 are not read, so the pressure fields start at 25.
            historyBean.overPressure = messge[25].toInt() and 0xFF
            historyBean.overPressureTimes = messge[26].toInt() and 0xFF
            historyBean.overPressureDuration = (AppByteUtils.getInstance().byteToHex(messge[27]) + AppByteUtils.getInstance()
                .byteToHex(messge[28])).toInt(16)

            historyBean.underPressure = messge[29].toInt() and 0xFF
            historyBean.underPressureTimes = messge[30].toInt() and 0xFF
            historyBean.underPressureDuration = (AppByteUtils.getInstance().byteToHex(messge[31]) + AppByteUtils.getInstance()
                .byteToHex(messge[32])).toInt(16)

            // consumeTimes is the big-endian pair at 34 and 35. The single bytes on either side of
            // it are unsigned.
            historyBean.ageGroup = messge[33].toInt() and 0xFF
            historyBean.consumeTimes = (AppByteUtils.getInstance().byteToHex(messge[34]) + AppByteUtils.getInstance()
                .byteToHex(messge[35])).toInt(16)
            historyBean.sensitiveMode = messge[36].toInt() and 0xFF

            historyBean.wallpaperId = messge[37].toInt() and 0xFF
            historyBean.showTypeId = messge[38].toInt() and 0xFF
            historyBean.themeId = messge[39].toInt() and 0xFF

            historyBean.brushingDisconnectedTimes = messge[40].toInt() and 0xFF
            historyBean.otherDisconnectedTimes = messge[41].toInt() and 0xFF

            LogUtil.i("tc51HistoryBleBean: ${historyBean.toJson()}")
            TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                tbBleCallBack.onHistory(bleDevice, count, historyBean)
            }
            TbDataNotifyManager.getInstance()!!.getListenerArray(bleDevice!!.mac)?.forEach { tbBleCallBack ->
                tbBleCallBack.onHistory(bleDevice, count, historyBean)
            }
        } else {
            // A count byte of 0 lands here, which tells listeners there is no record to deliver.
            TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
                tbBleCallBack.onHistory(bleDevice, 0, Tc51HistoryBleBean())
            }
            TbDataNotifyManager.getInstance()!!.getListenerArray(bleDevice!!.mac)?.forEach { tbBleCallBack ->
                tbBleCallBack.onHistory(bleDevice, 0, Tc51HistoryBleBean())
            }
        }
    }

    /**
     * Builds the TB92 mode table from a frame that must reach index 49. Nothing here catches an
     * index error, so a frame of 9 to 49 bytes throws back through getTbData.
     */
    private fun handleTB92Mode(bleDevice: BleDevice?, it: ByteArray) {
        val data = Tb92ModeData()
        // Byte 6 is the mode index and byte 7 the high-frequency switch. Each triplet below is
        // ordered angle, amplit, speed.
        data.modeIndex = it[6]
        data.highFreSwitch = it[7] == 1.toByte()

        // The bytes at 12, 16, 20, 25, 29, 33, 38, 42 and 46 lie between triplets and are skipped.
        // This keeps each triplet at its fixed offset.
        val highFreData = Tb92ModeData.ModeData()
        highFreData.angle = it[8]
        highFreData.amplit = it[9]
        highFreData.speed = it[10]
        data.highFreData = highFreData
        data.softSwitch = it[11] == 1.toByte()

        // The soft group is its switch at 11 followed by three triplets at 13, 17 and 21: global,
        // side, occlusal. The gum care group follows the same pattern from 24, and the powerful
        // group from 37.
        val softData = Tb92ModeData.ModeData()
        softData.angle = it[13]
        softData.amplit = it[14]
        softData.speed = it[15]
        data.softGlobalData = softData

        val sideSoftData = Tb92ModeData.ModeData()
        sideSoftData.angle = it[17]
        sideSoftData.amplit = it[18]
        sideSoftData.speed = it[19]
        data.softSideData = sideSoftData

        val occlusalSoftData = Tb92ModeData.ModeData()
        occlusalSoftData.angle = it[21]
        occlusalSoftData.amplit = it[22]
        occlusalSoftData.speed = it[23]
        data.softOcclusalData = occlusalSoftData

        data.gumCareSwitch = it[24] == 1.toByte()

        val gumCareData = Tb92ModeData.ModeData()
        gumCareData.angle = it[26]
        gumCareData.amplit = it[27]
        gumCareData.speed = it[28]
        data.gumCareGlobalData = gumCareData

        val sideGumCareData = Tb92ModeData.ModeData()
        sideGumCareData.angle = it[30]
        sideGumCareData.amplit = it[31]
        sideGumCareData.speed = it[32]
        data.gumCareSideData = sideGumCareData

        val occlusalGumCareData = Tb92ModeData.ModeData()
        occlusalGumCareData.angle = it[34]
        occlusalGumCareData.amplit = it[35]
        occlusalGumCareData.speed = it[36]
        data.gumCareOcclusalData = occlusalGumCareData

        data.powerfulSwitch = it[37] == 1.toByte()

        val powerfulData = Tb92ModeData.ModeData()
        powerfulData.angle = it[39]
        powerfulData.amplit = it[40]
        powerfulData.speed = it[41]
        data.powerfulGlobalData = powerfulData

        val sidePowerfulData = Tb92ModeData.ModeData()
        sidePowerfulData.angle = it[43]
        sidePowerfulData.amplit = it[44]
        sidePowerfulData.speed = it[45]
        data.powerfulSideData = sidePowerfulData

        val occlusalPowerfulData = Tb92ModeData.ModeData()
        occlusalPowerfulData.angle = it[47]
        occlusalPowerfulData.amplit = it[48]
        occlusalPowerfulData.speed = it[49]
        data.powerfulOcclusalData = occlusalPowerfulData
        // One Tb92ModeData object is logged and then handed to every listener. A listener that
        // changes it changes it for the rest.
        LogUtil.i("Tb92ModeData: ${data.toJson()}")
        TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
            tbBleCallBack.onModeData(bleDevice, data)
        }
        TbDataNotifyManager.getInstance()!!.getListenerArray(bleDevice!!.mac)?.forEach { tbBleCallBack ->
            tbBleCallBack.onModeData(bleDevice, data)
        }
    }

    /**
     * Builds the TC51 mode table, which is four amplit, angle, speed triplets after the mode index
     * at byte 6. The last read is at index 18, so the frame needs 19 bytes, and there is no catch
     * here.
     */
    private fun handleTC51Mode(bleDevice: BleDevice?, it: ByteArray) {
        val data = Tc51ModeData()
        data.modeIndex = it[6]

        // The triplets start at 7, 10, 13 and 16 for soft, gum care, powerful and custom. With no
        // gaps between them, triplet n starts at 7 + 3n.
        val softData = Tc51ModeData.ModeData()
        softData.amplit = it[7]
        softData.angle = it[8]
        softData.speed = it[9]
        data.softGlobalData = softData

        val gumCareData = Tc51ModeData.ModeData()
        gumCareData.amplit = it[10]
        gumCareData.angle = it[11]
        gumCareData.speed = it[12]
        data.gumCareGlobalData = gumCareData

        val powerfulData = Tc51ModeData.ModeData()
        powerfulData.amplit = it[13]
        powerfulData.angle = it[14]
        powerfulData.speed = it[15]
        data.powerfulGlobalData = powerfulData

        val customData = Tc51ModeData.ModeData()
        customData.amplit = it[16]
        customData.angle = it[17]
        customData.speed = it[18]
        data.customData = customData

        // The same object goes to the log and to every listener in both groups.
        LogUtil.i("modeData: ${data.toJson()}")
        TbDataNotifyManager.getInstance()!!.forEachListener { tbBleCallBack ->
            tbBleCallBack.onModeData(bleDevice, data)
        }
        TbDataNotifyManager.getInstance()!!.getListenerArray(bleDevice!!.mac)?.forEach { tbBleCallBack ->
            tbBleCallBack.onModeData(bleDevice, data)
        }
    }
}
