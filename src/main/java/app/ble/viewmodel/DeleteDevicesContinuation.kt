package app.ble.viewmodel

import app.repository2.MainRepository

/**
 * Throws ClassCastException unless the helper is a MainRepository.
 */
suspend fun deleteDevicesContinuation(viewModel: Fl71SettingViewModel, deviceId: String) {
    val repository2 = viewModel.lazyHelper.value as MainRepository
    val apiResult = repository2.deleteDevices(deviceId)
    viewModel.rawEvent.value = apiResult
}
