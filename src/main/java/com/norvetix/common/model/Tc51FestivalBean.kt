/*
 * Holds one festival as Gson maps it from JSON keys of the same names: a fixed id and name, a date
 * split into year, month and day, and on/off and reminder flags.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

data class Tc51FestivalBean(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("year") var year: Int,
    @SerializedName("month") var month: Int,
    @SerializedName("day") var day: Int,
    @SerializedName("enable") var enable: Boolean=false,
    @SerializedName("alreadyReminded") var alreadyReminded: Boolean=false,
    @SerializedName("isCustomizable") var isCustomizable: Boolean=false,   //是否支持用户设置自定义功能
    @SerializedName("isSetting") var isSetting: Boolean=false,
    @SerializedName("gifName") var gifName: String ="",
) {
}
