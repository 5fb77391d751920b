/*
 * Builds fixed-layout command frames for a BLE device, and for some commands writes them through
 * BleHelpUtils. Each builder fills a new ByteArray in a set order: a header constant from
 * LfContent, a type byte, a command code, length bytes, the payload, and a final XOR checksum from
 * verifyCrc. It then logs the frame as hex and returns it. The ...Data wrappers check the device
 * with whetherInclude, call the matching builder, and pass the frame, a numeric first argument and
 * the callback to setBleWrite, returning its result. Callers reach the class through a lazily
 * created singleton.
 */
package com.norvetix.ble.manager

import android.util.Log
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.constant.LfContent

class VmDataCommandManager {
    companion object {

        private val mTag = "LfDataCommandManager"

        /**
         * Volatile so that the unlocked read in getInstance sees an instance fully constructed by
         * another thread.
         */
        @Volatile
        private var singleton: VmDataCommandManager? = null

        /**
         * Double-checked locking. The outer null test skips the lock once the instance exists. The
         * inner test, under the class lock, stops two racing threads from both constructing one.
         * The return type is nullable, but after the first call it is never null.
         */
        fun getInstance(): VmDataCommandManager? {
            if (singleton == null) {
                synchronized(VmDataCommandManager::class.java) {
                    if (singleton == null) {
                        singleton = VmDataCommandManager()
                    }
                }
            }
            return singleton
        }
    }

    /**
     * Eight-byte frame: header, type byte, command code, two zero bytes, a count of 0x01, the
     * state value, then the checksum. This frame and setWorkModel use CMD_FRAME_HEADER_UPDATE with
     * type bytes 0x81 and 0x84. The other builders use CMD_FRAME_HEADER with 0x04. toByte keeps
     * only the low 8 bits of state, so 257 is sent as 0x01.
     */
    fun updateBatteryChargeState(state: Int):ByteArray?
    {
        var item = ByteArray(8)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER_UPDATE.toByte()
        item[index++] = 0x81.toByte()
        item[index++] = LfContent().CMD_CHARGE_STA.toByte()
        item[index++] = 0x00
        item[index++] = 0x00
        item[index++] = 0x01.toByte()
        item[index++] = state.toByte()
        // verifyCrc is given item.size, so it also XORs this last slot. The slot is still 0 at
        // that point, so it does not change the checksum.
        item[index++] = verifyCrc(item, item.size).toByte()
        // Every builder logs its finished frame at error level as a hex string before returning
        // it.
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    /**
     * Same layout as updateBatteryChargeState, with type byte 0x84 and the work-mode command code.
     * model is truncated to one byte.
     */
    fun setWorkModel(model :Int):ByteArray?
    {
        var item = ByteArray(8)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER_UPDATE.toByte()
        item[index++] = 0x84.toByte()
        item[index++] = LfContent().CMD_MM_WORK_MODE.toByte()
        item[index++] = 0x00
        item[index++] = 0x00
        item[index++] = 0x01.toByte()
        item[index++] = model.toByte()
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    /**
     * Private builder, reached only through setMainOnOffData. The payload is 0x01 when open is
     * true and 0x00 otherwise.
     */
    private fun setMainOnOff(open :Boolean):ByteArray?
    {
        var item = ByteArray(8)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER.toByte()
        item[index++] = 0x04.toByte()
        item[index++] = LfContent().CMD_MM_MAIN_ONOFF.toByte()
        item[index++] = 0x00
        item[index++] = 0x00
        item[index++] = 0x01.toByte()
        item[index++] = (if(open) 0x01.toByte() else 0x00.toByte())
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    /**
     * Precondition: device must be non-null, because device!! throws NullPointerException
     * otherwise. If whetherInclude returns false, no frame is built, setBleWrite is not called,
     * callback is not invoked here, and the method returns false. Otherwise it returns whatever
     * setBleWrite returns. The value 40 is passed through unchanged. The other wrappers pass 41 to
     * 49.
     */
    fun setMainOnOffData(open: Boolean,device: BleDevice?,callback: (Boolean, BleDevice?) -> Unit):Boolean
    {
        var bool = false

        val wd = BleHelpUtils.getInstance().whetherInclude(device!!)
        if(wd)
        {
            var data = setMainOnOff(open)
            val isValue = BleHelpUtils.getInstance().setBleWrite(40,device,data,callback)

            bool = isValue
        }

        return bool
    }



    private fun setMainBrightness(brightness :Int):ByteArray?
    {
        var item = ByteArray(8)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER.toByte()
        item[index++] = 0x04.toByte()
        item[index++] = LfContent().CMD_MM_MAIN_BRIGHTNESS.toByte()
        item[index++] = 0x00
        item[index++] = 0x00
        item[index++] = 0x01.toByte()
        // Only the low 8 bits of brightness are stored. For example, 300 becomes 0x2C (300 minus
        // 256 is 44), so values above 255 wrap around instead of clamping.
        item[index++] = brightness.toByte()
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    /**
     * Follows the same check, build and write sequence as setMainOnOffData, passing 41 as the
     * first argument to setBleWrite.
     */
    fun setMainBrightnessData(brightness :Int,device: BleDevice?,callback: (Boolean, BleDevice?) -> Unit):Boolean
    {
        var bool = false

        val wd = BleHelpUtils.getInstance().whetherInclude(device!!)
        if(wd)
        {
            var data = setMainBrightness(brightness)
            val isValue = BleHelpUtils.getInstance().setBleWrite(41,device,data,callback)

            bool = isValue
        }

        return bool
    }

    private fun setMainColorTemp(temp :Int):ByteArray?
    {
        var item = ByteArray(8)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER.toByte()
        item[index++] = 0x04.toByte()
        item[index++] = LfContent().CMD_MM_MAIN_COLOR_TEMP.toByte()
        item[index++] = 0x00
        item[index++] = 0x00
        item[index++] = 0x01.toByte()
        // Color temperature travels as a single byte, so temp wraps above 255 just as brightness
        // does.
        item[index++] = temp.toByte()
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    /**
     * Passes 42 to setBleWrite. Null handling and the false result when whetherInclude rejects the
     * device match the other wrappers.
     */
    fun setMainColorTempData(temp :Int,device: BleDevice?,callback: (Boolean, BleDevice?) -> Unit):Boolean
    {
        var bool = false

        val wd = BleHelpUtils.getInstance().whetherInclude(device!!)
        if(wd)
        {
            var data = setMainColorTemp(temp)
            val isValue = BleHelpUtils.getInstance().setBleWrite(42,device,data,callback)

            bool = isValue
        }

        return bool
    }

    /**
     * Counterpart of setMainOnOff with CMD_MM_BACK_ONOFF as the command code. The payload is again
     * 0x01 or 0x00.
     */
    private fun setBackOnOff(open :Boolean):ByteArray?
    {
        var item = ByteArray(8)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER.toByte()
        item[index++] = 0x04.toByte()
        item[index++] = LfContent().CMD_MM_BACK_ONOFF.toByte()
        item[index++] = 0x00
        item[index++] = 0x00
        item[index++] = 0x01.toByte()
        item[index++] = (if(open) 0x01.toByte() else 0x00.toByte())
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    /**
     * Passes 43 to setBleWrite, the same value that setRadarOnOffData passes.
     */
    fun setBackOnOffData(open :Boolean,device: BleDevice?,callback: (Boolean, BleDevice?) -> Unit):Boolean
    {
        var bool = false

        val wd = BleHelpUtils.getInstance().whetherInclude(device!!)
        if(wd)
        {
            var data = setBackOnOff(open)
            val isValue = BleHelpUtils.getInstance().setBleWrite(43,device,data,callback)

            bool = isValue
        }

        return bool
    }

    private fun setBackBrightness(brightness :Int):ByteArray?
    {
        var item = ByteArray(8)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER.toByte()
        item[index++] = 0x04.toByte()
        // Same single-byte payload as setMainBrightness, with the back brightness command code.
        item[index++] = LfContent().CMD_MM_BACK_BRIGHTNESS.toByte()
        item[index++] = 0x00
        item[index++] = 0x00
        item[index++] = 0x01.toByte()
        item[index++] = brightness.toByte()
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    /**
     * Passes 44 to setBleWrite, the same value that setRadarDisData passes.
     */
    fun setBackBrightnessData(brightness :Int,device: BleDevice?,callback: (Boolean, BleDevice?) -> Unit):Boolean
    {
        var bool = false

        val wd = BleHelpUtils.getInstance().whetherInclude(device!!)
        if(wd)
        {
            var data = setBackBrightness(brightness)
            val isValue = BleHelpUtils.getInstance().setBleWrite(44,device,data,callback)

            bool = isValue
        }

        return bool
    }

    private fun setBackColorTemp(temp :Int):ByteArray?
    {
        var item = ByteArray(8)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER.toByte()
        item[index++] = 0x04.toByte()
        // Same single-byte payload as setMainColorTemp, with the back color temperature command
        // code.
        item[index++] = LfContent().CMD_MM_BACK_COLOR_TEMP.toByte()
        item[index++] = 0x00
        item[index++] = 0x00
        item[index++] = 0x01.toByte()
        item[index++] = temp.toByte()
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    /**
     * Passes 45 to setBleWrite, the same value that setRadarTimeData passes.
     */
    fun setBackColorTempData(temp :Int,device: BleDevice?,callback: (Boolean, BleDevice?) -> Unit):Boolean
    {
        var bool = false

        val wd = BleHelpUtils.getInstance().whetherInclude(device!!)
        if(wd)
        {
            var data = setBackColorTemp(temp)
            val isValue = BleHelpUtils.getInstance().setBleWrite(45,device,data,callback)

            bool = isValue
        }

        return bool
    }

    /**
     * Twelve-byte frame. Byte 4 holds 0x06, the count of one-byte payload values that follow:
     * model, scene, main brightness, main temperature, back brightness and back temperature, in
     * parameter order, then the checksum at index 11. Each value is truncated to its low 8 bits.
     * No wrapper in this class writes it, so callers send the returned array themselves.
     */
    fun setSceneSelect(model :Int, scene :Int, mainBr :Int,
                       mainTemp :Int, backBr :Int, backTemp :Int):ByteArray?
    {
        var item = ByteArray(12)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER.toByte()
        item[index++] = 0x04.toByte()
        item[index++] = LfContent().CMD_MM_SCENE_SELECT.toByte()
        item[index++] = 0x00
        item[index++] = 0x06.toByte()
        item[index++] = model.toByte()
        item[index++] = scene.toByte()
        item[index++] = mainBr.toByte()
        item[index++] = mainTemp.toByte()
        item[index++] = backBr.toByte()
        item[index++] = backTemp.toByte()
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    /**
     * Same twelve-byte layout and field order as setSceneSelect. Only the command code differs
     * (CMD_MM_SCENE_RESET).
     */
    fun setScene(model :Int, scene :Int, mainBr :Int, mainTemp :Int,
                 backBr :Int, backTemp :Int):ByteArray?
    {
        var item = ByteArray(12)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER.toByte()
        item[index++] = 0x04.toByte()
        item[index++] = LfContent().CMD_MM_SCENE_RESET.toByte()
        item[index++] = 0x00
        item[index++] = 0x06.toByte()
        item[index++] = model.toByte()
        item[index++] = scene.toByte()
        item[index++] = mainBr.toByte()
        item[index++] = mainTemp.toByte()
        item[index++] = backBr.toByte()
        item[index++] = backTemp.toByte()
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    fun setRadarOnOff(onOrOff :Boolean):ByteArray?
    {
        var item = ByteArray(8)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER.toByte()
        item[index++] = 0x04.toByte()
        item[index++] = LfContent().CMD_MM_RADAR_ONOFF.toByte()
        item[index++] = 0x00
        item[index++] = 0x00
        item[index++] = 0x01.toByte()
        // Public builder, so it can be called directly as well as through setRadarOnOffData. true
        // gives 0x01 and false gives 0x00.
        item[index++] = (if(onOrOff) 0x01.toByte() else 0x00.toByte())
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    fun setRadarOnOffData(open :Boolean,device: BleDevice?,callback: (Boolean, BleDevice?) -> Unit):Boolean
    {
        var bool = false

        val wd = BleHelpUtils.getInstance().whetherInclude(device!!)
        if(wd)
        {
            var data = setRadarOnOff(open)
            // Passes 43 to setBleWrite, the same value that setBackOnOffData uses.
            val isValue = BleHelpUtils.getInstance().setBleWrite(43,device,data,callback)

            bool = isValue
        }

        return bool
    }

    fun setRadarDis(dis :Int):ByteArray?
    {
        var item = ByteArray(8)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER.toByte()
        item[index++] = 0x04.toByte()
        item[index++] = LfContent().CMD_MM_RADAR_DIS.toByte()
        item[index++] = 0x00
        item[index++] = 0x00
        item[index++] = 0x01.toByte()
        // dis is sent as one byte, so only values 0 to 255 arrive unchanged.
        item[index++] = dis.toByte()
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    fun setRadarDisData(dis :Int,device: BleDevice?,callback: (Boolean, BleDevice?) -> Unit):Boolean
    {
        var bool = false

        val wd = BleHelpUtils.getInstance().whetherInclude(device!!)
        if(wd)
        {
            var data = setRadarDis(dis)
            // Passes 44 to setBleWrite, the same value that setBackBrightnessData uses.
            val isValue = BleHelpUtils.getInstance().setBleWrite(44,device,data,callback)

            bool = isValue
        }

        return bool
    }

    /**
     * Nine-byte frame with a count byte of 0x02 and a two-byte payload, so the checksum moves to
     * index 8.
     */
    fun setRadarTime(time :Int):ByteArray?
    {
        var item = ByteArray(9)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER.toByte()
        item[index++] = 0x04.toByte()
        item[index++] = LfContent().CMD_MM_RADAR_TIME.toByte()
        item[index++] = 0x00
        item[index++] = 0x00
        item[index++] = 0x02.toByte()
        // Only the first two elements returned by ByteUtils.int2Bytes(time) are copied, and the
        // rest are dropped. Which part of time reaches the device therefore depends on the byte
        // order that int2Bytes produces.
        val buf = ByteUtils.int2Bytes(time)
        item[index++] = buf[0]
        item[index++] = buf[1]
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    fun setRadarTimeData(time :Int,device: BleDevice?,callback: (Boolean, BleDevice?) -> Unit):Boolean
    {
        var bool = false

        val wd = BleHelpUtils.getInstance().whetherInclude(device!!)
        if(wd)
        {
            var data = setRadarTime(time)
            // Passes 45 to setBleWrite, the same value that setBackColorTempData uses.
            val isValue = BleHelpUtils.getInstance().setBleWrite(45,device,data,callback)

            bool = isValue
        }

        return bool
    }

    /**
     * Unlike the Boolean switches, onOrOff is an Int copied as one byte. Any value, not only 0 or
     * 1, ends up in the payload.
     */
    fun setBeepOnOrOff(onOrOff :Int):ByteArray?
    {
        var item = ByteArray(8)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER.toByte()
        item[index++] = 0x04.toByte()
        item[index++] = LfContent().CMD_MM_BEEP_ONOFF.toByte()
        item[index++] = 0x00
        item[index++] = 0x00
        item[index++] = 0x01.toByte()
        item[index++] = (onOrOff).toByte()
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    /**
     * Takes no input. The payload is fixed at 0x01.
     */
    fun setImuCalib():ByteArray?
    {
        var item = ByteArray(8)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER.toByte()
        item[index++] = 0x04.toByte()
        item[index++] = LfContent().CMD_MM_IMU_CALIB.toByte()
        item[index++] = 0x00
        item[index++] = 0x00
        item[index++] = 0x01.toByte()
        item[index++] = 0x01
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    /**
     * Same Boolean-to-0x01/0x00 payload as the other on/off builders, with the timer command code.
     */
    fun setTimerOnOff(onOrOff :Boolean):ByteArray?
    {
        var item = ByteArray(8)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER.toByte()
        item[index++] = 0x04.toByte()
        item[index++] = LfContent().CMD_MM_TIMER_ONOFF.toByte()
        item[index++] = 0x00
        item[index++] = 0x00
        item[index++] = 0x01.toByte()
        item[index++] = (if(onOrOff) 0x01.toByte() else 0x00.toByte())
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    fun setTimerOnOffData(open :Boolean,device: BleDevice?,callback: (Boolean, BleDevice?) -> Unit):Boolean
    {
        var bool = false

        val wd = BleHelpUtils.getInstance().whetherInclude(device!!)
        if(wd)
        {
            var data = setTimerOnOff(open)
            // Passes 48 to setBleWrite.
            val isValue = BleHelpUtils.getInstance().setBleWrite(48,device,data,callback)

            bool = isValue
        }

        return bool
    }

    /**
     * Same two-byte payload handling as setRadarTime: only the first two bytes from int2Bytes are
     * sent.
     */
    fun setTimerTime(time :Int):ByteArray?
    {
        var item = ByteArray(9)
        var index: Int
        index = 0
        item[index++] = LfContent().CMD_FRAME_HEADER.toByte()
        item[index++] = 0x04.toByte()
        item[index++] = LfContent().CMD_MM_TIMER_TIME.toByte()
        item[index++] = 0x00
        item[index++] = 0x00
        item[index++] = 0x02.toByte()
        val buf = ByteUtils.int2Bytes(time)
        item[index++] = buf[0]
        item[index++] = buf[1]
        item[index++] = verifyCrc(item, item.size).toByte()
        Log.e(mTag,"VmData: " + ByteUtils.toHexString(item))
        return item
    }

    fun setTimerTimeData(time :Int,device: BleDevice?,callback: (Boolean, BleDevice?) -> Unit):Boolean
    {
        var bool = false

        val wd = BleHelpUtils.getInstance().whetherInclude(device!!)
        if(wd)
        {
            var data = setTimerTime(time)
            // Passes 49 to setBleWrite.
            val isValue = BleHelpUtils.getInstance().setBleWrite(49,device,data,callback)

            bool = isValue
        }

        return bool
    }

    // XOR checksum over the first len bytes
    private fun verifyCrc(buf: ByteArray, len: Int): Char {
        // The running value starts at 0, so an empty range (len 0) returns 0.
        var crc: Char = 0.toChar()
        for (i in 0 until len) {
            // toInt sign-extends bytes of 0x80 and above, so 0x81 becomes 0xFFFFFF81. toChar keeps
            // the low 16 bits, and callers keep only the low 8 via toByte, so the stored byte
            // equals the plain 8-bit XOR. Example: bytes 0x04 and 0x01 give 0x05, and XORing 0x81
            // into that gives 0x84.
            crc = (crc.toInt() xor buf[i].toInt()).toChar()
        }
        return crc
    }
}
