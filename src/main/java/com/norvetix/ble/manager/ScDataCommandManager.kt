/*
 * Builds fixed-layout command frames for a BLE device and writes them through BleHelpUtils. Each
 * public method looks up the device by MAC. If none is found it reports SEND_FAILURE to the
 * callback; otherwise it passes its private builder's frame and the same callback to bleWrite.
 * Every frame has the same layout: a header byte, then two command bytes with a four-bit flag in
 * the top of the first, two zero bytes, a payload-length byte, the payload, and an XOR checksum
 * from verifyCrc over all earlier bytes. The two query frames set the flag to 4 and carry no
 * payload, while the setting frames leave it 0.
 */
package com.norvetix.ble.manager

import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.ByteUtils
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.ble.BleSendStatus
import com.norvetix.ble.constant.LfContent

/**
 * ScDataCommandManager
 * 发送数据管理器
 */
class ScDataCommandManager private constructor() {

    companion object {
        private const val mTag = "ScDataCommandManager"

        @Volatile
        private var singleton: ScDataCommandManager? = null

        fun getInstance(): ScDataCommandManager? {
            if (singleton == null) {
                synchronized(ScDataCommandManager::class.java) {
                    if (singleton == null) {
                        singleton = ScDataCommandManager()
                    }
                }
            }
            // Although typed nullable, the value returned here is non-null once the block above
            // has run.
            return singleton
        }
    }

    /**
     * Builds a 9-byte frame: 6 header bytes, 2 payload bytes taken from waterVolume, and 1
     * checksum byte.
     */
    private fun setExtraWaterData(waterVolume: Int): ByteArray {
        val value = ByteArray(9)

        val cmd = LfContent().CMD_REAL_TIME
        var offset = 0
        value[offset++] = LfContent().CMD_FRAME_HEADER.toByte()

        // OR-ing a flag shifted by 12 places it in bits 12-15, which after shr 8 land in the upper
        // nibble of the first command byte; flag 0 leaves cmd unchanged. Example: a cmd of 0x0123
        // with flag 4 gives 0x4123, so the bytes are 0x41 and 0x23.
        val tempCmd = cmd or (0 shl 12)
        value[offset++] = (tempCmd shr 8).toByte()
        // toByte keeps only the low 8 bits of cmd.
        value[offset++] = cmd.toByte()
        // The two bytes after the command are zero in every frame built here.
        value[offset++] = 0
        value[offset++] = 0
        // Payload-length byte. It must equal the count of bytes written before the checksum, and
        // the array size is always 7 plus this value (9 = 7 + 2 here).
        value[offset++] = 2

        // Only elements 0 and 1 of the int2Bytes result are sent; the remaining bytes of
        // waterVolume are not transmitted.
        val volumeBytes = ByteUtils.int2Bytes(waterVolume)
        value[offset++] = volumeBytes[0]
        value[offset++] = volumeBytes[1]
        // offset++ is evaluated before the argument, so verifyCrc receives 9 and XORs indices
        // 0..8. Index 8 is still 0 at that moment, so the checksum equals the XOR of bytes 0..7.
        // Every builder below behaves the same way.
        value[offset++] = verifyCrc(value, offset).code.toByte()

        return value
    }

    /**
     * Sends the water-volume frame to the device with this MAC. Any status after the lookup comes
     * from bleWrite, which receives the caller's callback unchanged.
     */
    fun setExtraWater(
        waterVolume: Int,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)

        // Nothing is written in this branch, and the callback receives null as the device.
        if (device == null) {
            callback?.invoke(device, BleSendStatus.SEND_FAILURE)
            return
        }

        val value = setExtraWaterData(waterVolume)
        BleHelpUtils.getInstance().bleWrite(
            1,
            device,
            value,
            callback
        )
    }

    /**
     * 8-byte frame whose single payload byte is 1 for open and 0 otherwise.
     */
    private fun setWirelessChargeOnOffData(open: Boolean): ByteArray {
        val value = ByteArray(8)

        val cmd = LfContent().CMD_PB_WIRELESS_CHARGE_ONOFF
        var offset = 0
        value[offset++] = LfContent().CMD_FRAME_HEADER.toByte()

        val tempCmd = cmd or (0 shl 12)
        value[offset++] = (tempCmd shr 8).toByte()
        value[offset++] = cmd.toByte()
        value[offset++] = 0
        value[offset++] = 0
        value[offset++] = 1
        value[offset++] = (if (open) 1 else 0).toByte()
        value[offset++] = verifyCrc(value, offset).code.toByte()

        return value
    }

    /**
     * Same lookup-then-write flow as setExtraWater, using the wireless-charge frame.
     */
    fun setWirelessChargeOnOff(
        open: Boolean,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)

        if (device == null) {
            callback?.invoke(device, BleSendStatus.SEND_FAILURE)
            return
        }

        val value = setWirelessChargeOnOffData(open)
        BleHelpUtils.getInstance().bleWrite(
            1,
            device,
            value,
            callback
        )
    }

    /**
     * Same layout as setWirelessChargeOnOffData; only the command constant differs.
     */
    private fun setWirelessWiredChargeOnOffData(open: Boolean): ByteArray {
        val value = ByteArray(8)

        val cmd = LfContent().CMD_PB_WIRELESS_WIRED_CHARGE_ONOFF
        var offset = 0
        value[offset++] = LfContent().CMD_FRAME_HEADER.toByte()

        val tempCmd = cmd or (0 shl 12)
        value[offset++] = (tempCmd shr 8).toByte()
        value[offset++] = cmd.toByte()
        value[offset++] = 0
        value[offset++] = 0
        value[offset++] = 1
        value[offset++] = (if (open) 1 else 0).toByte()
        value[offset++] = verifyCrc(value, offset).code.toByte()

        return value
    }

    /**
     * Same lookup-then-write flow, sending the frame built above.
     */
    fun setWirelessWiredChargeOnOff(
        open: Boolean,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)

        if (device == null) {
            callback?.invoke(device, BleSendStatus.SEND_FAILURE)
            return
        }

        val value = setWirelessWiredChargeOnOffData(open)
        BleHelpUtils.getInstance().bleWrite(
            1,
            device,
            value,
            callback
        )
    }

    /**
     * 9-byte frame whose payload is type then mode, with length byte 2.
     */
    private fun setPortData(type: Int, mode: Int): ByteArray {
        val value = ByteArray(9)

        val cmd = LfContent().CMD_PB_PORT_SETTING
        var offset = 0
        value[offset++] = LfContent().CMD_FRAME_HEADER.toByte()

        val tempCmd = cmd or (0 shl 12)
        value[offset++] = (tempCmd shr 8).toByte()
        value[offset++] = cmd.toByte()
        value[offset++] = 0
        value[offset++] = 0
        value[offset++] = 2
        // toByte keeps only the low 8 bits, so values above 255 wrap; for example, type 300 is
        // sent as 44.
        value[offset++] = type.toByte()
        value[offset++] = mode.toByte()
        value[offset++] = verifyCrc(value, offset).code.toByte()

        return value
    }

    /**
     * Same lookup-then-write flow, sending the port frame.
     */
    fun setPort(
        type: Int,
        mode: Int,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)

        if (device == null) {
            callback?.invoke(device, BleSendStatus.SEND_FAILURE)
            return
        }

        val value = setPortData(type, mode)
        BleHelpUtils.getInstance().bleWrite(
            1,
            device,
            value,
            callback
        )
    }

    /**
     * 10-byte frame whose payload is type, mode and power, each truncated to one byte, with length
     * byte 3.
     */
    private fun setPowerData(type: Int, mode: Int, power: Int): ByteArray {
        val value = ByteArray(10)

        val cmd = LfContent().CMD_PB_POWER_SETTING
        var offset = 0
        value[offset++] = LfContent().CMD_FRAME_HEADER.toByte()

        val tempCmd = cmd or (0 shl 12)
        value[offset++] = (tempCmd shr 8).toByte()
        value[offset++] = cmd.toByte()
        value[offset++] = 0
        value[offset++] = 0
        value[offset++] = 3
        value[offset++] = type.toByte()
        value[offset++] = mode.toByte()
        value[offset++] = power.toByte()
        value[offset++] = verifyCrc(value, offset).code.toByte()

        return value
    }

    /**
     * Same lookup-then-write flow, sending the power frame.
     */
    fun setPower(
        type: Int,
        mode: Int,
        power: Int,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)

        if (device == null) {
            callback?.invoke(device, BleSendStatus.SEND_FAILURE)
            return
        }

        val value = setPowerData(type, mode, power)
        BleHelpUtils.getInstance().bleWrite(
            1,
            device,
            value,
            callback
        )
    }

    /**
     * Same layout as setPowerData, with protocol as the third payload byte.
     */
    private fun setProtocolData(type: Int, mode: Int, protocol: Int): ByteArray {
        val value = ByteArray(10)

        val cmd = LfContent().CMD_PB_PROTOCOL_SETTING
        var offset = 0
        value[offset++] = LfContent().CMD_FRAME_HEADER.toByte()

        val tempCmd = cmd or (0 shl 12)
        value[offset++] = (tempCmd shr 8).toByte()
        value[offset++] = cmd.toByte()
        value[offset++] = 0
        value[offset++] = 0
        value[offset++] = 3
        value[offset++] = type.toByte()
        value[offset++] = mode.toByte()
        value[offset++] = protocol.toByte()
        value[offset++] = verifyCrc(value, offset).code.toByte()

        return value
    }

    /**
     * Same lookup-then-write flow, sending the protocol frame.
     */
    fun setProtocol(
        type: Int,
        mode: Int,
        protocol: Int,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)

        if (device == null) {
            callback?.invoke(device, BleSendStatus.SEND_FAILURE)
            return
        }

        val value = setProtocolData(type, mode, protocol)
        BleHelpUtils.getInstance().bleWrite(
            1,
            device,
            value,
            callback
        )
    }

    /**
     * 7-byte query frame with no payload: the length byte is 0 and the checksum sits at index 6.
     */
    private fun getBatteryDesignData(): ByteArray {
        val value = ByteArray(7)

        val cmd = LfContent().CMD_PB_BATTERY_BASE_INFO
        var offset = 0
        value[offset++] = LfContent().CMD_FRAME_HEADER.toByte()

        // Unlike the setting frames, flag 4 here ORs 0x40 into the first command byte.
        val tempCmd = cmd or (4 shl 12)
        value[offset++] = (tempCmd shr 8).toByte()
        value[offset++] = cmd.toByte()
        value[offset++] = 0
        value[offset++] = 0
        value[offset++] = 0
        value[offset++] = verifyCrc(value, offset).code.toByte()

        return value
    }

    /**
     * Only writes the request; nothing in this class reads a reply.
     */
    fun getBatteryDesign(
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)

        if (device == null) {
            callback?.invoke(device, BleSendStatus.SEND_FAILURE)
            return
        }

        val value = getBatteryDesignData()
        BleHelpUtils.getInstance().bleWrite(
            1,
            device,
            value,
            callback
        )
    }

    /**
     * 8-byte frame with type as its single payload byte.
     */
    private fun setFontStyleData(type: Int): ByteArray {
        val dataValue = ByteArray(8)

        val cmd = LfContent().CMD_PB_FONT_STYLE_SETTING
        var offset = 0
        dataValue[offset++] = LfContent().CMD_FRAME_HEADER.toByte()

        val tempCmd = cmd or (0 shl 12)
        dataValue[offset++] = (tempCmd shr 8).toByte()
        dataValue[offset++] = cmd.toByte()
        dataValue[offset++] = 0
        dataValue[offset++] = 0
        dataValue[offset++] = 1
        dataValue[offset++] = type.toByte()
        dataValue[offset++] = verifyCrc(dataValue, offset).code.toByte()

        return dataValue
    }

    /**
     * Same lookup-then-write flow, sending the font-style frame.
     */
    fun setFontStyle(
        type: Int,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)

        if (device == null) {
            callback?.invoke(device, BleSendStatus.SEND_FAILURE)
            return
        }

        val dataValue = setFontStyleData(type)
        BleHelpUtils.getInstance().bleWrite(
            1,
            device,
            dataValue,
            callback
        )
    }

    /**
     * Same one-byte layout, with 1 for open and 0 otherwise.
     */
    private fun setDirectionSenseOnOffData(open: Boolean): ByteArray {
        val dataValue = ByteArray(8)

        val cmd = LfContent().CMD_PB_DIRECTION_SENSEONOFF
        var offset = 0
        dataValue[offset++] = LfContent().CMD_FRAME_HEADER.toByte()

        val tempCmd = cmd or (0 shl 12)
        dataValue[offset++] = (tempCmd shr 8).toByte()
        dataValue[offset++] = cmd.toByte()
        dataValue[offset++] = 0
        dataValue[offset++] = 0
        dataValue[offset++] = 1
        dataValue[offset++] = (if (open) 1 else 0).toByte()
        dataValue[offset++] = verifyCrc(dataValue, offset).code.toByte()

        return dataValue
    }

    /**
     * Same lookup-then-write flow, sending the direction-sense frame.
     */
    fun setDirectionSenseOnOff(
        open: Boolean,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)

        if (device == null) {
            callback?.invoke(device, BleSendStatus.SEND_FAILURE)
            return
        }

        val dataValue = setDirectionSenseOnOffData(open)
        BleHelpUtils.getInstance().bleWrite(
            1,
            device,
            dataValue,
            callback
        )
    }

    /**
     * 8-byte frame with type as its single payload byte.
     */
    private fun setDoubleTapData(type: Int): ByteArray {
        val dataValue = ByteArray(8)

        val cmd = LfContent().CMD_PB_DOUBLE_TAP_MODE_SETTING
        var offset = 0
        dataValue[offset++] = LfContent().CMD_FRAME_HEADER.toByte()

        val tempCmd = cmd or (0 shl 12)
        dataValue[offset++] = (tempCmd shr 8).toByte()
        dataValue[offset++] = cmd.toByte()
        dataValue[offset++] = 0
        dataValue[offset++] = 0
        dataValue[offset++] = 1
        dataValue[offset++] = type.toByte()
        dataValue[offset++] = verifyCrc(dataValue, offset).code.toByte()

        return dataValue
    }

    /**
     * Same lookup-then-write flow, sending the double-tap frame.
     */
    fun setDoubleTap(
        type: Int,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)

        if (device == null) {
            callback?.invoke(device, BleSendStatus.SEND_FAILURE)
            return
        }

        val dataValue = setDoubleTapData(type)
        BleHelpUtils.getInstance().bleWrite(
            1,
            device,
            dataValue,
            callback
        )
    }

    /**
     * 8-byte frame with type as its single payload byte.
     */
    private fun setBatteryFormatData(type: Int): ByteArray {
        val dataValue = ByteArray(8)

        val cmd = LfContent().CMD_PB_BATTERY_FORMAT_SETTING
        var offset = 0
        dataValue[offset++] = LfContent().CMD_FRAME_HEADER.toByte()

        val tempCmd = cmd or (0 shl 12)
        dataValue[offset++] = (tempCmd shr 8).toByte()
        dataValue[offset++] = cmd.toByte()
        dataValue[offset++] = 0
        dataValue[offset++] = 0
        dataValue[offset++] = 1
        dataValue[offset++] = type.toByte()
        dataValue[offset++] = verifyCrc(dataValue, offset).code.toByte()

        return dataValue
    }

    /**
     * Same lookup-then-write flow, sending the battery-format frame.
     */
    fun setBatteryFormat(
        type: Int,
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)

        if (device == null) {
            callback?.invoke(device, BleSendStatus.SEND_FAILURE)
            return
        }

        val dataValue = setBatteryFormatData(type)
        BleHelpUtils.getInstance().bleWrite(
            1,
            device,
            dataValue,
            callback
        )
    }

    /**
     * Same query layout as getBatteryDesignData, with a different command constant.
     */
    private fun getTypeCInfoData(): ByteArray {
        val dataValue = ByteArray(7)

        val cmd = LfContent().CMD_PB_TYPEC_INFO
        var offset = 0
        dataValue[offset++] = LfContent().CMD_FRAME_HEADER.toByte()

        // Flag 4 again ORs 0x40 into the first command byte.
        val tempCmd = cmd or (4 shl 12)
        dataValue[offset++] = (tempCmd shr 8).toByte()
        dataValue[offset++] = cmd.toByte()
        dataValue[offset++] = 0
        dataValue[offset++] = 0
        dataValue[offset++] = 0
        dataValue[offset++] = verifyCrc(dataValue, offset).code.toByte()

        return dataValue
    }

    /**
     * Only writes the request; any reply is not read here.
     */
    fun getTypeCInfo(
        mac: String?,
        callback: ((BleDevice?, BleSendStatus) -> Unit)?
    ) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)

        if (device == null) {
            callback?.invoke(device, BleSendStatus.SEND_FAILURE)
            return
        }

        val value = getTypeCInfoData()
        BleHelpUtils.getInstance().bleWrite(
            1,
            device,
            value,
            callback
        )
    }

    // 异或校验
    private fun verifyCrc(buf: ByteArray, bufLen: Int): Char {
        // Folds bytes 0 until bufLen together with XOR, returning 0 when bufLen is 0.
        // buf[i].toInt() sign-extends bytes above 0x7F, so the Char can carry high bits. Callers
        // keep only the low byte via .code.toByte(), which equals the plain XOR of the bytes; for
        // example, 0xAA, 0x01, 0x02 gives 0xA9.
        var crcResult: Char = 0.toChar()

        // bufLen must not exceed buf.size, or indexing throws.
        for (i in 0 until bufLen) {
            crcResult = (crcResult.code xor buf[i].toInt()).toChar()
        }

        return crcResult
    }
}
