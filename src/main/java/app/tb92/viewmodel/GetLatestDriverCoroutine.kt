package app.tb92.viewmodel

class GetLatestDriverCoroutine(
    private val productCode: String,
    private val settingViewModel: Tb92SettingViewModel,
    private val appId: String,
    private val channel: String
) {
    suspend fun invokeSuspend() {
        // An empty product code skips the request and leaves modeStatus unchanged.
        if (this.productCode.isEmpty()) return
        val repository = settingViewModel.repository.value
        val checkFirmwareUpdate =
            repository.checkFirmwareUpdate(this.productCode, this.appId, this.channel)
        settingViewModel.modeStatus.set(checkFirmwareUpdate)
    }

}
