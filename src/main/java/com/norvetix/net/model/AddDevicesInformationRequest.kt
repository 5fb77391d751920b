/*
 * Request body for adding a device, serialized by Gson; every field is nullable with a null
 * default, so callers set only the fields they have.
 */
package com.norvetix.net.model

import com.google.gson.annotations.SerializedName

/**
 * deviceId has no annotation, so its key is the property name; deviceMode is sent as deviceModel.
 */
data class AddDevicesInformationRequest (    val deviceId: String? = null,
@SerializedName("deviceName")
val deviceName: String? = null,
@SerializedName("productCode")
val productCode: String? = null,
@SerializedName("pattern")
val pattern: Int? = null,
@SerializedName("gender")
val gender: Int? = null,
@SerializedName("birthday")
val birthday: String? = null,
@SerializedName("deviceModel")
val deviceMode: Int? = null,
@SerializedName("deviceSn")
val deviceSn: String? = null,
@SerializedName("deviceNo")
val deviceNo: String? = null,
@SerializedName("deviceMac")
val deviceMac: String? = null,
@SerializedName("deviceCode")
val deviceCode: String? = null,
@SerializedName("version")
val version: String? = null,
@SerializedName("hairLength")
val hairLength: Int? = null,
@SerializedName("colorCode")
val colorCode: String? = null)
