package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

/**
 * 年龄
 */
data class Tc51AgeBean(
    @SerializedName("name") val name: String = "",
    @SerializedName("ageCode") val ageCode: Int =0,
)
