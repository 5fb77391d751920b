/*
 * Gson-mapped holder for an image URL that can be reassigned after parsing.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

data class AvatarBean(
    @SerializedName("imgUrl")
    var imgUrl:String
)
