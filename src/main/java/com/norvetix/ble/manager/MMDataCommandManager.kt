/*
 * Builds fixed-layout command frames for a device and writes them over BLE. Each frame has a
 * header byte, a target address, a function code, two zero bytes, a payload length, a one- or
 * two-byte payload and a trailing XOR checksum from verifyCrc. Each *Data method follows the same
 * path: look the device up by mac through BleHelpUtils, stop and report (false, null) if it is
 * absent, otherwise build the frame and pass it to bleWrite together with its own fixed first
 * argument and the caller's callback. The frame builders keep no state, so they can be called in
 * any order.
 */
package com.norvetix.ble.manager

import android.util.Log
import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.ByteUtils
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.constant.LfContent

class MMDataCommandManager private constructor() {

    companion object {
        private const val mTag = "LfDataCommandManager"

        @Volatile private var singleton: MMDataCommandManager? = null

        /**
         * Double-checked locking: the volatile field makes a fully built instance visible to other
         * threads, and the second null check inside the lock stops two threads from each creating
         * one.
         */
        fun getInstance(): MMDataCommandManager? {
            if (singleton == null) {
                synchronized(MMDataCommandManager::class.java) {
                    if (singleton == null) {
                        singleton = MMDataCommandManager()
                    }
                }
            }
            return singleton
        }
    }


    /**
     * 电池充电状态
     * @param state 0:放电  1:充电
     */
    fun updateBatteryChargeState(state:Int): ByteArray {
        // Unlike the other builders, this frame uses CMD_FRAME_HEADER_UPDATE and the 0x81 address,
        // and no *Data method here sends it, so callers must write the returned bytes themselves.
        val byteArray = ByteArray(8)
        byteArray[0] = LfContent().CMD_FRAME_HEADER_UPDATE.toByte() // 帧头
        byteArray[1] = 0x81.toByte() // 目标地址 广播地址
        byteArray[2] = LfContent().CMD_CHARGE_STA.toByte() // 数据功能码
        byteArray[3] = 0.toByte()
        byteArray[4] = 0.toByte()
        byteArray[5] = 1.toByte()
        // Only the low 8 bits of state are kept, so a value of 256 is sent as 0.
        byteArray[6] = state.toByte() // 状态
        // Index 7 is still 0 when verifyCrc reads the whole array, and XOR with 0 changes nothing,
        // so the checksum in effect covers bytes 0 to 6.
        byteArray[7] = verifyCrc(byteArray, byteArray.size).code.toByte()
        Log.e(mTag, "VmData: ${ByteUtils.toHexString(byteArray)}")
        return byteArray
    }

    /**
     * Private, so this frame is sent only through setMainOnOffData.
     */
    private fun setMainOnOff(onOrOff: Boolean): ByteArray{
        val byteArray = ByteArray(8)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x04.toByte() // 目标地址
        byteArray[2] = LfContent().CMD_MM_MAIN_ONOFF.toByte()
        byteArray[3] = 0.toByte()
        byteArray[4] = 0.toByte()
        byteArray[5] = 1.toByte()
        byteArray[6] = if (onOrOff) 1.toByte() else 0.toByte()
        byteArray[7] = verifyCrc(byteArray, byteArray.size).code.toByte()
        Log.e(mTag, "VmData: ${ByteUtils.toHexString(byteArray)}")
        return byteArray
    }

    /**
     * Nothing is checked or sent beyond the device lookup; any report of success or failure after
     * the lookup comes from bleWrite.
     */
    fun setMainOnOffData(open: Boolean, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val currentDevice = BleHelpUtils.getInstance().getDevice(mac)
        // A missing device is reported as (false, null) only when a callback is given, and nothing
        // is written.
        if (currentDevice == null) {
            callback?.invoke(false, currentDevice)
            return
        }
        val data = setMainOnOff(open)
        // Across the *Data methods the fixed first argument is different each time (40 to 50), so
        // a new command should not reuse one of these values.
        BleHelpUtils.getInstance().bleWrite(40, currentDevice, data, callback)
    }

    /**
     * 主灯亮度
     */
    private fun setMainBrightness(brightness: Int): ByteArray {
        val byteArray = ByteArray(8)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x04.toByte() // 目标地址
        byteArray[2] = LfContent().CMD_MM_MAIN_BRIGHTNESS.toByte()
        byteArray[3] = 0.toByte()
        byteArray[4] = 0.toByte()
        byteArray[5] = 1.toByte()
        // brightness is truncated to one byte without a range check: 300 becomes 300 and 0xFF =
        // 0x2C, which is 44.
        byteArray[6] = brightness.toByte()
        byteArray[7] = verifyCrc(byteArray, byteArray.size).code.toByte()
        Log.e(mTag, "VmData: ${ByteUtils.toHexString(byteArray)}")
        return byteArray
    }

    fun setMainBrightnessData(brightness: Int, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val currentDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (currentDevice == null) {
            callback?.invoke(false, currentDevice)
            return
        }
        val data = setMainBrightness(brightness)
        BleHelpUtils.getInstance().bleWrite(41, currentDevice, data, callback)
    }

    /**
     * 主灯色温
     */
    private fun setMainColorTemp(temp: Int): ByteArray {
        // Nine bytes rather than eight, because byte 5 declares a two-byte payload and the
        // checksum moves to index 8.
        val byteArray = ByteArray(9)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x04.toByte() // 目标地址
        byteArray[2] = LfContent().CMD_MM_MAIN_COLOR_TEMP.toByte()
        byteArray[3] = 0.toByte()
        byteArray[4] = 0.toByte()
        byteArray[5] = 2.toByte()
        // Only the first two bytes returned by ByteUtils.int2Bytes are copied, so which half of
        // temp reaches the device depends on that helper's byte order.
        val bytes = ByteUtils.int2Bytes(temp)
        byteArray[6] = bytes[0]
        byteArray[7] = bytes[1]
        // The checksum slot is the last index; verifyCrc reads it while it is still 0, so bytes 0
        // to 7 determine the result.
        byteArray[8] = verifyCrc(byteArray, byteArray.size).code.toByte()
        Log.e(mTag, "VmData: ${ByteUtils.toHexString(byteArray)}")
        return byteArray
    }

    fun setMainColorTempData(temp: Int, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val currentDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (currentDevice == null) {
            callback?.invoke(false, currentDevice)
            return
        }
        val data = setMainColorTemp(temp)
        // Same lookup-then-write path as setMainOnOffData; a null device calls the callback with
        // (false, null) and returns.
        BleHelpUtils.getInstance().bleWrite(42, currentDevice, data, callback)
    }


    /**
     * Differs from setMainOnOff only in the function code byte; the payload is 1 for on and 0 for
     * off.
     */
    private fun setBackOnOff(onOrOff: Boolean): ByteArray {
        val byteArray = ByteArray(8)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x04.toByte() // 目标地址
        byteArray[2] = LfContent().CMD_MM_BACK_ONOFF.toByte()
        byteArray[3] = 0.toByte()
        byteArray[4] = 0.toByte()
        byteArray[5] = 1.toByte()
        byteArray[6] = if (onOrOff) 1.toByte() else 0.toByte()
        byteArray[7] = verifyCrc(byteArray, byteArray.size).code.toByte()
        Log.e(mTag, "VmData: ${ByteUtils.toHexString(byteArray)}")
        return byteArray
    }

    fun setBackOnOffData(open: Boolean, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val currentDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (currentDevice == null) {
            callback?.invoke(false, currentDevice)
            return
        }
        val data = setBackOnOff(open)
        BleHelpUtils.getInstance().bleWrite(43, currentDevice, data, callback)
    }

    /**
     * 背景亮度
     */
    private fun setBackBrightness(brightness: Int): ByteArray {
        val byteArray = ByteArray(8)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x04.toByte() // 目标地址
        byteArray[2] = LfContent().CMD_MM_BACK_BRIGHTNESS.toByte()
        byteArray[3] = 0.toByte()
        byteArray[4] = 0.toByte()
        byteArray[5] = 1.toByte()
        // Truncated to one byte the same way as the main brightness, with no range check.
        byteArray[6] = brightness.toByte()
        byteArray[7] = verifyCrc(byteArray, byteArray.size).code.toByte()
        Log.e(mTag, "VmData: ${ByteUtils.toHexString(byteArray)}")
        return byteArray
    }

    fun setBackBrightnessData(brightness: Int, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val currentDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (currentDevice == null) {
            callback?.invoke(false, currentDevice)
            return
        }
        val data = setBackBrightness(brightness)
        // Sent with the fixed argument 44; the frame is built only after the device lookup
        // succeeds.
        BleHelpUtils.getInstance().bleWrite(44, currentDevice, data, callback)
    }



    /**
     * 场景选择
     */
    fun setSceneSelect(scene: Int): ByteArray {
        // Public, so a caller can get the frame without sending it, while setSceneSelectData both
        // builds and writes it.
        val byteArray = ByteArray(8)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x04.toByte() // 目标地址
        byteArray[2] = LfContent().CMD_MM_SCENE_SELECT.toByte()
        byteArray[3] = 0.toByte()
        byteArray[4] = 0.toByte()
        byteArray[5] = 1.toByte()
        byteArray[6] = scene.toByte()
        byteArray[7] = verifyCrc(byteArray, byteArray.size).code.toByte()
        Log.e(mTag, "VmData: ${ByteUtils.toHexString(byteArray)}")
        return byteArray
    }

    fun setSceneSelectData(scene: Int, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val currentDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (currentDevice == null) {
            callback?.invoke(false, currentDevice)
            return
        }
        val data = setSceneSelect(scene)
        BleHelpUtils.getInstance().bleWrite(45, currentDevice, data, callback)
    }


    /**
     * 场景
     */
    fun setScene(scene: Int): ByteArray {
        // Same layout and payload as setSceneSelect; only the function code byte
        // (CMD_MM_SCENE_RESET) differs, so the two frames for one scene value differ in byte 2 and
        // the checksum.
        val byteArray = ByteArray(8)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x04.toByte() // 目标地址
        byteArray[2] = LfContent().CMD_MM_SCENE_RESET.toByte()
        byteArray[3] = 0.toByte()
        byteArray[4] = 0.toByte()
        byteArray[5] = 1.toByte()
        byteArray[6] = scene.toByte()
        byteArray[7] = verifyCrc(byteArray, byteArray.size).code.toByte()
        Log.e(mTag, "VmData: ${ByteUtils.toHexString(byteArray)}")
        return byteArray
    }

    fun setSceneData(scene: Int, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val currentDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (currentDevice == null) {
            callback?.invoke(false, currentDevice)
            return
        }
        val data = setScene(scene)
        // The fixed argument here is 49, so the numbers are not in the order the methods appear.
        BleHelpUtils.getInstance().bleWrite(49, currentDevice, data, callback)
    }

    /**
     * 雷达开关
     */
    fun setRadarOnOff(onOrOff: Boolean): ByteArray {
        // One-byte boolean payload: 1 for on, 0 for off.
        val byteArray = ByteArray(8)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x04.toByte() // 目标地址
        byteArray[2] = LfContent().CMD_MM_RADAR_ONOFF.toByte()
        byteArray[3] = 0.toByte()
        byteArray[4] = 0.toByte()
        byteArray[5] = 1.toByte()
        byteArray[6] = if (onOrOff) 1.toByte() else 0.toByte()
        byteArray[7] = verifyCrc(byteArray, byteArray.size).code.toByte()
        Log.e(mTag, "VmData: ${ByteUtils.toHexString(byteArray)}")
        return byteArray
    }

    fun setRadarOnOffData(open: Boolean, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val currentDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (currentDevice == null) {
            callback?.invoke(false, currentDevice)
            return
        }
        val data = setRadarOnOff(open)
        BleHelpUtils.getInstance().bleWrite(46, currentDevice, data, callback)
    }

    /**
     * 雷达感应距离
     */
    fun setRadarDis(dis: Int): ByteArray {
        val byteArray = ByteArray(8)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x04.toByte() // 目标地址
        byteArray[2] = LfContent().CMD_MM_RADAR_DIS.toByte()
        byteArray[3] = 0.toByte()
        byteArray[4] = 0.toByte()
        byteArray[5] = 1.toByte()
        // dis keeps only its low 8 bits, so values above 255 wrap.
        byteArray[6] = dis.toByte()
        byteArray[7] = verifyCrc(byteArray, byteArray.size).code.toByte()
        Log.e(mTag, "VmData: ${ByteUtils.toHexString(byteArray)}")
        return byteArray
    }

    fun setRadarDisData(dis: Int, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val currentDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (currentDevice == null) {
            callback?.invoke(false, currentDevice)
            return
        }
        val data = setRadarDis(dis)
        BleHelpUtils.getInstance().bleWrite(47, currentDevice, data, callback)
    }

    /**
     * 雷达感应时间
     */
    fun setRadarTime(time: Int): ByteArray {
        // Like setMainColorTemp, this frame carries a two-byte payload, so it is nine bytes long
        // with the checksum at index 8.
        val byteArray = ByteArray(9)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x04.toByte() // 目标地址
        byteArray[2] = LfContent().CMD_MM_RADAR_TIME.toByte()
        byteArray[3] = 0.toByte()
        byteArray[4] = 0.toByte()
        byteArray[5] = 2.toByte()
        // As with the color temperature, only the first two bytes from ByteUtils.int2Bytes are
        // sent, so time values that need more than two bytes lose their other bytes.
        val bytes = ByteUtils.int2Bytes(time)
        byteArray[6] = bytes[0]
        byteArray[7] = bytes[1]
        byteArray[8] = verifyCrc(byteArray, byteArray.size).code.toByte()
        Log.e(mTag, "VmData: ${ByteUtils.toHexString(byteArray)}")
        return byteArray
    }

    fun setRadarTimeData(time: Int, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val currentDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (currentDevice == null) {
            callback?.invoke(false, currentDevice)
            return
        }
        val data = setRadarTime(time)
        BleHelpUtils.getInstance().bleWrite(48, currentDevice, data, callback)
    }

    /**
     * 蜂鸣器命令
     */
    fun setBeepOnOff(onOrOff: Boolean): ByteArray{
        // One-byte boolean payload, built the same way as the other on/off frames.
        val byteArray = ByteArray(8)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x04.toByte() // 目标地址
        byteArray[2] = LfContent().CMD_MM_BEEP_ONOFF.toByte()
        byteArray[3] = 0.toByte()
        byteArray[4] = 0.toByte()
        byteArray[5] = 1.toByte()
        byteArray[6] = if (onOrOff) 1.toByte() else 0.toByte()
        byteArray[7] = verifyCrc(byteArray, byteArray.size).code.toByte()
        Log.e(mTag, "VmData: ${ByteUtils.toHexString(byteArray)}")
        return byteArray
    }

    fun setBeepOnOffData(open: Boolean, mac: String?, callback: ((Boolean, BleDevice?) -> Unit)?) {
        val currentDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (currentDevice == null) {
            callback?.invoke(false, currentDevice)
            return
        }
        val data = setBeepOnOff(open)
        BleHelpUtils.getInstance().bleWrite(50, currentDevice, data, callback)
    }


    /**
     * XOR of the first len bytes. toInt sign-extends negative bytes, but the callers keep only the
     * low 8 bits through code.toByte(), so the result equals a plain byte-wise XOR. Example: a
     * single byte 0x81 becomes -127, the XOR stays -127, toChar keeps the low 16 bits as 0xFF81,
     * and toByte gives back 0x81.
     */
    private fun verifyCrc(buf: ByteArray, len: Int): Char {
        var crc = 0
        for (i in 0 until len) {
            // The order of the bytes does not matter: 0x04 xor 0x01 gives 0x05 either way, and XOR
            // of a byte with itself gives 0.
            crc = crc xor buf[i].toInt()
        }
        return crc.toChar()
    }
}
