/*
 * Asks the repository to delete a device and puts the result in the view model's rawEvent; the
 * wrapper class runs the same call as a launchUI block.
 */
package app.ble.viewmodel

import app.repository2.MainRepository

suspend fun deleteDevicesContinuation(viewModel: DeviceSettingsViewModel, deviceId: String) {
    // The cast fails with an exception if lazyHelper holds anything other than a MainRepository.
    val repository2 = viewModel.lazyHelper.value as MainRepository
    val apiResult = repository2.delDevices(deviceId)
    viewModel.rawEvent.value = apiResult
}

/** deleteDevicesContinuation as a suspend block for launchUI; the continuation is not used. */
class DeleteDevicesContinuation(
    private val viewModel: DeviceSettingsViewModel,
    private val deviceId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = deleteDevicesContinuation(viewModel, deviceId)
}
