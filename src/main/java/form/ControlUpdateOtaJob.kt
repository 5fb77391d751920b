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
