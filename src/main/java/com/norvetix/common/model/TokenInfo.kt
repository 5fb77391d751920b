/*
 * Carries token data parsed by Gson, with snake_case JSON keys mapped onto camelCase properties.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, expiry values included, so expireIn and refreshExpireIn must
 * be converted before any numeric use.
 */
data class TokenInfo(
    @SerializedName("scope")
    val scope: String,
    @SerializedName("openid")
    val openid: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("expire_in")
    val expireIn: String,
    @SerializedName("refresh_expire_in")
    val refreshExpireIn: String,
    @SerializedName("client_code")
    val clientCode: String,
    @SerializedName("access_mall_token")
    val accessMallToken: String,
    @SerializedName("refresh_mall_token")
    val refreshMallToken: String,
)
