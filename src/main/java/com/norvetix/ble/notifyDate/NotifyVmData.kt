/*
 * Turns raw notification frames from the mirror device into typed values and hands them to every
 * listener registered with VmDataNotifyManager. One shared instance is reached through
 * getInstance, and getVmData is its only entry point. It picks a branch by command code and reads
 * fields by fixed byte offsets, with the payload starting at index 6. A command code with no
 * matching branch is ignored without notice.
 */
package com.norvetix.ble.notifyDate

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.norvetix.ble.entity.VmDeviceInfoBean
import com.norvetix.ble.listen.VmBleCallBack
import com.norvetix.ble.manager.VmDataNotifyManager
import com.norvetix.framework.ext.toJson
import app.log.LogUtil
import com.norvetix.framework.utils.AppByteUtils

import java.nio.charset.Charset

class NotifyVmData {
    companion object {
        private const val mTag = "NotifyVmData"

        /**
         * Volatile makes an instance created by one thread visible to others before they reach the
         * locked check.
         */
        @Volatile
        private var singleton: NotifyVmData? = null
        fun getInstance(): NotifyVmData {
            if (singleton == null) {
                synchronized(NotifyVmData::class.java) {
                    if (singleton == null) {
                        singleton = NotifyVmData()
                    }
                }
            }
            // This is non-null here because the locked block assigns it whenever it was still
            // null.
            return singleton!!
        }
    }

    /**
     * cmdCode chooses the branch, and data must hold the whole frame, because every offset counts
     * from its start. Only the "107" branch checks the frame length before reading.
     */
    fun getVmData(data: ByteArray, cmdCode: String, device: BleDevice?) {
        when (cmdCode) {
            // system info
            "103" -> {
                val vmDeviceInfoBean = VmDeviceInfoBean()
                // copyOfRange excludes its end index, so this takes 14 bytes (6 to 19), the serial
                // number takes 24 and the boot name takes 13. Each span is decoded whole as UTF-8,
                // so any filler bytes inside it stay in the string.
                vmDeviceInfoBean.bleName = String(data.copyOfRange(6, 20), Charset.forName("UTF-8"))
                vmDeviceInfoBean.deviceSN = String(data.copyOfRange(20, 44), Charset.forName("UTF-8"))
                vmDeviceInfoBean.bleBootName = String(data.copyOfRange(44, 57), Charset.forName("UTF-8"))
                vmDeviceInfoBean.workMode = data[57]
                vmDeviceInfoBean.makeupScene = data[58]
                vmDeviceInfoBean.lampScene = data[59]
                // A switch counts as on only when its byte is exactly 1; any other value, not just
                // 0, reads as off.
                vmDeviceInfoBean.deviceSwitch = data[60].toInt() == 1
                vmDeviceInfoBean.frontSwitch = data[61].toInt() == 1
                vmDeviceInfoBean.frontBrightness = data[62]
                vmDeviceInfoBean.frontTemp = data[63]
                vmDeviceInfoBean.backSwitch = data[64].toInt() == 1
                vmDeviceInfoBean.backBrightness = data[65]
                vmDeviceInfoBean.backTemp = data[66]
                vmDeviceInfoBean.radarSwitch = data[67].toInt() == 1
                vmDeviceInfoBean.radarDistance = data[68]
                // two bytes, high byte first
                vmDeviceInfoBean.radarTime = (AppByteUtils.getInstance().byteToHex(data[69])
                    + AppByteUtils.getInstance().byteToHex(data[70])).toInt(16)
                vmDeviceInfoBean.buzzerSwitch = data[71].toInt() == 1
                vmDeviceInfoBean.powerState = data[72]
                vmDeviceInfoBean.power = data[73]
                vmDeviceInfoBean.scheduleSwitch = data[74].toInt() == 1
                // This reads like radarTime: the hex text of bytes 75 and 76 is joined and parsed
                // as base 16. For example, 0x00 and 0x3C give 60, if each byte renders as two hex
                // digits.
                vmDeviceInfoBean.scheduleTime = (AppByteUtils.getInstance().byteToHex(data[75])
                    + AppByteUtils.getInstance().byteToHex(data[76])).toInt(16)
                LogUtil.i("化妆镜-system info: ${vmDeviceInfoBean.toJson()}")
                // apply runs the loop with the manager as receiver, so mListenerList is the
                // manager's list, and each listener receives the same bean.
                VmDataNotifyManager.getInstance()!!.apply {
                    mListenerList.onEach {
                        it.onSyncSystemInfo(vmDeviceInfoBean)
                    }
                }
            }

            // firmware version
            "104" -> {
                // The version string is the 22 bytes at indices 6 to 27.
                val versionStr = String(data.copyOfRange(6, 28), Charset.forName("UTF-8"))
                VmDataNotifyManager.getInstance()!!.apply {
                    mListenerList.onEach {
                        // Unlike the other branches, this one requires device to be non-null,
                        // because it is unwrapped here for each listener.
                        it.onDeviceVersion(device!!, DevicesVersionData(versionStr))
                    }
                }
            }

            "401" -> {
                VmDataNotifyManager.getInstance()!!.apply {
                    mListenerList.onEach {
                        it.onWorkMode(device, data[6])
                    }
                }
            }

            "402" -> {
                VmDataNotifyManager.getInstance()!!.apply {
                    mListenerList.onEach {
                        it.onMainOpen(device, data[6].toInt() == 1)
                    }
                }
            }

            "403" -> {
                // A zero brightness byte is dropped, so listeners are never told of a zero main
                // brightness. The same zero check guards the temperatures and the back brightness.
                if (data[6].toInt() != 0) {
                    VmDataNotifyManager.getInstance()!!.apply {
                        mListenerList.onEach {
                            it.onMainBrightness(device, data[6])
                        }
                    }
                }
            }

            "404" -> {
                if (data[6].toInt() != 0) {
                    VmDataNotifyManager.getInstance()!!.apply {
                        mListenerList.onEach {
                            it.onMainTemp(device, data[6])
                        }
                    }
                }
            }

            "405" -> {
                VmDataNotifyManager.getInstance()!!.apply {
                    mListenerList.onEach {
                        it.onBackOpen(device, data[6].toInt() == 1)
                    }
                }
            }

            "406" -> {
                if (data[6].toInt() != 0) {
                    VmDataNotifyManager.getInstance()!!.apply {
                        mListenerList.onEach {
                            it.onBackBrightness(device, data[6])
                        }
                    }
                }
            }

            "407" -> {
                if (data[6].toInt() != 0) {
                    VmDataNotifyManager.getInstance()!!.apply {
                        mListenerList.onEach {
                            it.onBackTemp(device, data[6])
                        }
                    }
                }
            }

            "408" -> {
                VmDataNotifyManager.getInstance()!!.apply {
                    mListenerList.onEach {
                        // The six scene bytes at indices 6 to 11 are passed in frame order.
                        it.onSceneChange(
                            device,
                            data[6],
                            data[7],
                            data[8],
                            data[9],
                            data[10],
                            data[11]
                        )
                    }
                }
            }

            // charging state
            "107" -> {
                // A frame of 6 bytes or fewer has no state byte at index 6, so the branch returns
                // before any listener is called.
                if (data.size < 7) return
                VmDataNotifyManager.getInstance()!!.apply {
                    mListenerList.onEach {
                        it.onChargingState(device, data[6])
                    }
                }
            }
        }
    }
}
