package device.mm61.viewmodel

import cache.DeviceCache
import app.request.AddDevicesInformationRequest

suspend fun DeviceViewModel.editDevicesTask(deviceId: String, deviceName: String) {
    repository.value.editDevices(AddDevicesInformationRequest(deviceId, deviceName, null, null, null, null, null, null, null, null, null, null, null, null, 0x3FFC))
    // The cache entry is keyed by the MAC held in serialField.
    booleanLiveData.value = true
    DeviceCache.updateDeviceName(serialField.get().toString(), deviceName)
}
