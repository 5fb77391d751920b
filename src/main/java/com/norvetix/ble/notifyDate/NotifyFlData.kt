/*
 * Decodes FL device notification payloads by command code and hands the results to listeners held
 * by FlDataNotifyManager. For each handled command it first calls every global listener through
 * forEachListener, then any listeners registered for the device's MAC. A listener registered both
 * ways is therefore called twice. Command 104 yields a version string, 103 a Fl71DeviceInfoBean
 * read from fixed byte offsets, and 311 either a timer-add result or a timer list. Payloads that
 * are too short return without notifying anyone, and other codes are ignored.
 */
package com.norvetix.ble.notifyDate

import android.util.Log

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.entity.Fl71DeviceInfoBean
import com.norvetix.ble.listen.FlBleCallBack
import com.norvetix.ble.manager.FlDataNotifyManager
import com.norvetix.common.model.FlTimerBean
import com.norvetix.framework.ext.toJson
import app.log.LogUtil
import com.norvetix.framework.utils.AppByteUtils

import java.nio.charset.Charset

class NotifyFlData {

    companion object {
        private const val mTag = "NotifyFlData"

        @Volatile
        private var singleton: NotifyFlData? = null
        fun getInstance(): NotifyFlData? {
            if (null == singleton) {
                synchronized(NotifyFlData::class.java) {
                    if (null == singleton) {
                        singleton = NotifyFlData()
                    }
                }
            }
            return singleton
        }
    }

    fun getFlData(
        functionCode: String,
        productCode: String,
        cmdCode: String,
        data: ByteArray,
        device: BleDevice?
    ) {
        // Codes are matched as exact strings. The device must be non-null for every handled code,
        // because each branch dereferences it with !!.
        when (cmdCode) {
            "104" -> {
                // Byte 5 holds the length of the version text, which starts at byte 6.
                if (data.size < 28) {
                    return
                }
                // The length byte is read unsigned. For example, data[5]=0x05 gives versionEnd 11,
                // so bytes 6 to 10 are decoded as UTF-8. A length that runs past the array returns
                // silently.
                val versionEnd = 6 + (data[5].toInt() and 0xFF)
                if (versionEnd > data.size) {
                    return
                }
                val ble_version = String(data.copyOfRange(6, versionEnd), Charset.forName("UTF-8"))
                FlDataNotifyManager.getInstance()!!.forEachListener { callback ->
                    callback.onDeviceVersion(
                        device!!,
                        DevicesVersionData(ble_version)
                    )
                }

                FlDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach {
                    it.onDeviceVersion(device, DevicesVersionData(ble_version))
                }

            }

            "103" -> {
                // The highest index read is 48, so at least 49 bytes are needed.
                if (data.size < 49) {
                    return
                }
                // The name comes from bytes 6 to 19 and the MAC text from bytes 21 to 25, since
                // copyOfRange excludes its end. Bytes 20 and 26 are skipped. A switch counts as on
                // only when its byte equals exactly 1. Light colour and radar delay join the hex
                // text of two bytes, high byte first, and parse it base 16. Brightness bytes are
                // passed as signed Bytes. The other counts are masked, so 0x80 reads as 128, not
                // -128.
                val fl71DeviceInfoBean = Fl71DeviceInfoBean()
                // Bluetooth name
                fl71DeviceInfoBean.setBleName(String(data.copyOfRange(6, 20), Charset.forName("UTF-8")))
                // Device MAC
                fl71DeviceInfoBean.setDeviceMac(String(data.copyOfRange(21, 26), Charset.forName("UTF-8")))
                // Main switch status
                fl71DeviceInfoBean.setMainSwitch(data[27].toInt() == 1)
                //上灯开关状态
                fl71DeviceInfoBean.setUpperSwitch(data[28].toInt() == 1)
                // 上灯亮度
                fl71DeviceInfoBean.setUpperBrightness(data[29])
                //下灯开关状态
                fl71DeviceInfoBean.setLowerSwitch(data[30].toInt() == 1)
                // 下灯亮度
                fl71DeviceInfoBean.setLowerBrightness(data[31])
                //灯色
                fl71DeviceInfoBean.setLightColor(
                    (AppByteUtils.getInstance().byteToHex(data[32]) +
                            AppByteUtils.getInstance()
                                .byteToHex(data[33])).toInt(16)
                )
                // 雷达开关
                fl71DeviceInfoBean.setRadarSwitch(data[34].toInt() == 1)
                // 雷达距离
                fl71DeviceInfoBean.setRadarDistance(data[35].toInt() and 0xFF)
                // 雷达延时
                fl71DeviceInfoBean.setRadarTime(
                    (AppByteUtils.getInstance().byteToHex(data[36]) +
                            AppByteUtils.getInstance()
                                .byteToHex(data[37])).toInt(16)
                )
                // 亮度自适应
                fl71DeviceInfoBean.setBrightnessAdaptive(data[38].toInt() == 1)
                // 跟随日光
                fl71DeviceInfoBean.setFollowSunlight(data[39].toInt() == 1)
                // 夜灯开关
                fl71DeviceInfoBean.setNightLight(data[40].toInt() == 1)
                // 夜灯开始时间小时
                fl71DeviceInfoBean.setStartHour(data[41].toInt() and 0xFF)
                // 夜灯开始时间分钟
                fl71DeviceInfoBean.setStartMinute(data[42].toInt() and 0xFF)
                // 夜灯结束时间小时
                fl71DeviceInfoBean.setEndHour(data[43].toInt() and 0xFF)
                // 夜灯结束时间分钟
                fl71DeviceInfoBean.setEndMinute(data[44].toInt() and 0xFF)
                // 延时关灯
                fl71DeviceInfoBean.setDelayOff(data[45].toInt() == 1)
                // 延时时间
                fl71DeviceInfoBean.setDelayTime(data[46].toInt() and 0xFF)
                // 情景模式
                fl71DeviceInfoBean.setSceneMode(data[47].toInt() and 0xFF)
                // 调光蜂鸣器
                fl71DeviceInfoBean.setBuzzerSwitch(data[48].toInt() == 1)

                // Global listeners receive the device as given. The per-MAC lookup below needs it
                // to be non-null.
                LogUtil.i("fl system info: ${fl71DeviceInfoBean.toJson()}")
                FlDataNotifyManager.getInstance()!!.forEachListener { callback ->
                    callback.onSyncSystemInfo(device, functionCode, fl71DeviceInfoBean)
                }
                FlDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach {
                    it.onSyncSystemInfo(device, functionCode, fl71DeviceInfoBean)
                }
            }

            "311" -> {
                // An exactly 8-byte payload is handled as a timer-add reply: onTimerAdd gets true
                // when byte 6 is 0, and the branch ends here.
                if (data.size == 8) {
                    FlDataNotifyManager.getInstance()!!.forEachListener { callback ->
                        callback.onTimerAdd(device, data[6].toInt() == 0)
                    }

                    FlDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach {
                        it.onTimerAdd(device, data[6].toInt() == 0)
                    }
                    return
                }

                // A list reply needs at least the count byte at index 6.
                if (data.size < 7) {
                    return
                }
                val timers = mutableListOf<FlTimerBean>()
                val timerCount = data[6]
                // The stated count is capped by the number of complete 8-byte records after the
                // 7-byte header. For example, 30 bytes with count 5 give min(5, 23/8=2) = 2
                // records. The count is signed, so a byte above 127 gives a negative count and no
                // records.
                val availableCount = minOf(timerCount.toInt(), (data.size - 7) / 8)

                for (i in 0 until availableCount) {
                    // Each record holds the slot index, the enabled flag, hour, minute, repeat
                    // days, then the upper, lower and radar brightness bytes.
                    val baseIndex = 7 + i * 8
                    val timerIndex = data[baseIndex]

                    // Slot index 0 marks an empty slot and is skipped.
                    if (timerIndex.toInt() != 0) {
                        timers.add(
                            FlTimerBean(
                                index = timerIndex,
                                isEnabled = data[baseIndex + 1].toInt() == 1,
                                hour = data[baseIndex + 2],
                                minute = data[baseIndex + 3],
                                repeatDays = data[baseIndex + 4],
                                upperLightBrightness = data[baseIndex + 5],
                                downLightBrightness = data[baseIndex + 6],
                                radarLightBrightness = data[baseIndex + 7]
                            )
                        )
                    }
                }

                Log.i("fl_timer", "timer: ${timers.toJson()}")
                // Listeners still receive the list when it is empty, for example when every slot
                // was 0.
                FlDataNotifyManager.getInstance()!!.forEachListener { callback ->
                    callback.onTimerList(device, timers)
                }

                FlDataNotifyManager.getInstance()!!.getListenerArray(device!!.mac)?.forEach {
                    it.onTimerList(device, timers)
                }
            }

            else -> {

            }
        }
    }

}
