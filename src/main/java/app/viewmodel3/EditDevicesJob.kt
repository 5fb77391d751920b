package app.viewmodel3

import cache.DeviceCache
import app.request.AddDevicesInformationRequest

class EditDevicesJob(
    private val infoModel: DeviceInfoViewModel,
    private val deviceId: String,
    private val deviceName: String
) {
    suspend operator fun invoke() {
        // Only the id, the name and the two integer fields are sent. Non-integer text in
        // deviceType or deviceVersionType throws before the request.
        val result = infoModel.helper.value.editDevices(
                AddDevicesInformationRequest(
                        deviceId = deviceId,
                        deviceName = deviceName,
                        gender = infoModel.deviceType.get().toString().toInt(),
                        hairSource = infoModel.deviceVersionType.get().toString().toInt(),
                )
        )
        infoModel.tertiaryResult.value = result
        // The cache entry is keyed by the deviceSerial text and is updated whatever the result
        // contains.
        DeviceCache.updateCache(infoModel.deviceSerial.get().toString(), deviceName)
    }
}
