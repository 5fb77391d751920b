/*
 * Builds command frames for Bluetooth LE devices and hands them to BleHelpUtils.bleWrite, with one
 * method per device command and a (success, device) callback for each. Methods that take a mac
 * look up the device with getDevice, and if none is found they report false through the callback
 * and return early. Methods that take a BleDevice first check isConnected. Every method passes an
 * integer tag, its payload and the caller's callback on to bleWrite. The only state is checkState,
 * which changeCalibrationMode writes; the code needs no order among the commands.
 */
package com.norvetix.ble.manager

import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.ByteUtils
import com.clj.fastble.utils.CrcUtils
import com.norvetix.ble.ble.BleHelpUtils

class OldTbCommandManager private constructor() {
    
    companion object {
        private const val mTag = "OldTbCommandManager"
        
        // 单例实现
        @Volatile
        private var singleton: OldTbCommandManager? = null
        
        /**
         * Double-checked locking on the volatile companion field creates one instance lazily.
         * After the first call the result is never null, but the nullable type still makes callers
         * use ?.
         */
        fun getInstance(): OldTbCommandManager? {
            if (singleton == null) {
                synchronized(OldTbCommandManager::class.java) {
                    if (singleton == null) {
                        singleton = OldTbCommandManager()
                    }
                }
            }
            return singleton
        }
    }

    /**
     * Holds the last mode passed to changeCalibrationMode once a device has been resolved; it
     * stays -1 until then.
     */
    private var checkState = -1

    fun readVersionInfo(mac: String?, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.getInstance().getDevice(mac)
        // When no device is found, the callback gets false and a null device, and the next line
        // returns. After that line the compiler treats device as non-null for bleWrite.
        device ?: callback?.invoke(false, device)
        device ?: return
        BleHelpUtils.getInstance().bleWrite(
            1,
            device,
            byteArrayOf(),
            callback
        )
    }

    fun readTimeDateInfo(device: BleDevice, callback: (success: Boolean, device: BleDevice?) -> Unit) {
        // A write goes only to a connected device; otherwise the caller is told false at once.
        if (BleHelpUtils.getInstance().isConnected(device)) {
            BleHelpUtils.getInstance().bleWrite(
                2,
                device,
                byteArrayOf(),
                callback
            )
        } else {
            callback.invoke(false, device)
        }
    }

    fun readElectricityInfo(device: BleDevice, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        if (BleHelpUtils.getInstance().isConnected(device)) {
            BleHelpUtils.getInstance().bleWrite(
                3,
                device,
                byteArrayOf(),
                callback
            )
        }
    }

    fun readHistoryInfo(device: BleDevice, callback: (success: Boolean, device: BleDevice?) -> Unit) {
        if (BleHelpUtils.getInstance().isConnected(device)) {
            BleHelpUtils.getInstance().bleWrite(
                4,
                device,
                byteArrayOf(),
                callback
            )
        } else {
            callback.invoke(false, device)
        }
    }

    fun readSyncInfo(mac: String?, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.getInstance().getDevice(mac)
        device ?: callback?.invoke(false, device)
        device ?: return
        BleHelpUtils.getInstance().bleWrite(
            5,
            device,
            byteArrayOf(),
            callback
        )
    }

    fun setDateToDevice(
        device: BleDevice,
        year: Int,
        month: Int,
        day: Int,
        hours: Int,
        min: Int,
        sec: Int,
        callback: (success: Boolean, device: BleDevice?) -> Unit
    ) {
        if (BleHelpUtils.getInstance().isConnected(device)) {
            // In the frames built in this class, byte 0 is always 0xAA and byte 2 is always 0x01,
            // while bytes 1 and 3 are constants that differ per command. The payload follows, and
            // a CRC8 byte fills the last slot.
            val bytes = ByteArray(11)
            bytes[0] = 0xAA.toByte()
            bytes[1] = 0x02
            bytes[2] = 0x01
            bytes[3] = 0x06
            // toByte keeps only the low 8 bits. A full year of 2024 (0x7E8) is sent as 0xE8, which
            // reads back signed as -24, while a two-digit 24 stays 24. The same truncation applies
            // to every field here.
            bytes[4] = year.toByte()
            bytes[5] = month.toByte()
            bytes[6] = day.toByte()
            bytes[7] = hours.toByte()
            bytes[8] = min.toByte()
            bytes[9] = sec.toByte()
            // CRC8 gets the frame and 10, the number of bytes filled before it, and its result
            // goes in the final slot. Each other frame likewise passes its array size minus one.
            bytes[10] = CrcUtils.CRC8.CRC(bytes, 10).toByte()
            BleHelpUtils.getInstance().bleWrite(
                6,
                device,
                bytes,
                callback
            )
        } else {
            callback.invoke(false, device)
        }
    }

    fun setTimeToDevice(mac: String?, time: Int, callback: (success: Boolean, device: BleDevice?) -> Unit) {
        val device = BleHelpUtils.getInstance().getDevice(mac)
        // This callback parameter is non-nullable, so it is invoked directly rather than through
        // ?.
        device ?: callback.invoke(false, device)
        device ?: return
        val bytes = ByteArray(7)
        bytes[0] = 0xAA.toByte()
        bytes[1] = 0x05
        bytes[2] = 0x01
        bytes[3] = 0x02
        // Only the first two entries of int2Bytes' result are sent. Which bytes of time they hold
        // depends on that helper's byte order.
        val times = ByteUtils.int2Bytes(time)
        bytes[4] = times[0]
        bytes[5] = times[1]
        bytes[6] = CrcUtils.CRC8.CRC(bytes, 6).toByte()
        BleHelpUtils.getInstance().bleWrite(
            7,
            device,
            bytes,
            callback
        )
    }

    fun setMode(
        mac: String?,
        model: Int,
        angle: Int,
        amplitu: Int,
        speed: Int,
        callback: ((success: Boolean, device: BleDevice?) -> Unit)?
    ) {
        val device = BleHelpUtils.getInstance().getDevice(mac)
        device ?: callback?.invoke(false, device)
        device ?: return
        val bytes = ByteArray(9)
        bytes[0] = 0xAA.toByte()
        bytes[1] = 0x04
        bytes[2] = 0x01
        bytes[3] = 0x04
        // Each of the four settings is cut to 8 bits, so a value above 255 wraps; for example, 300
        // is sent as 44.
        bytes[4] = model.toByte()
        bytes[5] = angle.toByte()
        bytes[6] = amplitu.toByte()
        bytes[7] = speed.toByte()
        bytes[8] = CrcUtils.CRC8.CRC(bytes, 8).toByte()
        BleHelpUtils.getInstance().bleWrite(
            8,
            device,
            bytes,
            callback
        )
    }

    fun setFlyMode(mac: String?, `open`: Boolean, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.getInstance().getDevice(mac)
        device ?: callback?.invoke(false, device)
        device ?: return
        val bytes: ByteArray?
        if (`open`) {
            bytes = byteArrayOf()
        } else {
            bytes = byteArrayOf()
        }
        BleHelpUtils.getInstance().bleWrite(
            10,
            device,
            bytes,
            callback
        )
    }

    fun setVibrationMode(
        mac: String?,
        mode: Boolean,
        callback: ((success: Boolean, device: BleDevice?) -> Unit)?
    ) {
        val device = BleHelpUtils.getInstance().getDevice(mac)
        device ?: callback?.invoke(false, device)
        device ?: return
        val bytes = ByteArray(6)
        bytes[0] = 0xAA.toByte()
        bytes[1] = 0x0B.toByte()
        bytes[2] = 0x01.toByte()
        bytes[3] = 0x01.toByte()
        // The Boolean becomes a single payload byte: 0x01 for true and 0x00 for false.
        bytes[4] = if (mode) 0x01 else 0x00
        bytes[5] = CrcUtils.CRC8.CRC(bytes, 5).toByte()

        BleHelpUtils.getInstance().bleWrite(
            11,
            device,
            bytes,
            callback
        )
    }

    /**
     * 工作模式
     */
    fun setWorkMode(mac: String?, mode: Int, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.getInstance().getDevice(mac)
        device ?: callback?.invoke(false, device)
        device ?: return
        val bytes: ByteArray
        // Every mode, including values outside 0 to 3, picks a payload and is written. Unlike
        // changeCalibrationMode, nothing is rejected here.
        when (mode) {
            0 -> bytes = byteArrayOf()

            1 -> bytes = byteArrayOf()

            2 -> bytes = byteArrayOf()

            3 -> bytes = byteArrayOf()

            else -> bytes = byteArrayOf()
        }
        BleHelpUtils.getInstance().bleWrite(
            12,
            device,
            bytes,
            callback
        )
    }

    /**
     * 进入/退出 校准
     */
    fun changeCalibrationMode(
        mac: String?,
        mode: Int,
        callback: ((success: Boolean, device: BleDevice?) -> Unit)?
    ) {
        val device = BleHelpUtils.getInstance().getDevice(mac)
        device ?: callback?.invoke(false, device)
        device ?: return
        // This is stored before mode is checked, so an unsupported value such as 2 still ends up
        // in checkState even though the command is refused.
        checkState = mode
        val bytes = when (mode) {
            0 -> byteArrayOf()

            1 -> byteArrayOf()

            3 -> byteArrayOf()

            else -> {
                // Modes other than 0, 1 and 3 end the call with a false callback and no write.
                callback?.invoke(false, device)
                return
            }
        }

        BleHelpUtils.getInstance().bleWrite(
            13,
            device,
            bytes,
            callback
        )
    }

    /**
     * 恢复默认设置
     */
    fun replyToDefaultConfig(mac: String?, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.getInstance().getDevice(mac)
        device ?: callback?.invoke(false, device)
        device ?: return
        BleHelpUtils.getInstance().bleWrite(
            14,
            device,
            byteArrayOf(),
            callback
        )
    }

    /**
     * 高频模式
     */
    fun setHighFrequencyMode(
        mac: String?,
        `open`: Boolean,
        callback: ((success: Boolean, device: BleDevice?) -> Unit)?
    ) {
        val device = BleHelpUtils.getInstance().getDevice(mac)
        device ?: callback?.invoke(false, device)
        device ?: return
        val bytes: ByteArray?
        if (`open`) {
            bytes = byteArrayOf()
        } else {
            bytes = byteArrayOf()
        }

        BleHelpUtils.getInstance().bleWrite(
            15,
            device,
            bytes,
            callback
        )
    }

    /**
     * 设备开关机
     */
    fun setDeviceOpenState(
        mac: String?,
        `open`: Boolean,
        callback: ((success: Boolean, device: BleDevice?) -> Unit)?
    ) {
        val device = BleHelpUtils.getInstance().getDevice(mac)
        device ?: callback?.invoke(false, device)
        device ?: return
        val bytes: ByteArray?
        if (`open`) {
            bytes = byteArrayOf()
        } else {
            bytes = byteArrayOf()
        }

        BleHelpUtils.getInstance().bleWrite(
            16,
            device,
            bytes,
            callback
        )
    }

    /**
     * 获取设备唯一标识
     */
    fun getDeviceUDID(
        device: BleDevice?,
        callback: ((success: Boolean, device: BleDevice?) -> Unit)?
    ) {
        // device may be null here. It goes to isConnected as is, and the else branch reports false
        // together with that same value.
        if (BleHelpUtils.getInstance().isConnected(device)) {
            BleHelpUtils.getInstance().bleWrite(
                17,
                device,
                byteArrayOf(),
                callback
            )
        } else {
            callback?.invoke(false, device)
        }
    }

    /**
     * 设备急停开关
     */
    fun setDeviceEmergencySwitch(
        mac: String?,
        open: Boolean,
        callback: ((success: Boolean, device: BleDevice?) -> Unit)?
    ) {
        val device = BleHelpUtils.getInstance().getDevice(mac)
        device ?: callback?.invoke(false, device)
        device ?: return
        val bytes: ByteArray?
        if (open) {
            bytes = byteArrayOf()
        } else {
            bytes = byteArrayOf()
        }

        BleHelpUtils.getInstance().bleWrite(
            18,
            device,
            bytes,
            callback
        )
    }

    /**
     * 恒功率开关
     */
    fun setDeviceConstanPowerSwitch(
        mac: String?,
        open: Boolean,
        callback: ((success: Boolean, device: BleDevice?) -> Unit)?
    ) {
        val device = BleHelpUtils.getInstance().getDevice(mac)
        device ?: callback?.invoke(false, device)
        device ?: return
        val bytes: ByteArray?
        if (open) {
            bytes = byteArrayOf()
        } else {
            bytes = byteArrayOf()
        }

        BleHelpUtils.getInstance().bleWrite(
            18,
            device,
            bytes,
            callback
        )
    }

    /**
     * 获取历史记录
     */
    fun getHistory(mac: String?, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.getInstance().getDevice(mac)
        device ?: callback?.invoke(false, device)
        device ?: return
        BleHelpUtils.getInstance().bleWrite(
            19,
            device,
            byteArrayOf(),
            callback
        )
    }
}
