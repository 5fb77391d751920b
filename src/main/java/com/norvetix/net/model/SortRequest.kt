/*
 * Sends sort strings under the key sorts, defaulting to a fresh empty list.
 */
package com.norvetix.net.model

import com.google.gson.annotations.SerializedName

data class SortRequest(
    @SerializedName("sorts")
    val sorts: List<String> = ArrayList(),
)
