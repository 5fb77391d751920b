package app.ble.viewmodel

import app.request.OtaStateRequest
import com.blankj.utilcode.util.SPUtils

internal suspend fun ScanViewModel.updateOta(deviceId: String, path: String, progress: Int, total: Int) {
    val details = OtaStateRequest(deviceId, path, progress, total)
    helper.updateOtaDetails(details)
    // Cleared only after updateOtaDetails returns; a thrown call leaves the flag unchanged.
    SPUtils.getInstance().put("BLE_UPGRADE_FLAG-$deviceId", false)
}
