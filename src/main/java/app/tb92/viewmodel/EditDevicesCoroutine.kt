package app.tb92.viewmodel

import app.request.AddDevicesInformationRequest
import cache.DeviceCache

class EditDevicesCoroutine(
    private val informationViewModel: Tb92InformationViewModel,
    private val deviceId: String,
    private val deviceName: String,
) {
    suspend fun invokeSuspend() {
        val repository = informationViewModel.repository.value
        val addDevicesInformationRequest = AddDevicesInformationRequest(deviceId, deviceName)
        val response = repository.editDevices(addDevicesInformationRequest)
        informationViewModel.syncState.set(response)
        // 同时更新缓存中的设备名称
        val key = "${informationViewModel.content.get()}"
        // The key is the content field, which the details load fills from deviceMac; this runs
        // only after the edit call returns.
        DeviceCache.update(key, deviceName)
    }
}
