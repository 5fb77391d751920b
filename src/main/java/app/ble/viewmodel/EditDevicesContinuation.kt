/*
 * Renames a device on the server, sets flagEvent, and updates the cached device name. The
 * continuation class wraps this as an argument-free suspend block.
 */
package app.ble.viewmodel

import cache.DeviceCache
import app.request.AddDevicesInformationRequest

suspend fun SettingsViewModel.editDevices(deviceId: String, name: String) {
    run {
        (helper.value as app.repository.TbInformationRepository).editDevices(AddDevicesInformationRequest(deviceId, name, null, null, null, null, null, null, null, null, null, null, null, null, 0x3FFC))
        flagEvent.value = true
        // The cache key is the current serialField value, which getDevicesDetails fills from
        // deviceMac.
        DeviceCache.updateDeviceName(serialField.get().toString(), name)
    }
}

/** editDevices as a suspend block for launchUI; the continuation is not used. */
class EditDevicesContinuation(
    private val viewModel: SettingsViewModel,
    private val deviceId: String,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.editDevices(deviceId, name)
}
