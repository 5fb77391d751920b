/*
 * Pairs a theme id with a file URL, both mapped by Gson.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

data class Tc51ThemeBinBean(
    @SerializedName("id")
    val id: Long,
    @SerializedName("fileUrl")
    val fileUrl: String,
)
