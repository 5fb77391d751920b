/*
 * Holds an enable flag, a title, a display method and the MallMenuItem list that Gson builds from
 * the nested menuList array.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

data class MallMenuConfig(
        @SerializedName("enable") val enable: Boolean,
        @SerializedName("displayTitle") val displayTitle: String,
        @SerializedName("displayMethod") val displayMethod: Int,
        @SerializedName("menuList") val menuList: List<MallMenuItem>
)
