package form

import app.request.OtaStateRequest
import com.blankj.utilcode.util.SPUtils

internal suspend fun ControlUpdateOtaJob(
    deviceId: String,
    version: String,
    oldBleVersion: Int,
    firmwareType: Int,
    viewModel: ControlViewModel
) {
    // The flag below is cleared only if this report returns without throwing.
    viewModel.repository.updateOtaDetails(
        OtaStateRequest(
            deviceId, version, oldBleVersion,
            firmwareType, 0, 0
        )
    )
    // The upgrade is reported, so the pending upgrade flag for this device is cleared
    SPUtils.getInstance().put("BLE_UPGRADE_FLAG-" + deviceId, false)
}

/** As the sync task hands it to request: `new ControlUpdateOtaJob(id, version, 0, 1, vm, null)`. */
class ControlUpdateOtaJob(
    private val deviceId: String,
    private val version: String,
    private val oldBleVersion: Int,
    private val firmwareType: Int,
    private val viewModel: ControlViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = ControlUpdateOtaJob(deviceId, version, oldBleVersion, firmwareType, viewModel)
}
