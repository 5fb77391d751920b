/*
 * Builds fixed-layout command frames for a Bluetooth LE device and writes them to the device found
 * by MAC address. Each setting has a private builder that fills a byte array in the same order: a
 * header byte, the high and low bytes of a command code, two zero bytes, a payload length byte,
 * the payload, and a final XOR checksum from verifyCrc. Each public send method looks up the
 * device through BleHelpUtils, reports failure through the callback if no device is found, and
 * otherwise passes the frame, an integer and the callback to BleHelpUtils.bleWrite. The only
 * shared state is the lazily created singleton in the companion object.
 */
package com.norvetix.ble.manager

import android.util.Log
import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.ByteUtils
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.constant.LfContent

/**
 * The private constructor means callers must go through getInstance. The class keeps no per-device
 * or per-call fields, so frames built for different devices or in different threads never share a
 * buffer.
 */
class HdDataCommandManager private constructor() {
    /**
     * 蓝牙开关
     */
    private fun setBleOnOff(onOrOff: Boolean): ByteArray {
        // The frame length is always 7 plus the payload length: six header bytes, the payload and
        // one checksum byte. This gives 8 for the one-byte on/off flag.
        val dataArray = ByteArray(8)
        // A fresh LfContent instance is created only to read the command constant; the builders in
        // this class keep nothing from it.
        var cmd = LfContent().CMD_HD_BLE_ONOFF

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        // Shifting right by 8 keeps the upper part of the command, and toByte keeps its low 8
        // bits; OR with 0 leaves it unchanged. For a command of 0x1234, index 1 becomes 0x12 and
        // index 2 becomes 0x34.
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        // Indexes 3 and 4 are written as zero in every builder in this class.
        dataArray[3] = 0x00
        // Index 5 holds the payload length (1), index 6 holds the flag as 1 for true or 0 for
        // false, and the last index holds the checksum. When verifyCrc runs over the full size,
        // the checksum slot is still 0, so including it does not change the XOR.
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 1.toByte()
        //数据
        dataArray[6] = (if (onOrOff) 1 else 0).toByte()
        //crc验证
        dataArray[7] = verifyCrc(dataArray, dataArray.size).code.toByte()

        // Every builder logs its finished frame as hex under mTag at error level before returning
        // it.
        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        // The array is newly allocated on each call, so the caller owns it.
        return dataArray
    }

    /**
     * 发送蓝牙开关
     * @param open Boolean
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendBleOnOff(
        open: Boolean,
        mac: String,
        callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
    ) {
        // The MAC string is only used as a lookup key; no format check happens here.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        // If no device matches, the callback gets false with a null device, and no frame is built
        // or written. If the callback is also null, the failure goes unreported.
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val temp = setBleOnOff(open)
        // The integer 50 and the callback are passed to bleWrite as they are. Success, and the
        // device passed to the callback after a write, come from bleWrite rather than from this
        // method.
        BleHelpUtils.getInstance().bleWrite(50, bleDevice, temp, callback)
    }

    /**
     * 温度模式/吹风模式
     */
    private fun setWindTemp(mode: Int, temp: Int): ByteArray {
        // The frame is nine bytes because it carries two one-byte payload values, mode and temp.
        val dataArray = ByteArray(9)
        var cmd = LfContent().CMD_HD_WIND_TEMP

        // The header byte, like the command constant, comes from a new LfContent on each call.
        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 2.toByte()
        //数据
        dataArray[6] = (mode).toByte()
        // Each payload value is converted with toByte, which keeps only the low 8 bits. A temp of
        // 300 is sent as 44 (300 − 256), and −1 is sent as 0xFF, with no range check.
        dataArray[7] = (temp).toByte()
        //crc验证
        dataArray[8] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 发送温度模式/吹风模式
     * @param mode Int
     * @param temp Int
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendWindTemp(
        mode: Int,
        temp: Int,
        mac: String,
        callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
    ) {
        // The flow is the same as sendBleOnOff: look up the device, fail early through the
        // callback when it is null, then build and write the frame.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val byteArray = setWindTemp(mode, temp)
        // This write passes 51 to bleWrite; the callback receives whatever result bleWrite
        // reports.
        BleHelpUtils.getInstance().bleWrite(51, bleDevice, byteArray, callback)
    }

    /**
     * 风模式/风速模式
     */
    private fun setWindSpeed(gear: Int, speed: Int): ByteArray {
        // The layout matches setWindTemp, with gear at index 6 and speed at index 7 under the
        // CMD_HD_WIND_SPEED command.
        val dataArray = ByteArray(9)
        var cmd = LfContent().CMD_HD_WIND_SPEED

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 2.toByte()
        //数据
        dataArray[6] = (gear).toByte()
        // The speed is truncated to its low 8 bits, just like gear. A value of 256 is sent as 0.
        dataArray[7] = (speed).toByte()
        //crc验证
        dataArray[8] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 发送风模式/风速模式
     * @param gear Int
     * @param speed Int
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendWindSpeed(
        gear: Int,
        speed: Int,
        mac: String,
        callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
    ) {
        // A missing device short-circuits before setWindSpeed runs, so nothing is logged for that
        // call.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val byteArray = setWindSpeed(gear, speed)
        // The integer 52 is passed to bleWrite for this command.
        BleHelpUtils.getInstance().bleWrite(52, bleDevice, byteArray, callback)
    }

    /**
     * 工作模式切换
     */
    private fun setWorkMode(mode: Int): ByteArray {
        // The layout is a one-byte payload, as for the on/off switches. This builder reads
        // CMD_MODE rather than an HD-prefixed constant.
        val dataArray = ByteArray(8)
        var cmd = LfContent().CMD_MODE

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 1.toByte()
        //数据
        dataArray[6] = (mode).toByte()
        //crc验证
        dataArray[7] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 发送工作模式切换
     * @param mode Int
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendWorkMode(mode: Int, mac: String, callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?) {
        // The lookup and early failure are the same as in the other send methods.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val byteArray = setWorkMode(mode)
        // The integer 53 and the caller's callback go to bleWrite.
        BleHelpUtils.getInstance().bleWrite(53, bleDevice, byteArray, callback)
    }

    /**
     * 标准模式设置数据
     */
    private fun setStanderModeData(mode: Int, tempMode: Int,tempValue: Int,speedGear: Int,speedValue: Int): ByteArray {
        // The frame is twelve bytes: seven fixed bytes around a five-byte payload, matching the
        // length 5 written at index 5.
        val dataArray = ByteArray(12)
        // setChildOrCareModeData and setCycleData use this same CMD_HD_MODE_PARA command. Only the
        // length byte (5 or 1) and the payload content tell the three frames apart.
        var cmd = LfContent().CMD_HD_MODE_PARA

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 5.toByte()
        //数据
        dataArray[6] = (mode).toByte()
        // The payload order is mode, then tempMode, tempValue, speedGear and speedValue at indexes
        // 6 to 10. Each is truncated to 8 bits.
        dataArray[7] = (tempMode).toByte()
        dataArray[8] = (tempValue).toByte()
        dataArray[9] = (speedGear).toByte()
        dataArray[10] = (speedValue).toByte()
        //crc验证
        dataArray[11] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 标准模式设置
     * @param mode Int
     * @param tempMode Int
     * @param tempValue Int
     * @param speedGear Int
     * @param speedValue Int
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendStanderModeData(mode: Int, tempMode: Int, tempValue: Int, speedGear: Int, speedValue: Int,
                         mac: String, callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?) {
        // Arguments are forwarded in the same order the builder writes them. Swapping two
        // arguments here would swap their bytes in the frame.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val byteArray = setStanderModeData(mode,tempMode,tempValue,speedGear,speedValue)
        // The integer 54 is passed to bleWrite with the built frame.
        BleHelpUtils.getInstance().bleWrite(54, bleDevice, byteArray, callback)
    }

    /**
     * 儿童模式和养护模式
     */
    private fun setChildOrCareModeData(mode: Int): ByteArray {
        // This is an eight-byte frame under the same CMD_HD_MODE_PARA command as the standard and
        // cycle builders, but with a one-byte payload holding only the mode.
        val dataArray = ByteArray(8)
        var cmd = LfContent().CMD_HD_MODE_PARA

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 1.toByte()
        //数据
        dataArray[6] = (mode).toByte()
        //crc验证
        dataArray[7] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 儿童模式和养护模式参数设置
     * @param mode Int
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendChildOrCareModeData(mode: Int, mac: String, callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?) {
        // If the device is missing, the callback gets false and null before any frame is made.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val byteArray = setChildOrCareModeData(mode)
        // The integer 55 is passed to bleWrite for this frame.
        BleHelpUtils.getInstance().bleWrite(55, bleDevice, byteArray, callback)
    }

    /**
     * 循环模式设置数据
     */
    private fun setCycleData(mode: Int, hotTemp: Int,hotTime: Int,coldTemp: Int,coldTime: Int): ByteArray {
        // This builder is laid out like setStanderModeData: twelve bytes, length 5 and the
        // CMD_HD_MODE_PARA command. Only the payload fields differ.
        val dataArray = ByteArray(12)
        var cmd = LfContent().CMD_HD_MODE_PARA

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 5.toByte()
        //数据
        dataArray[6] = (mode).toByte()
        // The payload order is mode, hotTemp, hotTime, coldTemp and coldTime at indexes 6 to 10.
        // Each is one byte, so a time above 255 wraps; for example, 260 is sent as 4.
        dataArray[7] = (hotTemp).toByte()
        dataArray[8] = (hotTime).toByte()
        dataArray[9] = (coldTemp).toByte()
        dataArray[10] = (coldTime).toByte()
        //crc验证
        dataArray[11] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 循环模式设置
     * @param mode Int
     * @param hotTemp Int
     * @param hotTime Int
     * @param coldTemp Int
     * @param coldTime Int
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendCycleData(mode: Int, hotTemp: Int, hotTime: Int, coldTemp: Int, coldTime: Int,
                            mac: String, callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?) {
        // The parameter order matches setCycleData's write order.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val byteArray = setCycleData(mode, hotTemp, hotTime, coldTemp, coldTime)
        // The integer 56 is passed to bleWrite.
        BleHelpUtils.getInstance().bleWrite(56, bleDevice, byteArray, callback)
    }

    /**
     * 童锁开关
     */
    private fun setChildLock(onOrOff: Boolean): ByteArray {
        // The one-byte flag frame is built the same way as setBleOnOff, under the
        // CMD_HD_CHILD_LOCK command.
        val dataArray = ByteArray(8)
        var cmd = LfContent().CMD_HD_CHILD_LOCK

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 1.toByte()
        //数据
        dataArray[6] = (if (onOrOff) 1 else 0).toByte()
        //crc验证
        dataArray[7] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 发送童锁开关
     * @param open Boolean
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendChildLock(
        open: Boolean,
        mac: String,
        callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
    ) {
        // The device lookup must succeed before the frame is built.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val temp = setChildLock(open)
        // The integer 57 is passed to bleWrite.
        BleHelpUtils.getInstance().bleWrite(57, bleDevice, temp, callback)
    }

    /**
     * 自动关机开关
     */
    private fun setAutoPowerOff(onOrOff: Boolean): ByteArray {
        // This is the same eight-byte on/off layout under CMD_HD_POWEROFF_ONOFF: 1 for true, 0 for
        // false.
        val dataArray = ByteArray(8)
        var cmd = LfContent().CMD_HD_POWEROFF_ONOFF

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 1.toByte()
        //数据
        dataArray[6] = (if (onOrOff) 1 else 0).toByte()
        //crc验证
        dataArray[7] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 发送自动关机开关
     * @param open Boolean
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendAutoPowerOff(
        open: Boolean,
        mac: String,
        callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val temp = setAutoPowerOff(open)
        // The integer 58 is passed to bleWrite.
        BleHelpUtils.getInstance().bleWrite(58, bleDevice, temp, callback)
    }

    /**
     * 自动关机时长设置
     */
    private fun setPowerOffTime(time: Int): ByteArray {
        // The frame is nine bytes because the time payload takes two bytes.
        val dataArray = ByteArray(9)
        var cmd = LfContent().CMD_HD_POWEROFF_TIME

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 2.toByte()
        //数据
        ByteUtils.int2Bytes(time).let {
            // Only the first two elements of the array returned by ByteUtils.int2Bytes are copied.
            // Which two bytes of time these are depends on that helper's byte order, and any
            // remaining bytes are dropped.
            dataArray[6] = it[0]
            dataArray[7] = it[1]
        }
        //crc验证
        dataArray[8] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 自动关机时长设置
     * @param time Int
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendPowerOffTime(
        time: Int,
        mac: String,
        callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
    ) {
        // If no device is found for the MAC, the callback gets false and null.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val temp = setPowerOffTime(time)
        // The integer 59 is passed to bleWrite.
        BleHelpUtils.getInstance().bleWrite(59, bleDevice, temp, callback)
    }

    /**
     * 除尘开关
     */
    private fun setDustOnOff(onOrOff: Boolean): ByteArray {
        // This is the same one-byte flag layout as the other switch builders, under
        // CMD_HD_DUST_ONOFF.
        val dataArray = ByteArray(8)
        var cmd = LfContent().CMD_HD_DUST_ONOFF

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 1.toByte()
        //数据
        dataArray[6] = (if (onOrOff) 1 else 0).toByte()
        //crc验证
        dataArray[7] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 发送除尘开关
     * @param open Boolean
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendDustOnOff(
        open: Boolean,
        mac: String,
        callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val temp = setDustOnOff(open)
        // The integer 60 is passed to bleWrite.
        BleHelpUtils.getInstance().bleWrite(60, bleDevice, temp, callback)
    }

    /**
     * 除尘时长设置
     */
    private fun setDustTime(time: Int): ByteArray {
        // The two-byte time payload is filled from int2Bytes, the same way as in setPowerOffTime.
        val dataArray = ByteArray(9)
        var cmd = LfContent().CMD_HD_DUST_TIME

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 2.toByte()
        //数据
        ByteUtils.int2Bytes(time).let {
            dataArray[6] = it[0]
            dataArray[7] = it[1]
        }
        //crc验证
        dataArray[8] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 除尘时长设置
     * @param time Int
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendDustTime(
        time: Int,
        mac: String,
        callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val temp = setDustTime(time)
        // The integer 61 is passed to bleWrite.
        BleHelpUtils.getInstance().bleWrite(61, bleDevice, temp, callback)
    }


    /**
     * 养护开关
     */
    private fun setNourishOnOff(onOrOff: Boolean): ByteArray {
        // This is the one-byte flag layout under CMD_HD_NOURISH_ONOFF.
        val dataArray = ByteArray(8)
        var cmd = LfContent().CMD_HD_NOURISH_ONOFF

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 1.toByte()
        //数据
        dataArray[6] = (if (onOrOff) 1 else 0).toByte()
        //crc验证
        dataArray[7] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 发送养护开关
     * @param open Boolean
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendNourishOnOff(
        open: Boolean,
        mac: String,
        callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val temp = setNourishOnOff(open)
        // The integer 60 is passed to bleWrite here, the same value used in sendDustOnOff.
        BleHelpUtils.getInstance().bleWrite(60, bleDevice, temp, callback)
    }

    /**
     * 养护时长设置
     */
    private fun setNourishTime(time: Int): ByteArray {
        // The two-byte time payload comes from the first two int2Bytes elements under
        // CMD_HD_NOURISH_TIME.
        val dataArray = ByteArray(9)
        var cmd = LfContent().CMD_HD_NOURISH_TIME

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 2.toByte()
        //数据
        ByteUtils.int2Bytes(time).let {
            dataArray[6] = it[0]
            dataArray[7] = it[1]
        }
        //crc验证
        dataArray[8] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 养护时长设置
     * @param time Int
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendNourishTime(
        time: Int,
        mac: String,
        callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val temp = setNourishTime(time)
        // The integer 61 is passed to bleWrite, the same value used in sendDustTime.
        BleHelpUtils.getInstance().bleWrite(61, bleDevice, temp, callback)
    }

    /**
     * 霍尔升降开关
     */
    private fun setHallOnOff(onOrOff: Boolean): ByteArray {
        // This is the one-byte flag layout under CMD_HD_HALL_ONOFF.
        val dataArray = ByteArray(8)
        var cmd = LfContent().CMD_HD_HALL_ONOFF

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 1.toByte()
        //数据
        dataArray[6] = (if (onOrOff) 1 else 0).toByte()
        //crc验证
        dataArray[7] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 发送霍尔升降开关
     * @param open Boolean
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendHallOnOff(
        open: Boolean,
        mac: String,
        callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val temp = setHallOnOff(open)
        // The integer 62 is passed to bleWrite.
        BleHelpUtils.getInstance().bleWrite(62, bleDevice, temp, callback)
    }

    /**
     * 霍尔上升时长设置
     */
    private fun setHallOnTime(time: Int): ByteArray {
        // The two-byte time payload is built under CMD_HD_HALL_ON_TIME.
        val dataArray = ByteArray(9)
        var cmd = LfContent().CMD_HD_HALL_ON_TIME

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 2.toByte()
        //数据
        ByteUtils.int2Bytes(time).let {
            dataArray[6] = it[0]
            dataArray[7] = it[1]
        }
        //crc验证
        dataArray[8] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 霍尔上升时长设置
     * @param time Int
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendHallOnTime(
        time: Int,
        mac: String,
        callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val temp = setHallOnTime(time)
        // The integer 63 is passed to bleWrite.
        BleHelpUtils.getInstance().bleWrite(63, bleDevice, temp, callback)
    }

    /**
     * 霍尔下降时长设置
     */
    private fun setHallOffTime(time: Int): ByteArray {
        // The two-byte time payload is built under CMD_HD_HALL_OFF_TIME; otherwise the frame is
        // the same as setHallOnTime.
        val dataArray = ByteArray(9)
        var cmd = LfContent().CMD_HD_HALL_OFF_TIME

        dataArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        dataArray[1] = (0 or (cmd shr 8)).toByte()
        dataArray[2] = cmd.toByte()
        dataArray[3] = 0x00
        dataArray[4] = 0x00
        //数据长度
        dataArray[5] = 2.toByte()
        //数据
        ByteUtils.int2Bytes(time).let {
            dataArray[6] = it[0]
            dataArray[7] = it[1]
        }
        //crc验证
        dataArray[8] = verifyCrc(dataArray, dataArray.size).code.toByte()

        Log.e(mTag, "HdData: ${ByteUtils.toHexString(dataArray)}")

        return dataArray
    }

    /**
     * 霍尔下降时长设置
     * @param time Int
     * @param mac String
     * @param callback (isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
     */
    fun sendHallOffTime(
        time: Int,
        mac: String,
        callback: ((isSuccess: Boolean, bleDevice: BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(false, bleDevice)
            return
        }
        val temp = setHallOffTime(time)
        // The integer 63 is passed to bleWrite, the same value used in sendHallOnTime.
        BleHelpUtils.getInstance().bleWrite(63, bleDevice, temp, callback)
    }

    /**
     * 校验crc
     * 对字节数组前len个字节依次进行异或操作获得crc
     */
    private fun verifyCrc(buf: ByteArray, len: Int): Char {
        // The accumulator starts at 0, so an empty range (len 0) returns 0. A len larger than
        // buf.size throws an index exception.
        var crc: Char = 0.toChar()
        for (i in 0 until len) {
            // buf[i].toInt() sign-extends negative bytes, so 0x80 becomes 0xFFFFFF80; toChar keeps
            // the low 16 bits. Callers then apply toByte, so only the low 8 bits matter. For
            // example, bytes 0x12 and 0x34 give 0x12 xor 0x34 = 0x26.
            crc = (crc.code xor buf[i].toInt()).toChar()
        }
        // The Char is returned, and each caller turns it back into a byte with .code.toByte().
        return crc
    }

    companion object {

        /**
         * The tag is used for every frame log in this class.
         */
        private const val mTag = "LfDataCommandManager"

        @Volatile
        private var singleton: HdDataCommandManager? = null

        /**
         * This is double-checked locking. The first null check avoids locking once the instance
         * exists, and the second check inside synchronized stops two racing threads from both
         * constructing it.
         */
        fun getInstance(): HdDataCommandManager {
            if (null == singleton) {
                synchronized(HdDataCommandManager::class.java) {
                    if (null == singleton) {
                        singleton = HdDataCommandManager()
                    }
                }
            }
            // Once the block above has run, singleton is set, and nothing in this class resets it
            // to null, so the non-null assertion holds.
            return singleton!!
        }
    }
}
