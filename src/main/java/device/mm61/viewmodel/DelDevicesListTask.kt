package device.mm61.viewmodel

suspend fun SettingViewModel.delDevicesListTask(deviceId: String) {
    repository.deleteDevices(deviceId).also {
        // The repository reply is passed to messageLiveData unchanged.
        messageLiveData.value = it
    }
}
