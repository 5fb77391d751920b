package app.tb92.viewmodel

import app.request.OtaStateRequest
import com.blankj.utilcode.util.SPUtils

class UpdateOtaCoroutine(
    private val deviceId: String,
    private val firmwareVersion: String,
    private val upgradeType: Int,
    private val upgradeMode: Int,
    private val viewModel: Tb92ControlViewModel,
) {
    suspend fun invokeSuspend() {
        val otaStateRequest = OtaStateRequest(
            this.deviceId,
            this.firmwareVersion,
            this.upgradeType,
            this.upgradeMode
        )
        this.viewModel.repository.updateOtaDetails(otaStateRequest)
        // Runs only after the OTA state upload returns; if that call throws, this device's BLE
        // upgrade flag keeps its old value.
        SPUtils.getInstance().put("BLE_UPGRADE_FLAG-" + this.deviceId, false)
    }

}
