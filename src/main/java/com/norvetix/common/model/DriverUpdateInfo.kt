/*
 * Pairs an upgrade decision with the driver release to install and the product's name and image.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * driver has no default, so callers must always supply it.
 */
data class DriverUpdateInfo(
    @SerializedName(value = "upgraded") var upgraded: Boolean = false,    //是否需要升级（1、需要  0、不需要）
    @SerializedName(value = "driver") var driver: DriverDetail,
    @SerializedName(value = "productName") var productName: String = "",    //更新的固件名称
    @SerializedName(value = "imageUrl") var imageUrl: String = ""
) : Serializable
