/*
 * Holds a mall member's grade, points, spending and coupon data, which Gson parses from JSON whose
 * keys match each @SerializedName.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so a key missing from the JSON leaves null and
 * readers must check each value.
 */
data class MallUserBean(
    @SerializedName("gradeName") val gradeName: String?,
    @SerializedName("gradeCode") val gradeCode: String?,
    @SerializedName("gradeNumber") val gradeNumber: Int?,
    @SerializedName("gradeImage") val gradeImage: String?,
    @SerializedName("gradeColor") val gradeColor: String?,
    @SerializedName("availablePoint") val availablePoint: Int?,
    @SerializedName("totalConsumeAmount") val totalConsumeAmount: Float?,
    @SerializedName("upgradeGapAmount") val upgradeGapAmount: Float?,
    @SerializedName("upgradeProgress") val upgradeProgress: Float?,
    @SerializedName("nextGradeName") val nextGradeName: String?,
    @SerializedName("isHighest") val isHighest: Boolean?,
    @SerializedName("couponCount") val couponCount: Int?,
    @SerializedName("pointJumpUrl") val pointJumpUrl: String?,
    @SerializedName("couponJumpUrl") val couponJumpUrl: String?,
    @SerializedName("memberCenterJumpUrl") val memberCenterJumpUrl: String?
)
