package app.ble.viewmodel

import app.repository2.MainRepository

suspend fun getSettingFirmwareContinuation(deviceId: String, viewModel: Fl71SettingViewModel, deviceName: String, deviceType: String) {
    // An empty device id skips the check and posts nothing to statusEvent.
    if (deviceId.isEmpty()) return

    val repository2 = viewModel.lazyHelper.value as MainRepository
    val checkResult = repository2.checkFirmwareUpdateAsync(deviceId, deviceName, deviceType)
    viewModel.statusEvent.value = checkResult
}
