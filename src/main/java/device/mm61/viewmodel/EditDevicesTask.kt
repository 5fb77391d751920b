package device.mm61.viewmodel

import cache.DeviceCache
import app.request.AddDevicesInformationRequest

suspend fun InformationViewModel.editDevicesTask(deviceId: String, deviceName: String) {
    repository.editDevices(AddDevicesInformationRequest(deviceId, deviceName))
    // The cache entry is keyed by the MAC held in serialField.
    booleanLiveData.value = true
    DeviceCache.updateDevice(serialField.get().toString(), deviceName)
}
