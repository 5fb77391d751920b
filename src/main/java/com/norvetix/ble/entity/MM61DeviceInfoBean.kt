package com.norvetix.ble.entity

class MM61DeviceInfoBean {
    var bleName = "" //ble name
    var deviceMac = "" //蓝牙mac
    var mainSwitch = false //  是否开机(蓝牙负责改变该值)
    var sceneMode = 0 //场景 0[护理模式] 1[补光模式] 2[化妆模式] 3[阅读模式] 4[开心微笑模式] 5[自定义模式]
    var lightColor = 0 // "色温 (0-100)" 补光模式下蓝牙自动切换下发
    var upperSwitch = false // 自定义模式上亮 true 打开 false 关闭 化妆模式的时候下发
    var upperBrightness = 0 // 自定义模式上亮0-100  化妆模式化妆模式的时候下发
    var lowerSwitch = false //自定义模式下亮 true 打开 false 关闭  化妆模式的时候下发
    var lowerBrightness = 0 //自定义模式上亮0-100  化妆模式的时候下发
    var radarSwitch = false // 微波雷达 true 打开 false 关闭  雷达打开关闭灯的结果返回
    var radarDistance = 10 // 雷达距离 1-10 底层返回
    var radarTime = 10 // 雷达停留时间 1-10 底层返回
    var buzzerSwitch = false // 蜂鸣器 true 打开 false 关闭 delayOff 为true有效 delayTime时间到期了 true 开 false 关闭
    /**
     * A bucket, not a percentage: a 45% charge falls in level 1.
     */
    var powerLevel = 0 //电量等级 0 [<=20%] 1 [<=50%] 2 [<=90%] 3 [>90%]
    /**
     * Kept as Int rather than Boolean, matching the 0/1 codes.
     */
    var chargingState: Int = 0 //充电状态 0未充电 1充电中
}
