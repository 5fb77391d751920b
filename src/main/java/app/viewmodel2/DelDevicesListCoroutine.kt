package app.viewmodel2

suspend fun Tc51BaseSettingViewModel.delDevicesList(deviceId: String) {
    // The repository's delete result is handed to messageLive unchanged.
    val devices = repository.value.deleteDevices(deviceId)
    messageLive.value = devices
}
