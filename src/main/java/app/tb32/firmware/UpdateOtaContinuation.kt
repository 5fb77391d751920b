package app.tb32.firmware

import app.request.OtaStateRequest
import com.blankj.utilcode.util.SPUtils

/**
 * Source: Tb32ControlViewModel.kt
 */
fun updateOta(viewModel: Tb32ControlViewModel, deviceId: String, beforeVersion: String, afterVersion: Int, downloadProgress: Int)  = viewModel.launchUI {
    val otaStateRequest = OtaStateRequest(deviceId,beforeVersion,afterVersion,downloadProgress)
    // The per-device key "BLE_UPGRADE_FLAG-" plus deviceId is reset only after updateOtaDetails
    // returns.
    viewModel.repository.updateOtaDetails(otaStateRequest)
    // 重置 升级标识
    SPUtils.getInstance().put("BLE_UPGRADE_FLAG-${deviceId}",false)
}
