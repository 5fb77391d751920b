package com.norvetix.ble.entity

class Fl71DeviceInfoBean {
    var bleName = "" //ble name
    var deviceMac = "" //蓝牙mac
    var mainSwitch = false //  是否开机(蓝牙负责改变该值)
    var sceneMode = 0 //场景 0[超强采光] 1[平衡模式] 2[高亮背景] 3[高亮工作] 4[开心微笑模式] 5[自定义模式]
    var followSunlight = false // 跟随日照开关 (0 关闭 1 打开)跟随日照结果后返回(没有上报)
    var brightnessAdaptive = false //环境光自适应 (0 关闭 1 打开)跟随日照结果后返回(没有上报)
    var lightColor = 0 // "色温 (0-100环境光+日照算出来)" 跟随日照后回上报
    var upperSwitch = false // 自定义模式上亮 true 打开 false 关闭 自定义模式下有效
    var upperBrightness = 0 // 自定义模式上亮0-100  自定义模式下有效
    var lowerSwitch = false //自定义模式下亮 true 打开 false 关闭 自定义模式下有效
    var lowerBrightness = 0 //自定义模式上亮0-100  自定义模式下有效
    var nightLight = false // 小夜灯 0 关闭 1 打开
    var radarSwitch = false // 微波雷达 true 打开 false 关闭  雷达打开关闭,灯结果返回
    /**
     * Both radar defaults sit at the top of the 1-10 range, so a fresh bean reports maximum
     * distance and dwell.
     */
    var radarDistance = 10 // 雷达距离 1-10
    var radarTime = 10 // 雷达停留时间 1-10
    var delayOff = false // 延时关灯 true 打开 false 关闭
    /**
     * Holds an index, not minutes: 1 means 60 minutes.
     */
    var delayTime = 0 // 0 [30分钟] 1 [60分钟] 2 [90分钟]
    var buzzerSwitch = false // 蜂鸣器 true 打开 false 关闭 delayOff 为true有效 delayTime时间到期了 true 开 false 关闭
    var startHour = 0 //定时开机 开始时
    var startMinute = 0 //    分
    var endHour = 0 //定时开机 结束时
    var endMinute = 0 //  分
}
