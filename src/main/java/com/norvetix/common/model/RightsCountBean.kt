/*
 * Gson reads three integer counters from JSON; a key missing from the JSON leaves its counter at
 * zero.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

data class RightsCountBean(
    @SerializedName("changeNewCount") val changeNewCount: Int,
    @SerializedName("equityPoint") val equityPoint: Int,
    @SerializedName("onlyChangeCount") val onlyChangeCount: Int
)
