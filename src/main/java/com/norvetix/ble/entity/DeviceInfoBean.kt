package com.norvetix.ble.entity

import com.clj.fastble.data.BleDevice

class DeviceInfoBean {
    /**
     * Null until a device is assigned, so every use needs a null check.
     */
    var bleDevice: BleDevice? = null
    var isEmergencyPower = false
    var mode = 0 /* 3d震动模式*/
    var isConstantPower = false
    var leavel = 0 /* 强度*/
    var time = 60 /*定时保存最新时间*/
    var chargingState = 0 /*充电状态*/
    var isPowerOn = false // 是否开机
    var isShake = false //是否抖动
    var isAirPlane = false // 是否风力飞机
    /**
     * Null means no mode list has been set, which differs from an empty list.
     */
    var modelList: List<ModelBean>? = null

    class ModelBean {
        var modelName: String? = null //模式开始标志
        var amplit = 0 //振幅
        var speed = 0 //频率
        var angle = 0 //角度
        var newTime = 60
    }

    var isHighFre //是否高频 false 非高频
            = false
}
