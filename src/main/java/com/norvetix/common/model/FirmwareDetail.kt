/*
 * Carries one firmware release's version, upgrade mode, display flag and download file, with the
 * same fields and Gson keys as DriverDetail.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class FirmwareDetail(
    @SerializedName(value = "version") var version: String = "",/// 固件版本号
    @SerializedName(value = "upgradeType") var upgradeType: Int = 0,    //升级方式 1、法自升级  0、副屏升级
    @SerializedName(value = "displayed") var displayed: Int = 0, //版本是否显示（1、已显示  0、未显示）
    @SerializedName(value = "filename") var filename: String = "",//固件名称
    @SerializedName(value = "fileUrl") var fileUrl: String = "",//固件地址
    @SerializedName(value = "content") var content: String = ""//升级内容
) : Serializable
