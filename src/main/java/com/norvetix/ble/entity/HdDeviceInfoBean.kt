package com.norvetix.ble.entity

class HdDeviceInfoBean {
    var bleName = "LFHD04-SW-xxxx" //ble名
    var deviceMac = "" //蓝牙mac
    var workMode = 0 //工作模式 0[默认模式] 1[温孵模式] 2[冷疗模式]
    /**
     * Stored raw: a value of 1600 means 1600/16 = 100 r/min.
     */
    var windSpeed = 0 //风速  0 ~ 2000 单位 r/min 实际转速 = 配置值/16
    var windTemp = 0 //默认模式风温 ℃ 0 ~ 70  0[关闭] 20[20℃] 30[30℃] 40[40℃] 50[50℃]
    /**
     * An index into the temperature list, unlike windTemp which holds degrees; 3 means 50℃.
     */
    var windTempMode = 0 //风温模式 0:20℃, 1:30℃, 2:40℃, 3:50℃,4:60℃, 5:70℃
    var hotWindTemp = 0 //温孵模式风温℃ 10~50  10[10℃] 20[20℃] 30[30℃] 40[40℃] 50[50℃]
    var coldWindTemp = 0 //冷疗模式风温℃ 0~40   0[0℃] 10[10℃] 20[20℃] 30[30℃] 40[40℃]
    var coldWindTime = 0 //冷疗模式倒计时
    var hotWindTime = 0 //温孵模式倒计时
    var autoPowerOff = false //定时关机 true 打开 false 关闭
    /**
     * Minutes are stored directly, so 30 means 30 minutes.
     */
    var autoPowerOffTime = 0 //关机倒计时 10,20,30   10 [10分钟] 20[20分钟] 30[30分钟] 40[40分钟] 50[50分钟] 60[60分钟]
    var userTime = 0 //使用时间（会重置）
    var windSpeedGear = 1 //风速档位： 1 [1档] 2[2档] 3[3档] 4[4档] 5[5档]
    var bleBootName = "LFMM-S-01-OTA" //蓝牙升级Name LFMM-S-01-dfu-xxxx
    var dustClean = false //吸尘器模式开关 关 0 开 1
    var dustCleanTime = 0 //吸尘器结束时间
    var childLock = false //儿童锁
    var nourishSwitch = false //保养提醒开关
    var nourishTime = 0 //保养提醒时间
}
