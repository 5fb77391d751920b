/*
 * Holds one update-package record that Gson builds from JSON, binding each property to the key
 * named in its SerializedName annotation.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null var. Gson can create the object without running Kotlin's
 * constructor checks, so a String key missing from the JSON may still come through as null.
 */
data class OtaDetailsBean(
    @SerializedName("otaPacketId") var otaPacketId: Int,
    @SerializedName("productId") var productId: Int,
    @SerializedName("productName") var productName: String,
    @SerializedName("upgradeType") var upgradeType: Int,
    @SerializedName("upgradeMode") var upgradeMode: Int,
    @SerializedName("upgradeVersion") var upgradeVersion: String,
    @SerializedName("minVersion") var minVersion: String,
    @SerializedName("upgradeUrl") var upgradeUrl: String,
    @SerializedName("upgradeArea") var upgradeArea: String,
    @SerializedName("upgradeContent") var upgradeContent: String,
    @SerializedName("isInitial") var isInitial: Int,
    @SerializedName("initialVersion") var initialVersion: String,
    @SerializedName("initialUrl") var initialUrl: String,
    @SerializedName("delFlag") var delFlag: Int
)
