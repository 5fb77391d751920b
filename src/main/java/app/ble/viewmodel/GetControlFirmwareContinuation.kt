package app.ble.viewmodel

suspend fun getControlFirmwareContinuation(deviceId: String, viewModel: ScanViewModel, deviceName: String, deviceType: String) {
    // An empty device id skips the check and leaves upgradeInfo untouched.
    if (deviceId.isEmpty()) return

    val checkResult = ScanViewModel.getHelper(viewModel).checkFirmwareUpdateAsync(deviceId, deviceName, deviceType)
    viewModel.upgradeInfo.value = checkResult
}

/**
 * getControlFirmwareContinuation as a suspend block for launchUI, in its callers' argument order
 * (version, view model, device number, product code); the continuation is not used.
 */
class GetControlFirmwareContinuation(
    private val version: String,
    private val viewModel: ScanViewModel,
    private val deviceNo: String,
    private val productCode: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = getControlFirmwareContinuation(version, viewModel, deviceNo, productCode)
}
