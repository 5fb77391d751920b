/*
 * Fetches a device's product usage URL by passing a ProductUsageUrlRequest to the repository's
 * generic requestResponse, then puts the response in the view model's modeEvent; the wrapper class
 * runs this as a launchUI block.
 */
package app.ble.viewmodel

import app.repository2.MainRepository
import app.repository2.ProductUsageUrlRequest

suspend fun getProductUsageUrlContinuation(viewModel: DeviceSettingsViewModel, deviceId: String) {
    val repository2 = viewModel.lazyHelper.value as MainRepository
    val usageResponse = repository2.requestResponse(ProductUsageUrlRequest(deviceId))
    viewModel.modeEvent.value = usageResponse
}

/** getProductUsageUrlContinuation as a suspend block for launchUI; the continuation is not used. */
class GetProductUsageUrlContinuation(
    private val viewModel: DeviceSettingsViewModel,
    private val deviceId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = getProductUsageUrlContinuation(viewModel, deviceId)
}
