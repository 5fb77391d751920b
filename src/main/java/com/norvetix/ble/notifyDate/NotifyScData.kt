/*
 * Decodes command-coded BLE payloads into typed values for listeners registered with
 * ScDataNotifyManager. getPbData chooses a branch by cmdCode, checks the payload length, and reads
 * text and 16-bit fields at fixed offsets. It notifies the global listeners before the ones
 * registered under the device's MAC. One shared instance is created lazily by getInstance.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Sc51DeviceInfoBean
import com.norvetix.ble.manager.ScDataNotifyManager
import com.norvetix.framework.ext.toJson
import app.log.LogUtil
import java.nio.charset.Charset

class NotifyScData {

    fun getPbData(
        functionCode: String,
        productCode: String,
        cmdCode: String,
        data: ByteArray,
        device: BleDevice?
    ) {
        when (cmdCode) {
            "103" -> {
                // fields below are read up to index 40
                if (data.size < 41) return
                val systemInfo = Sc51DeviceInfoBean().apply {
                    // Text fields are decoded as UTF-8 from fixed slices whose end index is
                    // exclusive: bytes 6..19, 21..25 and 26..38. Any filler bytes inside a slice
                    // stay in the resulting string.
                    bleName = String(data.copyOfRange(6, 20), Charset.forName("UTF-8"))
                    deviceMac = String(data.copyOfRange(21, 26), Charset.forName("UTF-8"))
                    bleBootName = String(data.copyOfRange(26, 39), Charset.forName("UTF-8"))
                    // Bytes 39 and 40 form a big-endian value, e.g. 0x07 and 0xD0 give 1792 + 208
                    // = 2000.
                    waterIntakeTarget = data.readUInt16BigEndian(39)
                }

                LogUtil.i("sc51 system info: ${systemInfo.toJson()}")
                ScDataNotifyManager.getInstance()!!.forEachListener {
                    it.onSyncSystemInfo(device, functionCode, systemInfo)
                }
                // With a null device, device!! throws here, after the global listeners have
                // already run.
                ScDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { callBack ->
                    callBack.onSyncSystemInfo(device, functionCode, systemInfo)
                }
            }

            "104" -> {
                if (data.size < 28) return
                val versionLength = data[5].toUByte().toInt()
                // Byte 5 holds the unsigned string length. The 28-byte minimum is checked first,
                // then any length that runs past the payload end drops the frame.
                if (versionLength > data.size - 6) return
                val versionStr = String(data.copyOfRange(6, versionLength + 6), Charset.forName("UTF-8"))
                ScDataNotifyManager.getInstance()!!.forEachListener {
                    it.onDeviceVersion(device!!, DevicesVersionData(versionStr))
                }
                ScDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { callBack ->
                    callBack.onDeviceVersion(device, DevicesVersionData(versionStr))
                }
            }

            "107" -> {
                if (data.size < 7) return
                ScDataNotifyManager.getInstance()!!.forEachListener {
                    // Byte 6 goes to listeners as a raw signed Byte, with no conversion.
                    it.onChargingState(device, data[6])
                }
                ScDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { callBack ->
                    callBack.onChargingState(device, data[6])
                }
            }
        }
    }

    private fun ByteArray.readUInt16BigEndian(startIndex: Int): Int {
        val high = this[startIndex].toUByte().toInt()
        val low = this[startIndex + 1].toUByte().toInt()
        return (high shl 8) or low
    }

    companion object {
        private const val mTag = "NotifyScData"

        @Volatile
        private var singleton: NotifyScData? = null

        fun getInstance(): NotifyScData? {
            if (singleton == null) {
                synchronized(NotifyScData::class.java) {
                    if (singleton == null) {
                        singleton = NotifyScData()
                    }
                }
            }
            return singleton
        }
    }
}
