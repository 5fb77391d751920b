package app.tb32.firmware

import app.request.AddDevicesInformationRequest
import cache.DeviceCache

/**
 * Source: SettingsViewModel.kt
 */
fun editDevices(viewModel: SettingsViewModel, deviceId: String, deviceName: String)  = viewModel.launchUI {
    val repository = viewModel.repository
    val editDevicesRequest = AddDevicesInformationRequest(deviceId,deviceName)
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
