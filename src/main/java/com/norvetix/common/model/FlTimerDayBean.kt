/*
 * Pairs a day's short and full names with an enabled flag and a dayByte value, all mapped by Gson.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

data class FlTimerDayBean(
    @SerializedName("shortName")
    val shortName: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("enable")
    var enable: Boolean,
    @SerializedName("dayByte")
    var dayByte: Byte
)
