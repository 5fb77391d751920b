package app.viewmodel2

import cache.DeviceCache
import app.request.AddDevicesInformationRequest

suspend fun Tc51InformationViewModel.editDevices(deviceId: String, name: String) {
    errorState.value = repository.value.editDevices(
        AddDevicesInformationRequest(
            deviceId,
            name,
        )
    )
    val devices = DeviceCache.devices
    // Runs whatever editDevices returned, unless it threw; the cache entry is found by address.
    DeviceCache.updateName(address.get().toString(), name)
}
