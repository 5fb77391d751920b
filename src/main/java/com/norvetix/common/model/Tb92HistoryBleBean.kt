/*
 * Holds one history entry as plain mutable fields that a caller sets one by one; no field is
 * nullable, and each starts from a fixed default.
 */
package com.norvetix.common.model

class Tb92HistoryBleBean {
    //deviceId;历史记录deviceId为0
    var deviceId = 0
    var totalSize = 0
    var deviceMac = ""
    var bluetoothChip = "T03"
    //历史记录productCode为TB92
    var productCode = "TB92"
    var historyLabel = 1

    var year = 2000
    var month = 1
    var day = 1
    var hour = 0
    var minute = 0
    var brushingTime: Long = 0

    var overpressure = 0
    var reminded = 0
    var compensated = 0
    var adjusted = 0

    var batteryLevel = 0
    var frontSwingAmplitude = 0
    var frontVibrationAngle = 0
    var sideSwingAmplitude = 0
    var sideVibrationAngle = 0
    var frontOverpressureDuration = 0
    var frontOverpressureTimes = 0
    var sideOverpressureDuration = 0
    var sideOverpressureTimes = 0
    var frontSwingSpeed = 0
    var sideSwingSpeed = 0
    var mode = 0
    /**
     * Both durations default to 60 rather than 0, unlike the other counters.
     */
    var setDuration = 60
    var brushingDuration = 60
}
