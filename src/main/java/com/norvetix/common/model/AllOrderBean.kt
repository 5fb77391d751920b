/*
 * Gson-mapped order entry pairing a display title with its link.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

data class AllOrderBean(
    @SerializedName("title")
    val title: String,
    @SerializedName("allOrderLink")
    val allOrderLink:String
)
