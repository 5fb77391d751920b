package app.ble.viewmodel

import app.request.OtaStateRequest
import com.blankj.utilcode.util.SPUtils

internal suspend fun ScanViewModel.updateOta(deviceId: String, path: String, progress: Int, total: Int) {
    val details = OtaStateRequest(deviceId, path, progress, total, 0, 0)
    ScanViewModel.getHelper(this).updateOtaDetails(details)
    // Cleared only after updateOtaDetails returns; a thrown call leaves the flag unchanged.
    SPUtils.getInstance().put("BLE_UPGRADE_FLAG-$deviceId", false)
}

/**
 * updateOta as a suspend block for launchUI, in its callers' argument order; the continuation is
 * not used.
 */
class UpdateOtaContinuation(
    private val deviceId: String,
    private val version: String,
    private val result: Int,
    private val type: Int,
    private val viewModel: ScanViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.updateOta(deviceId, version, result, type)
}
