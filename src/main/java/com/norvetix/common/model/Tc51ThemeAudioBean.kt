package com.norvetix.common.model

import com.google.gson.annotations.SerializedName

/**
 * TC51主题音频
 */
data class Tc51ThemeAudioBean(

    @SerializedName("id") val id:Long,
    @SerializedName("audioUrl") val audioUrl:String,
)
