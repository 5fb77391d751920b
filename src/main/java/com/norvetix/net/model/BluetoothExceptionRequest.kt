package com.norvetix.net.model

import com.google.gson.annotations.SerializedName

/**
 * 蓝牙异常上报请求体
 */
data class BluetoothExceptionRequest(
    @SerializedName("reportTime")
    val reportTime: Long,

    @SerializedName("stepType")
    val stepType: Int,

    @SerializedName("pagePath")
    val pagePath: String,

    @SerializedName("productCode")
    val productCode: String,

    @SerializedName("deviceNo")
    val deviceNo: String,

    @SerializedName("firmwareVersion")
    val firmwareVersion: String?,

    @SerializedName("exceptionLog")
    val exceptionLog: String
)
