/*
 * Turns a command-coded BLE payload into typed values and hands them to listeners registered with
 * PbDataNotifyManager. getPbData picks a branch by cmdCode, checks that the payload covers the
 * offsets that branch reads, and decodes those bytes. It then calls the global listeners, followed
 * by the listeners registered under the device's MAC. Two-byte fields go through
 * readUInt16BigEndian, and one shared instance is created lazily by getInstance.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.constant.LfContent
import com.norvetix.ble.entity.Pb51DeviceInfoBean
import com.norvetix.ble.manager.PbDataNotifyManager
import com.norvetix.framework.ext.toJson
import app.log.LogUtil
import java.nio.charset.Charset

class NotifyPbData {

    /**
     * functionCode is only compared with LfContent's report code or passed through to listeners.
     * device must be non-null wherever a branch reaches device!!.mac, or a NullPointerException is
     * thrown.
     */
    fun getPbData(
        functionCode: String,
        productCode: String,
        cmdCode: String,
        data: ByteArray,
        device: BleDevice?
    ) {
        when (cmdCode) {
            "103" -> {
                // The highest index read below is 34, the low byte of the value at 33, so 35 bytes
                // is the minimum; shorter payloads are dropped silently.
                if (data.size < 35) return
                val systemInfo = Pb51DeviceInfoBean().apply {
                    // Single bytes go through toUByte so 128..255 stay positive, e.g. byte 0xC8
                    // becomes 200 rather than -56.
                    chargingMode = data[6].toUByte().toInt()
                    batteryLevel = data[7].toUByte().toInt()
                    chargingStatus = data[8].toUByte().toInt()
                    typeC1Status = data[9].toUByte().toInt()
                    typeC1Protocol = data[10].toUByte().toInt()
                    typeC1Power = data[11].toUByte().toInt()
                    typeC1Voltage = data.readUInt16BigEndian(12)
                    typeC1Current = data.readUInt16BigEndian(14)
                    typeC2Status = data[16].toUByte().toInt()
                    typeC2Protocol = data[17].toUByte().toInt()
                    typeC2Power = data[18].toUByte().toInt()
                    typeC2Voltage = data.readUInt16BigEndian(19)
                    typeC2Current = data.readUInt16BigEndian(21)
                    wirelessChargingSwitch = data[23].toUByte().toInt() == 1
                    wirelessChargingStatus = data[24].toUByte().toInt()
                    simultaneousChargingSwitch = data[25].toUByte().toInt() == 1
                    batteryHealth = data[26].toUByte().toInt()
                    fontStyle = data[27].toUByte().toInt()
                    directionSensingSwitch = data[28].toUByte().toInt() == 1
                    doubleClickMode = data[29].toUByte().toInt()
                    batteryDisplayFormat = data[30].toUByte().toInt()
                    estimatedFullChargeTime = data.readUInt16BigEndian(31)
                    estimatedDischargeTime = data.readUInt16BigEndian(33)
                }

                LogUtil.i("pb51 system info: ${systemInfo.toJson()}")
                // Global listeners are notified first, then those for this device's MAC, so a
                // listener present in both sets gets the event twice.
                PbDataNotifyManager.getInstance()!!.forEachListener {
                    it.onSyncSystemInfo(device, functionCode, systemInfo)
                }
                PbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { callBack ->
                    callBack.onSyncSystemInfo(device, functionCode, systemInfo)
                }
            }

            "104" -> {
                if (data.size < 28) return
                // Byte 5 gives the version string length, read unsigned, so it ranges 0..255.
                val versionLength = data[5].toUByte().toInt()
                // Rejects a length running past the end: with a 28-byte payload, at most 22 bytes
                // fit after offset 6.
                if (versionLength > data.size - 6) return
                // copyOfRange's end is exclusive, so a length of 5 takes bytes 6..10, and a length
                // of 0 yields an empty string.
                val versionStr = String(data.copyOfRange(6, versionLength + 6), Charset.forName("UTF-8"))
                PbDataNotifyManager.getInstance()!!.forEachListener {
                    it.onDeviceVersion(device!!, DevicesVersionData(versionStr))
                }
                PbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { callBack ->
                    callBack.onDeviceVersion(device, DevicesVersionData(versionStr))
                }
            }

            "107" -> {
                if (data.size < 7) return
                PbDataNotifyManager.getInstance()!!.forEachListener {
                    it.onChargingState(device, data[6])
                }
                PbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { callBack ->
                    callBack.onChargingState(device, data[6])
                }
            }

            "109" -> {
                if (data.size < 9) {
                    if (functionCode == LfContent().FUNCTION_CODE_REPORT) {


                    }
                    return
                }

            }

            "80b" -> {
                // Only report frames are handled here; any other function code ends the call.
                if (functionCode != LfContent().FUNCTION_CODE_REPORT) {
                    return
                }
                val transparentDataLength = data[6]


                PbDataNotifyManager.getInstance()!!.forEachListener {
                }
                PbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { callBack ->
                }

            }

            "806" -> {
                PbDataNotifyManager.getInstance()!!.forEachListener {
                }
                PbDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach { callBack ->

                }
            }
        }
    }

    /**
     * Combines two consecutive bytes, high byte first; e.g. 0x01 and 0x2C give 256 + 44 = 300. The
     * caller's size checks must keep startIndex + 1 in range.
     */
    private fun ByteArray.readUInt16BigEndian(startIndex: Int): Int {
        val high = this[startIndex].toUByte().toInt()
        val low = this[startIndex + 1].toUByte().toInt()
        return (high shl 8) or low
    }

    companion object {
        private const val mTag = "NotifyPbData"

        @Volatile
        private var singleton: NotifyPbData? = null

        fun getInstance(): NotifyPbData? {
            if (singleton == null) {
                synchronized(NotifyPbData::class.java) {
                    if (singleton == null) {
                        singleton = NotifyPbData()
                    }
                }
            }
            return singleton
        }
    }
}
