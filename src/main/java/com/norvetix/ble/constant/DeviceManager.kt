/*
 * Groups string constants for product codes, product type codes, and property keys for the HD and
 * TB families, each set in a nested class's companion object. Nothing here holds logic or state.
 * Because const values are inlined as literals wherever they are used, only the strings matter at
 * runtime, and changing one needs every dependent module recompiled.
 */
package com.norvetix.ble.constant

object DeviceManager {

    //产品code码
    class ProductCode {
        /**
         * Each code's value equals its constant name, including the underscore in TC51_BASE.
         */
        companion object {
            const val MM71 = "MM71"

            const val MM61 = "MM61"
            const val FL71 = "FL71"
            const val TB31 = "TB31"
            const val TB51 = "TB51"
            const val TB32 = "TB32"
            const val HD71 = "HD71"
            const val HD51 = "HD51"
            const val T91 = "T91"
            const val T91S = "T91S"

            const val TB92 = "TB92"
            const val TC51 = "TC51"
            const val TC51_BASE = "TC51_BASE"
        }
    }

    //产品type码
    class ProductType {
        /**
         * Values are digit strings rather than Ints, so they must be compared as strings; the set
         * holds 2, 3, 4 and 6, with no 1 or 5.
         */
        companion object {
            //拖布
            const val TB = "2"

            //干发帽
            const val FL = "3"

            //足浴盆
            const val MM = "4"

            //烘被机
            const val HD = "6"
        }
    }

    //烘被机属性type码
    class HDPropertyType {
        /**
         * Keys are camelCase strings. WORKING_MODE and FAULT_CODES hold the same strings as their
         * TBPropertyType namesakes, so a key alone does not tell which family it belongs to.
         */
        companion object {
            const val USING_TIME = "usingTime"
            const val TEMPERATURE = "temperature"
            const val WORKING_MODE = "workingMode"
            const val CHILD_LOCK = "childLock"
            const val FAULT_CODES = "faultCodes"
            const val SPEED = "speed"
            const val SPEED_LEVEL = "speedLevel"
            const val TEMPERATURE_LEVEL = "temperatureLevel"
            const val CYCLE_HOT_LEVEL = "cycleHotLevel"//热循环档位
            const val CYCLE_HOT_TIME = "cycleHotTime" //热循环时间
            const val CYCLE_COLD_LEVEL = "cycleColdLevel" //冷循环档位
            const val CYCLE_COLD_TIME = "cycleColdTime" //冷循环时间
            const val CLEANING_REMINDER_TIME = "cleaningReminderTime" //清洗时间
            const val CLEANING_REMINDER_SWITCH = "cleaningReminderSwitch" //清洗开关
        }
    }

    //拖布属性type码
    class TBPropertyType {
        /**
         * The swing speed, swing amplitude and vibration amplitude keys come in four groups
         * prefixed l1 to l4, plus an unprefixed trio further down.
         */
        companion object {
            const val CHARGING_STATUS = "chargingStatus" // 充电状态
            const val BATTERY_LEVEL = "batteryLevel" // 电池电量
            const val WORKING_MODE = "workingMode" // 运行模式
            const val OVERPRESSURE_ALERT = "overpressureAlert" // 超压报警
            const val OVERPRESSURE_WEIGHT = "overpressureWeight" // 超压报警重量
            const val FAULT_CODES = "faultCodes" // 故障代码列表
            const val EMERGENCY_MODE = "emergencyMode" // 紧急模式
            const val REMINDER_30S = "reminder30s" // 30秒提醒
            const val START_GRADUAL_BOOST = "startGradualBoost" // 开机渐进
            const val POWER_COMPENSATION = "powerCompensation" // 开机回差
            const val WAKE_UP_SWITCH = "wakeUpSwitch" // 拿起唤醒开关
            const val SLEEP_PROTECTION = "sleepProtection" // 休眠保护开关
            /**
             * These keys put the digit at the end of the string, while the level keys put it after
             * a leading lowercase l, so the two numbered families cannot share one key pattern.
             */
            const val BRUSHING_DURATION_1 = "brushingDuration1" // 1L1刷洗时间
            const val BRUSHING_DURATION_2 = "brushingDuration2" // 1L2刷洗时间
            const val BRUSHING_DURATION_3 = "brushingDuration3" // 1L3刷洗时间
            const val BRUSHING_DURATION_4 = "brushingDuration4" // 1L4刷洗时间
            const val WAKE_UP_COUNT = "wakeUpCount" // 拿起唤醒
            /**
             * The prefix is a lowercase l followed by the digit, as in l1swingSpeed, not L1.
             */
            const val L1_SWING_SPEED = "l1swingSpeed" // 1档光环摇摆速度
            const val L1_SWING_AMPLITUDE = "l1swingAmplitude" // 1档光环摇摆幅度
            const val L1_VIBRATION_AMPLITUDE = "l1vibrationAmplitude" // 1档振动幅度
            const val L2_SWING_SPEED = "l2swingSpeed" // 2档光环摇摆速度
            const val L2_SWING_AMPLITUDE = "l2swingAmplitude" // 2档光环摇摆幅度
            const val L2_VIBRATION_AMPLITUDE = "l2vibrationAmplitude" // 2档振动幅度
            const val L3_SWING_SPEED = "l3swingSpeed" // 3档光环摇摆速度
            const val L3_SWING_AMPLITUDE = "l3swingAmplitude" // 3档光环摇摆幅度
            const val L3_VIBRATION_AMPLITUDE = "l3vibrationAmplitude" // 3档振动幅度
            const val L4_SWING_SPEED = "l4swingSpeed" // 4档光环摇摆速度
            const val L4_SWING_AMPLITUDE = "l4swingAmplitude" // 4档光环摇摆幅度
            const val L4_VIBRATION_AMPLITUDE = "l4vibrationAmplitude" // 4档振动幅度
            const val ALERT_METHOD = "alertMethod" // 报警方式
            const val PRESSURE_ACTIVATION = "pressureActivation" // 压力激活
            /**
             * This trio and the two keys after it carry no level prefix.
             */
            const val SWING_SPEED = "swingSpeed" // 摇摆速度
            const val SWING_AMPLITUDE = "swingAmplitude" // 摇摆幅度
            const val VIBRATION_AMPLITUDE = "vibrationAmplitude" // 振动幅度
            const val HIGH_SPEED_SPIN = "highSpeedSpin"  // 高速旋转
            const val HIGH_FREQUENCY_MODE = "highFrequencyMode"  // 高频模式

        }
    }

}
