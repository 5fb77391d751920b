package com.norvetix.net.model

import com.google.gson.annotations.SerializedName

/**
 * 检查用户是否在白名单中
 *
 * @property email 用户邮箱
 * @property mobile 用户手机号
 * @property version 版本号
 */
data class CheckWhiteRequest(
    @SerializedName("email") val email: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("version") val version: String?
)
