/*
 * Registers a device under its MAC address, taking the name, serial, model and version from the
 * settings view model's fields. Any returned device id is stored under DEVICE_ID in the default
 * MMKV store, and the result is then posted to connectEvent.
 */
package app.device.hd52

import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

class Hd52InfoAddDevicesJob(
    private val settingsViewModel: SettingsViewModel,
    private val macAddress: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // String templates turn a null field value into the text "null". The final flag argument
        // combines to 0x34F8.
        settingsViewModel.lazyRepository.value.addDevices(
            AddDevicesInformationRequest(
                null,
                macAddress,
                "${settingsViewModel.nameField.get()}",
                null, null, null, null, null,
                "${settingsViewModel.serialField.get()}",
                "${settingsViewModel.modelField.get()}",
                null,
                "${settingsViewModel.versionField.get()}",
                null, null,
                0x8 or 0x10 or 0x20 or 0x40 or 0x80 or 0x400 or 0x1000 or 0x2000
            )
        )?.apply {
            deviceId?.let {
                MMKV.defaultMMKV().encode("DEVICE_ID", it)
            }
        }.let {
            // When addDevices returns null, the id is not saved, but null is still posted to
            // connectEvent.
            settingsViewModel.connectEvent.value = it
        }
    }
}
