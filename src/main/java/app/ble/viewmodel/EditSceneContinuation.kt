package app.ble.viewmodel

import app.model.FlSceneBean
import app.model.FlSceneContent
import app.repository2.EditSceneCall
import com.google.gson.Gson

/**
 * Builds the same content as the add path but passes sceneId. busyFlag is set only if
 * requestResponse returns without throwing.
 */
suspend fun editSceneContinuation(
    brightCtrlData: Int, colorCtrlData: Int, aggregatedSwitchData: Int,
    temperaturePiValue: Int, colorWarmControlMode: Int,
    sceneId: Long, deviceId: Long, deviceName: String, deviceType: Int,
    viewModel: ScanViewModel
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
        Gson().toJson(sceneContent),
        null, deviceType, null
    )

    // Execute edit scene request
    ScanViewModel.getHelper(viewModel).requestResponse(EditSceneCall(sceneBean))

    // Update busy flag
    viewModel.busyFlag.value = true
}

/**
 * editSceneContinuation as a suspend block for launchUI, in the argument order of the scene
 * editor's save callback; the trailing continuation is not used.
 */
class EditSceneContinuation(
    private val upSwitch: Int, private val upBrightness: Int, private val downSwitch: Int,
    private val downBrightness: Int, private val colorTemp: Int,
    private val id: Long, private val deviceId: Long, private val sceneName: String, private val sceneId: Int,
    private val viewModel: ScanViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = editSceneContinuation(
        upSwitch, upBrightness, downSwitch, downBrightness, colorTemp, id, deviceId, sceneName, sceneId, viewModel
    )
}
