/*
 * Turns brush and base settings and queries into checksummed byte frames and writes them to a
 * connected device over BLE. Each command method resolves the MAC through BleHelpUtils.getDevice.
 * If no device comes back, it reports (false, null) to its callback and stops. Otherwise it builds
 * a fresh frame with a private builder and passes the frame, a fixed integer and the same callback
 * to bleWrite. A frame is a header byte from LfContent, two command bytes, a three-byte payload
 * length, the payload, and a final XOR checksum from verifyCrc, which must run after every other
 * byte is written. The only shared state is the lazily created singleton, so no builder depends on
 * the order of earlier calls.
 */
package com.norvetix.ble.manager

import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.ByteUtils
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.constant.LfContent
import app.log.LogUtil
/**
 * The private constructor means the companion's getInstance is the only place an instance is made,
 * so every getInstance()!! call inside the wrappers below reaches this same object.
 */
class TbDataCommandManager private constructor() {

    companion object {
        /**
         * Prefix for the hex dumps logged by most builders, which produce lines such as
         * "TbDataCommandManager + tbData---" followed by the frame in hex.
         */
        private const val mTag = "TbDataCommandManager"

        /**
         * Volatile makes a write to singleton inside the lock visible to threads that read it in
         * the unlocked first check, so none of them sees a stale null after construction.
         */
        @Volatile
        private var singleton: TbDataCommandManager? = null
        /**
         * Double-checked lazy creation: the outer null test skips the lock once the instance
         * exists, and the inner test stops a second thread that waited on the lock from building
         * another one. The return type is nullable, but after this body runs the field is set,
         * which is why callers use !!.
         */
        fun getInstance(): TbDataCommandManager? {
            if (singleton == null) {
                // The class object is the lock, so any other code that synchronizes on
                // TbDataCommandManager::class.java would contend with first-time creation.
                synchronized(TbDataCommandManager::class.java) {
                    if (singleton == null) {
                        singleton = TbDataCommandManager()
                    }
                }
            }
            return singleton
        }
    }

    /***************************牙刷指令******************************************/

    /**
     * 设置+同步当前实时时间
     */
    private fun setTime(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        min: Int,
        seconds: Int
    ): ByteArray {
        // Fourteen bytes: six framing bytes, a seven-byte payload (two year bytes, then month,
        // day, hour, minute, second) and the checksum. The length field equals the size minus the
        // seven framing bytes, 14 - 7 = 7.
        val tbData = ByteArray(14)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        // Byte 1 is 0x01 in this write, while the matching read in getGetTime uses 0x41, which is
        // the same value with bit 0x40 set.
        tbData[1] = (0x01).toByte()
        tbData[2] = LfContent().CMD_REAL_TIME.toByte() //命令字
        // Bytes 3, 4 and 5 together hold the payload length high byte first. The 281-byte frames
        // further down confirm the order, since 0x00 0x01 0x12 gives 274 = 281 - 7.
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x07  //Len 返回数据 44 04
        // Only indices 0 and 1 of the converted year are copied, so the helper must return at
        // least two bytes or this line throws.
        val yearBytes: ByteArray = ByteUtils.getSignedBytesFor2(year, true)
        tbData[6] = yearBytes[0]
        tbData[7] = yearBytes[1]
        // toByte keeps only the low eight bits, so a field above 255 wraps; for example, 300
        // becomes 44 (0x12C to 0x2C).
        tbData[8] = month.toByte()
        tbData[9] = day.toByte()
        tbData[10] = hour.toByte()
        tbData[11] = min.toByte()
        tbData[12] = seconds.toByte()
        // The checksum slot is still zero when verifyCrc covers the whole array, and XOR with zero
        // changes nothing, so including it does not alter the sum. Writing any byte after this
        // line would leave the checksum stale.
        tbData[13] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 设置+同步当前实时时间
     */
    fun setTimeData(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        min: Int,
        seconds: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        // If getDevice yields null for this MAC, the callback gets (false, null) and no frame is
        // built or written. A null callback makes that failure silent.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        // getInstance()!! is this same singleton; the frame is new on every call, so concurrent
        // callers never share a buffer.
        val setTime = getInstance()!!.setTime(year, month, day, hour, min, seconds)
        // The first argument, 22, is used only by this wrapper. What the callback receives after a
        // write is decided inside bleWrite.
        BleHelpUtils.getInstance().bleWrite(22, bleDevice, setTime, callback)
    }

    /**
     * - 查询
     */
    private fun getGetTime(): ByteArray {
        // Seven-byte query frame with no payload: bytes 4 and 5 keep the array's zero default, so
        // the length reads 0 and the checksum lands at index 6.
        val tbData = ByteArray(7)
        // This builder starts with CMD_FRAME_HEADER_UPDATE, where all other builders here use
        // CMD_FRAME_HEADER.
        tbData[0] = LfContent().CMD_FRAME_HEADER_UPDATE.toByte()//帧头
        // 0x41 is 0x01 with bit 0x40 set, the form several query builders put in byte 1.
        tbData[1] = 0x41.toByte()
        tbData[2] = LfContent().CMD_REAL_TIME.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[6] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * - 查询
     */
    fun getTimeData(mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        // Same lookup-then-write pattern as setTimeData. The first argument here is 23, which
        // getBrushBoundBase and getBaseBoundBrush also pass.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val getTime = getInstance()!!.getGetTime()
        // The frame from getGetTime has no payload, so only the command and the zero length reach
        // the device.
        BleHelpUtils.getInstance().bleWrite(23, bleDevice, getTime, callback)
    }

    /**
     * - 设置
     */
    private fun setMode(mode: Int, angle: Int, shake: Int, sway: Int): ByteArray {
        // Four one-byte fields follow the six framing bytes, giving a length of 4 and a checksum
        // at index 10.
        val tbData = ByteArray(11)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x01).toByte()
        tbData[2] = LfContent().CMD_MODE.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x04.toByte()  //Len 返回数据 44 04
        // Fields go in the order mode, angle, shake, sway. setTc51Mode builds the same command and
        // length, so the two frames differ only in what callers put in bytes 6 to 9.
        tbData[6] = mode.toByte()
        tbData[7] = angle.toByte()
        tbData[8] = shake.toByte()
        tbData[9] = sway.toByte()
        tbData[10] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * - 设置
     */
    fun setModeData(
        mode: Int,
        angle: Int,
        shake: Int,
        sway: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        // Built with the private four-argument setMode. The first argument, 24, is shared with
        // setTc51ModeData, switchMode and getModeData.
        val setMode = getInstance()!!.setMode(mode, angle, shake, sway)
        BleHelpUtils.getInstance().bleWrite(24, bleDevice, setMode, callback)
    }

    /**
     * - TC51 模式设置
     */
    private fun setTc51Mode(mode: Int, vibration: Int, angle: Int, speed: Int): ByteArray {
        // Same eleven-byte layout as setMode, with byte 7 taking vibration and byte 9 taking
        // speed.
        val tbData = ByteArray(11)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x01).toByte()
        tbData[2] = LfContent().CMD_MODE.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x04.toByte()  //Len 返回数据 44 04
        // mode, vibration, angle and speed are each truncated to their low byte by toByte.
        tbData[6] = mode.toByte()
        tbData[7] = vibration.toByte()
        tbData[8] = angle.toByte()
        tbData[9] = speed.toByte()
        tbData[10] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * - TC51 模式设置
     */
    fun setTc51ModeData(
        mode: Int,
        vibration: Int,
        angle: Int,
        speed: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val setTc51Mode = getInstance()!!.setTc51Mode(mode, vibration, angle, speed)
        BleHelpUtils.getInstance().bleWrite(24, bleDevice, setTc51Mode, callback)
    }

    /**
     * - 模式切换状态
     */
    private fun switchMode(mode: Int): ByteArray {
        // Uses the same command as setMode but carries only the mode byte, so the length is 1
        // instead of 4 and the frame is eight bytes.
        val tbData = ByteArray(8)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x01).toByte()
        tbData[2] = LfContent().CMD_MODE.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = mode.toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * - 模式切换状态
     */
    fun switchMode(
        mode: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        // Kotlin picks the private one-argument switchMode here and not this three-argument public
        // overload, because the two overloads differ only in argument count.
        val switchMode = getInstance()!!.switchMode(mode)
        BleHelpUtils.getInstance().bleWrite(24, bleDevice, switchMode, callback)
    }

    /**
     * - 模式状态
     */
    private fun getMode(): ByteArray {
        // Read form of the mode command: byte 1 is 0x41, the length is written explicitly as zero,
        // and the checksum follows directly at index 6.
        val tbData = ByteArray(7)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x41).toByte()
        tbData[2] = LfContent().CMD_MODE.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x00  //Len 返回数据 44 04
        tbData[6] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * - 模式状态
     */
    fun getModeData(mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        // getMode takes no input, so this call always sends the same seven bytes apart from
        // whatever LfContent supplies.
        val setMode = getInstance()!!.getMode()
        BleHelpUtils.getInstance().bleWrite(24, bleDevice, setMode, callback)
    }


    /**
     * - 查询-同步历史数据
     */
    private fun getGetHistorical(): ByteArray {
        // Seven-byte query for history, with the same shape as getGetTime but built on
        // CMD_FRAME_HEADER and CMD_HISTORY_DATA.
        val tbData = ByteArray(7)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x41).toByte()
        tbData[2] = LfContent().CMD_HISTORY_DATA.toByte() //命令字
        tbData[3] = (0x00).toByte()
        // Indices 4 and 5 are never assigned, so the payload length stays 0 through the array
        // default.
        tbData[6] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * - 查询-同步历史数据
     */
    fun getHistoricalData(mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        // The first argument, 25, appears only in this wrapper.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val getGetHistorical = getInstance()!!.getGetHistorical()
        BleHelpUtils.getInstance().bleWrite(25, bleDevice, getGetHistorical, callback)
    }

    /**
     * - -设置-震动设置
     */
    private fun setVibration(isOpen: Boolean): ByteArray {
        // One-byte payload where the boolean becomes 1 or 0; the frame totals 6 + 1 + 1 = 8 bytes.
        val tbData = ByteArray(8)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x01).toByte()
        tbData[2] = LfContent().CMD_VIB_REMINDER.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (isOpen) 1 else 0).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * - -设置-震动设置
     */
    fun setVibrationData(
        isOpen: Boolean,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        // A missing device short-circuits before setVibration runs, so nothing is built or logged
        // for it.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val setVibration = getInstance()!!.setVibration(isOpen)

        // The first argument, 26, is used only here.
        BleHelpUtils.getInstance().bleWrite(26, bleDevice, setVibration, callback)
    }


    /**
     * 查询-牙刷UUID
     */
    private fun getGetUUID(): ByteArray {
        // Query frame built in an array named getUUID. It has the same seven-byte, zero-length
        // shape as the other reads, with 0x41 in byte 1.
        val getUUID = ByteArray(7)
        getUUID[0] = LfContent().CMD_FRAME_HEADER.toByte()
        getUUID[1] = (0x41).toByte()
        getUUID[2] = (LfContent().CMD_DEVICE_UUID).toByte()
        getUUID[3] = (0x00).toByte()
        getUUID[6] = verifyCrc(getUUID, getUUID.size).toByte()
        // Logged with a "getUUID---" label, so searches for "tbData---" miss this frame.
        LogUtil.e("$mTag + getUUID---" + ByteUtils.toHexString(getUUID))
        return getUUID
    }

    /**
     * 查询-牙刷UUID
     */
    fun getUUIDData(mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val getGetUUID = getInstance()!!.getGetUUID()
        // The first argument, 27, is used only by this wrapper.
        BleHelpUtils.getInstance().bleWrite(27, bleDevice, getGetUUID, callback)
    }


    /**
     * 设置牙刷刷牙定时功能
     */
    private fun setTbTime(mode: Int, time: Int): ByteArray {
        // Ten bytes: framing, a mode byte, two time bytes and the checksum, with 0x03 as the
        // length.
        val tbTime = ByteArray(10)
        tbTime[0] = LfContent().CMD_FRAME_HEADER.toByte()
        // Byte 1 is 0x02 here and in several builders that follow, while the time and mode frames
        // above use 0x01.
        tbTime[1] = (0x02).toByte()
        tbTime[2] = (LfContent().CMD_TB_BRUSHING_TIME).toByte()
        tbTime[3] = (0x00).toByte()
        tbTime[4] = (0x00).toByte()
        tbTime[5] = 0x03.toByte()  //Len 返回数据 44 04
        tbTime[6] = mode.toByte()
        // Only entries 0 and 1 of int2Bytes' result are copied, so whatever the helper returns
        // beyond index 1 is dropped from the frame.
        val timeByte = ByteUtils.int2Bytes(time)
        tbTime[7] = timeByte[0]
        tbTime[8] = timeByte[1]
        tbTime[9] = verifyCrc(tbTime, tbTime.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbTime))
        return tbTime
    }

    /**
     * 设置牙刷刷牙定时功能
     */
    fun setTbTimeData(
        mode: Int,
        time: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val tbTime = getInstance()!!.setTbTime(mode, time)

        // The first argument, 28, appears only here.
        BleHelpUtils.getInstance().bleWrite(28, bleDevice, tbTime, callback)
    }


    /**
     * 牙刷恢复出厂设置
     */
    private fun setFactoryRecovery(mode: Int): ByteArray {
        // One-byte payload holding mode as passed; no range check is made, so any Int is cut to
        // its low byte.
        val tbData = ByteArray(8)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x02).toByte()
        tbData[2] = LfContent().CMD_TB_DEFAULT_PARA.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = mode.toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 牙刷恢复出厂设置
     */
    fun setFactoryRecoveryData(mode: Int, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val recovery = getInstance()!!.setFactoryRecovery(mode)

        // The first argument, 29, is used only by this wrapper.
        BleHelpUtils.getInstance().bleWrite(29, bleDevice, recovery, callback)
    }


    /**
     * 牙刷飞行模式
     */
    private fun setFly(isOpen: Boolean): ByteArray {
        // Boolean flag frame with 0x02 in byte 1, the same eight-byte layout as setVibration apart
        // from that byte and the command.
        val tbData = ByteArray(8)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x02).toByte()
        tbData[2] = LfContent().CMD_TB_AIRPLANE_MODE.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (isOpen) 1 else 0).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 牙刷飞行模式
     */
    fun setFlyData(isOpen: Boolean, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val fly = getInstance()!!.setFly(isOpen)

        // The first argument, 30, is used only here.
        BleHelpUtils.getInstance().bleWrite(30, bleDevice, fly, callback)
    }


    /**
     * 设置高频
     */
    private fun setHighMode(mode: Boolean): ByteArray {
        // Takes a Boolean named mode and encodes it as 1 or 0 in the single payload byte.
        val tbData = ByteArray(8)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x02).toByte()
        tbData[2] = LfContent().CMD_HIGH_FRE_ONOFF.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (mode) 1 else 0).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 设置高频
     */
    fun setHighModeData(mode: Boolean, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val setHighMode = getInstance()!!.setHighMode(mode)

        // The first argument, 31, is shared only with setLowFreq.
        BleHelpUtils.getInstance().bleWrite(31, bleDevice, setHighMode, callback)
    }


    /**
     * 紧急模式开关
     */
    private fun setEmergency(isOpen: Boolean): ByteArray {
        // Eight-byte flag frame; the payload is 1 when isOpen is true and 0 otherwise.
        val tbData = ByteArray(8)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x02).toByte()
        tbData[2] = LfContent().CMD_URGENCY_ONOFF.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (isOpen) 1 else 0).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        // This builder logs with the literal class name and "TbData: " instead of mTag and
        // "tbData---", so the line reads differently from the other dumps.
        LogUtil.e("TbDataCommandManager" + "TbData: " + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 紧急模式开关
     */
    fun setEmergencyData(isOpen: Boolean, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val emergency = getInstance()!!.setEmergency(isOpen)

        // The first argument, 32, appears only in this wrapper.
        BleHelpUtils.getInstance().bleWrite(32, bleDevice, emergency, callback)
    }


    /**
     * 设置全球区域
     */
    private fun setCountry(abbOne: Int, abbTwo: Int, abbThree: Int): ByteArray {
        // Three payload bytes in the order abbOne, abbTwo, abbThree, each truncated to its low
        // eight bits. The length is 3 and the checksum sits at index 9.
        val tbData = ByteArray(10)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x02).toByte()
        tbData[2] = LfContent().CMD_REGION_SET.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x03.toByte()  //Len 返回数据 44 04
        tbData[6] = abbOne.toByte()
        tbData[7] = abbTwo.toByte()
        tbData[8] = abbThree.toByte()
        tbData[9] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 设置全球区域
     */
    fun setCountryData(
        abbOne: Int,
        abbTwo: Int,
        abbThree: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val country = getInstance()!!.setCountry(abbOne, abbTwo, abbThree)

        // The first argument, 33, is used only here.
        BleHelpUtils.getInstance().bleWrite(33, bleDevice, country, callback)
    }


    /**
     * 设置电机校准
     */
    private fun setElectric(state: Int): ByteArray {
        // One-byte payload carrying state unchanged apart from toByte truncation.
        val tbData = ByteArray(8)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x00).toByte()
        tbData[2] = LfContent().CMD_MOTOR_CALIBRA.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = state.toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 设置电机校准
     */
    fun setElectricData(state: Int, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val electric = getInstance()!!.setElectric(state)

        // The first argument, 34, appears only in this wrapper.
        BleHelpUtils.getInstance().bleWrite(34, bleDevice, electric, callback)
    }


    /**
     * 查询升级状态
     */
    private fun getGetUpgradeState(): ByteArray {
        // Zero-length, seven-byte frame with nothing after the command bytes but the checksum.
        val tbData = ByteArray(7)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x02).toByte()
        tbData[2] = LfContent().CMD_UPGRADE_REQ.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[6] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 查询升级状态
     */
    fun getUpgradeStateData(mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val upgradeState = getInstance()!!.getGetUpgradeState()

        // The first argument, 35, is used only by this wrapper.
        BleHelpUtils.getInstance().bleWrite(35, bleDevice, upgradeState, callback)
    }

    /**
     * 牙刷补偿模式
     */
    private fun setPowerCompen(mode: Boolean): ByteArray {
        // Flag frame with 0x02 in byte 1; the Boolean mode becomes 1 or 0.
        val tbData = ByteArray(8)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x02).toByte()
        tbData[2] = LfContent().CMD_TB_POWER_COMPEN.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (mode) 1 else 0).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 牙刷补偿模式
     */
    fun setPowerCompenData(mac: String?, mode: Boolean, callback: ((Boolean, BleDevice?) -> Unit)?) {
        // Unlike most wrappers above, the MAC comes first here, before the flag.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setPowerCompen(mode)

        // The first argument, 36, is shared by most wrappers from here down to
        // setLowPressureTimer.
        BleHelpUtils.getInstance().bleWrite(36, bleDevice, compen, callback)
    }


    /**
     * 牙刷唤醒模式设置
     */
    private fun setWakeUpMode(isOpen: Boolean, count: Int): ByteArray {
        // From here on most builders derive byte 1 from the command id: its high byte OR'd with
        // offset, where offset is 0 for writes and 0x40 in the query builders. For example, a
        // command id of 0x0215 would give 0x02 in byte 1 and 0x15 in byte 2.
        val tbData = ByteArray(9)
        val cmdId: Int = LfContent().CMD_TB_WAKEUP_MODE
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        // shr and or are infix functions of equal precedence evaluated left to right, so this is
        // (cmdId shr 8) or offset. Offset is never reassigned in this builder.
        tbData[1] = (cmdId shr 8 or offset).toByte()
        // toByte keeps only the low eight bits, so bytes 1 and 2 together carry a 16-bit command
        // id.
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        // The payload is two bytes, the on/off flag and count, so the length is 2 and the frame is
        // nine bytes.
        tbData[5] = 0x02.toByte()  //Len 返回数据 44 04
        tbData[6] = if (isOpen) 0x01 else 0x00
        // count is truncated to one byte, so counts above 255 wrap.
        tbData[7] = count.toByte()
        tbData[8] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 牙刷唤醒模式设置
     */
    fun setWakeUpModeData(
        mac: String?,
        isOpen: Boolean,
        count: Int,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val wakeUpMode = getInstance()!!.setWakeUpMode(isOpen, count)

        // Uses the same first argument, 36, as setPowerCompenData.
        BleHelpUtils.getInstance().bleWrite(36, bleDevice, wakeUpMode, callback)
    }


    /**
     * 牙刷区域开关设置
     */
    private fun setAreaOnOff(mode: Int, isOpen: Boolean): ByteArray {
        // Two-byte payload, mode then the on/off flag; this overload is picked when a mode Int is
        // supplied.
        val tbData = ByteArray(9)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x02).toByte()
        tbData[2] = LfContent().CMD_TB_AREA_ONOFF.toByte()
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x02.toByte()  //Len 返回数据 44 04
        tbData[6] = mode.toByte()
        tbData[7] = if (isOpen) 0x01 else 0x00
        // With a nine-byte array the checksum index is 8, right after the two payload bytes.
        tbData[8] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 牙刷区域开关设置
     */
    fun setAreaOnOffData(
        mac: String?,
        mode: Int,
        isOpen: Boolean,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        // This wrapper and the two-argument overload below both pass 37 and differ only in the
        // frame they send.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        // Resolves to the two-argument private setAreaOnOff because mode is an Int; the
        // one-argument overload takes only a Boolean.
        val areaOnOff = getInstance()!!.setAreaOnOff(mode, isOpen)

        BleHelpUtils.getInstance().bleWrite(37, bleDevice, areaOnOff, callback)
    }


    /**
     * 牙刷区域开关设置
     */
    private fun setAreaOnOff(isOpen: Boolean): ByteArray {
        // Overload carrying just the flag, so the length is 1 and the frame is eight bytes instead
        // of nine.
        val tbData = ByteArray(8)
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        tbData[1] = (0x02).toByte()
        tbData[2] = LfContent().CMD_TB_AREA_ONOFF.toByte()
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (isOpen) 1 else 0).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 牙刷区域设置
     */
    fun setAreaOnOffData(
        mac: String?,
        isOpen: Boolean,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        // Kotlin selects this overload when the call passes (mac, isOpen, callback) with no Int
        // mode.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val areaOnOff = getInstance()!!.setAreaOnOff(isOpen)

        BleHelpUtils.getInstance().bleWrite(37, bleDevice, areaOnOff, callback)
    }


    /**
     * 压力提醒功能
     */
    private fun setPressReminder(isOpen: Boolean, pressureValue: Int, type: Int): ByteArray {
        // Eleven bytes with a four-byte payload: flag, two pressure bytes and a type byte.
        val tbData = ByteArray(11)
        val cmdId: Int = LfContent().CMD_TB_PRESS_REMINDER
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x04.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (isOpen) 1 else 0).toByte()
        // Only entries 0 and 1 of int2Bytes are copied, so pressureValue must fit the two bytes
        // the device reads.
        val bs: ByteArray = ByteUtils.int2Bytes(pressureValue)
        tbData[7] = bs[0]
        tbData[8] = bs[1]
        // type is cut to its low byte, as are the other single-byte fields.
        tbData[9] = type.toByte()
        tbData[10] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 压力提醒功能
     */
    fun setPressReminderData(
        mac: String?,
        mode: Boolean,
        pressureValue: Int,
        type: Int,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        // The Boolean parameter named mode is passed through as isOpen.
        val compen = getInstance()!!.setPressReminder(mode, pressureValue, type)

        BleHelpUtils.getInstance().bleWrite(36, bleDevice, compen, callback)
    }


    /**
     * 压力设备开关
     */
    private fun setPressOn(isOpen: Boolean): ByteArray {
        // Single-flag frame with byte 1 taken from the command's high byte and offset 0.
        val tbData = ByteArray(8)
        val cmdId: Int = LfContent().CMD_TB_PRESSDEVICE_ON
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (isOpen) 1 else 0).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 压力设备开关
     */
    fun setPressOnData(
        mode: Boolean,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setPressOn(mode)

        BleHelpUtils.getInstance().bleWrite(36, bleDevice, compen, callback)
    }


    /**
     * 渐入吹动
     */
    private fun setFadeIn(isOpen: Boolean): ByteArray {
        // Same eight-byte flag layout as setPressOn; only the command id differs.
        val tbData = ByteArray(8)
        val cmdId: Int = LfContent().CMD_TB_FADEIN_ONOFF
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (isOpen) 1 else 0).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 渐入吹动
     */
    fun setFadeInData(
        mode: Boolean,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        // The lookup failure path calls back with (false, null) before any frame exists.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setFadeIn(mode)

        BleHelpUtils.getInstance().bleWrite(36, bleDevice, compen, callback)
    }


    /**
     * 旋转
     */
    private fun setSpin(isOpen: Boolean): ByteArray {
        // Flag frame: 1 when isOpen is true, otherwise 0, in byte 6.
        val tbData = ByteArray(8)
        val cmdId: Int = LfContent().CMD_TB_SPIN_ONOFF
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (isOpen) 1 else 0).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 旋转
     */
    fun setSpinData(
        mode: Boolean,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setSpin(mode)

        BleHelpUtils.getInstance().bleWrite(36, bleDevice, compen, callback)
    }


    /**
     * 睡眠保护
     */
    private fun setSleepProtect(isOpen: Boolean): ByteArray {
        // Same eight-byte flag layout; the checksum covers bytes 0 to 6 plus the still-zero byte
        // 7.
        val tbData = ByteArray(8)
        val cmdId: Int = LfContent().CMD_TB_SLEEP_PROTEC_ONOFF
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (isOpen) 1 else 0).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 睡眠保护
     */
    fun setSleepProtectData(
        mode: Boolean,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setSleepProtect(mode)

        BleHelpUtils.getInstance().bleWrite(36, bleDevice, compen, callback)
    }


    /**
     * 背包模式
     */
    private fun setKnapsackModeData(isOpen: Boolean, modeTime: Int = 0x05): ByteArray {
        // Two-byte payload, the flag and modeTime; modeTime defaults to 0x05 when the caller
        // leaves it out.
        val tbData = ByteArray(9)
        val cmdId: Int = LfContent().CMD_TB_KNAPSACK_MODE
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x02.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (isOpen) 1 else 0).toByte()
        // modeTime goes out as a single byte, so values above 255 wrap.
        tbData[7] = modeTime.toByte()
        tbData[8] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 超洁净模式 背包模式switch设置
     */
    fun setKnapsackMode(
        mode: Boolean,
        modeTime: Int = 0x05,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        // modeTime has a default but comes before mac and callback, so callers can only omit it by
        // naming the later arguments.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setKnapsackModeData(mode, modeTime)

        BleHelpUtils.getInstance().bleWrite(36, bleDevice, compen, callback)
    }

    /**
     * 儿童锁
     */
    private fun setChildLockData(isOpen: Boolean): ByteArray {
        // Flag frame for this command, built the same way as the other eight-byte switches.
        val tbData = ByteArray(8)
        val cmdId: Int = LfContent().CMD_TB_CHILD_LOCK
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (isOpen) 1 else 0).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 儿童锁
     */
    fun setChildLock(
        isOpen: Boolean,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setChildLockData(isOpen)

        BleHelpUtils.getInstance().bleWrite(36, bleDevice, compen, callback)
    }

    /**
     * 设置低频
     */
    private fun setLowFreqData(isOpen: Boolean): ByteArray {
        // Eight-byte frame whose single payload byte is 1 for isOpen and 0 otherwise.
        val tbData = ByteArray(8)
        val cmdId: Int = LfContent().CMD_HIGH_FRE_ONOFF
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = LfContent().CMD_HIGH_FRE_ONOFF.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (isOpen) 1 else 0).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 设置低频
     */
    fun setLowFreq(
        isOpen: Boolean,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setLowFreqData(isOpen)

        // Sends with 31, the same first argument as setHighModeData.
        BleHelpUtils.getInstance().bleWrite(31, bleDevice, compen, callback)
    }

    /**
     * 低压力-压力提醒功能
     */
    private fun setLowPressReminderData(
        isOpen: Boolean, pressureValue: Int, reminderType: Int
    ): ByteArray {
        // Same eleven-byte shape as setPressReminder: flag, two pressure bytes, then reminderType.
        val tbData = ByteArray(11)
        val cmdId = LfContent().CMD_TB_POWER_COMPEN
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x04.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (isOpen) 1 else 0).toByte()
        // Only the first two bytes of the converted pressure are kept, at indices 7 and 8.
        val bs: ByteArray = ByteUtils.int2Bytes(pressureValue)
        tbData[7] = bs[0]  // 提醒压力值
        tbData[8] = bs[1]  // 提醒压力值
        tbData[9] = reminderType.toByte()  // 提醒类型
        tbData[10] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 低压力-压力提醒功能
     */
    fun setLowPressReminder(
        mac: String?,
        mode: Boolean,
        pressureValue: Int,
        reminderType: Int,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setLowPressReminderData(mode, pressureValue, reminderType)

        BleHelpUtils.getInstance().bleWrite(36, bleDevice, compen, callback)
    }


    /**
     * 进入/退出 刷头UI显示
     */
    private fun setBrushHeadData(type: Int, times: Int = 0): ByteArray {//0,进入1,退出
        // Ten bytes: framing, a type byte, two time bytes and the checksum, with a length of 3.
        val tbData = ByteArray(10)
        val cmdId = LfContent().CMD_TB_KNAPSACK_MODE
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x03.toByte()  //Len 返回数据 44 04
        tbData[6] = type.toByte()  // 0,进入1,退出
        // When times is left at its default of 0, bytes 7 and 8 are sent as zero.
        val bs: kotlin.ByteArray = ByteUtils.int2Bytes(times)
        tbData[7] = bs[0]  // 存在时间
        tbData[8] = bs[1]  // 存在时间
        tbData[9] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 进入/退出 刷头UI显示
     */
    fun setBrushHead(
        type: Int,
        times: Int = 0,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        // times has a default but sits before mac, so omitting it requires naming mac and
        // callback.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val brushHead = getInstance()!!.setBrushHeadData(type, times)

        BleHelpUtils.getInstance().bleWrite(36, bleDevice, brushHead, callback)
    }


    /**
     * 刷头按键计时开关
     */
    private fun setHeadCountRecordData(isOpen: Boolean): ByteArray {
        // Eight-byte flag frame with the usual 1-or-0 encoding in byte 6.
        val tbData = ByteArray(8)
        val cmdId: Int = LfContent().CMD_TB_UPDTAE_BRUSH_HEAD_BY_HANDLE
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (isOpen) 1 else 0).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 刷头按键计时开关
     */
    fun setHeadCountRecord(
        isOpen: Boolean,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setHeadCountRecordData(isOpen)

        BleHelpUtils.getInstance().bleWrite(36, bleDevice, compen, callback)
    }


    /**
     * 设置用户年龄
     */
    private fun setAgeData(age: Int): ByteArray {
        // One-byte payload holding age; ages above 255 wrap through toByte.
        val tbData = ByteArray(8)
        val cmdId: Int = LfContent().CMD_TB_AGE_PARAM
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (age).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 设置用户年龄
     */
    fun setAge(
        age: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setAgeData(age)

        BleHelpUtils.getInstance().bleWrite(36, bleDevice, compen, callback)
    }

    /**
     * 查询用户年龄
     */
    private fun getAgeData(age: Int): ByteArray {
        // Read form of the age command: offset 0x40 sets the query bit in byte 1. The frame still
        // carries a length of 1 and the age argument as its payload byte.
        val tbData = ByteArray(8)
        val cmdId: Int = LfContent().CMD_TB_AGE_PARAM
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        // 0x40 ORed into the high command byte is the only bit that distinguishes this frame from
        // setAgeData's when the age values match.
        var offset = 0x40
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (age).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 查询用户年龄
     */
    fun getAge(
        age: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.getAgeData(age)

        BleHelpUtils.getInstance().bleWrite(36, bleDevice, compen, callback)
    }

    /**
     * - 低压力短按计时设置
     */
    private fun setLowPressureTimerData(state: Int): ByteArray {
        // One-byte payload carrying state as given, truncated to its low byte.
        val tbData = ByteArray(8)
        val cmdId: Int = LfContent().CMD_TB_NOT_COUNT_WHILE_SHORT_PRESS
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (state).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * - 低压力短按计时设置
     */
    fun setLowPressureTimer(
        state: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setLowPressureTimerData(state)

        BleHelpUtils.getInstance().bleWrite(36, bleDevice, compen, callback)
    }


    /**
     * 设置高频
     */
    private fun setHighFreqData(isOpen: Boolean): ByteArray {
        // Eight-byte flag frame; byte 2 is read from LfContent again instead of being taken from
        // cmdId, and gives the same low byte.
        val tbData = ByteArray(8)
        val cmdId = LfContent().CMD_TB_HIGH_FRE_ONOFF
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = LfContent().CMD_TB_HIGH_FRE_ONOFF.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (if (isOpen) 1 else 0).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 设置高频
     */
    fun setHighFreq(
        isOpen: Boolean,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setHighFreqData(isOpen)

        // Sends with 1, the first argument that most base wrappers below also pass.
        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }


    /***************************底座指令模块******************************************/

    /**
     * 底座音量设置
     */
    private fun setBaseVolumeData(value: Int): ByteArray {
        // Eight-byte frame whose payload is value cut to one byte, so volume values wrap above
        // 255.
        val tbData = ByteArray(8)
        val cmdId = LfContent().CMD_TB_VOLUME_SET
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len
        tbData[5] = 0x01.toByte()  //Len
        tbData[6] = value.toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 底座音量设置
     */
    fun setBaseVolume(
        value: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setBaseVolumeData(value)

        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }

    /**
     * 底座亮度设置
     */
    private fun setBaseBrightnessData(value: Int): ByteArray {
        // Same eight-byte, one-value layout as setBaseVolumeData, for the brightness command.
        val tbData = ByteArray(8)
        val cmdId = LfContent().CMD_TB_BRIGHTNESS_SET
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len
        tbData[5] = 0x01.toByte()  //Len
        tbData[6] = value.toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 底座亮度设置
     */
    fun setBaseBrightness(
        value: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setBaseBrightnessData(value)

        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }

    /**
     * 刷牙显示类型设置
     */
    private fun setBaseShowTypeData(type: Int): ByteArray {
        // One-byte payload holding type, with the checksum at index 7.
        val tbData = ByteArray(8)
        val cmdId = LfContent().CMD_TB_BRUSH_SHOW_TYPE_SET
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len
        tbData[5] = 0x01.toByte()  //Len
        tbData[6] = type.toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 刷牙显示类型设置
     */
    fun setBaseShowType(
        type: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setBaseShowTypeData(type)

        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }

    /**
     * 底座壁纸设置
     */
    private fun setBaseWallpaperData(id: Int): ByteArray {
        // The wallpaper id goes out as a single byte, so ids above 255 wrap.
        val tbData = ByteArray(8)
        val cmdId = LfContent().CMD_TB_SCREEN_CHANGE_SHOW
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len
        tbData[5] = 0x01.toByte()  //Len
        tbData[6] = id.toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 底座壁纸设置
     */
    fun setBaseWallpaper(
        id: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setBaseWallpaperData(id)

        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }

    /**
     * 教学语音开关
     */
    private fun setBaseTeachVoiceData(onOff: Boolean): ByteArray {
        // Flag frame: onOff becomes 1 or 0 in byte 6.
        val tbData = ByteArray(8)
        val cmdId = LfContent().CMD_TB_SCREEN_PREVIEW
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len
        tbData[5] = 0x01.toByte()  //Len
        tbData[6] = (if (onOff) 1 else 0).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 教学语音开关
     */
    fun setBaseTeachVoice(
        onOff: Boolean,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setBaseTeachVoiceData(onOff)

        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }

    /**
     * 语音类型设置
     */
    private fun setBaseVoiceTypeData(type: Int, id: Int): ByteArray {
        // Nine bytes with a two-byte payload, type then id, each truncated to one byte.
        val tbData = ByteArray(9)
        val cmdId = LfContent().CMD_TB_FESTIVAL_THEME_DELETE
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len
        tbData[5] = 0x02.toByte()  //Len
        tbData[6] = type.toByte()
        tbData[7] = id.toByte()
        tbData[8] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 语音类型设置
     */
    fun setBaseVoiceType(
        type: Int,
        id: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setBaseVoiceTypeData(type, id)

        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }


    /**
     * 底座-压力校准
     *
     * - 状态 1 正在进行校准 2 进行校准结束
     * - 校准次数 1 1次压力 2 2次压力 3 3次压力 4 4次压力
     */
    private fun setCalibraData(calState: Int, calPoint: Int, calValue: Int): ByteArray {
        // Eleven bytes: calState, calPoint, then two bytes of calValue, for a length of 4.
        val tbData = ByteArray(11)
        val cmdId = LfContent().CMD_TB_PRESS_CALIBRA
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x04.toByte()  //Len 返回数据 44 04
        tbData[6] = calState.toByte()  // 1 正在进行校准 2 进行校准结束
        tbData[7] = calPoint.toByte()  // 校准次数
        // Only the first two bytes of calValue's conversion are placed, at indices 8 and 9.
        val bs = ByteUtils.int2Bytes(calValue)
        tbData[8] = bs[0]  // 压力值
        tbData[9] = bs[1]  // 压力值
        tbData[10] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 底座-压力校准
     *
     * - 状态 1 正在进行校准 2 进行校准结束
     * - 校准次数 1 1次压力 2 2次压力 3 3次压力 4 4次压力
     */
    fun setCalibra(
        calState: Int,
        calPoint: Int,
        calValue: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setCalibraData(calState, calPoint, calValue)

        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }

    /**
     * 请求配对底座 + mac
     */
    private fun getGetBrushBoundBaseData(): ByteArray {
        // Query frame for the paired base: offset 0x40 marks it as a read, and there is no
        // payload.
        val tbData = ByteArray(7)
        val cmdId = LfContent().CMD_TB_PAIR_BASE_INFO
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0x40
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[6] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 请求配对底座 + mac
     */
    fun getBrushBoundBase(
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.getGetBrushBoundBaseData()

        // Shares the first argument 23 with getTimeData and getBaseBoundBrush.
        BleHelpUtils.getInstance().bleWrite(23, bleDevice, compen, callback)
    }

    /**
     * 设置年龄组件
     */
    private fun setAgeGroupData(mode: Int): ByteArray {
        // One-byte payload holding mode as passed.
        val tbData = ByteArray(8)
        val cmdId = LfContent().CMD_TB_AGE_GROUP_SET
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = (mode).toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 设置年龄组件
     */
    fun setAgeGroup(
        mode: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setAgeGroupData(mode)

        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }

    /**
     * 请求连接牙刷的mac
     */
    private fun getGetBaseBoundBrushData(): ByteArray {
        // Seven-byte read with 0x40 in the high command byte and a zero length from the array
        // default.
        val tbData = ByteArray(7)
        val cmdId = LfContent().CMD_TB_BIND_BRUSH_MAC_GET
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0x40
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[6] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 请求连接牙刷的mac
     */
    fun getBaseBoundBrush(
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.getGetBaseBoundBrushData()

        BleHelpUtils.getInstance().bleWrite(23, bleDevice, compen, callback)
    }

    /**
     * 设置底座节日界面
     */
    private fun setBaseFestivalThemePicData(
        index: Int,
        mouth: Int,
        day: Int,
        alarm: Int,
        mode: Int,
        picCount: Int,
        picIndex: Int,
        packageIndex: Int,
        array: ByteArray
    ): ByteArray {
        // 281 bytes: sixteen bytes of framing and fields, up to 264 bytes of picture data at
        // indices 16 to 279, and the checksum at 280. The length 0x00 0x01 0x12 is 274, which is
        // 281 minus the seven framing bytes.
        val tbData = ByteArray(281)
        val cmdId = LfContent().CND_TB_FESTIVAL_THEME_SET
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte() // Len
        tbData[4] = (0x01).toByte() // Len
        tbData[5] = (0x12).toByte() // Len
        tbData[6] = (0x00).toByte() // 静图0x00
        tbData[7] = index.toByte() // 节假日编号
        tbData[8] = mouth.toByte() // mouth
        tbData[9] = day.toByte() // day
        tbData[10] = alarm.toByte() // alarm
        tbData[11] = mode.toByte() // mode
        tbData[12] = picCount.toByte() // picCount
        tbData[13] = picIndex.toByte() // picIndex
        // packageIndex takes two bytes, so chunk numbers must fit what the first two entries of
        // int2Bytes can carry.
        val bs = ByteUtils.int2Bytes(packageIndex)
        tbData[14] = bs[0]  // packageIndex
        tbData[15] = bs[1]  // packageIndex
        // array must hold at most 264 bytes. A 265-byte array writes into the checksum slot before
        // verifyCrc runs, and a longer one makes copyInto throw IndexOutOfBoundsException. Shorter
        // arrays leave the remaining bytes zero.
        array.copyInto(tbData, 16, 0, array.size)
        // The checksum covers all 280 earlier bytes, including any zero padding after a short
        // chunk.
        tbData[280] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }


    /**
     * 设置底座节日界面
     */
    fun setBaseFestivalThemePic(
        index: Int,
        mouth: Int,
        day: Int,
        alarm: Int,
        mode: Int,
        picCount: Int,
        picIndex: Int,
        packageIndex: Int,
        array: ByteArray,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setBaseFestivalThemePicData(
            index, mouth, day, alarm, mode, picCount, picIndex, packageIndex, array
        )

        // Each call sends one 281-byte frame, so a larger image needs repeated calls with
        // increasing packageIndex.
        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }

    /**
     * 设置底座节日音乐
     */
    private fun setBaseFestivalThemeVolumeData(
        index: Int,
        mouth: Int,
        day: Int,
        alarm: Int,
        fileType: Int,
        fileName: String,
        fileSize: Int,
        packageIndex: Int,
        array: ByteArray
    ): ByteArray {
        // Same 281-byte frame and length as the picture variant, but with 0x01 in byte 6 and file
        // metadata in place of picture fields.
        val tbData = ByteArray(281)
        val cmdId = LfContent().CND_TB_FESTIVAL_THEME_SET
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte() // Len
        tbData[4] = (0x01).toByte() // Len
        tbData[5] = (0x12).toByte() // Len
        tbData[6] = (0x01).toByte() // 音乐0x01
        tbData[7] = index.toByte() // 节假日编号
        tbData[8] = mouth.toByte() // mouth
        tbData[9] = day.toByte() // day
        tbData[10] = alarm.toByte() // alarm
        tbData[11] = fileType.toByte() // mode
        // String.length counts UTF-16 characters, not encoded bytes, and only four name bytes are
        // copied below whatever this count says.
        tbData[12] = fileName.length.toByte() // nameSize
        // Only entries 0 to 3 of stringTo8ByteArray's result reach the frame, so it must return at
        // least four bytes.
        val fileNameBs = ByteUtils.stringTo8ByteArray(fileName)
        tbData[13] = fileNameBs[0]
        tbData[14] = fileNameBs[1]
        tbData[15] = fileNameBs[2]
        tbData[16] = fileNameBs[3]
        // fileSize fills four bytes, indices 17 to 20, taken in the order int2byte returns them.
        val bs1 = ByteUtils.int2byte(fileSize)
        tbData[17] = bs1[0]  // 文件大小
        tbData[18] = bs1[1]
        tbData[19] = bs1[2]
        tbData[20] = bs1[3]
        val bs = ByteUtils.int2Bytes(packageIndex)
        tbData[21] = bs[0]  // packageIndex
        tbData[22] = bs[1]  // packageIndex
        // Data starts at 23, leaving room for at most 257 bytes before the checksum at 280. A
        // longer array overwrites that slot or makes copyInto throw.
        array.copyInto(tbData, 23, 0, array.size)
        tbData[280] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }


    /**
     * 设置底座节日音乐
     */
    fun setBaseFestivalThemeVolume(
        index: Int,
        mouth: Int,
        day: Int,
        alarm: Int,
        fileType: Int,
        fileName: String,
        fileSize: Int,
        packageIndex: Int,
        array: ByteArray,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setBaseFestivalThemeVolumeData(
            index, mouth, day, alarm, fileType, fileName, fileSize, packageIndex, array
        )

        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }

    /**
     * 查询底座节日主题
     */
    private fun getBaseFestivalData(): ByteArray {
        // Read of the festival command: offset 0x40 sets the query bit, and the length bytes stay
        // zero.
        val tbData = ByteArray(7)
        val cmdId = LfContent().CND_TB_FESTIVAL_THEME_SET
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0x40//查询
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte() // Len
        tbData[4] = (0x00).toByte() // Len
        tbData[6] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }


    /**
     * 查询底座节日主题
     */
    fun getBaseFestival(
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.getBaseFestivalData()

        // Sends with 1, unlike the other zero-payload reads of the base, which pass 23.
        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }

    /**
     * 设置底座节日
     */
    private fun setBaseFestivalData(
        id: Int,
        year: Int,
        month: Int,
        day: Int,
        enable: Boolean
    ): ByteArray {
        // Thirteen bytes with a six-byte payload: id, two year bytes, month, day and the enable
        // flag. It shares the command id with the 281-byte frames, and only its length (6 versus
        // 274) and payload differ.
        val tbData = ByteArray(13)
        val cmdId = LfContent().CND_TB_FESTIVAL_THEME_SET
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte() // Len
        tbData[4] = (0x00).toByte() // Len
        tbData[5] = (0x06).toByte() // Len
        tbData[6] = id.toByte() // 节日序号
        // Only entries 0 and 1 of the year's conversion are used, at indices 7 and 8.
        val bs = ByteUtils.int2Bytes(year)
        tbData[7] = bs[0]  // 年
        tbData[8] = bs[1]  // 年
        tbData[9] = month.toByte()  // 月
        tbData[10] = day.toByte()  // 日
        tbData[11] = (if (enable) 1 else 0).toByte()  // 开关
        tbData[12] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 设置底座节日
     */
    fun setBaseFestival(
        id: Int,
        year: Int,
        month: Int,
        day: Int,
        enable: Boolean,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setBaseFestivalData(id, year, month, day, enable)

        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }

    /**
     * 壁纸轮播功能
     */
    private fun setBaseWallpaperAutoData(isCycle: Boolean): ByteArray {//0关1开
        // Eight-byte flag frame; isCycle becomes 1 or 0.
        val tbData = ByteArray(8)
        val cmdId = LfContent().CMD_TB_WALLPAPER_AUTO
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte() // Len
        tbData[4] = (0x00).toByte() // Len
        tbData[5] = (0x01).toByte() // Len
        tbData[6] = (if (isCycle) 1 else 0).toByte() // 0关1开
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 壁纸轮播功能
     */
    fun setBaseBaseWallpaperAuto(
        isCycle: Boolean,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setBaseWallpaperAutoData(isCycle)

        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }

    /**
     * 音色
     */
    private fun setBaseTimbreTypeData(type: Int): ByteArray {
        // One-byte payload holding type, with the checksum at index 7.
        val tbData = ByteArray(8)
        val cmdId = LfContent().CMD_TB_UPDATA_VOICE
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = type.toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 音色
     */
    fun setBaseTimbreType(
        type: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setBaseTimbreTypeData(type)

        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }

    /**
     * 移动电源模式
     */
    private fun setBasePowerBankData(type: Int): ByteArray {
        // One-byte payload holding type as given, truncated to its low byte.
        val tbData = ByteArray(8)
        val cmdId = LfContent().CMD_TB_POWER_BANCK
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = type.toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 移动电源模式
     */
    fun setBasePowerBank(
        type: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setBasePowerBankData(type)

        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }

    /**
     * 设置唤醒语音
     */
    private fun setWakeupVoiceData(type: Int): ByteArray {
        // Same one-value layout, with type cut to a byte.
        val tbData = ByteArray(8)
        val cmdId = LfContent().CMD_SET_WAKEUP_VOICE
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte()
        tbData[4] = (0x00).toByte()//Len 返回数据 44 04
        tbData[5] = 0x01.toByte()  //Len 返回数据 44 04
        tbData[6] = type.toByte()
        tbData[7] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 设置唤醒语音
     */
    fun setWakeupVoice(
        type: Int,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setWakeupVoiceData(type)

        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }

    /**
     * 刷头主界面显示，可设置多张
     */
    private fun setBaseBrushShowData(
        count: Int,
        picIndex: Int,
        packageIndex: Int,
        array: ByteArray
    ): ByteArray {
        // 275 bytes: ten bytes of framing and fields, up to 264 bytes of image data at indices 10
        // to 273, and the checksum at 274. The length 0x00 0x01 0x0C is 268 = 275 - 7.
        val tbData = ByteArray(275)
        val cmdId = LfContent().CMD_TB_BRUSH_CHANGE_SHOW
        tbData[0] = LfContent().CMD_FRAME_HEADER.toByte()//帧头
        var offset = 0
        tbData[1] = (cmdId shr 8 or offset).toByte()
        tbData[2] = cmdId.toByte() //命令字
        tbData[3] = (0x00).toByte() //Len
        tbData[4] = (0x01).toByte() //Len
        tbData[5] = ((0x0C)).toByte() //Len
        tbData[6] = count.toByte()
        tbData[7] = picIndex.toByte()
        // packageIndex fills bytes 8 and 9, numbering the chunks a multi-part image is split into.
        val bs = ByteUtils.int2Bytes(packageIndex)
        tbData[8] = bs[0]  // packageIndex
        tbData[9] = bs[1]  // packageIndex

        // array may hold at most 264 bytes. A 265th byte lands in the checksum slot, and more
        // makes copyInto throw IndexOutOfBoundsException.
        array.copyInto(tbData, 10, 0, array.size)
        // The checksum index is the last one, 274; shorter chunks leave zero padding that the XOR
        // covers without effect.
        tbData[274] = verifyCrc(tbData, tbData.size).toByte()
        LogUtil.e("$mTag + tbData---" + ByteUtils.toHexString(tbData))
        return tbData
    }

    /**
     * 刷头主界面显示，可设置多张
     */
    fun setBaseBrushShow(
        count: Int,
        picIndex: Int,
        packageIndex: Int,
        array: ByteArray,
        mac: String?,
        callback: ((Boolean, BleDevice?) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.let { it(false, bleDevice) }
            return
        }
        val compen = getInstance()!!.setBaseBrushShowData(count, picIndex, packageIndex, array)

        BleHelpUtils.getInstance().bleWrite(1, bleDevice, compen, callback)
    }



    /***************************公共方法******************************************/


    /**逐字节异或计算校验码*/
    private fun verifyCrc(bytes: ByteArray, len: Int): Char {
        // Char accumulator. toInt sign-extends bytes 0x80 to 0xFF, which flips high bits too, but
        // toChar keeps 16 bits and callers keep only the low 8 through toByte, where the result is
        // the plain XOR. For example, 0xAA, 0x01, 0x07 give 0xAB, then 0xAC.
        var crc = 0.toChar()
        // Every call site here passes the full array size, so the zero checksum slot is included;
        // a len of 0 returns zero.
        for (i in 0 until len) {
            crc = (crc.code xor bytes[i].toInt()).toChar()
        }
        // Callers turn this Char into a Byte, so only its low eight bits reach the frame.
        return crc
    }
}
