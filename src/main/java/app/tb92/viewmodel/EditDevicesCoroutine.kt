/*
 * Renames a device on the server through editDevices, posts the reply to syncState, then renames
 * the same device in DeviceCache.
 */
package app.tb92.viewmodel

import app.repository.TbInformationRepository

import app.request.AddDevicesInformationRequest
import cache.DeviceCache

class EditDevicesCoroutine(
    private val informationViewModel: SettingsViewModel,
    private val deviceId: String,
    private val deviceName: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val repository = informationViewModel.repository.value as TbInformationRepository
        // Only deviceId and deviceName are sent (mask 0x3FFC leaves the other fields null).
        val addDevicesInformationRequest = AddDevicesInformationRequest(deviceId, deviceName, null, null, null, null, null, null, null, null, null, null, null, null, 0x3FFC)
        val response = repository.editDevices(addDevicesInformationRequest)
        informationViewModel.syncState.value = response
        // 同时更新缓存中的设备名称
        val key = "${informationViewModel.content.get()}"
        DeviceCache.updateDeviceName(key, deviceName)
    }
}
