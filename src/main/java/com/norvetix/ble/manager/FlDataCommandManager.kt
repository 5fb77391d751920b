/*
 * Builds fixed-layout command frames for a BLE light and writes them to a device looked up by MAC
 * address through BleHelpUtils. Each public method first resolves the device. When the device is
 * absent it reports (false, null) to the callback and stops; otherwise it calls a private builder
 * and hands the bytes to bleWrite along with a number that several methods share. Every builder
 * fills the same layout: a header byte, two command bytes from an LfContent field, three length
 * bytes whose last equals the parameter count, then the parameters and a final XOR check byte from
 * verifyCrc. The class is a lazily created singleton reached through instance and holds no mutable
 * state besides that reference.
 */
package com.norvetix.ble.manager

import android.util.Log
import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.ByteUtils
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.constant.LfContent

/**
 * The private constructor forces callers through instance, so all callers share one object.
 */
class FlDataCommandManager private constructor() {
    companion object {
        /**
         * Volatile so that a thread taking the unlocked first null check sees an object fully
         * constructed by another thread, not a partly published one.
         */
        @Volatile
        private var singleton: FlDataCommandManager? = null

        val instance: FlDataCommandManager
            get() {
                // Double-checked locking: the outer check skips the lock once the object exists,
                // and the inner check stops two threads that both saw null from each creating an
                // instance.
                if (singleton == null) {
                    synchronized(FlDataCommandManager::class.java) {
                        if (singleton == null) {
                            singleton = FlDataCommandManager()
                        }
                    }
                }
                // Non-null here because the branch above assigns it and nothing in the class sets
                // it back to null.
                return singleton!!
            }


        // TAG
        private const val mTag = "LfDataCommandManager"

    }

    /**
     * 上灯开关
     * @param onOrOff true:开，false:关闭
     */
    private fun setUpperOnOffData(onOrOff: Boolean): ByteArray {
        // Eight bytes: seven bytes of framing plus one parameter byte. For example, open=true
        // gives 00 00 01 in bytes 3 to 5 and 01 in byte 6, followed by the check byte.
        var data = ByteArray(8)
        // A new LfContent is created for each field read, and the command code taken from it is an
        // Int split into two bytes below.
        val cmd = LfContent().CMD_FL_UPPER_ON_OFF
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        // Shifting left 24 and then arithmetically right 24 sign-extends the low byte, and toByte
        // keeps just those 8 bits, so a cmd of 0x0123 gives 0x23.
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        // The length field spans data[3] to data[5]. Only data[5] is nonzero, and it equals the
        // number of parameter bytes that follow (one here), so the frame size is 7 plus that
        // value.
        data[4] = (0x00).toByte()
        data[5] = (0x01).toByte()

        //传参数
        data[6] = (if (onOrOff) 0x01 else 0x00).toByte()

        //校验位
        data[7] = (verifyCrc(data, 8)).toByte()

        // data[7] is still zero while verifyCrc XORs all 8 bytes, and XOR with zero changes
        // nothing, so the check byte covers bytes 0 to 6. The finished frame is logged as hex at
        // error level.
        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }

    /**
     * Passes 40 as bleWrite's first argument, the same value setLowerOnOff passes, and forwards
     * the callback unchanged so bleWrite reports the write result through it.
     */
    fun setUpperOnOff(open: Boolean, mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.instance.getDevice(mac)
        // The callback gets false and a null device when the mac is not found, and nothing is
        // written.
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setUpperOnOffData(open)

        // Only reached with a non-null device, so bleWrite never receives null from here.
        BleHelpUtils.instance.bleWrite(40, device, byteArray, callback)
    }

    /**
     * 上灯亮度调节
     * @param brightness 亮度值
     */
    private fun setUpperBrightnessData(brightness: Int): ByteArray {
        // Same eight-byte layout as the on/off frame; only the command field and the parameter
        // differ.
        var data = ByteArray(8)
        val cmd = LfContent().CMD_FL_UPPER_BRIGHTNESS
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        // The brightness parameter in data[6] keeps only the low 8 bits of the Int and is not
        // range-checked, so 300 is sent as 0x2C (44) and -1 as 0xFF.
        data[5] = (0x01).toByte()

        //传参数
        data[6] = (brightness).toByte()

        //校验位
        data[7] = (verifyCrc(data, 8)).toByte()

        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }


    /**
     * Passes 41 to bleWrite, shared with setLowerBrightness.
     */
    fun setUpperBrightness(brightness: Int, mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.instance.getDevice(mac)
        // A missing device yields callback(false, null) with no frame built or written, as in
        // every sender in this class.
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setUpperBrightnessData(brightness)

        BleHelpUtils.instance.bleWrite(41, device, byteArray, callback)
    }

    /**
     * 下灯开关
     * @param onOrOff true:开，false:关闭
     */
    private fun setLowerOnOffData(onOrOff: Boolean): ByteArray {
        // Identical to the upper on/off frame except for the command code read from LfContent.
        var data = ByteArray(8)
        val cmd = LfContent().CMD_FL_LOWER_ON_OFF
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x01).toByte()

        //传参数
        data[6] = (if (onOrOff) 0x01 else 0x00).toByte()

        //校验位
        data[7] = (verifyCrc(data, 8)).toByte()

        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }

    fun setLowerOnOff(open: Boolean, mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setLowerOnOffData(open)
        // Sends with 40, the same first argument setUpperOnOff uses; the two frames still differ
        // in their command bytes.
        BleHelpUtils.instance.bleWrite(40, device, byteArray, callback)
    }

    /**
     * 下灯亮度调节
     * @param brightness 亮度值
     */
    private fun setLowerBrightnessData(brightness: Int): ByteArray {
        // Same layout as setUpperBrightnessData, with only the command code changed.
        var data = ByteArray(8)
        val cmd = LfContent().CMD_FL_LOWER_BRIGHTNESS
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x01).toByte()

        //传参数
        data[6] = (brightness).toByte()

        //校验位
        data[7] = (verifyCrc(data, 8)).toByte()

        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }

    fun setLowerBrightness(brightness: Int, mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setLowerBrightnessData(brightness)

        // Uses 41, shared with setUpperBrightness.
        BleHelpUtils.instance.bleWrite(41, device, byteArray, callback)
    }

    /**
     * 灯光颜色调节
     * @param color 颜色值（两字节）
     */
    private fun setLightColorData(color: Int): ByteArray {
        // Nine bytes: two parameter bytes make data[5] equal 2 and move the check byte to index 8.
        var data = ByteArray(9)
        val cmd = LfContent().CMD_FL_LIGHT_COLOR
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x02).toByte()

        //传参数
        val array = ByteUtils.int2Bytes(color)
        // Only the first two elements of int2Bytes' result are sent, so which bytes of color reach
        // the device depends on that helper's byte order and output length.
        data[6] = (array[0]).toByte()
        data[7] = (array[1]).toByte()

        //校验位
        data[8] = (verifyCrc(data, 9)).toByte()

        // The check byte covers bytes 0 to 7, since data[8] is still zero during the XOR.
        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }

    fun setLightColor(color: Int, mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setLightColorData(color)

        // Uses 42 as bleWrite's first argument, a value no other sender here passes.
        BleHelpUtils.instance.bleWrite(42, device, byteArray, callback)
    }

    /**
     * 设置情景模式
     * @param scene 情景模式
     * @param upperSwitch 上灯开关
     * @param upperBrightness 上灯亮度
     * @param lowerSwitch 下灯开关
     * @param lowerBrightness 下灯亮度
     * @param color 灯光色温
     */
    private fun setSceneData(scene: Int, upperSwitch: Int, upperBrightness: Int, lowerSwitch: Int, lowerBrightness: Int, color: Int): ByteArray {
        // Fourteen bytes: seven parameter bytes at indices 6 to 12 (scene, two switch and
        // brightness pairs, two color bytes) and the check byte at 13.
        var data = ByteArray(14)
        val cmd = LfContent().CMD_FL_SCENE_SELECT
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x07).toByte()

        //传参数
        data[6] = (scene).toByte()
        // The switch values arrive as raw Ints rather than Booleans, and each field is cut to its
        // low 8 bits without validation.
        data[7] = (upperSwitch).toByte()
        data[8] = (upperBrightness).toByte()
        data[9] = (lowerSwitch).toByte()
        data[10] = (lowerBrightness).toByte()
        // Color takes two bytes here, packed the same way as in setLightColorData.
        val array = ByteUtils.int2Bytes(color)
        data[11] = (array[0]).toByte()
        data[12] = (array[1]).toByte()

        //校验位
        data[13] = (verifyCrc(data, 14)).toByte()

        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }

    fun setScene(
        scene: Int, upperSwitch: Int, upperBrightness: Int,
        lowerSwitch: Int, lowerBrightness: Int, color: Int,
        mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?
    ) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setSceneData(scene, upperSwitch, upperBrightness, lowerSwitch, lowerBrightness, color)

        // Sends with 43, used only by this method.
        BleHelpUtils.instance.bleWrite(43, device, byteArray, callback)
    }

    /**
     * 重置情景模式参数
     * @param sceneCount 情景模式数量
     * @param scene 情景模式
     * @param upperBri 上灯亮度
     * @param lowerBri 下灯亮度
     * @param color 灯光色温
     */
    private fun setSceneReset(sceneCount: Int, scene: Int, upperBri: Int, lowerBri: Int, color: Int): ByteArray {
        // Twelve bytes: five single-byte parameters at indices 6 to 10 and the check byte at 11.
        var data = ByteArray(12)
        val cmd = LfContent().CMD_FL_SCENE_RESET
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x05).toByte()

        //传参数
        data[6] = (sceneCount).toByte()
        data[7] = (scene).toByte()
        data[8] = (upperBri).toByte()
        data[9] = (lowerBri).toByte()
        // Color is cut to one byte here, while setSceneData and setLightColorData send two; 0x1234
        // would go out as 0x34.
        data[10] = (color).toByte()

        //校验位
        data[11] = (verifyCrc(data, 11)).toByte()

        // verifyCrc runs over 11 bytes instead of all 12. The result is the same, because data[11]
        // is still zero while the XOR runs.
        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }

    /**
     * Public sender for the reset frame: here the builder is setSceneReset, and this method writes
     * its bytes with 44.
     */
    fun setSceneResetData(
        sceneCount: Int, scene: Int, upperBri: Int,
        lowerBri: Int, color: Int, mac: String,
        callback: ((success: Boolean, device: BleDevice?) -> Unit)?
    ) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setSceneReset(sceneCount, scene, upperBri, lowerBri, color)

        BleHelpUtils.instance.bleWrite(44, device, byteArray, callback)
    }

    /**
     * 雷达开关
     * @param onOrOff true:开，false:关闭
     */
    private fun setRadarOnOffData(onOrOff: Boolean): ByteArray {
        // Eight-byte on/off frame, as for the lights, carrying the radar command code.
        var data = ByteArray(8)
        val cmd = LfContent().CMD_FL_RADAR_ON_OFF
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x01).toByte()

        //传参数
        data[6] = (if (onOrOff) 0x01 else 0x00).toByte()

        //校验位
        data[7] = (verifyCrc(data, 8)).toByte()

        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }

    /**
     * Passes 45, used by no other sender.
     */
    fun setRadarOnOff(open: Boolean, mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setRadarOnOffData(open)

        BleHelpUtils.instance.bleWrite(45, device, byteArray, callback)
    }

    /**
     * 雷达有感距离
     * @param dis 距离档位
     */
    private fun setRadarDisData(dis: Int): ByteArray {
        // One-byte distance step, truncated to 8 bits like the brightness builders.
        var data = ByteArray(8)
        val cmd = LfContent().CMD_FL_RADAR_DIS
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x01).toByte()

        //传参数
        data[6] = (dis).toByte()

        //校验位
        data[7] = (verifyCrc(data, 8)).toByte()

        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }


    fun setRadarDis(dis: Int, mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setRadarDisData(dis)

        // Passes 46, used by no other sender.
        BleHelpUtils.instance.bleWrite(46, device, byteArray, callback)
    }

    /**
     * 雷达延时关灯
     * @param time 延时时间（两字节）
     */
    private fun setRadarTimeData(time: Int): ByteArray {
        // Nine bytes with a two-byte time parameter, packed through int2Bytes as in
        // setLightColorData.
        var data = ByteArray(9)
        val cmd = LfContent().CMD_FL_RADAR_TIME
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x02).toByte()

        //传参数
        val array = ByteUtils.int2Bytes(time)
        data[6] = (array[0]).toByte()
        data[7] = (array[1]).toByte()

        //校验位
        data[8] = (verifyCrc(data, 9)).toByte()

        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }

    fun setRadarTime(time: Int, mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setRadarTimeData(time)

        // Passes 47, the same value setBeepOnOrOff uses.
        BleHelpUtils.instance.bleWrite(47, device, byteArray, callback)
    }

    /**
     * 蜂鸣器开关
     * @param onOrOff true:开，false:关闭
     */
    private fun setBeepOnOrOffData(onOrOff: Boolean): ByteArray {
        // Eight-byte on/off frame carrying the beep command code.
        var data = ByteArray(8)
        val cmd = LfContent().CMD_FL_BEEP_ON_OFF
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x01).toByte()

        //传参数
        data[6] = (if (onOrOff) 0x01 else 0x00).toByte()

        //校验位
        data[7] = (verifyCrc(data, 8)).toByte()

        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }

    fun setBeepOnOrOff(onOrOff: Boolean, mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setBeepOnOrOffData(onOrOff)

        // Shares 47 with setRadarTime; the command bytes in the frame still differ.
        BleHelpUtils.instance.bleWrite(47, device, byteArray, callback)
    }

    /**
     * 自动亮度开关
     * @param onOrOff true:开，false:关闭
     */
    private fun setAutoBrightnessData(onOrOff: Boolean): ByteArray {
        // Eight-byte on/off frame carrying the auto-brightness command code.
        var data = ByteArray(8)
        val cmd = LfContent().CMD_FL_AUTO_BRIGHTNESS
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x01).toByte()

        //传参数
        data[6] = (if (onOrOff) 0x01 else 0x00).toByte()

        //校验位
        data[7] = (verifyCrc(data, 8)).toByte()

        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }

    fun setAutoBrightness(onOrOff: Boolean, mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setAutoBrightnessData(onOrOff)
        // Passes 48, used by no other sender.
        BleHelpUtils.instance.bleWrite(48, device, byteArray, callback)
    }

    /**
     * 跟随日光开关
     * @param onOrOff true:开，false:关闭
     */
    private fun setFollowSunlightData(onOrOff: Boolean): ByteArray {
        // Eight-byte on/off frame carrying the follow-sunlight command code.
        var data = ByteArray(8)
        val cmd = LfContent().CMD_FL_FOLLOW_SUNLIGHT
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x01).toByte()

        //传参数
        data[6] = (if (onOrOff) 0x01 else 0x00).toByte()

        //校验位
        data[7] = (verifyCrc(data, 8)).toByte()

        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }

    fun setFollowSunlight(onOrOff: Boolean, mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setFollowSunlightData(onOrOff)
        // From here on, every sender in the class passes 49 as bleWrite's first argument.
        BleHelpUtils.instance.bleWrite(49, device, byteArray, callback)
    }

    /**
     * 拂晓唤醒
     * @param onOrOff true:开，false:关闭
     * @param week 作用日子
     * @param hour 小时
     * @param minute 分钟
     */
    private fun setDawnWakeupData(onOrOff: Boolean, week: Int, hour: Int, minute: Int): ByteArray {
        // Eleven bytes: the enable flag, week, hour and minute sit at indices 6 to 9 as single
        // bytes, and the check byte is at 10. Hour 7 and minute 30 would go out as 07 1E.
        var data = ByteArray(11)
        val cmd = LfContent().CMD_FL_DAWN_WAKEUP
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x04).toByte()

        //传参数
        data[6] = (if (onOrOff) 0x01 else 0x00).toByte()
        // week is sent as one truncated byte; no bits are set or checked here.
        data[7] = (week).toByte()
        data[8] = (hour).toByte()
        data[9] = (minute).toByte()

        //校验位
        data[10] = (verifyCrc(data, 11)).toByte()

        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }

    fun setDawnWakeup(
        onOrOff: Boolean, week: Int, hour: Int,
        minute: Int, mac: String,
        callback: ((success: Boolean, device: BleDevice?) -> Unit)?
    ) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setDawnWakeupData(onOrOff, week, hour, minute)

        BleHelpUtils.instance.bleWrite(49, device, byteArray, callback)
    }

    /**
     * 夜灯功能
     * @param onOrOff true:开，false:关闭
     * @param startHour 开始小时
     * @param startMinute 开始分钟
     * @param endHour 结束小时
     * @param endMinute 结束分钟
     */
    private fun setNightLightData(
        onOrOff: Boolean, startHour: Int, startMinute: Int,
        endHour: Int, endMinute: Int
    ): ByteArray {
        // Twelve bytes: the flag plus start and end hour/minute at indices 6 to 10, and the check
        // byte at 11. Times are not validated, so an end earlier than the start passes through
        // unchanged.
        var data = ByteArray(12)
        val cmd = LfContent().CMD_FL_NIGHT_LIGHT
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x05).toByte()

        //传参数
        data[6] = (if (onOrOff) 0x01 else 0x00).toByte()
        data[7] = (startHour).toByte()
        data[8] = (startMinute).toByte()
        data[9] = (endHour).toByte()
        data[10] = (endMinute).toByte()

        //校验位
        data[11] = (verifyCrc(data, 12)).toByte()

        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }


    fun setNightLight(
        onOrOff: Boolean, startHour: Int, startMinute: Int,
        endHour: Int, endMinute: Int,
        mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?
    ) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setNightLightData(onOrOff, startHour, startMinute, endHour, endMinute)

        BleHelpUtils.instance.bleWrite(49, device, byteArray, callback)
    }

    /**
     * 延时关灯
     * @param onOrOff true:开，false:关闭
     * @param minute 设置时间
     */
    private fun setDelayCloseData(onOrOff: Boolean, minute: Int): ByteArray {
        // Nine bytes: the flag and a single minute byte. Minutes above 255 wrap, so 300 becomes
        // 44.
        var data = ByteArray(9)
        val cmd = LfContent().CMD_FL_DELAY_TURNOFF
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x02).toByte()

        //传参数
        data[6] = (if (onOrOff) 0x01 else 0x00).toByte()
        data[7] = (minute).toByte()

        //校验位
        data[8] = (verifyCrc(data, 9)).toByte()

        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }

    fun setDelayClose(onOrOff: Boolean, minute: Int, mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setDelayCloseData(onOrOff, minute)

        BleHelpUtils.instance.bleWrite(49, device, byteArray, callback)
    }

    /**
     * 定时功能 (获取定时任务)
     * @param type 查询类型
     */
    private fun getTimerData(type: Byte): ByteArray {
        // Unlike the other builders, this query frame sets bit 0x40 in the high command byte and
        // writes no log line.
        var data = ByteArray(8)
        val cmd = LfContent().CMD_FL_TIMER_FUN
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码（高字节带 0x40 标志位）
        data[1] = (cmd shr 8 or 0x40).toByte()
        // The line above reads (cmd shr 8) or 0x40 left to right, so a cmd of 0x0123 yields 0x41
        // there, while setTimerData sends the same command field with 0x01.
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x01).toByte()

        //传参数
        data[6] = type

        //校验位
        data[7] = (verifyCrc(data, 8)).toByte()

        // type is copied into data[6] as the Byte given, with no conversion.
        return data
    }

    fun getTimer(type: Byte, mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = getTimerData(type)

        BleHelpUtils.instance.bleWrite(49, device, byteArray, callback)
    }

    /**
     * 设置/修改 定时任务
     * @param timerId 定时任务ID
     * @param enable true:开，false:关闭
     * @param timerType 定时的类型
     * @param dayByte 作用日子(字节)
     * @param startHour 开启灯的小时
     * @param startMinute 开启灯的分钟
     * @param endHour 关闭灯的小时
     * @param endMinute 关闭灯的分钟
     */
    private fun setTimerData(
        timerId: Int, enable: Boolean, timerType: Int, dayByte: Byte,
        startHour: Int, startMinute: Int, endHour: Int,
        endMinute: Int
    ): ByteArray {
        // Fifteen bytes: eight parameters at indices 6 to 13 (id, enable flag, type, day byte,
        // start and end hour/minute) and the check byte at 14. It uses the same command field as
        // getTimerData but without the 0x40 bit.
        var data = ByteArray(15)
        val cmd = LfContent().CMD_FL_TIMER_FUN
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x08).toByte()

        //传参数
        data[6] = (timerId).toByte()
        data[7] = (if (enable) 0x01 else 0x00).toByte()
        data[8] = (timerType).toByte()
        // dayByte is already a Byte and is copied as is; the Int fields around it are truncated to
        // 8 bits.
        data[9] = (dayByte)
        data[10] = (startHour).toByte()
        data[11] = (startMinute).toByte()
        data[12] = (endHour).toByte()
        data[13] = (endMinute).toByte()

        //校验位
        data[14] = (verifyCrc(data, 15)).toByte()

        // Logged with a different message prefix from the other builders.
        Log.e(mTag, "timer data: ${ByteUtils.toHexString(data)}")
        return data
    }

    fun setTimer(
        timerId: Int, enable: Boolean, timerType: Int, dayByte: Byte,
        startHour: Int, startMinute: Int, endHour: Int,
        endMinute: Int,
        mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?
    ) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setTimerData(timerId, enable, timerType, dayByte, startHour, startMinute, endHour, endMinute)
        BleHelpUtils.instance.bleWrite(49, device, byteArray, callback)
    }

    /**
     * 设置/修改 定时任务开关
     * @param timerId 定时任务ID
     * @param enable true:开，false:关闭
     */
    private fun setTimerEnableData(timerId: Int, enable: Boolean): ByteArray {
        // Nine bytes: the timer id and the enable flag, with the check byte at 8.
        var data = ByteArray(9)
        val cmd = LfContent().CMD_FL_TIMER_ON_OFF
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x02).toByte()

        //传参数
        data[6] = (timerId).toByte()
        data[7] = (if (enable) 0x01 else 0x00).toByte()

        //校验位
        data[8] = (verifyCrc(data, 9)).toByte()

        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }

    fun setTimerEnable(timerId: Int, enable: Boolean, mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = setTimerEnableData(timerId, enable)
        BleHelpUtils.instance.bleWrite(49, device, byteArray, callback)
    }

    /**
     * 删除定时任务
     * @param timerId 定时任务ID
     */
    private fun deleteTimerData(timerId: Int): ByteArray {
        // Eight bytes with the timer id as the single parameter; an id above 255 wraps to its low
        // byte.
        var data = ByteArray(8)
        val cmd = LfContent().CMD_FL_TIMER_DEL
        //帧头
        data[0] = LfContent().CMD_FRAME_HEADER.toByte()
        //命令控制码
        data[1] = (0x00 shl (-8) or cmd shr 8).toByte()
        data[2] = (cmd shl 24 shr 24).toByte()
        //传参长度 两字节
        data[3] = (0x00).toByte()
        data[4] = (0x00).toByte()
        data[5] = (0x01).toByte()

        //传参数
        data[6] = (timerId).toByte()

        //校验位
        data[7] = (verifyCrc(data, 8)).toByte()

        Log.e(mTag, "VmData: ${ByteUtils.toHexString(data)}")
        return data
    }

    fun deleteTimer(timerId: Int, mac: String, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device = BleHelpUtils.instance.getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val byteArray = deleteTimerData(timerId)
        BleHelpUtils.instance.bleWrite(49, device, byteArray, callback)
    }


    /**
     * Crc校验规则：异或和校验
     * @param buf 校验数组
     * @param len 校验数组长度
     */
    private fun verifyCrc(buf: ByteArray, len: Int): Char {
        // Returns the XOR of buf[0] through buf[len-1] in the low byte of a Char. A len of 0
        // returns 0, and a len greater than buf.size throws when the loop indexes past the end.
        var crc: Char
        crc = 0x00.toChar()
        for (i in 0 until len) {
            // toInt sign-extends negative bytes, so the Char's upper bits may be set (0xA5 gives
            // 0xFFA5). Callers apply toByte, which keeps the low 8 bits, and those equal the plain
            // byte XOR. For example, 0x01, 0x02 and 0x07 give 0x04.
            crc = (crc.code xor buf[i].toInt()).toChar()
        }
        return crc
    }
}
