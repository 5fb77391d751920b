/*
 * Holds the body of a phone-number login, which Gson serializes through the SerializedName key on
 * each field.
 */
package com.norvetix.net.model

import com.google.gson.annotations.SerializedName

/**
 * The property mobile is written as the JSON key phoneNumber, not mobile.
 */
data class LoginRequest (
    @SerializedName("clientCode")
    val clientCode :String?,
    @SerializedName("grantType")
    val grantType : String?,
    @SerializedName("userType")
    val userType:String?,
    @SerializedName("tenantId")
    val tenantId:String?,
    @SerializedName("code")
    val code:String?,//验证码
    @SerializedName("uuid")
    val uuid:String?,//随机码
    @SerializedName("phoneNumber")
    val mobile:String?,//手机号
    @SerializedName("smsCode")
    val smsCode:String?,//手机验证码
    @SerializedName("areaCode")
    val areaCode:String?
)
