package app.viewmodel3

class ControlLatestFirmwareJob(
    private val productId: String,
    private val viewModel: SettingsViewModel,
    private val deviceType: String,
    private val firmwareVersion: String
) {
    suspend operator fun invoke() {
        // An empty productId skips the firmware check and leaves selectedMode unchanged.
        if (productId.isEmpty()){
            return
        }
        val result = viewModel.helper.value.checkFirmwareUpdateAsync(productId, deviceType, firmwareVersion)
        viewModel.selectedMode.set(result)
    }
}
