/*
 * Gson-mapped guide data whose nullable fields are null when their keys are absent.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

data class UserGuideBean(
    @SerializedName("displayed")
    val displayed: Int? = null,

    @SerializedName("usageUrl")
    val usageUrl: String? = null,
)
