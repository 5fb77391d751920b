/*
 * Gson-mapped banner record with an id, a name, an image and a link.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable, so readers must handle null even though bannerId defaults to zero.
 */
data class Banner(
    @SerializedName("bannerId")
    val bannerId: Int? = 0,
    @SerializedName("bannerName")
    val bannerName: String? = null,
    @SerializedName("bannerImg")
    val bannerImg: String? = null,
    @SerializedName("bannerHttp")
    val bannerHttp: String? = null,
)
