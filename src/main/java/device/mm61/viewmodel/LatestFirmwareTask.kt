package device.mm61.viewmodel

suspend fun ControlViewModel.latestFirmwareTask(currentVersion: String, deviceNo: String, productCode: String) {
    // An empty version returns early and keeps the previous latestFirmware value.
    if (currentVersion.isEmpty()) return
    repository.checkFirmwareUpdateAsync(currentVersion, deviceNo, productCode).also {
        latestFirmware.value = it
    }
}

/**
 * latestFirmwareTask as a suspend block that Java screens hand to launchUI; the trailing
 * continuation argument of the Java call is not used.
 */
class LatestFirmwareTask(
    private val viewModel: ControlViewModel,
    private val currentVersion: String,
    private val deviceNo: String,
    private val productCode: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.latestFirmwareTask(currentVersion, deviceNo, productCode)
}
