/*
 * One menu entry read from JSON, with its titles, link and icon URLs, numeric ids and a
 * displayOrder value; nothing here sorts by displayOrder, so any ordering is up to the caller.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

data class MallMenuItem(
        @SerializedName("appModel")val appModel: Int,
        @SerializedName("displayTitle")val displayTitle: String,
        @SerializedName("displayMethod")val displayMethod: Int,
        @SerializedName("secMenusId")val secMenusId: Int,
        @SerializedName("secMenusName")val secMenusName: String,
        @SerializedName("linkUrl")val linkUrl: String,
        @SerializedName("iconUrl")val iconUrl: String,
        @SerializedName("displayOrder")val displayOrder: Int
)
