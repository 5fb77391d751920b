/*
 * Holds one timer's settings as a Serializable record whose fields Gson maps by the given names.
 * After creation, only enable and the schedule fields can change.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * By default the timer covers 20:00 to 23:00, and dayByte has no bits set.
 */
data class FlTimerBean(

    @SerializedName("id")
    val id: Int,
    @SerializedName("enable")
    var enable: Boolean,
    @SerializedName("timerType")
    val timerType: Int,

    @SerializedName("dayByte")
    var dayByte: Byte = 0b00000000,
    @SerializedName("startHour")
   var startHour: Int = 20,
    @SerializedName("startMinute")
   var startMinute: Int = 0,
    @SerializedName("endHour")
   var endHour: Int = 23,
    @SerializedName("endMinute")
   var endMinute: Int = 0,
    ) : Serializable
