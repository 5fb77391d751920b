/*
 * Reports a device's OTA upgrade state to the server, then clears that device's BLE upgrade flag
 * in SharedPreferences.
 */
package app.tb92.viewmodel

import app.request.OtaStateRequest
import com.blankj.utilcode.util.SPUtils

class UpdateOtaCoroutine(
    private val deviceId: String,
    private val firmwareVersion: String,
    private val upgradeType: Int,
    private val upgradeMode: Int,
    private val viewModel: Tb92ControlViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val otaStateRequest = OtaStateRequest(
            this.deviceId,
            this.firmwareVersion,
            this.upgradeType,
            this.upgradeMode,
            0, 0x30 // deviceType and uploaded keep their defaults (1, true)
        )
        this.viewModel.repository.updateOtaDetails(otaStateRequest)
        // The key is BLE_UPGRADE_FLAG- followed by the device id. It is cleared only after
        // updateOtaDetails returns, so an exception there leaves the flag as it was.
        SPUtils.getInstance().put("BLE_UPGRADE_FLAG-" + this.deviceId, false)
    }

}
