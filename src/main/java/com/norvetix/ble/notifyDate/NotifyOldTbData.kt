/*
 * Turns one notification packet from a BLE device into listener callbacks. The caller passes
 * getOldTbData the raw bytes, the device and a payload length. Byte 1 picks the command, and
 * payloadOf or fixed offsets from index 4 pull out the fields. The decoded values or beans go out
 * twice: first to every listener reached through OldTbDataNotifyManager.forEachListener, then to
 * the listeners that getListenerArray returns for the device's mac. Unknown commands, and packets
 * too short for their command, produce no callback; getInstance hands out one shared instance.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.ByteUtils
import com.google.gson.Gson
import com.norvetix.ble.entity.DeviceInfoBean
import com.norvetix.ble.entity.HistoryBleBean
import com.norvetix.ble.manager.OldTbDataNotifyManager
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.framework.ext.toJson
import app.log.LogUtil
import java.util.Calendar

class NotifyOldTbData {

    companion object {
        /**
         * Marked volatile so a thread that sees a non-null value outside the lock also sees a
         * fully built instance.
         */
        @Volatile
        private var singleton: NotifyOldTbData? = null

        /**
         * Double-checked locking: the unlocked check skips the lock once the instance exists, and
         * the check inside the lock stops two racing first callers from each creating one.
         */
        fun getInstance(): NotifyOldTbData? {
            if (singleton == null) {
                synchronized(NotifyOldTbData::class.java) {
                    if (singleton == null) {
                        singleton = NotifyOldTbData()
                    }
                }
            }
            return singleton
        }
    }

    /**
     * Returns the dataSize bytes starting at index 4, or null when dataSize is negative (a byte of
     * 0x80 or above) or the slice would run past the array. Example: a 10-byte packet with
     * dataSize 6 gives indices 4 to 9; with dataSize 7 the end is 11, so the result is null.
     */
    private fun payloadOf(data: ByteArray, dataSize: Byte): List<Byte>? {
        val end = 4 + dataSize
        return if (dataSize >= 0 && end <= data.size) data.toList().subList(4, end) else null
    }

    /**
     * Every branch that reaches a per-mac listener array dereferences device, so callers pass a
     * non-null device for those commands. dataSize only bounds slices taken through payloadOf and
     * selects the system-info layout; the other branches read fixed offsets.
     */
    fun getOldTbData(data: ByteArray, device: BleDevice?, dataSize: Byte) {
        // Byte 1 is read as the command code, so anything shorter is dropped before the when.
        if (data.size < 2) return
        when (data[1]) {
            0x01.toByte() -> {
                //获取固件版本
                val payload = payloadOf(data, dataSize)
                // Needs at least six bytes in the packet and a payload that fits; with dataSize 0
                // the listeners receive an empty list.
                if (data.size > 5 && payload != null) {
                    // Global listeners are notified before the per-device ones, and each branch
                    // below that notifies keeps this order.
                    OldTbDataNotifyManager.forEachListener {
                        it.onVersionInfo(device, payload)
                    }
                    OldTbDataNotifyManager.getListenerArray(device!!.mac)?.forEach {
                        it.onVersionInfo(device, payload)
                    }
                }
            }
            0x10.toByte() -> {
                // An invalid length ends the whole call with no callback.
                val payload = payloadOf(data, dataSize) ?: return
                OldTbDataNotifyManager.forEachListener {
                    it.deviceUDIDInfo(device, payload)
                }
                OldTbDataNotifyManager.getListenerArray(device!!.mac)?.forEach {
                    it.deviceUDIDInfo(device, payload)
                }

            }
            // These codes are recognised but ignored, so they produce no callback.
            0x02.toByte(), 0x14.toByte() -> {
            }
            0x03.toByte() -> {
                val b = payloadOf(data, dataSize) ?: return
                // Six fields are read below, so a shorter payload is dropped rather than indexed
                // out of range.
                if (b.size < 6) return
                // These values are not masked, so a byte of 0x80 or above arrives negative; for
                // example 0xC8 becomes -56 rather than 200.
                val byteYear = b.get(0).toInt()
                val byteMonth = b.get(1).toInt()
                val byteDay = b.get(2).toInt()
                val byteHour = b.get(3).toInt()
                val byteMinute = b.get(4).toInt()
                val byteSecond = b.get(5).toInt()

                OldTbDataNotifyManager.forEachListener {
                    it.onDeviceTimeInfo(
                        device,
                        byteYear,
                        byteMonth,
                        byteDay,
                        byteHour,
                        byteMinute,
                        byteSecond
                    )
                }
                OldTbDataNotifyManager.getListenerArray(device!!.mac)?.forEach {
                    it.onDeviceTimeInfo(
                        device,
                        byteYear,
                        byteMonth,
                        byteDay,
                        byteHour,
                        byteMinute,
                        byteSecond
                    )
                }
            }
            0x04.toByte() -> {//改变模式
                // No payload is read, so this fires for any packet of at least 2 bytes.
                OldTbDataNotifyManager.forEachListener {
                    it.onModelChange(device)
                }
                OldTbDataNotifyManager.getListenerArray(device!!.mac)?.forEach {
                    it.onModelChange(device)
                }
            }
            0x05.toByte() -> {
                if (data.size < 5) return
                // A zero status byte is reported as true and any other value as false.
                val state = data.get(4).toInt() == 0
                OldTbDataNotifyManager.forEachListener {
                    it.onWriteDeviceStatus(device, state)
                }
                OldTbDataNotifyManager.getListenerArray(device!!.mac)?.forEach {
                    it.onWriteDeviceStatus(device, state)
                }
            }
            0x06.toByte() -> {//通知设备正确工作状态
                OldTbDataNotifyManager.forEachListener {
                    // The callback always receives -1 here; nothing is read from the packet.
                    it.onNoticeDeviceCheckState(device, -1)
                }
                OldTbDataNotifyManager.getListenerArray(device!!.mac)?.forEach {
                    it.onNoticeDeviceCheckState(device, -1)
                }

            }
            0x07.toByte() -> {
            }
            0x08.toByte() -> {//电量
                // Byte 4 is passed on as a raw signed Byte, not masked.
                if (data.size < 5) return
                OldTbDataNotifyManager.forEachListener {
                    it.onElectricityInfo(device, data[4])
                }
                OldTbDataNotifyManager.getListenerArray(device!!.mac)?.forEach {
                    it.onElectricityInfo(device, data[4])
                }
            }
            0x09.toByte() -> {//历史记录
                // There are two layouts: a 13-byte packet carrying an 8-byte history record, or a
                // longer one carrying a 12-byte record. Packets of 12 bytes or fewer are ignored
                // without a callback.
                if (data.size > 12) {
                    val data1 = payloadOf(data, dataSize) ?: return
                    // The required payload length follows the packet length, so every index read
                    // in the matching branch below exists.
                    if (data1.size < (if (data.size == 13) 8 else 12)) return
                    val historyBean = HistoryBleBean()
                    // Masking with 0xff reads the byte as unsigned 0..255, so 0xC8 gives 200
                    // instead of -56. The other single-byte fields use the same mask.
                    val data1Int = data1[1].toInt() and 0xff
                    historyBean.historyLabel = data1Int
                    // The timestamp is the phone's clock at parse time, not a value from the
                    // packet. Calendar.MONTH is zero-based, hence the +1.
                    val calendar = Calendar.getInstance()
                    historyBean.year = calendar[Calendar.YEAR]
                    historyBean.month = calendar[Calendar.MONTH] + 1
                    historyBean.day = calendar[Calendar.DAY_OF_MONTH]
                    historyBean.hour = calendar[Calendar.HOUR_OF_DAY]
                    historyBean.minute = calendar[Calendar.MINUTE]
                    historyBean.mode = data1[2].toInt() and 0xff
                    // Mode 0xFF marks the record invalid; otherwise valid keeps whatever value the
                    // bean starts with.
                    if (data1[2] == 0xFF.toByte()) {
                        historyBean.valid = 0
                    }
                    historyBean.angle = data1[3].toInt() and 0xff
                    historyBean.amplit = data1[4].toInt() and 0xff
                    historyBean.speed = data1[5].toInt() and 0xff
                    // In the short record, bytes 6 and 7 are the elapsed time and there is no
                    // setting, power or shake, so those are zeroed. The long record puts the
                    // setting time at 6 and 7 and the elapsed time at 8 and 9.
                    if (data.size == 13) {
                        historyBean.realTime =
                            ByteUtils.BytesInt(byteArrayOf(data1[6], data1[7]))
                        historyBean.settingTime = 0
                        historyBean.power = 0
                        historyBean.shake = 0
                    } else {
                        historyBean.settingTime =
                            ByteUtils.BytesInt(byteArrayOf(data1[6], data1[7]))
                        historyBean.power = data1[10].toInt() and 0xff
                        historyBean.shake = data1[11].toInt() and 0xff
                        historyBean.realTime =
                            ByteUtils.BytesInt(byteArrayOf(data1[8], data1[9]))
                    }
                    LogUtil.i("historyBean: ${historyBean.toJson()}")
                    // Byte 0 of the record is the total, passed alongside each item.
                    val total = data1[0].toInt() and 0xff
                    OldTbDataNotifyManager.forEachListener {
                        it.onLoadHistoryItemInfo(device, total, historyBean)
                    }
                    OldTbDataNotifyManager.getListenerArray(device!!.mac)?.forEach {
                        it.onLoadHistoryItemInfo(device, total, historyBean)
                    }
                }
            }
            0x0A.toByte() -> {
                // A dataSize of 0x0F selects the three-gear layout. Any other value falls to the
                // extended layout, whose slice length follows data.size instead of dataSize.
                if (dataSize == 0x0F.toByte()) {
                    //系统设置项
                    if (data.size < 19) return
                    // This is a fixed 15-byte slice: mode at 0, three angle/amplit/speed triples
                    // at 1 to 9, flags at 10 and 12, level at 11 and a two-byte time at 13 and 14.
                    val data1 = data.toList().subList(4, 19)
                    val second = ByteUtils.BytesInt(byteArrayOf(data1[13], data1[14]))
                    val deviceInfoBean = DeviceInfoBean()
                    deviceInfoBean.mode = data1[0]
                    deviceInfoBean.time = second
                    // Flags are true only for exactly 1; any other byte reads as false.
                    deviceInfoBean.airPlane = if (data1[10].toInt() == 1) true else false
                    deviceInfoBean.leavel = data1[11]
                    deviceInfoBean.shake = if (data1[12].toInt() == 1) true else false
                    val modeList = ArrayList<DeviceInfoBean.ModelBean>()
                    val modeBean1 = DeviceInfoBean.ModelBean()
                    modeBean1.modelName = "一挡"
                    modeBean1.angle = data1[1]
                    modeBean1.amplit = data1[2]
                    modeBean1.speed = data1[3]

                    val modeBean2 = DeviceInfoBean.ModelBean()
                    modeBean2.modelName = "二挡"
                    modeBean2.angle = data1[4]
                    modeBean2.amplit = data1[5]
                    modeBean2.speed = data1[6]

                    val modeBean3 = DeviceInfoBean.ModelBean()
                    modeBean3.modelName = "三挡"
                    modeBean3.angle = data1[7]
                    modeBean3.amplit = data1[8]
                    modeBean3.speed = data1[9]

                    modeList.add(modeBean1)
                    modeList.add(modeBean2)
                    modeList.add(modeBean3)
                    deviceInfoBean.modelList = modeList

                    LogUtil.i("system info:${Gson().toJson(deviceInfoBean)}")

                    OldTbDataNotifyManager.forEachListener {
                        it.onSyncSystemInfo(device, deviceInfoBean)
                    }
                    OldTbDataNotifyManager.getListenerArray(device!!.mac)?.forEach {
                        it.onSyncSystemInfo(device, deviceInfoBean)
                    }


                } else {
                    // At least 21 payload bytes are needed. A packet of 27 bytes or more gives 23,
                    // which adds a charging state and a constant-power flag.
                    if (data.size < 25) return
                    var data1: List<Byte> = emptyList()
                    if (data.size >= 27) {
                        data1 = data.toList().subList(4, 27)
                    } else {
                        data1 = data.toList().subList(4, 25)
                    }

                    // In the extended layout, mode is at 0, four gear triples at 1 to 12, flags at
                    // 13, 15, 18, 19 and 20, level at 14 and the two-byte time at 16 and 17.
                    val second = ByteUtils.BytesInt(byteArrayOf(data1[16], data1[17]))
                    val deviceInfoBean = DeviceInfoBean()
                    deviceInfoBean.mode = data1[0]
                    deviceInfoBean.time = second
                    deviceInfoBean.airPlane = if (data1[13].toInt() == 1) true else false
                    deviceInfoBean.leavel = data1[14]
                    deviceInfoBean.shake = if (data1[15].toInt() == 1) true else false
                    deviceInfoBean.highFre = if (data1[18].toInt() == 1) true else false
                    deviceInfoBean.powerOn = if (data1[19].toInt() == 1) true else false
                    deviceInfoBean.emergencyPower = if (data1[20].toInt() == 1) true else false
                    if (data.size >= 27) {
                        deviceInfoBean.chargingState = data1[21]
                        deviceInfoBean.constantPower = if (data1[22].toInt() == 1) true else false
                    } else {
                        // Without byte 22, constant power is assumed on, while chargingState keeps
                        // whatever value the bean starts with.
                        deviceInfoBean.constantPower = true
                    }

                    val modeList = ArrayList<DeviceInfoBean.ModelBean>()
                    val modeBean1 = DeviceInfoBean.ModelBean()
                    modeBean1.modelName = "一挡"
                    modeBean1.angle = data1[1]
                    modeBean1.amplit = data1[2]
                    modeBean1.speed = data1[3]

                    val modeBean2 = DeviceInfoBean.ModelBean()
                    modeBean2.modelName = "二挡"
                    modeBean2.angle = data1[4]
                    modeBean2.amplit = data1[5]
                    modeBean2.speed = data1[6]

                    val modeBean3 = DeviceInfoBean.ModelBean()
                    modeBean3.modelName = "三挡"
                    modeBean3.angle = data1[7]
                    modeBean3.amplit = data1[8]
                    modeBean3.speed = data1[9]

                    // The fourth triple exists only in this layout.
                    val modeBean4 = DeviceInfoBean.ModelBean()
                    modeBean4.modelName = "高频"
                    modeBean4.angle = data1[10]
                    modeBean4.amplit = data1[11]
                    modeBean4.speed = data1[12]

                    modeList.add(modeBean1)
                    modeList.add(modeBean2)
                    modeList.add(modeBean3)
                    modeList.add(modeBean4)
                    deviceInfoBean.modelList = modeList

                    LogUtil.i("system info:${Gson().toJson(deviceInfoBean)}")

                    OldTbDataNotifyManager.forEachListener {
                        it.onSyncSystemInfo(device, deviceInfoBean)
                    }
                    OldTbDataNotifyManager.getListenerArray(device!!.mac)?.forEach {
                        it.onSyncSystemInfo(device, deviceInfoBean)
                    }

                }

            }
            0x0D.toByte() -> {//恢复厂商默认值
                if (data.size < 5) return
                // As with the write-status reply, a zero byte reports true.
                val state = data[4].toInt() == 0
                OldTbDataNotifyManager.forEachListener {
                    it.onRecoveryMode(device, state)
                }
                OldTbDataNotifyManager.getListenerArray(device!!.mac)?.forEach {
                    it.onRecoveryMode(device, state)
                }
            }
            0x0E.toByte() -> {//开启高频模式
                if (data.size < 5) return
                val state = data[4].toInt() == 0
                OldTbDataNotifyManager.forEachListener {
                    it.onHighFrequencyMode(device, state)
                }
                OldTbDataNotifyManager.getListenerArray(device!!.mac)?.forEach {
                    it.onHighFrequencyMode(device, state)
                }
            }
            0x0F.toByte() -> {//设备开启状态
                if (data.size < 5) return
                // Passed as a signed int, so bytes of 0x80 or above arrive negative. The charging
                // state below is read the same way.
                val state = data[4].toInt()
                OldTbDataNotifyManager.forEachListener {
                    it.onDeviceOpenState(device, state)
                }
                OldTbDataNotifyManager.getListenerArray(device!!.mac)?.forEach {
                    it.onDeviceOpenState(device, state)
                }
            }
            0x17.toByte() -> {//充电状态
                if (data.size < 5) return
                val state = data[4].toInt()
                OldTbDataNotifyManager.forEachListener {
                    it.onChargingState(device, state)
                }
                OldTbDataNotifyManager.getListenerArray(device!!.mac)?.forEach {
                    it.onChargingState(device, state)
                }
            }
            0x11.toByte() -> {
                //设备故障码
                if (data.size < 5) return
                // The fault code is stored per mac in CurrentDevice, and no listener is called.
                CurrentDevice.setErrorCode(device!!.mac, data[4])
            }
        }


    }

}
