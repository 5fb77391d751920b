package app.viewmodel2

import app.request.OtaStateRequest
import com.blankj.utilcode.util.SPUtils
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/**
 * The flag is cleared only after the request returns; if it throws, the flag stays set.
 * Built by the control screen as `new UpdateOtaCoroutine(deviceId, sn, step, currentStep, vm, null)`.
 */
class UpdateOtaCoroutine(
    private val deviceId: String,
    private val sn: String,
    private val step: Int,
    private val currentStep: Int,
    private val viewModel: Tc51ControlViewModel,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
        viewModel.service.updateOtaDetails(
    OtaStateRequest(step, currentStep, 1, deviceId, sn, false)
)
    // 清除该设备的升级标记
    SPUtils.getInstance().put("BLE_UPGRADE_FLAG-$deviceId", false)
    }
}
