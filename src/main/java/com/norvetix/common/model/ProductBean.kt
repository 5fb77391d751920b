/*
 * Gson-mapped product entry that implements Serializable; only productCode is declared non-null.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductBean(
    @SerializedName("productCode") val productCode: String,
    @SerializedName("productName") val productName: String?,
    @SerializedName("image") val image: String?
): Serializable
