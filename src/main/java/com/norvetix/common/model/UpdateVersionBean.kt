/*
 * Gson-mapped firmware version, empty by default and Serializable so Bundles can carry it.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UpdateVersionBean(
    @SerializedName("firmwareVersion") var firmwareVersion: String =""
) : Serializable
