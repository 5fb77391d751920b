/*
 * Builds fixed-layout command frames and writes them to a BLE device looked up by MAC through
 * BleHelpUtils. Each public sender first looks up the device. If none is found, it reports
 * SEND_FAILURE through the callback; otherwise a private builder makes the frame and bleWrite
 * sends it with the caller's callback. Every frame has the same layout: a header byte, the command
 * code as high byte then low byte, two zero bytes, a payload-length byte, the payload, and a final
 * XOR checksum over all earlier bytes. Set frames carry a payload, while the two query frames
 * carry none and set 0x40 in the code's high byte. The single instance comes from getInstance.
 */
package com.norvetix.ble.manager

import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.ByteUtils
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.ble.BleSendStatus
import com.norvetix.ble.constant.LfContent

// Pb 数据指令管理器：组装指令帧，并通过 BleHelpUtils 写给指定 MAC 的设备。
class PbDataCommandManager private constructor() {

    /**
     * 设置设备时间
     */
    private fun setTime(year: Int, month: Int, day: Int, hour: Int, min: Int, seconds: Int): ByteArray {
        // 14 bytes in total: six header bytes, a seven-byte payload (two for the year, one each
        // for month, day, hour, minute and second) and one checksum byte.
        val buffer = ByteArray(14)
        // A fresh LfContent is created for each frame, and only its constant fields are read from
        // it.
        val lfContent = LfContent()
        val code = lfContent.CMD_REAL_TIME
        buffer[0] = lfContent.CMD_FRAME_HEADER.toByte()
        // The infix calls `or` and `shr` have equal precedence and are evaluated left to right, so
        // this is (0 or code) shr 8, the code's high byte. For a code of 0x0123 this line stores
        // 0x01 and the next line stores 0x23.
        buffer[1] = (0 or code shr 8).toByte()
        buffer[2] = code.toByte()
        buffer[3] = 0
        buffer[4] = 0
        buffer[5] = 7 //数据长度

        // The year takes two bytes; their order is whatever ByteUtils.getSignedBytesFor2 produces
        // with its flag set to true.
        val bytesFor2 = ByteUtils.getSignedBytesFor2(year, true)
        buffer[6] = bytesFor2[0]
        buffer[7] = bytesFor2[1]
        // toByte keeps only the low 8 bits, so an out-of-range value wraps without any error; for
        // example, 300 is sent as 44.
        buffer[8] = month.toByte()
        buffer[9] = day.toByte()
        buffer[10] = hour.toByte()
        buffer[11] = min.toByte()
        buffer[12] = seconds.toByte()
        // The checksum slot is still zero when verifyCrc runs over the whole buffer, and XOR with
        // zero changes nothing, so the result covers bytes 0 to 12 only.
        buffer[13] = verifyCrc(buffer, buffer.size).code.toByte()
        return buffer
    }

    /**
     * 发送设置时间
     */
    fun setTimeData(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        min: Int,
        seconds: Int,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        // When getDevice returns null, the callback receives that null device with SEND_FAILURE,
        // no frame is built and nothing is written; with a null callback the failure goes
        // unreported.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(bleDevice, BleSendStatus.SEND_FAILURE)
            return
        }
        // The constructor is private and is only called inside getInstance, so getInstance()
        // returns this same object, and this is the same as calling setTime directly.
        val timeData = getInstance().setTime(year, month, day, hour, min, seconds)
        // This sender passes 22 as the first argument, where every other sender in the class
        // passes 1; the value is forwarded unchanged to bleWrite.
        BleHelpUtils.getInstance().bleWrite(
            22,
            bleDevice,
            timeData,
            callback
        )
    }


    /**
     * 设置工作模式
     */
    private fun setWorkModeData(mode: Int): ByteArray {
        // 8 bytes: six header bytes, one payload byte and the checksum. Every single-byte set
        // frame in this class uses this same layout and differs only in its command code.
        val buffer = ByteArray(8)
        val lfContent = LfContent()
        val code = lfContent.CMD_MODE
        buffer[0] = lfContent.CMD_FRAME_HEADER.toByte()
        buffer[1] = (0 or code shr 8).toByte()
        buffer[2] = code.toByte()
        buffer[3] = 0
        buffer[4] = 0
        buffer[5] = 1 //数据长度
        buffer[6] = mode.toByte()
        buffer[7] = verifyCrc(buffer, buffer.size).code.toByte()
        return buffer
    }

    /**
     * 发送设置工作模式
     */
    fun setWorkMode(
        mode: Int,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        // This is the same lookup-then-write sequence as setTimeData: the frame is built only
        // after a device has been found.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(bleDevice, BleSendStatus.SEND_FAILURE)
            return
        }
        val timeData = setWorkModeData(mode)
        BleHelpUtils.getInstance().bleWrite(
            1,
            bleDevice,
            timeData,
            callback
        )
    }


    /**
     * 设置无线充电开关
     */
    private fun setWirelessChargeOnOffData(open: Boolean): ByteArray {
        val buffer = ByteArray(8)
        val lfContent = LfContent()
        val code = lfContent.CMD_PB_WIRELESS_CHARGE_ONOFF
        buffer[0] = lfContent.CMD_FRAME_HEADER.toByte()
        buffer[1] = (0 or code shr 8).toByte()
        buffer[2] = code.toByte()
        buffer[3] = 0
        buffer[4] = 0
        buffer[5] = 1 //数据长度
        // true is sent as 1 and false as 0; no other value can appear in this payload byte.
        buffer[6] = if (open) 1 else 0
        buffer[7] = verifyCrc(buffer, buffer.size).code.toByte()
        return buffer
    }

    /**
     * 发送设置无线充电开关
     */
    fun setWirelessChargeOnOff(
        open: Boolean,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(bleDevice, BleSendStatus.SEND_FAILURE)
            return
        }
        val wirelessChargeOnOffData = setWirelessChargeOnOffData(open)
        BleHelpUtils.getInstance().bleWrite(
            1,
            bleDevice,
            wirelessChargeOnOffData,
            callback
        )
    }

    /**
     * 设置有线无线同开同关
     */
    private fun setWirelessWiredChargeOnOffData(open: Boolean): ByteArray {
        // This frame has the same layout as setWirelessChargeOnOffData; only the command code read
        // from LfContent differs.
        val buffer = ByteArray(8)
        val lfContent = LfContent()
        val code = lfContent.CMD_PB_WIRELESS_WIRED_CHARGE_ONOFF
        buffer[0] = lfContent.CMD_FRAME_HEADER.toByte()
        buffer[1] = (0 or code shr 8).toByte()
        buffer[2] = code.toByte()
        buffer[3] = 0
        buffer[4] = 0
        buffer[5] = 1 //数据长度
        buffer[6] = if (open) 1 else 0
        buffer[7] = verifyCrc(buffer, buffer.size).code.toByte()
        return buffer
    }

    /**
     * 发送设置有线无线同开同关
     */
    fun setWirelessWiredChargeOnOff(
        open: Boolean,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(bleDevice, BleSendStatus.SEND_FAILURE)
            return
        }
        val wirelessWiredChargeOnOffData = setWirelessWiredChargeOnOffData(open)
        BleHelpUtils.getInstance().bleWrite(
            1,
            bleDevice,
            wirelessWiredChargeOnOffData,
            callback
        )
    }

    /**
     * 设置输入输出端口
     */
    private fun setPortData(type: Int, mode: Int): ByteArray {
        // 9 bytes: a two-byte payload, type then mode, so the checksum sits at index 8.
        val buffer = ByteArray(9)
        val lfContent = LfContent()
        val code = lfContent.CMD_PB_PORT_SETTING
        buffer[0] = lfContent.CMD_FRAME_HEADER.toByte()
        buffer[1] = (0 or code shr 8).toByte()
        buffer[2] = code.toByte()
        buffer[3] = 0
        buffer[4] = 0
        buffer[5] = 2 //数据长度
        buffer[6] = type.toByte()
        buffer[7] = mode.toByte()
        buffer[8] = verifyCrc(buffer, buffer.size).code.toByte()
        return buffer
    }

    /**
     * 发送设置输入输出端口
     */
    fun setPort(
        type: Int,
        mode: Int,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(bleDevice, BleSendStatus.SEND_FAILURE)
            return
        }
        val portData = setPortData(type, mode)
        BleHelpUtils.getInstance().bleWrite(
            1,
            bleDevice,
            portData,
            callback
        )
    }

    /**
     * 设置输入输出功率
     */
    private fun setPowerData(type: Int, mode: Int, power: Int): ByteArray {
        // 10 bytes with a three-byte payload in the order type, mode, power. setProtocolData uses
        // the same layout, with protocol in the last payload slot.
        val buffer = ByteArray(10)
        val lfContent = LfContent()
        val code = lfContent.CMD_PB_POWER_SETTING
        buffer[0] = lfContent.CMD_FRAME_HEADER.toByte()
        buffer[1] = (0 or code shr 8).toByte()
        buffer[2] = code.toByte()
        buffer[3] = 0
        buffer[4] = 0
        buffer[5] = 3 //数据长度
        buffer[6] = type.toByte()
        buffer[7] = mode.toByte()
        // Like type and mode, power is cut to one byte, so values outside 0 to 255 wrap; for
        // example, 256 is sent as 0.
        buffer[8] = power.toByte()
        buffer[9] = verifyCrc(buffer, buffer.size).code.toByte()
        return buffer
    }

    /**
     * 发送设置输入输出功率
     */
    fun setPower(
        type: Int,
        mode: Int,
        power: Int,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(bleDevice, BleSendStatus.SEND_FAILURE)
            return
        }
        val powerData = setPowerData(type, mode, power)
        BleHelpUtils.getInstance().bleWrite(
            1,
            bleDevice,
            powerData,
            callback
        )
    }

    /**
     * 设置协议
     */
    private fun setProtocolData(type: Int, mode: Int, protocol: Int): ByteArray {
        // This is the same three-byte-payload frame as setPowerData; only the command code and the
        // meaning of the third payload byte differ.
        val buffer = ByteArray(10)
        val lfContent = LfContent()
        val code = lfContent.CMD_PB_PROTOCOL_SETTING
        buffer[0] = lfContent.CMD_FRAME_HEADER.toByte()
        buffer[1] = (0 or code shr 8).toByte()
        buffer[2] = code.toByte()
        buffer[3] = 0
        buffer[4] = 0
        buffer[5] = 3 //数据长度
        buffer[6] = type.toByte()
        buffer[7] = mode.toByte()
        buffer[8] = protocol.toByte()
        buffer[9] = verifyCrc(buffer, buffer.size).code.toByte()
        return buffer
    }

    /**
     * 发送设置协议
     */
    fun setProtocol(
        type: Int,
        mode: Int,
        protocol: Int,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(bleDevice, BleSendStatus.SEND_FAILURE)
            return
        }
        val protocolData = setProtocolData(type, mode, protocol)
        BleHelpUtils.getInstance().bleWrite(
            1,
            bleDevice,
            protocolData,
            callback
        )
    }

    /**
     * 获取电池设计信息指令
     */
    private fun getBatteryDesignData(): ByteArray {
        // Query frame: seven bytes with no payload, so the checksum follows the length byte
        // directly at index 6.
        val buffer = ByteArray(7)
        val lfContent = LfContent()
        val code = lfContent.CMD_PB_BATTERY_BASE_INFO
        buffer[0] = lfContent.CMD_FRAME_HEADER.toByte()
        // Here `code shr 8 or 0x40` parses as (code shr 8) or 0x40, which sets bit 0x40 of the
        // high byte; the set frames leave that bit clear. A code of 0x0123 gives 0x41.
        buffer[1] = (code shr 8 or 0x40).toByte()
        buffer[2] = code.toByte()
        buffer[3] = 0
        buffer[4] = 0
        buffer[5] = 0 //数据长度
        buffer[6] = verifyCrc(buffer, buffer.size).code.toByte()
        return buffer
    }

    /**
     * 获取电池设计信息
     */
    fun getBatteryDesign(
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        // The device lookup happens before the frame is built, so a missing device never causes a
        // frame to be built.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(bleDevice, BleSendStatus.SEND_FAILURE)
            return
        }
        val batteryDesignData = getBatteryDesignData()
        BleHelpUtils.getInstance().bleWrite(
            1,
            bleDevice,
            batteryDesignData,
            callback
        )
    }


    /**
     * 设置字体样式
     */
    private fun setFontStyleData(type: Int): ByteArray {
        val buffer = ByteArray(8)
        val lfContent = LfContent()
        val code = lfContent.CMD_PB_FONT_STYLE_SETTING
        buffer[0] = lfContent.CMD_FRAME_HEADER.toByte()
        buffer[1] = (0 or code shr 8).toByte()
        buffer[2] = code.toByte()
        buffer[3] = 0
        buffer[4] = 0
        buffer[5] = 1 //数据长度
        buffer[6] = type.toByte()
        buffer[7] = verifyCrc(buffer, buffer.size).code.toByte()
        return buffer
    }

    /**
     * 设置字体样式
     */
    fun setFontStyle(
        type: Int,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        // The KDoc on this method matches the one on its builder, but this method is the one that
        // looks up the device and sends the frame.
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(bleDevice, BleSendStatus.SEND_FAILURE)
            return
        }
        val fontStyleData = setFontStyleData(type)
        BleHelpUtils.getInstance().bleWrite(
            1,
            bleDevice,
            fontStyleData,
            callback
        )
    }

    /**
     * 设置方向感知开关
     */
    private fun setDirectionSenseOnOffData(open: Boolean): ByteArray {
        val buffer = ByteArray(8)
        val lfContent = LfContent()
        val code = lfContent.CMD_PB_DIRECTION_SENSEONOFF
        buffer[0] = lfContent.CMD_FRAME_HEADER.toByte()
        buffer[1] = (0 or code shr 8).toByte()
        buffer[2] = code.toByte()
        buffer[3] = 0
        buffer[4] = 0
        buffer[5] = 1 //数据长度
        buffer[6] = if (open) 1 else 0
        buffer[7] = verifyCrc(buffer, buffer.size).code.toByte()
        return buffer
    }

    /**
     * 设置方向感知开关
     */
    fun setDirectionSenseOnOff(
        open: Boolean,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(bleDevice, BleSendStatus.SEND_FAILURE)
            return
        }
        val directionSenseOnOffData = setDirectionSenseOnOffData(open)
        BleHelpUtils.getInstance().bleWrite(
            1,
            bleDevice,
            directionSenseOnOffData,
            callback
        )
    }

    /**
     * 设置双击模式
     */
    private fun setDoubleTapData(type: Int): ByteArray {
        // The layout is identical to setFontStyleData: one raw type byte at index 6, cut to its
        // low 8 bits.
        val buffer = ByteArray(8)
        val lfContent = LfContent()
        val code = lfContent.CMD_PB_DOUBLE_TAP_MODE_SETTING
        buffer[0] = lfContent.CMD_FRAME_HEADER.toByte()
        buffer[1] = (0 or code shr 8).toByte()
        buffer[2] = code.toByte()
        buffer[3] = 0
        buffer[4] = 0
        buffer[5] = 1 //数据长度
        buffer[6] = type.toByte()
        buffer[7] = verifyCrc(buffer, buffer.size).code.toByte()
        return buffer
    }

    /**
     * 设置双击模式
     */
    fun setDoubleTap(
        type: Int,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(bleDevice, BleSendStatus.SEND_FAILURE)
            return
        }
        val doubleTapData = setDoubleTapData(type)
        BleHelpUtils.getInstance().bleWrite(
            1,
            bleDevice,
            doubleTapData,
            callback
        )
    }


    /**
     * 设置电池格式
     */
    private fun setBatteryFormatData(type: Int): ByteArray {
        // This is the same single-byte frame as setDoubleTapData, with the battery-format command
        // code.
        val buffer = ByteArray(8)
        val lfContent = LfContent()
        val code = lfContent.CMD_PB_BATTERY_FORMAT_SETTING
        buffer[0] = lfContent.CMD_FRAME_HEADER.toByte()
        buffer[1] = (0 or code shr 8).toByte()
        buffer[2] = code.toByte()
        buffer[3] = 0
        buffer[4] = 0
        buffer[5] = 1 //数据长度
        buffer[6] = type.toByte()
        buffer[7] = verifyCrc(buffer, buffer.size).code.toByte()
        return buffer
    }

    /**
     * 设置电池格式
     */
    fun setBatteryFormat(
        type: Int,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(bleDevice, BleSendStatus.SEND_FAILURE)
            return
        }
        val batteryFormatData = setBatteryFormatData(type)
        BleHelpUtils.getInstance().bleWrite(
            1,
            bleDevice,
            batteryFormatData,
            callback
        )
    }

    //获取 TypeC 信息指令
    private fun getTypeCInfoData(): ByteArray {
        val buffer = ByteArray(7)
        val lfContent = LfContent()
        val code = lfContent.CMD_PB_TYPEC_INFO
        buffer[0] = lfContent.CMD_FRAME_HEADER.toByte()
        // This uses the same query marker as getBatteryDesignData: the code's high byte with 0x40
        // set, and a length of 0.
        buffer[1] = (code shr 8 or 0x40).toByte()
        buffer[2] = code.toByte()
        buffer[3] = 0
        buffer[4] = 0
        buffer[5] = 0 //数据长度
        buffer[6] = verifyCrc(buffer, buffer.size).code.toByte()
        return buffer
    }

    /**
     * 获取 TypeC 信息
     */
    fun getTypeCInfo(
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        if (bleDevice == null) {
            callback?.invoke(bleDevice, BleSendStatus.SEND_FAILURE)
            return
        }
        val typeCInfo = getTypeCInfoData()
        BleHelpUtils.getInstance().bleWrite(
            1,
            bleDevice,
            typeCInfo,
            callback
        )
    }


    /**
     * 异或校验和
     * @return 校验和
     */
    private fun verifyCrc(buf: ByteArray, len: Int): Char {
        // This is a plain XOR of the first len bytes, starting from 0. For example, bytes 0x01,
        // 0x02, 0x04 give 0x07, and a len of 0 gives 0.
        var crc = 0.toChar()
        for (i in 0 until len) {
            // buf[i].toInt() sign-extends negative bytes, so 0xA5 becomes 0xFFFFFFA5, and toChar
            // keeps 16 bits. Callers keep only the low 8 bits through .code.toByte(), and those
            // bits equal the 8-bit XOR.
            crc = (crc.toInt() xor buf[i].toInt()).toChar()
        }
        return crc
    }

    companion object {
        private val mTag = PbDataCommandManager::class.java.simpleName

        @Volatile
        private var singleton: PbDataCommandManager? = null

        fun getInstance(): PbDataCommandManager =
            singleton ?: synchronized(PbDataCommandManager::class.java) {
                singleton ?: PbDataCommandManager().also { singleton = it }
            }
    }
}
