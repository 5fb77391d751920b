/*
 * Mutable state of a connected device: mode flags, reminder counters, brushing time and error
 * indicators, all starting false or zero.
 */
package com.norvetix.common.model

class ConnectedDeviceInfo {
    var isAirPlane: Boolean = false // 飞行模式 true-开启 false-关闭

    var deepClean: Boolean = false
    var showNourishRemind: Boolean = false
    var showDustRemind: Boolean = false
    var nourishRemindTime = 0 // 保养提醒
    var dustRemindTime = 0 // 尘杯提醒
    var brushingTime = 0

    var errorCode = 0
    var radarError = false
    var lightSensingError = false
}
