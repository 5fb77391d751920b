package com.norvetix.ble.entity

/**
 * Non-zero defaults: radarDistance and radarTime start at 10 and power at 50. The other numbers
 * start at 0 and every switch starts off.
 */
class FlDeviceInfoBean {

    //蓝牙设备名称
    var bleName: String = ""

    //设备MAC
    var deviceMac: String = ""

    //蓝牙OTA名称
    var bleBootName: String = "LFMM-S-01-OTA"

    //开关状态
    var switch: Boolean = false

    //场景号
    var sceneNum: Int = 0

    //上层灯开关
    var upperSwitch: Boolean = false

    //上层灯亮度
    var upperBrightness: Int = 0

    //亮度色值
    var brightnessColor: Int = 0

    //下层灯开关
    var lowerSwitch: Boolean = false

    //下层灯亮度
    var lowerBrightness: Int = 0

    //雷达感应开关
    var radarSwitch: Boolean = false

    //雷达感应距离
    var radarDistance: Int = 10

    //雷达感应时间
    var radarTime: Int = 10

    //蜂鸣器开关
    var buzzerSwitch: Boolean = false

    //电量状态
    var powerState: Int = 0

    //电量
    var power: Int = 50

}
