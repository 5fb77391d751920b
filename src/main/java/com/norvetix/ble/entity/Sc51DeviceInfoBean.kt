package com.norvetix.ble.entity

/**
 * 智能水杯设备数据实体类
 */
class Sc51DeviceInfoBean {

    // 电池电量
    var batteryLevel = 0

    // 饮水提醒频率
    var drinkReminderFreq = 0

    // 补水量
    var waterAdditionalIntake = 0

    // 当前饮水量
    var waterIntakeCurrent = 0

    // 目标饮水量
    var waterIntakeTarget = 0

    // 剩余饮水量
    var waterRemaining = 0

    // 饮水温度
    var waterTemperature = 0

    // 亮灯开关
    // false=关闭，true=开启
    var lightSwitch = false

    // 声音开关
    // false=关闭，true=开启
    var soundSwitch = false

    // 充电状态
    var chargingStatus = false

    // 壁纸ID
    var wallpaperID = 0

    // 休眠时间
    var sleepTime = 0

    // 蓝牙名称
    var bleName = "LFSC01-P-xxxx"

    // 设备Mac
    var deviceMac = ""

    // OTA模式蓝牙名称
    var bleBootName = "LFSC01-P-OTA"
}
