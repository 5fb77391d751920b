/*
 * Gson maps the JSON key scope onto sceneName, and type onto an integer.
 */
package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

data class SceneBean(
    @SerializedName("scope") val sceneName: String,
    @SerializedName("type") val type:Int
)
