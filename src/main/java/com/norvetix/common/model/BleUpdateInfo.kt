/*
 * Gson-mapped upgrade record with an upgrade flag, firmware detail, product name and image URL.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializing this with Java serialization also requires FirmwareDetail to be Serializable.
 */
data class BleUpdateInfo(
    @SerializedName("upgraded")
    var upgraded: Boolean = false,
    @SerializedName("firmware")
    var firmware: FirmwareDetail,
    @SerializedName("productName")
    var productName: String = "",
    @SerializedName("imageUrl")
    var imageUrl: String = "",
    ):Serializable
