package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

/**
 * 地区对象
 */
data class AreaInfo(

    /** 地区缩写 */
    @SerializedName("areaAbbr")
    val areaAbbr: String? = null,

    /** 地区编码 */
    @SerializedName("areaCode")
    val areaCode: String? = null,

    /** 地区名称 */
    @SerializedName("areaName")
    val areaName: String? = null,
)
