/*
 * Holds the body of an email login: Gson writes each nullable field under the JSON key named in
 * its SerializedName annotation.
 */
package com.norvetix.net.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has no default, so each one must be passed.
 */
data class EmailLoginRequest(
    @SerializedName("clientCode")
    val clientCode: String?,
    @SerializedName("grantType")
    val grantType: String?,
    @SerializedName("userType")
    val userType: String?,
    @SerializedName("tenantId")
    val tenantId: String?,
    @SerializedName("code")
    val code: String?,//验证码
    @SerializedName("uuid")
    val uuid: String?,//随机码
    @SerializedName("email")
    val email: String?,//邮箱
    @SerializedName("emailCode")
    val emailCode: String?,//邮箱验证码
)
