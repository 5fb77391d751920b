/*
 * Groups fixed string values under nested classes, read as DeviceConstant.ProductType.TB and so on
 * through each class's companion object. ProductType holds short digit strings, ProductCode holds
 * model codes whose values equal their own names, and the three PropertyType classes hold
 * camelCase key strings. Some keys repeat across the property classes, so a key names a property
 * only together with the product type it is used with.
 */
package com.norvetix.ble.constant

/**
 * The object holds no state of its own and only gives the nested classes a shared prefix.
 */
object DeviceConstant {

    /**
     * Values are digit strings, not numbers, so they only match other strings: the Int 2 never
     * equals TB's "2". The set goes from "4" straight to "6".
     */
    class ProductType{
        /**
         * Because the constants sit in a companion object, they are read through the class name
         * and no ProductType instance is ever needed.
         */
        companion object{
            const val TB = "2"
            const val FL = "3"
            const val MM = "4"
            // 护发仪
            const val HD = "6"
        }
    }

    /**
     * Each value is spelled exactly like its constant name, with the same case and underscore, so
     * "TC51_BASE" and "TC51" are two distinct codes and "tc51" matches neither.
     */
    class ProductCode{
        companion object{
            const val TB31 = "TB31"
            const val TB32 = "TB32"
            /**
             * TB32A extends TB32 by one letter, so a prefix test such as startsWith("TB32")
             * matches both codes; only exact equality tells them apart.
             */
            const val TB32A = "TB32A"
            const val FL71 = "FL71"
            const val MM61 = "MM61"
            const val HD51 = "HD51"
            const val HD52 = "HD52"
            const val HD71 = "HD71"

            const val PB51 = "PB51"
            const val TC51_BASE = "TC51_BASE"

            const val TC51 = "TC51"
            const val SC51 = "SC51"
            const val TB51 = "TB51"
            const val MM71 = "MM71"

            const val TB92 = "TB92"
            /**
             * The same holds for T91 and T91S: startsWith("T91") is true for both, while
             * equals("T91") is true only for the first.
             */
            const val T91 = "T91"
            const val T91S = "T91S"
        }
    }

    // 护发仪属性
    class HDPropertyType{
        /**
         * WORKING_MODE, CHILD_LOCK and FAULT_CODES here have the same values as the constants of
         * those names in TBPropertyType, so one map keyed by these strings cannot hold both
         * products' values for them at once.
         */
        companion object{
            // 使用时间
            const val USING_TIME = "usingTime"
            // 工作模式
            const val WORKING_MODE = "workingMode"
            // 温度
            const val TEMPERATURE = "temperature"
            // 速度
            const val SPEED = "speed"
            // 温度档位
            const val TEMPERATURE_LEVEL = "temperatureLevel"
            // 速度档位
            const val SPEED_LEVEL = "speedLevel"
            // 循环热风档位
            const val CYCLE_HOT_LEVEL = "cycleHotLevel"
            // 循环冷风档位
            const val CYCLE_COLD_LEVEL = "cycleColdLevel"
            // 循环热风时间
            const val CYCLE_HOT_TIME = "cycleHotTime"
            // 循环冷风时间
            const val CYCLE_COLD_TIME = "cycleColdTime"
            // 清洁提醒开关
            const val CLEANING_REMINDER_SWITCH = "cleaningReminderSwitch"
            // 清洁提醒时间
            const val CLEANING_REMINDER_TIME = "cleaningReminderTime"
            // 童锁状态
            const val CHILD_LOCK = "childLock"
            // 故障代码
            const val FAULT_CODES = "faultCodes"
        }
    }

    // 牙刷属性
    class TBPropertyType{
        /**
         * Swing and vibration keys come in a plain form and in L1 to L4 forms: SWING_SPEED is
         * "swingSpeed" while L2_SWING_SPEED is "l2swingSpeed", a separate key with the digit
         * placed right after a lowercase l. Brushing durations put the digit at the end instead,
         * as in "brushingDuration3". AGE_BASE_GEAR_RECOMMENDATION's value is
         * "ageBasedGearRecommendation", so a key rebuilt from the constant name would not match
         * it.
         */
        companion object{
            // 摆动速度
            const val SWING_SPEED = "swingSpeed"
            // 摆动幅度
            const val SWING_AMPLITUDE = "swingAmplitude"
            // 工作模式
            const val WORKING_MODE = "workingMode"
            // 年龄段
            const val AGE_GROUP = "ageGroup"
            // 提示方式
            const val ALERT_METHOD = "alertMethod"
            // 刷头剩余寿命
            const val BRUSH_HEAD_REMAINING = "brushHeadRemaining"
            // 深层清洁模式
            const val DEEP_CLEAN = "deepClean"
            // 一段刷牙时长
            const val BRUSHING_DURATION_1 = "brushingDuration1"
            // 二段刷牙时长
            const val BRUSHING_DURATION_2 = "brushingDuration2"
            // 三段刷牙时长
            const val BRUSHING_DURATION_3 = "brushingDuration3"
            // 四段刷牙时长
            const val BRUSHING_DURATION_4 = "brushingDuration4"
            // 唤醒次数
            const val WAKE_UP_COUNT = "wakeUpCount"
            // 唤醒开关
            const val WAKE_UP_SWITCH = "wakeUpSwitch"
            // 睡眠保护
            const val SLEEP_PROTECTION = "sleepProtection"
            // 童锁状态
            const val CHILD_LOCK = "childLock"
            // 摆动幅度
            const val L1_SWING_AMPLITUDE = "l1swingAmplitude"
            // 摆动幅度
            const val L2_SWING_AMPLITUDE = "l2swingAmplitude"
            // 摆动幅度
            const val L3_SWING_AMPLITUDE = "l3swingAmplitude"
            // 摆动幅度
            const val L4_SWING_AMPLITUDE = "l4swingAmplitude"
            // 摆动频率
            const val L1_SWING_SPEED = "l1swingSpeed"
            // 摆动频率
            const val L2_SWING_SPEED = "l2swingSpeed"
            // 摆动频率
            const val L3_SWING_SPEED = "l3swingSpeed"
            // 摆动频率
            const val L4_SWING_SPEED = "l4swingSpeed"
            // 震动幅度
            const val L1_VIBRATION_AMPLITUDE = "l1vibrationAmplitude"
            // 震动幅度
            const val L2_VIBRATION_AMPLITUDE = "l2vibrationAmplitude"
            // 震动幅度
            const val L3_VIBRATION_AMPLITUDE = "l3vibrationAmplitude"
            // 震动幅度
            const val L4_VIBRATION_AMPLITUDE = "l4vibrationAmplitude"
            // 震动幅度
            const val VIBRATION_AMPLITUDE = "vibrationAmplitude"
            // 功率补偿
            const val POWER_COMPENSATION = "powerCompensation"
            // 轻压提醒
            const val LIGHT_PRESSURE_REMINDER = "lightPressureReminder"
            // 有效计时
            const val EFFECTIVE_TIMING = "effectiveTiming"
            // 起手渐进加强
            const val START_GRADUAL_BOOST = "startGradualBoost"
            // 30秒提醒
            const val REMINDER_30S = "reminder30s"
            // 高频模式
            const val HIGH_FREQUENCY_MODE="highFrequencyMode"
            // 敏感模式
            const val SENSITIVE_MODE="sensitiveMode"
            // 急救模式
            const val EMERGENCY_MODE="emergencyMode"
            // 压感唤醒
            const val PRESSURE_ACTIVATION="pressureActivation"
            // 过压提示
            const val OVERPRESSURE_ALERT="overpressureAlert"
            // 故障代码
            const val FAULT_CODES="faultCodes"
            // 高速自旋
            const val HIGH_SPEED_SPIN="highSpeedSpin"
            // 充电状态
            const val CHARGING_STATUS="chargingStatus"
            // 电池电量
            const val BATTERY_LEVEL="batteryLevel"
            // 过压重量
            const val OVERPRESSURE_WEIGHT="overpressureWeight"
            // 年龄推荐档位
            const val AGE_BASE_GEAR_RECOMMENDATION="ageBasedGearRecommendation"
        }
    }

    // 灯具属性
    class FLPropertyType{
        companion object{
            /**
             * The value ends in "Faultcodes" with a lowercase c, so it differs from "faultCodes"
             * in the other two classes; lookups must use the string exactly as written.
             */
            const val LIGHT_FAULT_CODES = "lightFaultcodes"
            const val RADAR_FAULT_CODES="radarFaultcodes"
            const val SCENE_MODE="sceneMode"
            const val RADAR_ENABLED="radarEnabled"
            const val ADAPTIVE_BRIGHTNESS_ENABLED="adaptiveBrightnessEnabled"
            const val BUZZER_ENABLED="buzzerEnabled"
            const val RADAR_DISTANCE="radarDistance"
            const val RADAR_DURATION="radarDuration"
            const val LIGHT_COLOR_TEMPERATURE="lightColorTemperature"
            const val UPPER_LIGHT_BRIGHTNESS="upperLightBrightness"
            const val LOWER_LIGHT_BRIGHTNESS="lowerLightBrightness"
            const val DAYLIGHT_SYNC_ENABLED="daylightSyncEnabled"
            /**
             * The constant name is plural but the value is "nightLightEnabledtime", singular with
             * a lowercase t.
             */
            const val NIGHT_LIGHT_ENABLED_TIMES="nightLightEnabledtime"
            const val DELAY_OFF_DURATION="delayOffDuration"
            /**
             * Schedule keys form five slots numbered 1 to 5, each made of an enable, start time,
             * week mask and action key. Slot 3, for example, uses "timingEnable3",
             * "execStartime3", "weekMask3" and "timingAction3".
             */
            const val TIMING_ENABLE_1 = "timingEnable1"
            const val TIMING_ENABLE_2 = "timingEnable2"
            const val TIMING_ENABLE_3 = "timingEnable3"
            const val TIMING_ENABLE_4 = "timingEnable4"
            const val TIMING_ENABLE_5 = "timingEnable5"
            /**
             * The value is "execStartime" followed by the slot digit, and lookups match only this
             * exact spelling.
             */
            const val EXEC_STARTIME_1 = "execStartime1"
            const val EXEC_STARTIME_2 = "execStartime2"
            const val EXEC_STARTIME_3 = "execStartime3"
            const val EXEC_STARTIME_4 = "execStartime4"
            const val EXEC_STARTIME_5 = "execStartime5"
            const val WEEK_MASK_1 = "weekMask1"
            const val WEEK_MASK_2 = "weekMask2"
            const val WEEK_MASK_3 = "weekMask3"
            const val WEEK_MASK_4 = "weekMask4"
            const val WEEK_MASK_5 = "weekMask5"
            /**
             * Slot digits stop at 5, so a sixth slot has no keys in this class.
             */
            const val TIMING_ACTION_1="timingAction1"
            const val TIMING_ACTION_2="timingAction2"
            const val TIMING_ACTION_3="timingAction3"
            const val TIMING_ACTION_4="timingAction4"
            const val TIMING_ACTION_5="timingAction5"
        }
    }
}
