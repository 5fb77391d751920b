package app.ble.viewmodel

import app.repository2.MainRepository
import app.repository2.ProductUsageUrlRequest

suspend fun getProductUsageUrlContinuation(viewModel: Fl71SettingViewModel, deviceId: String) {
    val repository2 = viewModel.lazyHelper.value as MainRepository
    // Unlike the manual URL lookup, this goes through requestResponse, and its result is posted to
    // modeEvent.
    val usageResponse = repository2.requestResponse(ProductUsageUrlRequest(deviceId, null))
    viewModel.modeEvent.value = usageResponse
}
