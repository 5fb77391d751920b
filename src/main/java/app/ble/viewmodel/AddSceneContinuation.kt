package app.ble.viewmodel

import app.model.FlSceneBean
import app.model.FlSceneContent
import com.google.gson.Gson

/**
 * The scene id is passed as null, while the edit path passes sceneId. scanningFlag is set only if
 * requestResponse returns without throwing.
 */
suspend fun addSceneContinuation(
    brightCtrlData: Int, colorCtrlData: Int, aggregatedSwitchData: Int,
    temperaturePiValue: Int, colorWarmControlMode: Int,
    deviceId: Long, deviceName: String, deviceType: Int,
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
        null, deviceId, deviceName, null, null,
        Gson().toJson(sceneContent),
        null, deviceType, null
    )

    // Execute add scene request
    ScanViewModel.getHelper(viewModel).requestResponse(app.repository2.AddSceneContinuation(sceneBean))

    // Update scanning flag
    viewModel.scanningFlag.value = true
}

/**
 * addSceneContinuation as a suspend block for launchUI, in the argument order of the scene
 * editor's save callback; the trailing continuation is not used.
 */
class AddSceneContinuation(
    private val upSwitch: Int, private val upBrightness: Int, private val downSwitch: Int,
    private val downBrightness: Int, private val colorTemp: Int,
    private val deviceId: Long, private val sceneName: String, private val sceneId: Int,
    private val viewModel: ScanViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = addSceneContinuation(
        upSwitch, upBrightness, downSwitch, downBrightness, colorTemp, deviceId, sceneName, sceneId, viewModel
    )
}
