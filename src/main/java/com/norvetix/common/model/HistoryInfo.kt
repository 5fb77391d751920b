/*
 * Holds one device usage record: mode, set and used durations, battery level and use time.
 */
package com.norvetix.common.model

data class HistoryInfo(
    val valid: Int,
    val deviceId: Int,
    val deviceNo: String,
    val mode: Int,
    val modeParam: String,
    val setDuration: Int,
    val useDuration: Int,
    val batteryLevel: Int,
    val useTime: String
)
