/*
 * Describes a slave device tied to its master by MAC address, serializable and read by Gson.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * productCode has no SerializedName, so Gson uses its field name as the JSON key.
 */
data class DeviceSlaveBean(
    @SerializedName(value = "deviceNo") var deviceNo: String?,
    @SerializedName(value = "macAddress") var macAddress: String?,
    @SerializedName(value = "masterMacAddress") var masterMacAddress: String?,
    @SerializedName(value = "firmwareVersion") val firmwareVersion: String? = "V1.0.0",
    var productCode: String? = null
) : Serializable
