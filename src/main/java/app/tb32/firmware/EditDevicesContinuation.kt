package app.tb32.firmware

import app.request.AddDevicesInformationRequest
import cache.DeviceCache

/**
 * Source: SettingsViewModel.kt
 */
suspend fun editDevices(viewModel: SettingsViewModel, deviceId: String, deviceName: String) {
    val repository = viewModel.repository
    val editDevicesRequest = AddDevicesInformationRequest(deviceId,deviceName, null, null, null, null, null, null, null, null, null, null, null, null, 0x3FFC)
    val resultLiveData = repository.editDevices(editDevicesRequest)
    // The toast gets the raw result. The local name is then updated whatever the server returned,
    // keyed by note3, which getDevicesDetails fills from deviceMac.
    viewModel.toastEvent.value = resultLiveData
    // 同时 本地 修改设备名称
    DeviceCache.updateDeviceName(
        viewModel.note3.get().toString(),
        deviceName
    )

}

/** The rename body as the save click hands it to launch: `EditDevicesContinuation(vm, id, name, null)`. */
class EditDevicesContinuation(
    private val viewModel: SettingsViewModel,
    private val deviceId: String,
    private val deviceName: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = editDevices(viewModel, deviceId, deviceName)
}
