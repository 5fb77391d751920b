/*
 * Holds one theme entry mapped to JSON by Gson, with each property bound to the key in its
 * SerializedName annotation.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

/**
 * Only id lacks a default; upLoading, progress and playing are var, so they can change after
 * construction.
 */
data class Tc51ThemeBean(
    @SerializedName("id")
    val id: Long,
    @SerializedName("wallpaperCode")
    val wallpaperCode: Int = 0,
    @SerializedName("wallpaperName")
    val wallpaperName: String = "",
    @SerializedName("themeCode")
    val themeCode: Int = 0,
    @SerializedName("themeName")
    val themeName: String = "",
    @SerializedName("iconUrl")
    val iconUrl: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("upLoading")
    var upLoading: Boolean = false,
    @SerializedName("progress")
    var progress: Int = 0,
    @SerializedName("playing")
    var playing: Boolean = false,
)
