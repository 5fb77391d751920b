/*
 * Holds a named scene with its content as optional JSON text and as a settable FlSceneContent.
 */
package com.norvetix.common.model

data class FlSceneBean(
    val id: Long?,
    val deviceId: Long?,
    val sceneName: String,
    val sceneTip: String?,
    val sceneIcon: Int?,
    val sceneContentJson: String?,
    var sceneContent: FlSceneContent?,
    val sort: Int,
    val defaulted: Boolean?
)
