/*
 * Holds one brushing-history record as mutable fields with preset defaults, meant to be set one by
 * one after construction; it carries no @SerializedName annotations.
 */
package com.norvetix.common.model

class Tc51HistoryBleBean{
    var deviceId=0
    var deviceMac=""
    var bluetoothChip="T03"
    var productCode="TC51"
    var historyLabel=1
    var ageGroup=0
    var year=2000
    var month=1
    var day=1
    var hour=0
    var minute=0
    var mode=0
    var consumeTimes=0
    /**
     * This is the only Long field here, so it can hold values beyond the Int range.
     */
    var brushingTime=0L
    var totalSize=0
    var setDuration=120
    var brushingDuration=60
    var overPressure=0
    var overPressureDuration=0
    var overPressureTimes=0
    var underPressure=0
    var underPressureDuration=0
    var underPressureTimes=0
    var reminded=1
    var wallpaperId=0
    var themeId=0
    var vibrationAngle=0
    var swingAmplitude=0
    var swingSpeed=0
    var otherDisconnectedTimes=0
    var brushingDisconnectedTimes=0
    var batteryLevel=0
    var showTypeId=0
    var sensitiveMode=0
}
