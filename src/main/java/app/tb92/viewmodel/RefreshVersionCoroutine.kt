/*
 * Sends a device's new firmware version to the server, wrapped in UpdateVersionBean.
 */
package app.tb92.viewmodel

import app.model.UpdateVersionBean

class RefreshVersionCoroutine(
    private val viewModel: Tb92ControlViewModel,
    private val version: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val repository = this.viewModel.repository
        val deviceDetails = this.viewModel.faults.value
        // The id comes from the details held in faults; missing details, a null id or a
        // non-numeric id throws before any request.
        val deviceId = deviceDetails?.deviceId!!.toLong()
        val updateVersionBean = UpdateVersionBean(this.version)
        repository.refreshDeviceFirmwareVersion(deviceId, updateVersionBean)
    }
}
