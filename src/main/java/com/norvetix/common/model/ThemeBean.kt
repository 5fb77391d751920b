/*
 * Gson-mapped theme record; themeName reads the JSON key scope, while loading and binName are
 * mutable.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

data class ThemeBean(
    @SerializedName("scope")
    val themeName: String,
    @SerializedName("type")
    val type : Int,
    @SerializedName("loading")
    var loading : Boolean,
    @SerializedName("binName")
    var binName : String
)
