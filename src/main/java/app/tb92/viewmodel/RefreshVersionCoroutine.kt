package app.tb92.viewmodel

import app.model.UpdateVersionBean

class RefreshVersionCoroutine(
    private val viewModel: Tb92ControlViewModel,
    private val version: String
) {
    suspend fun invokeSuspend() {
        val repository = this.viewModel.repository
        val deviceDetails = this.viewModel.faults.get()
        // Throws if faults holds no details or no device id, or if the id cannot convert to a
        // Long.
        val deviceId = deviceDetails?.deviceId!!.toLong()
        val updateVersionBean = UpdateVersionBean(this.version)
        repository.refreshDeviceFirmwareVersion(deviceId, updateVersionBean)
    }
}
