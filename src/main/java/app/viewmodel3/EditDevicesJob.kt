package app.viewmodel3

import cache.DeviceCache
import app.request.AddDevicesInformationRequest

class EditDevicesJob(
    private val infoModel: DeviceInfoViewModel,
    private val deviceId: String,
    private val deviceName: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Only the id, the name, gender (deviceType) and hairLength (deviceVersionType) are sent.
        // Non-integer text in deviceType or deviceVersionType throws before the request.
        val result = infoModel.helper.value.editDevices(
                AddDevicesInformationRequest(
                        deviceId, deviceName, null, null,
                        infoModel.deviceType.get().toString().toInt(),
                        null, null, null, null, null, null, null,
                        infoModel.deviceVersionType.get().toString().toInt(),
                        null,
                        0x4 or 0x8 or 0x20 or 0x40 or 0x80 or 0x100 or 0x200 or 0x400 or 0x800 or 0x2000
                )
        )
        infoModel.tertiaryResult.value = result
        // The cache entry is keyed by the deviceSerial text and is updated whatever the result
        // contains.
        DeviceCache.updateDeviceName(infoModel.deviceSerial.get().toString(), deviceName)
    }
}
