package com.norvetix.ble.entity

import com.norvetix.ble.constant.LfContent

class MmDeviceInfoBean {
    var name: String = "LFMM-S-01-xxxx" //ble名
    var deviceSN: String = "xxxx-xxxx-S-xxxx" //蓝牙mac+producedate
    /**
     * Each bean builds its own LfContent just to read the mode constant.
     */
    var workMode = LfContent().MODE_MAKEUP //工作模式
    var deviceSwitch: Boolean = false //开关
    /**
     * An index, not minutes: steps are 5 minutes up to 6, then 7 jumps to 60 minutes.
     */
    var scheduleTime: Int = 0 //定时关机 5,10,15,20,25,30,1小时  0[关闭] 1[5分钟] 2[10分钟] 3[15分钟] 4[20分钟] 5[25分钟] 6[30分钟] 7[1小时]
    var powerState: Int = 0 //电量状态  0[电量不足 电量值<=30%] 1[电量充足 电量值>30%]
    var bleBootName: String = "LFMM-S-01-OTA" //蓝牙Name LFMM-S-01-OFA
    var makeupScene: Int = 0 //化妆镜模式  0[护理模式] 1[日常化妆模式] 2[浓妆打底模式] 3[精妆高亮模式] 4[烟熏妆模式]
    var lampScene: Int = 0  //补光灯模式 0[护理模式] 1[日常光线模式] 2[专业光线模式] 3[高亮引导模式]
    var frontSwitch: Boolean = false //前光开关  0 关闭 1 打开
    var frontBrightness: Int = 0  //前光亮度 0 ~ 0x64 0-100
    var frontTemp: Int = 0 //前光色温 0 ~0x64 0-100
    var backSwitch: Boolean = false //后光开关 0 关闭 1 打开
    var backBrightness: Int = 0 //后光亮度 0 ~ 0x64 0-100
    var backTemp: Int = 0  //后光色温 0 ~ 0x64 0-100
    var buzzerSwitch: Boolean = false //蜂鸣器 true 打开 false 关闭
    var radarSwitch: Boolean = false // 微波雷达 1打开 0关闭
    /**
     * Larger values mean a shorter range: 0 gives 205 cm, 9 gives 160 cm.
     */
    var radarDistance: Int = 10 // 雷达距离 0-9  距离=205-5*实际值单位 CM
    var radarTime: Int = 10 // 雷达停留时间 0-9  时间=5-0.5*实际值+30 单位：秒
    var scheduleSwitch = false // 是否开启预约 关 0 开 1
    var power = 50 // 电量
}
