package form

internal suspend fun SettingDelDevicesListJob(viewModel: SettingViewModel, deviceId: String) {
    val data = viewModel.deviceService.deleteDevices(deviceId)
    // Whatever deleteDevices returns, including null, is posted to pendingResult.
    viewModel.pendingResult.value = data
}
