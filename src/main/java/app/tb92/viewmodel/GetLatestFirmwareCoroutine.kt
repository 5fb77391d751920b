package app.tb92.viewmodel

class GetLatestFirmwareCoroutine (
    private val productCode: String,
    private val settingViewModel: Tb92SettingViewModel,
    private val appId: String,
    private val channel: String,
) {
    suspend fun invokeSuspend() {
        // An empty product code skips the check and leaves deviceStatus unchanged.
        if (this.productCode.isEmpty()) return
        val repository = settingViewModel.repository.value
        val apiResponse =
            repository.checkFirmwareUpdateAsync(this.productCode, this.appId, this.channel)
        settingViewModel.deviceStatus.set(apiResponse)
    }
}
