package com.norvetix.ble.entity

class Hd71DeviceInfoBean {
    var bleName = "LFHD01-SA-xxxx" //ble名
    var deviceMac = "" //蓝牙mac
    var windSpeed = 0 //风速 0-100 % 速度 = (转速*60*2)/(磁极数量*3)
    var windTemp = 0 //风温 ℃
    /**
     * An index, not degrees: mode 2 stands for 50℃.
     */
    var windTempMode = 0 //风温模式 0:20℃, 1:30℃, 2:50℃
    var userTime = 0 //使用时间
    /**
     * Gears start at 1, so the default is the lowest gear rather than off.
     */
    var windSpeedGear = 1 //风速档位： 1 [1档] 2[2档] 3[3档] 4[4档] 5[5档]
    var hallOnRealTime = 0 //温度采集点（使用实时显示） 霍尔开到关温度，如果hall_on_realtime为0且hall_switch为1，
    // 为霍尔判断风机开马达未开阶段，hall_on_setting*16/250
    var hallOnSettingTime = 0 //温度采集点（使用实时显示） 20% 4%为单位
    var hallOffRealTime = 0 //温度采集点（使用实时显示） 关到开温度 hall_off_realtime * 16 / 250 + 25
    var hallOffSettingTime = 0 //温度采集点（使用实时显示） 同20%
    var hallSwitch = false //磁环开关 关 0 开 1
    var bleBootName = "" //蓝牙升级Name LFHD01-dfu-xxxx
    var dustClean = false //吸尘器模式开关 关 0 开 1
    var dustCleanTime = 0 //吸尘器结束时间
}
