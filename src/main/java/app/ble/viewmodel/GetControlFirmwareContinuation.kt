package app.ble.viewmodel

suspend fun getControlFirmwareContinuation(deviceId: String, viewModel: Fl71ControlViewModel, deviceName: String, deviceType: String) {
    // An empty device id skips the check and leaves statusEvent untouched.
    if (deviceId.isEmpty()) return

    val checkResult = viewModel.getHelper().checkFirmwareUpdateAsync(deviceId, deviceName, deviceType)
    viewModel.statusEvent.value = checkResult
}
