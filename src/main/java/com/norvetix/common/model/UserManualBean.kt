/*
 * Gson-mapped manual display flag and base URL, both null when absent.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

data class UserManualBean(
    @SerializedName("displayed") val displayed:Int?=null,
    @SerializedName("baseUrl") val baseUrl:String?=null
)
