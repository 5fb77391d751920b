/*
 * Sends an edit of one device's product code and name, then posts the repository result to
 * resetEvent. After that, it updates the device's name in DeviceCache.
 */
package app.device.hd52

import app.request.AddDevicesInformationRequest
import cache.DeviceCache

class Hd52InfoEditDevicesJob(
    private val settingsViewModel: SettingsViewModel,
    private val productCode: String,
    private val deviceName: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The flag argument sets every bit from 0x4 through 0x2000, which gives 0x3FFC.
        settingsViewModel.lazyRepository.value.editDevices(
            AddDevicesInformationRequest(
                productCode, deviceName, null, null, null, null, null, null, null, null, null, null, null, null,
                0x4 or 0x8 or 0x10 or 0x20 or 0x40 or 0x80 or 0x100 or 0x200 or 0x400 or 0x800 or 0x1000 or 0x2000
            )
        ).let {
            settingsViewModel.resetEvent.value = it
        }
        // This runs whatever editDevices returned. It passes modelField's text, which is "null"
        // when the field holds null.
        DeviceCache.devices.apply {
            DeviceCache.updateDeviceName(
                "${settingsViewModel.modelField.get()}",
                deviceName
            )
        }
    }
}
