/*
 * Decodes BLE notification frames from a hair dryer and fans the results out to listeners, using
 * one lazily created shared instance. getHdData picks a branch by cmdCode, reads fields at fixed
 * byte offsets (values start at index 6), and reports each event twice: first to every listener
 * through HdDataNotifyManager.forEachListener, then to the listeners stored for the device's mac
 * by getListenerArray. System info (103) is parsed into a bean by one of two private handlers,
 * chosen by productCode. The reminder codes also store their state in CurrentDevice before any
 * listener is called.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Hd71DeviceInfoBean
import com.norvetix.ble.entity.HdDeviceInfoBean
import com.norvetix.ble.manager.HdDataNotifyManager
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.framework.ext.toJson
import app.log.LogUtil
import com.norvetix.framework.utils.AppByteUtils

class NotifyHdData {

    companion object {
        private const val mTag = "NotifyHdData"
        @Volatile
        private var singleton: NotifyHdData? = null

        fun getInstance(): NotifyHdData {
            if (singleton == null) {
                synchronized(NotifyHdData::class.java) {
                    if (singleton == null) {
                        singleton = NotifyHdData()
                    }
                }
            }
            return singleton!!
        }
    }

    fun getHdData(
        functionCode: String,
        productCode: String,
        cmdCode: String,
        data: ByteArray,
        device: BleDevice?,
    ) {
        // A cmdCode with no branch falls into the empty else, so the frame is dropped without any
        // callback.
        when (cmdCode) {
            "103" -> {
                // A productCode other than HD51 or HD71 makes a 103 frame do nothing.
                if (productCode == "HD51") {
                    handleHD51SystemInfo(device, data)
                } else if (productCode == "HD71") {
                    handleHD71SystemInfo(device, data)
                }
            }

            "104" -> {
                // The version is the 22 bytes from index 6 up to but not including 28. A 28-byte
                // frame is therefore the smallest accepted one. String(bytes) decodes them with
                // the platform default charset.
                if (data.size < 28) return
                val version: String
                version = String(data.copyOfRange(6, 28))
                HdDataNotifyManager.getInstance()!!
                    .forEachListener{ it.onDeviceVersion(device!!, DevicesVersionData(version)) }
                // device!! here throws on a null device, even if no global listener ran the lambda
                // above.
                HdDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach {
                    it.onDeviceVersion(device, DevicesVersionData(version))
                }
            }

            "109" -> {
                // The mode byte is data[6]. Each mode then checks the length it needs: child and
                // care read index 7, so 9 bytes are enough; standard mode reads up to index 10 and
                // needs more than 10 bytes; cycle mode reads up to index 11 and needs more than
                // 11. A mode outside 0 to 3 triggers no callback.
                if (data.size <= 8) return
                when (val mode = data[6]) {
                    0x00.toByte() -> { // 标准模式
                        if (data.size <= 10) return
                        // Byte.toInt() sign-extends, so a raw byte 0xC8 reaches listeners as -56,
                        // not 200.
                        val time = data[7].toInt()
                        val powerOffTime = data[8].toInt()
                        val windSpeed = data[9].toInt()
                        val temperature = data[10].toInt()
                        HdDataNotifyManager.getInstance()!!.forEachListener {
                            it.onStandardMode(device, time, powerOffTime, windSpeed, temperature)
                        }
                        HdDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach {
                            it.onStandardMode(device, time, powerOffTime, windSpeed, temperature)
                        }
                    }

                    0x01.toByte(), 0x02.toByte() -> { // 儿童模式 || 护理模式
                        // The mode value (1 or 2) is passed to listeners unchanged, so they can
                        // tell child mode from care mode.
                        val temperature = data[7].toInt()
                        HdDataNotifyManager.getInstance()!!.forEachListener {
                            it.onChildOrCareMode(
                                device,
                                mode.toInt(),
                                temperature
                            )
                        }
                        HdDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach {
                            it.onChildOrCareMode(device, mode.toInt(), temperature)
                        }
                    }

                    0x03.toByte() -> { // 循环模式
                        if (data.size <= 11) return
                        val onTime = data[7].toInt()
                        val offTime = data[8].toInt()
                        val loopTime = data[9].toInt()
                        val windSpeed = data[10].toInt()
                        val temperature = data[11].toInt()
                        HdDataNotifyManager.getInstance()!!.forEachListener {
                            it.onCycleMode(
                                device,
                                onTime,
                                offTime,
                                loopTime,
                                windSpeed,
                                temperature
                            )
                        }
                        HdDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach {
                            it.onCycleMode(
                                device,
                                onTime,
                                offTime,
                                loopTime,
                                windSpeed,
                                temperature
                            )
                        }
                    }
                }
            }

            //风温设置
            "601" -> {
                // Wind temperature and the hot/cool flag come from indexes 6 and 7. The guard
                // requires at least 9 bytes.
                if (data.size <= 8) return
                val windTemp = data[6].toInt()
                val hotCool = data[7].toInt()
                HdDataNotifyManager.getInstance()!!
                    .forEachListener{ it.onWindTemp(device, windTemp, hotCool) }
                HdDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach {
                    it.onWindTemp(device, windTemp, hotCool)
                }
            }
            //风速设置
            "602" -> {
                if (data.size <= 8) return
                val windSpeed = data[6].toInt()
                val windType = data[7].toInt()
                HdDataNotifyManager.getInstance()!!
                    .forEachListener{ it.onWindSpeed(device, windSpeed, windType) }
                HdDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach {
                    it.onWindSpeed(device, windSpeed, windType)
                }
            }
            //儿童锁启动
            "604" -> {
                // The child-lock event is only reported when functionCode is "10". It is locked
                // only when the byte is exactly 0x01; any other value means unlocked.
                if (functionCode == "10") {
                    HdDataNotifyManager.getInstance()!!
                    .forEachListener{ it.onChildLock(device, data[6] == 0x01.toByte()) }
                    HdDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach {
                        it.onChildLock(device, data[6] == 0x01.toByte())
                    }
                }
            }
            //除尘提醒
            "609" -> {
                // The hex text of data[6] and data[7] is joined and parsed in base 16, so data[6]
                // is the high part. For example, 0x01, 0x2C gives "012C", which is 300, when
                // byteToHex returns two digits per byte.
                val usedTime =
                    "${AppByteUtils.getInstance().byteToHex(data[6])}${AppByteUtils.getInstance().byteToHex(data[7])}"
                // The reminder flag and the elapsed time are written to CurrentDevice before
                // listeners are told, so that state is already set when they run.
                CurrentDevice.setDustRemind(device!!.mac, true)
                CurrentDevice.setDustRemindTime(device.mac, usedTime.toInt(16))
                HdDataNotifyManager.getInstance()!!
                    .forEachListener { it.onDustRemind(device,usedTime.toInt(16)) }
                HdDataNotifyManager.getInstance()!!.getListenerArray(device.mac)?.forEach {
                    it.onDustRemind(device,usedTime.toInt(16))
                }
            }
            //保养提醒
            "60d" -> {
                // Built the same way as the dust reminder, from indexes 6 and 7 with the high byte
                // first, then stored as the care reminder for this mac.
                val usedTime =
                    "${AppByteUtils.getInstance().byteToHex(data[6])}${AppByteUtils.getInstance().byteToHex(data[7])}"
                CurrentDevice.setNourishRemind(device!!.mac, true)
                CurrentDevice.setNourishRemindTime(device.mac, usedTime.toInt(16))
                HdDataNotifyManager.getInstance()!!
                    .forEachListener{ it.onNourishRemind(device, usedTime.toInt(16)) }
                HdDataNotifyManager.getInstance()!!.getListenerArray(device.mac)?.forEach {
                    it.onNourishRemind(device, usedTime.toInt(16))
                }
            }

            else->{

            }
        }
    }

    /**
     * HD51 layout: name bytes 6–19, then device mac bytes 21–25 (index 20 is skipped), then boot
     * name bytes 26–38. Single-byte settings run from 39 to 49, and two-byte big-endian counters
     * are at 50–51, 53–54 and 56–57.
     */
    private fun handleHD51SystemInfo(device: BleDevice?, data: ByteArray) {
        val bean = HdDeviceInfoBean()
        bean.bleName = String(data.copyOfRange(6, 20))
        bean.deviceMac = String(data.copyOfRange(21, 26))
        bean.bleBootName = String(data.copyOfRange(26, 39))
        bean.workMode = data[39]
        bean.windTempMode = data[40]
        bean.windTemp = data[41]
        bean.windSpeedGear = data[42]
        bean.windSpeed = data[43]
        bean.hotWindTemp = data[44]
        bean.hotWindTime = data[45]
        bean.coldWindTemp = data[46]
        bean.coldWindTime = data[47]
        // Boolean fields are true only when the byte equals 0x01.
        bean.childLock = data[48] == 0x01.toByte()
        bean.autoPowerOff = data[49] == 0x01.toByte()
        "${AppByteUtils.getInstance().byteToHex(data[50])}${AppByteUtils.getInstance().byteToHex(data[51])}".run {
            bean.autoPowerOffTime = toInt(16)
        }
        bean.dustClean = data[52] == 0x01.toByte()
        "${AppByteUtils.getInstance().byteToHex(data[53])}${AppByteUtils.getInstance().byteToHex(data[54])}".run {
            bean.dustCleanTime = toInt(16)
        }
        "${AppByteUtils.getInstance().byteToHex(data[55])}${AppByteUtils.getInstance().byteToHex(data[56])}".run {
            bean.userTime = toInt(16)
        }
        // data[5] is a signed byte, so only 0x34 to 0x7F pass this check; bytes 0x80 and above are
        // negative. When it fails, the nourish fields keep whatever values the bean starts with,
        // and the frame only needs to reach index 56.
        if (data[5] > 0x33) {
            bean.nourishSwitch = data[57] == 0x01.toByte()
            "${AppByteUtils.getInstance().byteToHex(data[58])}${AppByteUtils.getInstance().byteToHex(data[59])}".run {
                bean.nourishTime = toInt(16)
            }
        }
        // The whole bean is logged as JSON before the listeners are called.
        LogUtil.i("电吹风-system info: ${bean.toJson()}")
        HdDataNotifyManager.getInstance()!!
            .forEachListener{ it.onSyncSystemInfo(device, bean) }
        HdDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach {
            it.onSyncSystemInfo(device, bean)
        }
    }

    /**
     * HD71 has the same header layout as HD51 up to index 38. It has no work-mode byte, so wind
     * settings start one index lower, at 39. After the dust and usage counters come the hall
     * switch at 48 and four two-byte hall timers from 49 to 56.
     */
    private fun handleHD71SystemInfo(device: BleDevice?, data: ByteArray) {
        val bean = Hd71DeviceInfoBean()
        bean.bleName = String(data.copyOfRange(6, 20))
        bean.deviceMac = String(data.copyOfRange(21, 26))
        bean.bleBootName = String(data.copyOfRange(26, 39))
        bean.windTempMode = data[39]
        bean.windTemp = data[40]
        bean.windSpeedGear = data[41]
        bean.windSpeed = data[42]
        // Only 0x01 counts as true, as with HD51.
        bean.dustClean = data[43] == 0x01.toByte()
        "${AppByteUtils.getInstance().byteToHex(data[44])}${AppByteUtils.getInstance().byteToHex(data[45])}".run {
            bean.dustCleanTime = toInt(16)
        }
        "${AppByteUtils.getInstance().byteToHex(data[46])}${AppByteUtils.getInstance().byteToHex(data[47])}".run {
            bean.userTime = toInt(16)
        }
        bean.hallSwitch = data[48] == 0x01.toByte()
        "${AppByteUtils.getInstance().byteToHex(data[49])}${AppByteUtils.getInstance().byteToHex(data[50])}".run {
            bean.hallOnSettingTime = toInt(16)
        }
        "${AppByteUtils.getInstance().byteToHex(data[51])}${AppByteUtils.getInstance().byteToHex(data[52])}".run {
            bean.hallOnRealTime = toInt(16)
        }
        "${AppByteUtils.getInstance().byteToHex(data[53])}${AppByteUtils.getInstance().byteToHex(data[54])}".run {
            bean.hallOffSettingTime = toInt(16)
        }
        "${AppByteUtils.getInstance().byteToHex(data[55])}${AppByteUtils.getInstance().byteToHex(data[56])}".run {
            bean.hallOffRealTime = toInt(16)
        }
        LogUtil.i("电吹风-system info: ${bean.toJson()}")
        HdDataNotifyManager.getInstance()!!
            .forEachListener{ it.onSyncSystemInfo(device, bean) }
        // As with HD51, a null device throws here after the global listeners have run.
        HdDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach {
            it.onSyncSystemInfo(device, bean)
        }
    }
}
