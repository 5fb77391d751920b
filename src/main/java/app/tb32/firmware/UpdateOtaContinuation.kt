package app.tb32.firmware

import app.request.OtaStateRequest
import com.blankj.utilcode.util.SPUtils

/**
 * Source: Tb32ControlViewModel.kt
 */
suspend fun updateOta(viewModel: Tb32ControlViewModel, deviceId: String, beforeVersion: String, afterVersion: Int, downloadProgress: Int) {
    val otaStateRequest = OtaStateRequest(afterVersion, downloadProgress, 0, deviceId, beforeVersion, false)
    // The per-device key "BLE_UPGRADE_FLAG-" plus deviceId is reset only after updateOtaDetails
    // returns.
    viewModel.mRepository.updateOtaDetails(otaStateRequest)
    // 重置 升级标识
    SPUtils.getInstance().put("BLE_UPGRADE_FLAG-${deviceId}",false)
}

/** The OTA result upload as the control task hands it to launch: `new UpdateOtaContinuation(id, version, result, type, vm, null)`. */
class UpdateOtaContinuation(
    private val deviceId: String,
    private val beforeVersion: String,
    private val afterVersion: Int,
    private val downloadProgress: Int,
    private val viewModel: Tb32ControlViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = updateOta(viewModel, deviceId, beforeVersion, afterVersion, downloadProgress)
}
