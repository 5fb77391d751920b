/*
 * Mutable holder for one device state snapshot whose fields are set one at a time: each starts at
 * 0 or false, so a field that is never assigned reads as that default rather than as absent.
 */
package com.norvetix.ble.entity

class Hd52DeviceInfoBean {
    var errorCode = 0
    var powerStatus = 0
    var partsCode = 0
    var workMode = 0
    var windTempMode = 0
    var warmWindMode = 0
    var hotWindMode = 0
    var windSpeedMode = 0
    var gear1SpeedMode = 0
    var gear2SpeedMode = 0
    var cycleHotWindMode = 0
    var cycleHotWindTime = 0
    var cycleColdWindMode = 0
    var cycleColdWindTime = 0
    var redLightSwitch = false
    var dustCleanSwitch = false
    var closeTimer = false
    var nourishSwitch = false
    var dTofMode = 0
    var gyroscopeSwitch = false
    var dustCleanSetTime = 0
    var dustCleanUseTime = 0
    var nourishSetTime = 0
    var nourishUseTime = 0
}
