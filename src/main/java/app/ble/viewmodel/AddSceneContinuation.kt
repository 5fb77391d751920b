package app.ble.viewmodel

import app.model.FlSceneBean
import app.model.FlSceneContent
import app.repository2.AddSceneContinuation
import json.toJson2

/**
 * The scene id is passed as null, while the edit path passes sceneId. scanningFlag is set only if
 * requestResponse returns without throwing.
 */
suspend fun addSceneContinuation(
    brightCtrlData: Int, colorCtrlData: Int, aggregatedSwitchData: Int,
    temperaturePiValue: Int, colorWarmControlMode: Int,
    deviceId: Long, deviceName: String, deviceType: Int,
    viewModel: Fl71ControlViewModel
) {
    // Build scene content
    val sceneContent = FlSceneContent(
        brightCtrlData,
        colorCtrlData,
        aggregatedSwitchData,
        temperaturePiValue,
        colorWarmControlMode
    )

    // Build scene bean
    val sceneBean = FlSceneBean(
        null, deviceId, deviceName, null, null,
        sceneContent.toJson2(),
        null, deviceType, null
    )

    // Execute add scene request
    viewModel.getHelper().requestResponse(AddSceneContinuation(sceneBean, null))

    // Update scanning flag
    viewModel.scanningFlag.value = true
}
