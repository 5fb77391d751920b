/*
 * Fetches a device's product manual URL from the repository and puts the response in the view
 * model's pairEvent, directly or through the launchUI wrapper class.
 */
package app.ble.viewmodel

import app.repository2.MainRepository

suspend fun getProductManualUrlContinuation(viewModel: DeviceSettingsViewModel, deviceId: String) {
    val repository2 = viewModel.lazyHelper.value as MainRepository
    val urlResponse = repository2.getProductManualUrl(deviceId)
    // This assignment runs only after the suspend call returns, so the event gets the finished
    // response.
    viewModel.pairEvent.value = urlResponse
}

/** getProductManualUrlContinuation as a suspend block for launchUI; the continuation is not used. */
class GetProductManualUrlContinuation(
    private val viewModel: DeviceSettingsViewModel,
    private val deviceId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = getProductManualUrlContinuation(viewModel, deviceId)
}
