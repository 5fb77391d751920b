/*
 * Mutable per-device status record; every field starts at zero or false until set.
 */
package com.norvetix.ble.entity

class ConnectedDeviceInfo {
    var errorCode = 0
    var isAirPlane = false
    var showDustRemind = false
    var dustRemindTime = 0
    var showNourishRemind = false
    var nourishRemindTime = 0
    var brushingTime = 0
    var deepClean = false
}
