package device.mm61.viewmodel

import app.request.OtaStateRequest
import com.blankj.utilcode.util.SPUtils

suspend fun ControlViewModel.updateOtaTask(deviceId: String, deviceNo: String, upgradeResult: Int, versionCode: Int) {
    val request = OtaStateRequest(deviceId, deviceNo, upgradeResult, versionCode, 0, 0)
    repository.updateOtaDetails(request)

    // Clear the pending upgrade flag of this device
    SPUtils.getInstance().put("BLE_UPGRADE_FLAG-" + deviceId, false)
}

/**
 * updateOtaTask as a suspend block for launchUI from Java, in the argument order of its callers;
 * the continuation is not used.
 */
class UpdateOtaTask(
    private val deviceId: String,
    private val deviceNo: String,
    private val upgradeResult: Int,
    private val versionCode: Int,
    private val viewModel: ControlViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.updateOtaTask(deviceId, deviceNo, upgradeResult, versionCode)
}
