package app.viewmodel2

import app.request.OtaStateRequest
import com.blankj.utilcode.util.SPUtils

/**
 * The flag is cleared only after the request returns; if it throws, the flag stays set.
 */
suspend fun Tc51ControlViewModel.updateOta(deviceId: String, sn: String, step: Int, currentStep: Int) = service.updateOtaDetails(
    OtaStateRequest(
        deviceSn = deviceId,
        updateRecordSn = sn,
        step = step,
        currentStep = currentStep
    )
).also {
    // 清除该设备的升级标记
    SPUtils.getInstance().put("BLE_UPGRADE_FLAG-$deviceId", false)
}
