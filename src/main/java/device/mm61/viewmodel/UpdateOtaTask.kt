package device.mm61.viewmodel

import app.request.OtaStateRequest
import com.blankj.utilcode.util.SPUtils

suspend fun ControlViewModel.updateOtaTask(deviceId: String, deviceNo: String, upgradeResult: Int, versionCode: Int) {
    val request = OtaStateRequest(deviceId, deviceNo, upgradeResult, versionCode)
    repository.updateOtaDetails(request)

    // Clear the pending upgrade flag of this device
    SPUtils.getInstance().put("BLE_UPGRADE_FLAG-" + deviceId, false)
}
