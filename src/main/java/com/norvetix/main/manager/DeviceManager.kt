/*
 * Decides which protocol variant and device family apply by matching substrings in the Bluetooth
 * name of ConnectedDeviceInfo.currentDevice, and groups string keys for device types and device
 * properties. Both checks read that shared field on every call and store nothing, so their answers
 * follow whatever device is set at that moment.
 */
package com.norvetix.main.manager

import android.text.TextUtils
import com.norvetix.ble.entity.ConnectedDeviceInfo

/**
 * A singleton with no state of its own; all device data comes from ConnectedDeviceInfo.
 */
object DeviceManager {

    //判断是否使用新版协议（无当前设备或设备名为空时默认使用新版协议）
    fun isUseNewProtocol(): Boolean {
        // Matches with contains, not equality or prefix, so "XLFTB02-S-01" counts as a match while
        // "LFTB02-S01" does not, because of the trailing dash. A name containing only "LFTB01-P"
        // returns false here, but any name containing "LFHD" returns true both here and in isPhy.
        return  (ConnectedDeviceInfo.currentDevice == null
                || TextUtils.isEmpty(ConnectedDeviceInfo.currentDevice!!.bleName)
                || (ConnectedDeviceInfo.currentDevice!!.bleName.contains("LFTB01-SE")
                ||ConnectedDeviceInfo.currentDevice!!.bleName.contains("LFTB01-Mini")
                ||ConnectedDeviceInfo.currentDevice!!.bleName.contains("LFTB02-S-")
                    ||ConnectedDeviceInfo.currentDevice!!.bleName.contains("LFTB02-SE")
                    ||ConnectedDeviceInfo.currentDevice!!.bleName.contains("LFHD"))
                )
    }


    //判断当前设备名是否包含 LFTB01-P 或 LFHD
    fun isPhy(): Boolean {
        // Unlike isUseNewProtocol, this check defaults the other way: with no device or an empty
        // name it returns false. So before a device is set, the new protocol is chosen but this
        // check still answers no.
        return  (ConnectedDeviceInfo.currentDevice != null
                &&!TextUtils.isEmpty(ConnectedDeviceInfo.currentDevice!!.bleName)
                &&(ConnectedDeviceInfo.currentDevice!!.bleName.contains("LFTB01-P")||ConnectedDeviceInfo.currentDevice!!.bleName.contains("LFHD")))

    }




    /**
     * Device model codes, each constant's value equal to its own name.
     */
    class DeviceType {

        companion object {
            const val T91S = "T91S"
            const val T91 = "T91"
            const val HD51 = "HD51"
            const val HD71 = "HD71"
            const val TB31 = "TB31"
            const val TB51 = "TB51"
            const val TB92 = "TB92"
            const val TB32 = "TB32"
            const val MM71 = "MM71"
        }
    }

    /**
     * Property keys for the HD family. WORKING_MODE and FAULT_CODES have the same string values as
     * the TB keys, so the key alone does not tell the family; only the class the caller picks
     * does.
     */
    class HDPropertyType {
        companion object {
            //温度
            const val TEMPERATURE = "temperature"
            //压力频率档位
            const val SPEED_LEVEL = "speedLevel"
            //温水时间
            const val CYCLE_COLD_TIME = "cycleColdTime"
            //温水压力
            const val CYCLE_COLD_LEVEL = "cycleColdLevel"
            //暖水时间
            const val CYCLE_HOT_TIME = "cycleHotTime"
            //暖水压力
            const val CYCLE_HOT_LEVEL = "cycleHotLevel"
            //温度档位
            const val TEMPERATURE_LEVEL = "temperatureLevel"
            //口腔清洁提醒开/关
            const val CLEANING_REMINDER_SWITCH = "cleaningReminderSwitch"
            //口腔清洁提醒时间
            const val CLEANING_REMINDER_TIME = "cleaningReminderTime"
            //使用时长
            const val USING_TIME = "usingTime"
            //故障代码
            const val FAULT_CODES = "faultCodes"
            //童锁开/关
            const val CHILD_LOCK = "childLock"

            //压力频率
            const val SPEED = "speed"
            //工作模式
            const val WORKING_MODE = "workingMode"
        }
    }

    /**
     * Property keys for the TB family, numbered 1 to 12 in the comments. Settings that vary by
     * level have one key for each of levels 1 to 4, built as "l" plus the level number plus the
     * setting name, for example "l3swingSpeed".
     */
    class TBPropertyType{
        companion object{

            //1、充放电状态
            const val CHARGING_STATUS = "chargingStatus"
            //2、电池电量
            const val BATTERY_LEVEL ="batteryLevel"
            //3、刷牙工作模式
            const val WORKING_MODE ="workingMode"
            //4、1-4档震动幅度
            //1档震动幅度
            const val L1_VIBRATION_AMPLITUDE = "l1vibrationAmplitude"
            //2档震动幅度
            const val L2_VIBRATION_AMPLITUDE = "l2vibrationAmplitude"
            //3档震动幅度
            const val L3_VIBRATION_AMPLITUDE = "l3vibrationAmplitude"
            //4档震动幅度
            const val L4_VIBRATION_AMPLITUDE = "l4vibrationAmplitude"
            //5、1-4档摇摆角度
            //1档摇摆角度
            const val L1_SWING_AMPLITUDE = "l1swingAmplitude"
            //2档摇摆角度
            const val L2_SWING_AMPLITUDE = "l2swingAmplitude"
            //3档摇摆角度
            const val L3_SWING_AMPLITUDE = "l3swingAmplitude"
            //4档摇摆角度
            const val L4_SWING_AMPLITUDE = "l4swingAmplitude"
            //6、1-4档摇摆速度
            //1档摇摆速度
            const val L1_SWING_SPEED = "l1swingSpeed"
            //2档摇摆速度
            const val L2_SWING_SPEED = "l2swingSpeed"
            //3档摇摆速度
            const val L3_SWING_SPEED = "l3swingSpeed"
            //4档摇摆速度
            const val L4_SWING_SPEED = "l4swingSpeed"
            //7、高频模式
            const val HIGH_FREQUENCY_MODE="highFrequencyMode"
            //8、功率补偿
            const val POWER_COMPENSATION="powerCompensation"
            //9、应急模式
            const val EMERGENCY_MODE="emergencyMode"
            //10、刷牙区域时长
            //区域1刷牙时长
            const val BRUSHING_DURATION_1="brushingDuration1"
            //区域2刷牙时长
            const val BRUSHING_DURATION_2="brushingDuration2"
            //区域3刷牙时长
            const val BRUSHING_DURATION_3="brushingDuration3"
            //区域4刷牙时长
            const val BRUSHING_DURATION_4="brushingDuration4"
            //11、30秒刷牙提醒
            const val REMINDER_30S = "reminder30s"
            //12、故障代码
            const val FAULT_CODES="faultCodes"




        }
    }

}
