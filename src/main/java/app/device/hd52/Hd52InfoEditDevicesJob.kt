package app.device.hd52

import app.request.AddDevicesInformationRequest
import cache.DeviceCache

suspend fun Hd52InfoEditDevicesJob(
    settingsViewModel: SettingsViewModel,
    productCode: String,
    deviceName: String
) {
    // The deviceId field of the request carries the productCode argument.
    settingsViewModel.lazyRepository.value.editDevices(
        AddDevicesInformationRequest(
            deviceId = productCode,
            deviceName = deviceName
        )
    ).let {
        settingsViewModel.resetEvent.value = it
    }
    // The cached name is updated whatever the edit returned, keyed by the current modelField
    // value.
    DeviceCache.getDevices().apply {
        DeviceCache.updateDeviceName(
            "${settingsViewModel.modelField.get()}",
            deviceName
        )
    }
}
