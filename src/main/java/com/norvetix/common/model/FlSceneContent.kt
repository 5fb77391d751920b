/*
 * Groups switch and brightness values for two lights with a colour temperature.
 */
package com.norvetix.common.model

data class FlSceneContent(
    val upLightSwitch: Int,
    val upLightBrightness: Int,
    val downLightSwitch: Int,
    val downLightBrightness: Int,
    val colorTemperature: Int
)
