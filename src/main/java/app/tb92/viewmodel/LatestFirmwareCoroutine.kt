package app.tb92.viewmodel

class LatestFirmwareCoroutine(
    private val currentVersion: String,
    private val viewModel: Tb92ControlViewModel,
    private val deviceNo: String,
    private val productCode: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // With no version there is no request, and firmwareUpdate keeps its previous value.
        if (currentVersion.isEmpty()) return
        viewModel.firmwareUpdate.value = viewModel.repository.checkFirmwareUpdateAsync(currentVersion, deviceNo, productCode)
    }
}
