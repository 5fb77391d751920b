package app.hd71.work

import app.request.AddDevicesInformationRequest
import cache.DeviceCache

internal class InfoEditDevicesJob(
    private val infoModel: Hd71InformationModel,
    private val deviceId: String,
    private val deviceName: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Only name, id, level and mode are sent; level and mode must parse as Int.
        val res = infoModel.repository.editDevices(
            AddDevicesInformationRequest(
                deviceName = deviceName,
                deviceId = deviceId,
                gender = infoModel.level.get().toString().toInt(),
                height = infoModel.mode.get().toString().toInt()
            )
        )
        infoModel.scanResult.postValue(res)
        val deVice = DeviceCache.devices
        // The cache entry is keyed by the owner field's text and is renamed after the result is
        // posted.
        DeviceCache.updateDeviceCache(infoModel.owner.get().toString(), deviceName)
        return Unit
    }
}
