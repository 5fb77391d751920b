/*
 * Builds fixed-layout command frames for a BLE device and writes them, through BleHelpUtils, to
 * the device looked up by MAC address. Each private builder fills a byte array in this order:
 * header, command type, command code, status, two length bytes, optional payload, then a final XOR
 * check byte from verifyCrc. Each public sender looks up the device and, if none is found, reports
 * failure through the callback with a null device; otherwise it passes the frame to bleWrite with
 * a numeric tag. Firmware upgrade uses four frames labelled w1 to w4: request, start (package
 * count and total size), numbered chunks, and end, which carries an XOR over the whole image.
 * Builders keep no instance state, so the singleton and freshly constructed instances produce
 * identical bytes.
 */
package com.norvetix.ble.manager

import android.util.Log
import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.ByteUtils
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.constant.LfContent
import app.log.LogUtil
import kotlin.math.ceil

/**
 * Description 公共数据回传业务管理.
 */
class PublicDataCommandManager private constructor() {
    /**
     * 恢复出厂设置
     * @return
     */
    private fun setRecoverSetting(): ByteArray {
        // Seven bytes with no payload: bytes 4 and 5 keep their default 0, giving a data length of
        // zero, and byte 6 holds the check.
        val byteArray = ByteArray(7)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x01
        byteArray[2] = LfContent().CMD_FACTORY_SETTINGS.toByte()
        byteArray[3] = 0x00
        // verifyCrc runs over all seven bytes, but byte 6 is still 0 at this point, so XOR-ing it
        // in leaves the result unchanged.
        byteArray[6] = verifyCrc(byteArray, byteArray.size).toByte()
        LogUtil.e(mTag + "publicData: " + ByteUtils.toHexString(byteArray))
        return byteArray
    }

    /**
     * 发送恢复出厂设置
     * @param mac
     */
    fun setRecoverSetting(mac: String?, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        // When getDevice returns null, the sender stops here with callback(false, null); if the
        // callback itself is null, nothing is reported.
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val setRecoverSetting: ByteArray = PublicDataCommandManager().setRecoverSetting()
        // The leading number tags the write for bleWrite; the senders use 1, 2, 3, 4, 5, 9, 10
        // (both upgrade request variants), 11, 12 and 13.
        BleHelpUtils.getInstance().bleWrite(1, device, setRecoverSetting, callback)
    }

    /**
     * 获取产品型号
     * @return
     */
    private fun getProductModel(): ByteArray {
        val byteArray = ByteArray(7)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        // Type byte 0x41 is shared by the product model, device info, firmware version and battery
        // queries; these frames differ only in the command code at byte 2.
        byteArray[1] = 0x41
        byteArray[2] = LfContent().CMD_PRODUCT_MODEL.toByte()
        byteArray[3] = 0x00
        byteArray[6] = verifyCrc(byteArray, byteArray.size).toByte()
        LogUtil.e(mTag + "publicData: " + ByteUtils.toHexString(byteArray))
        return byteArray
    }

    /**
     * 发送获取产品型号
     */
    fun getProductModelData(mac: String?, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val productModel: ByteArray = PublicDataCommandManager.getInstance()!!.getProductModel()
        BleHelpUtils.getInstance().bleWrite(2, device, productModel, callback)
    }

    /**
     * 获取设备信息
     * @return
     */
    private fun getDeviceInfo(): ByteArray {
        val byteArray = ByteArray(7)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x41
        byteArray[2] = LfContent().CMD_DEVICE_INFO.toByte()
        byteArray[3] = 0x00
        byteArray[6] = verifyCrc(byteArray, byteArray.size).toByte()
        LogUtil.e(mTag + "---deviceInfo----: " + ByteUtils.toHexString(byteArray))
        return byteArray
    }

    /**
     * 发送获取设备信息
     */
    fun getDeviceInfo(mac: String?, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val deviceInfo: ByteArray = getInstance()!!.getDeviceInfo()
        BleHelpUtils.getInstance().bleWrite(3, device, deviceInfo, callback)
    }

    /**
     * 获取固件版本
     * @return
     */
    private fun getFwVersion(): ByteArray {
        val byteArray = ByteArray(7)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x41
        byteArray[2] = LfContent().CMD_FW_VERSION.toByte()
        byteArray[3] = 0x00
        byteArray[6] = verifyCrc(byteArray, byteArray.size).toByte()
        Log.e(mTag, "-----publicData: " + ByteUtils.toHexString(byteArray))
        return byteArray
    }

    /**
     * 发送获取固件版本
     */
    fun getFwVersion(mac: String?, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val fwVersion: ByteArray = getInstance()!!.getFwVersion()
        BleHelpUtils.getInstance().bleWrite(4, device, fwVersion, callback)
    }

    /**
     * 获取电池电量
     * @return
     */
    private fun getBatteryLevel(): ByteArray {
        val byteArray = ByteArray(7)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x41
        byteArray[2] = LfContent().CMD_BATTERY_LEVEL.toByte()
        byteArray[3] = 0x00
        byteArray[6] = verifyCrc(byteArray, byteArray.size).toByte()
        Log.e(mTag, "publicData: " + ByteUtils.toHexString(byteArray))
        return byteArray
    }

    /**
     * 发送获取电池电量
     */
    fun getBatteryLevel(mac: String?, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val batteryLevel: ByteArray = getInstance()!!.getBatteryLevel()
        BleHelpUtils.getInstance().bleWrite(5, device, batteryLevel, callback)
    }

    /**
     * 主动上报 --更新电池信息
     * @param level 电池电量
     * @return
     */
    fun updateBattery(level: Int): ByteArray {
        // The frame is returned to the caller instead of written, and it uses
        // CMD_FRAME_HEADER_UPDATE with type 0x81 instead of the query header. Length 0x0001 in
        // bytes 4–5 announces the single payload byte at 6. level.toByte keeps only the low 8
        // bits: 200 is stored as 0xC8, while 300 wraps to 0x2C.
        val byteArray = ByteArray(8)
        byteArray[0] = LfContent().CMD_FRAME_HEADER_UPDATE.toByte()
        byteArray[1] = 0x81.toByte()
        byteArray[2] = LfContent().CMD_BATTERY_LEVEL.toByte()
        byteArray[3] = 0x00
        byteArray[4] = 0x00
        byteArray[5] = 0x01
        byteArray[6] = level.toByte()
        byteArray[7] = verifyCrc(byteArray, byteArray.size).toByte()
        Log.e(mTag, "publicData: " + ByteUtils.toHexString(byteArray))
        return byteArray
    }

    /**
     * 控制开关机
     * @param onOff 是否开机
     * @return
     */
    private fun setDeviceOpen(onOff: Boolean): ByteArray {
        val byteArray = ByteArray(8)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x01
        byteArray[2] = LfContent().CMD_ON_OFF.toByte()
        byteArray[3] = 0x00
        byteArray[4] = 0x00
        byteArray[5] = 0x01
        // The on/off flag is encoded as one payload byte, 1 or 0, announced by the length 0x0001
        // in bytes 4–5.
        byteArray[6] = if (onOff) 1.toByte() else 0.toByte()
        byteArray[7] = verifyCrc(byteArray, byteArray.size).toByte()
        Log.e(mTag, "publicData: " + ByteUtils.toHexString(byteArray))
        return byteArray
    }

    /**
     * 控制开关机
     * @param open
     * @param mac
     */
    fun setDeviceOpen(open: Boolean, mac: String?, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val setDeviceOpen: ByteArray = PublicDataCommandManager().setDeviceOpen(open)
        BleHelpUtils.getInstance().bleWrite(9, device, setDeviceOpen, callback)
    }


    /************************************************    升级   ***********************************/
    /**
     * 升级请求 w1
     * @param globalsIndex
     * @return
     */
    private fun updateRequestData(globalsIndex: Int): ByteArray {
        // The upgrade frames carry the caller's counter in the status byte (byte 3), truncated to
        // its low 8 bits, so 300 becomes 0x2C; this variant has no payload.
        val byteArray = ByteArray(7)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x30
        byteArray[2] = LfContent().CMD_UPGRADE_REQUEST.toByte()
        byteArray[3] = globalsIndex.toByte()
        byteArray[4] = 0x00
        byteArray[5] = 0x00
        byteArray[6] = verifyCrc(byteArray, byteArray.size).toByte()
        Log.e(mTag, "publicData: " + ByteUtils.toHexString(byteArray))
        return byteArray
    }

    /**
     * 发送升级请求
     * @param countFrequency
     */
    fun sendUpdateRequest(countFrequency: Int, mac: String?, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val updateRequestData: ByteArray = PublicDataCommandManager().updateRequestData(countFrequency)
        BleHelpUtils.getInstance().bleWrite(10, device, updateRequestData, callback)
    }


    /**
     * 升级请求 w1
     * @param globalsIndex
     * @param upgradeMode
     * @return
     */
    private fun updateRequestDataNew(globalsIndex: Int, upgradeMode: Int = 0x00): ByteArray {
        // Same as updateRequestData, plus one payload byte holding upgradeMode, hence length
        // 0x0001 and eight bytes in all.
        val byteArray = ByteArray(8)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x30
        byteArray[2] = LfContent().CMD_UPGRADE_REQUEST.toByte()
        byteArray[3] = globalsIndex.toByte()
        byteArray[4] = 0x00
        byteArray[5] = 0x01
        byteArray[6] = upgradeMode.toByte()
        byteArray[7] = verifyCrc(byteArray, byteArray.size).toByte()
        Log.e(mTag, "publicData: " + ByteUtils.toHexString(byteArray))
        return byteArray
    }

    /**
     * 发送升级请求
     * @param countFrequency
     * @param type
     */
    fun sendUpdateRequestNew(countFrequency: Int, type: Int = 0x00, mac: String?, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        // type has a default but comes before mac, so Kotlin callers can skip it only by passing
        // the later arguments by name.
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val updateRequestDataNew: ByteArray = PublicDataCommandManager().updateRequestDataNew(countFrequency, type)
        BleHelpUtils.getInstance().bleWrite(10, device, updateRequestDataNew, callback)
    }

    /**
     * 升级开始 w2
     * @param countFrequency
     * @param updateSumLength
     * @param packageLength
     * @return
     */
    fun updateStartData(countFrequency: Int, updateSumLength: ByteArray, packageLength: Int): ByteArray {
        // Thirteen bytes: the length field 0x0006 covers a 2-byte package count plus a 4-byte
        // total size. Example: a 1000-byte image with packageLength 240 gives ceil(1000 / 240.0) =
        // 5 packages and a total of 1000. A packageLength of 0 makes the division infinite before
        // toInt.
        val byteArray = ByteArray(13)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x30
        byteArray[2] = LfContent().CMD_UPGRADE_START.toByte()
        byteArray[3] = countFrequency.toByte()
        byteArray[4] = 0x00
        byteArray[5] = 0x06
         // 分包数量(2bytes) + 数据总长度(4bytes)
        val countNumbTotalByte = ByteUtils.concat(
                ByteUtils.getSignedBytesFor2(
                        ceil(updateSumLength.size.toDouble() / packageLength)
                            .toInt(), true
                ),
                ByteUtils.getSignedBytesFor4(updateSumLength.size, true)
        )
        // The six concatenated bytes (count first, then total length) fill bytes 6–11, leaving
        // byte 12 for the check.
        byteArray[6] = countNumbTotalByte[0]
        byteArray[7] = countNumbTotalByte[1]
        byteArray[8] = countNumbTotalByte[2]
        byteArray[9] = countNumbTotalByte[3]
        byteArray[10] = countNumbTotalByte[4]
        byteArray[11] = countNumbTotalByte[5]
        byteArray[12] = verifyCrc(byteArray, byteArray.size).toByte()
        Log.e(mTag, "publicData: " + ByteUtils.toHexString(byteArray))
        return byteArray
    }

    /**
     * 发送升级开始
     * @param countFrequency
     * @param updateSumLength
     * @param packageLength
     */
    fun sendUpdateStartData(countFrequency: Int, updateSumLength: ByteArray, packageLength: Int, mac: String?, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val updateStartData: ByteArray = PublicDataCommandManager().updateStartData(countFrequency, updateSumLength, packageLength)
        BleHelpUtils.getInstance().bleWrite(11, device, updateStartData, callback)
    }

    /**
     * 升级分片数据 w3
     * @param dateLength
     * @param packageNumb
     * @param countFrequency
     * @param dateByte
     * @return
     */
    fun updateChunkData(dateLength: Int, packageNumb: Int, countFrequency: Int, dateByte: ByteArray): ByteArray {
        //命令格式:命令帧头(1byte) 命令类型(1byte) 命令码(1byte) 状态码(1byte)
        //            数据长度(2bytes) 包序号(2bytes) 包数据(Nbytes) 校验(1byte)
        val byteArray = ByteArray(8 + dateByte.size + 1)
        // The frame is an 8-byte head, then the chunk, then one check byte, so a 200-byte chunk
        // gives a 209-byte frame.
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x30
        byteArray[2] = LfContent().CMD_UPGRADE_DATA.toByte()
        byteArray[3] = countFrequency.toByte()

        // 数据长度
        val countNumbTotalByte = ByteUtils.getSignedBytesFor2(dateLength + 2, true)
        // The length field counts the chunk plus the two package-number bytes that follow it; a
        // 200-byte chunk gives 202 (0x00CA).
        byteArray[4] = countNumbTotalByte[0]
        byteArray[5] = countNumbTotalByte[1]
        // 包序号
        val dataNumbByte = ByteUtils.getSignedBytesFor2(packageNumb, true)
        byteArray[6] = dataNumbByte[0]
        byteArray[7] = dataNumbByte[1]

        // The frame is sized from dateByte.size while the length field uses dateLength, so the two
        // must agree for the length to describe the frame.
        System.arraycopy(dateByte, 0, byteArray, 8, dateByte.size)
        // The check goes in the last slot, which is still 0 while verifyCrc includes it.
        byteArray[8 + dateByte.size] = verifyCrc(byteArray, byteArray.size).toByte()
        Log.e(mTag, "publicData: " + ByteUtils.toHexString(byteArray))
        return byteArray
    }



    /**
     * 升级结束 w4
     *
     * @param countFrequency
     * @param bytesBin
     * @return byte[]
     */
    fun updateStop(countFrequency: Int, bytesBin: ByteArray): ByteArray {
        val byteArray = ByteArray(8)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x30
        byteArray[2] = LfContent().CMD_UPGRADE_END.toByte()
        byteArray[3] = countFrequency.toByte()
        byteArray[4] = 0x00
        byteArray[5] = 0x01
        // The single payload byte is the XOR of every firmware image byte, truncated to 8 bits;
        // byte 7 is the frame's own check.
        byteArray[6] = verifyCrc32(bytesBin, bytesBin.size).toByte()
        byteArray[7] = verifyCrc(byteArray, byteArray.size).toByte()
        return byteArray
    }


    /**
     * 发送升级结束
     * @param countFrequency
     * @param bytesBin
     */
    fun sendUpdateStop(countFrequency: Int, bytesBin: ByteArray, mac: String?, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val updateStop: ByteArray = PublicDataCommandManager().updateStop(countFrequency, bytesBin)
        BleHelpUtils.getInstance().bleWrite(12, device, updateStop, callback)
    }


    /**
     * 获取故障码 w6
     * @return
     */
    fun getFaultCodeData(): ByteArray {
        // Type 0x70 with an explicit zero length and no payload.
        val byteArray = ByteArray(7)
        byteArray[0] = LfContent().CMD_FRAME_HEADER.toByte()
        byteArray[1] = 0x70.toByte()
        byteArray[2] = LfContent().CMD_FAULT_CODE.toByte()
        byteArray[3] = 0x00
        byteArray[4] = 0x00
        byteArray[5] = 0x00
        byteArray[6] = verifyCrc(byteArray, byteArray.size).toByte()
        return byteArray
    }

    /**
     * 发送获取故障码 w6
     */
    fun sendGetFaultCodeData(mac: String?, callback: ((success: Boolean, device: BleDevice?) -> Unit)?) {
        val device: BleDevice? = BleHelpUtils.getInstance().getDevice(mac)
        if (device == null) {
            callback?.invoke(false, device)
            return
        }
        val faultCodeData: ByteArray = PublicDataCommandManager().getFaultCodeData()
        BleHelpUtils.getInstance().bleWrite(13, device, faultCodeData, callback)
    }


    // 对前 len 个字节做异或校验
    private fun verifyCrc(buf: ByteArray, len: Int): Int {
        // XOR of buf[0 until len]. toInt sign-extends negative bytes, so crc can go negative, but
        // callers keep only the low 8 bits through toByte, which equals a byte-wise XOR. Example:
        // 0x41 and 0x02 give 0x43. A len of 0 gives 0, and a len above buf.size throws.
        var crc: Int = 0x00
        for (i in 0..<len) {
            crc = crc xor buf[i].toInt()
        }
        return crc
    }

    /**
     * The same byte-wise XOR as verifyCrc, applied here to the firmware image in updateStop.
     */
    private fun verifyCrc32(buf: ByteArray, len: Int): Int {
        var crc: Int = 0x00
        for (i in 0..<len) {
            crc = crc xor buf[i].toInt()
        }
        return crc
    }

    companion object {
        /**
         * 定义 单例模式
         */
        @Volatile
        private var singleton: PublicDataCommandManager? = null
        /**
         * Shared log tag for the builders' log calls.
         */
        private const val mTag: String = "LfDataCommandManager"
        fun getInstance(): PublicDataCommandManager? {
            if (singleton == null) {
                synchronized(PublicDataCommandManager::class.java) {
                    if (singleton == null) {
                        singleton = PublicDataCommandManager()
                    }
                }
            }
            return singleton
        }
    }
}
