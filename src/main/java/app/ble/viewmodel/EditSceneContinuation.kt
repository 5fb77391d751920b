package app.ble.viewmodel

import app.model.FlSceneBean
import app.model.FlSceneContent
import app.repository2.EditSceneCall
import json.toJson2

/**
 * Builds the same content as the add path but passes sceneId. busyFlag is set only if
 * requestResponse returns without throwing.
 */
suspend fun editSceneContinuation(
    brightCtrlData: Int, colorCtrlData: Int, aggregatedSwitchData: Int,
    temperaturePiValue: Int, colorWarmControlMode: Int,
    sceneId: Long, deviceId: Long, deviceName: String, deviceType: Int,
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
        sceneId, deviceId, deviceName, null, null,
        sceneContent.toJson2(),
        null, deviceType, null
    )

    // Execute edit scene request
    viewModel.getHelper().requestResponse(EditSceneCall(sceneBean, null))

    // Update busy flag
    viewModel.busyFlag.value = true
}
