/*
 * Renames a device through the repository, posts true on booleanLiveData, then updates the cached
 * name keyed by serialField; Mm61EditCoroutine runs this as a suspend block.
 */
package device.mm61.viewmodel

import cache.DeviceCache
import app.request.AddDevicesInformationRequest

suspend fun DeviceViewModel.editDevicesTask(deviceId: String, deviceName: String) {
    repository.value.editDevices(AddDevicesInformationRequest(deviceId, deviceName, null, null, null, null, null, null, null, null, null, null, null, null, 0x3FFC))
    booleanLiveData.value = true
    // serialField holds the deviceMac copied by deviceDetailsTask, so the cache key comes from the
    // last details load.
    DeviceCache.updateDeviceName(serialField.get().toString(), deviceName)
}

/** editDevicesTask as a suspend block for launchUI from Java; the continuation is not used. */
class Mm61EditCoroutine(
    private val viewModel: DeviceViewModel,
    private val deviceId: String,
    private val deviceName: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.editDevicesTask(deviceId, deviceName)
}
