package device.mm61.viewmodel

import app.model.UpdateVersionBean

suspend fun ControlViewModel.refreshVersionTask(newVersion: String) {
    // Throws unless deviceInfo already holds a device with a numeric deviceId.
    repository.refreshDeviceFirmwareVersion(deviceInfo.value?.deviceId!!.toLong(), UpdateVersionBean(newVersion))
}

/** refreshVersionTask as a suspend block for launchUI from Java; the continuation is not used. */
class RefreshVersionTask(
    private val viewModel: ControlViewModel,
    private val newVersion: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.refreshVersionTask(newVersion)
}
