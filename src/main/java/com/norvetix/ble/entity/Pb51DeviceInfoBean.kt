package com.norvetix.ble.entity

/**
 * 移动电源设备数据实体类
 */
class Pb51DeviceInfoBean {

    // 充电模式
    var chargingMode = 0

    // 电池电量
    var batteryLevel = 0

    // 充电状态：充电状态和放电状态
    var chargingStatus = 0

    // Type-C-1端状态
    var typeC1Status = 0

    // Type-C-1端协议
    var typeC1Protocol = 0

    // Type-C-1端功率
    var typeC1Power = 0

    // Type-C-1端电压
    var typeC1Voltage = 0

    // Type-C-1端电流
    var typeC1Current = 0

    // Type-C-2端状态
    var typeC2Status = 0

    // Type-C-2端协议
    var typeC2Protocol = 0

    // Type-C-2端功率
    var typeC2Power = 0

    // Type-C-2端电压
    var typeC2Voltage = 0

    // Type-C-2端电流
    var typeC2Current = 0

    // 无线充电开关
    var wirelessChargingSwitch = false

    // 无线充电状态
    var wirelessChargingStatus = 0

    // 同时充电开关
    var simultaneousChargingSwitch = false

    // 电池健康
    var batteryHealth = 0

    // 字体样式
    var fontStyle = 0

    // 方向感应开关
    var directionSensingSwitch = false

    // 双击模式
    var doubleClickMode = 0

    // 电池显示格式
    var batteryDisplayFormat = 0

    // 预计充满时间
    var estimatedFullChargeTime = 0

    // 预计放电时间
    var estimatedDischargeTime = 0
}
