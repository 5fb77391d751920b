package app.ble.viewmodel

import app.repository2.MainRepository

suspend fun getProductManualUrlContinuation(viewModel: Fl71SettingViewModel, deviceId: String) {
    // Throws ClassCastException unless the helper is a MainRepository.
    val repository2 = viewModel.lazyHelper.value as MainRepository
    val urlResponse = repository2.getProductManualUrl(deviceId)
    viewModel.pairEvent.value = urlResponse
}
