/*
 * Holds cart, coupon, consignment and order counts, split into paid, unpaid and refunded, plus
 * menu ids for the cart, coupon and order entries.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets the fields directly, so a JSON key that is absent leaves its Int at 0.
 */
data class MallCountBean(
        @SerializedName("cartCount")val cartCount: Int,
        @SerializedName("cartMenuId")val cartMenuId: Int,
        @SerializedName("consignmentCount")val consignmentCount: Int,
        @SerializedName("couponCount")val couponCount: Int,
        @SerializedName("couponMenuId")val couponMenuId: Int,
        @SerializedName("myOrderMenuId")val myOrderMenuId: Int,
        @SerializedName("orderTotalCount")val orderTotalCount: Int,
        @SerializedName("payedCount")val payedCount: Int,
        @SerializedName("refundCount")val refundCount: Int,
        @SerializedName("unPayCount")val unPayCount: Int,
)
