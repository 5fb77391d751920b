/*
 * Dispatches BLE notification frames by command code, either reading fields at fixed byte offsets
 * or passing only the device, then notifies MMDataNotifyManager listeners in two passes: every
 * listener via forEachListener first, then those registered under the device's MAC. Codes not
 * matched by the when are ignored. One lazily created instance is shared through getInstance.
 * functionCode and productCode are accepted but not read here.
 */
package com.norvetix.ble.notifyDate

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.MM61DeviceInfoBean
import com.norvetix.ble.manager.MMDataNotifyManager
import com.norvetix.framework.ext.toJson
import app.log.LogUtil
import com.norvetix.framework.utils.AppByteUtils
import java.nio.charset.Charset

class NotifyMMData {

    /**
     * Offsets in each branch count from the start of the whole frame in data, and cmdCode alone
     * selects the branch.
     */
    fun getVmData(functionCode: String, productCode: String, cmdCode: String, data:ByteArray, device : BleDevice?) {

        when(cmdCode){
            "103" -> {
                // The last field read is at index 39, so frames shorter than 40 bytes are dropped
                // without notifying anyone.
                if(data.size < 40)return
                val deviceInfoBean = MM61DeviceInfoBean().apply {
                    // copyOfRange excludes its end index, so this decodes the 12 bytes at indices
                    // 6 through 17.
                    bleName = String(data.copyOfRange(6, 18), Charset.forName("UTF-8"))
                    deviceMac = String(data.copyOfRange(19, 24), Charset.forName("UTF-8"))
                    // Each switch flag is true only when its byte equals exactly 1; any other
                    // value, including 2, reads as false.
                    mainSwitch = data[25] == 1.toByte()
                    sceneMode = data[26]
                    upperSwitch = data[27] == 1.toByte()
                    upperBrightness = data[28]
                    // The hex text of bytes 29 and 30 is joined in that order and parsed in base
                    // 16, so byte 29 supplies the leading digits.
                    lightColor = (AppByteUtils.getInstance().byteToHex(data[29]) + AppByteUtils.getInstance().byteToHex(data[30])).toInt(16)
                    lowerSwitch = data[31] == 1.toByte()
                    lowerBrightness = data[32]
                    radarSwitch = data[33] == 1.toByte()
                    radarDistance = data[34]
                    radarTime = (AppByteUtils.getInstance().byteToHex(data[35]) + AppByteUtils.getInstance().byteToHex(data[36])).toInt(16)
                    buzzerSwitch = data[37] == 1.toByte()
                    chargingState = data[38]
                    powerLevel = data[39]
                }
                LogUtil.i("mm61 system info: ${deviceInfoBean.toJson()}")
                // Global listeners run before the per-device ones, and a listener held in both
                // sets is called twice.
                MMDataNotifyManager.getInstance()!!.forEachListener {
                    it.onSyncSystemInfo(device, deviceInfoBean)
                }
                // A null array means no listener is registered for this MAC, and that pass is
                // skipped.
                MMDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.let { arr ->
                    arr.forEach {
                        it.onSyncSystemInfo(device, deviceInfoBean)
                    }
                }
            }
            "104" -> {
                if(data.size < 28)return
                // The byte at index 5 gives the length of the MAC text, and Byte plus Int yields
                // an Int: a length of 17 gives macEnd 23 and copies indices 6 through 22.
                val macEnd = data[5] + 6
                // Rejects a negative length byte or a length that runs past the end of the frame.
                if(macEnd < 6 || macEnd > data.size)return
                val mac = String(data.copyOfRange(6, macEnd), Charset.forName("UTF-8"))
                MMDataNotifyManager.getInstance()!!.forEachListener {
                    it.onDeviceVersion(device!!, DevicesVersionData(mac))
                }
                MMDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.let { arr ->
                    arr.forEach {
                        it.onDeviceVersion(device, DevicesVersionData(mac))
                    }
                }
            }
            "107" -> { //充电状态
                // Only index 6 is read, and it is passed to listeners as a raw byte.
                if(data.size < 7)return
                MMDataNotifyManager.getInstance()!!.forEachListener {
                    it.onChargingState(device, data[6])
                }
                MMDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.let { arr ->
                    arr.forEach {
                        it.onChargingState(device, data[6])
                    }
                }
            }
            "402" -> {//亮度
                // Codes 402, 404 and 406 parse no payload, so listeners receive only the device.
                MMDataNotifyManager.getInstance()!!.forEachListener {
                    it.upBrightness(device)
                }
                MMDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.let { arr ->
                    arr.forEach {
                        it.upBrightness(device)
                    }
                }
            }
            "404" -> {//开关
                MMDataNotifyManager.getInstance()!!.forEachListener {
                    it.backOnOff(device)
                }
                MMDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.let { arr ->
                    arr.forEach {
                        it.backOnOff(device)
                    }
                }
            }
            "406" -> {//情景模式
                MMDataNotifyManager.getInstance()!!.forEachListener {
                    it.upSceneData(device)
                }
                MMDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.let { arr ->
                    arr.forEach {
                        it.upSceneData(device)
                    }
                }
            }
        }
    }

    companion object {

        private const val mTag = "NotifyMM61Data"

        @Volatile
        private var singleton: NotifyMMData? = null
        /**
         * The volatile field plus the class lock ensure that concurrent first calls create a
         * single instance, which is then read back from the field.
         */
        fun getInstance(): NotifyMMData? {
            singleton ?: synchronized(NotifyMMData::class.java) {
                singleton ?: NotifyMMData().also { singleton = it }
            }
            return singleton
        }
    }
}
