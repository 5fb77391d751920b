package app.viewmodel3

class ControlLatestFirmwareJob(
    private val productId: String,
    private val viewModel: SettingsViewModel,
    private val deviceType: String,
    private val firmwareVersion: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // An empty productId skips the firmware check and leaves deviceInfoLiveData unchanged.
        if (productId.isEmpty()){
            return
        }
        val result = viewModel.helper.value.getLatestFirmware(productId, deviceType, firmwareVersion)
        viewModel.deviceInfoLiveData.value = result
    }
}
