package app.ble.viewmodel

import app.repository2.MainRepository

suspend fun getSettingFirmwareContinuation(deviceId: String, viewModel: DeviceSettingsViewModel, deviceName: String, deviceType: String) {
    // An empty device id skips the check and posts nothing to statusEvent.
    if (deviceId.isEmpty()) return

    val repository2 = viewModel.lazyHelper.value as MainRepository
    val checkResult = repository2.checkFirmwareUpdateAsync(deviceId, deviceName, deviceType)
    viewModel.statusEvent.value = checkResult
}

/**
 * getSettingFirmwareContinuation as a suspend block for launchUI, in its callers' argument order
 * (version, view model, device number, product code); the continuation is not used.
 */
class SettingFirmwareContinuation(
    private val version: String,
    private val viewModel: DeviceSettingsViewModel,
    private val deviceNo: String,
    private val productCode: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = getSettingFirmwareContinuation(version, viewModel, deviceNo, productCode)
}
