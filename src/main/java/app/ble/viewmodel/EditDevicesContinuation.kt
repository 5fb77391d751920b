package app.ble.viewmodel

import cache.DeviceCache
import app.request.AddDevicesInformationRequest

fun Fl71InformationViewModel.editDevices(deviceId: String, name: String) {
    launch {
        helper.value.addDevices(AddDevicesInformationRequest(deviceId, name))
        // Runs after the server call; the cache key is serialField, which getDevicesDetails fills
        // with the device MAC.
        flagEvent.value = true
        DeviceCache.updateSerial(serialField.get().toString(), name)
    }
}
