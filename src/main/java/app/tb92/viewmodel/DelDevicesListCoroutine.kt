package app.tb92.viewmodel

class DelDevicesListCoroutine(
    private val settingViewModel: Tb92SettingViewModel,
    private val deviceId: String
) {
    suspend fun invokeSuspend() {
        val repository = settingViewModel.repository.value
        val apiResponse = repository.deleteDevices(deviceId)
        // The response is posted as returned, whatever its outcome.
        settingViewModel.messageData.set(apiResponse)
    }
}
