package form

internal suspend fun SettingDelDevicesListJob(viewModel: SettingViewModel, deviceId: String) {
    val data = viewModel.deviceService.delDevices(deviceId)
    // Whatever delDevices returns, including null, is posted to pendingResult.
    viewModel.pendingResult.value = data
}
