/*
 * Suspend job that edits a device using only its id, name, level and mode. It posts the
 * repository's response to scanResult, then renames the device in DeviceCache.
 */
package app.hd71.work

import app.request.AddDevicesInformationRequest
import cache.DeviceCache

internal class InfoEditDevicesJob(
    private val infoModel: SettingsViewModel,
    private val deviceId: String,
    private val deviceName: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Every other request slot is null, and level and mode must be integer text. The last
        // argument ORs ten flag bits into 0x27EC.
        val res = infoModel.repository.value.editDevices(
            AddDevicesInformationRequest(
                deviceId, deviceName, null, null, infoModel.level.get().toString().toInt(),
                null, null, null, null, null, null, null, infoModel.mode.get().toString().toInt(), null,
                0x4 or 0x8 or 0x20 or 0x40 or 0x80 or 0x100 or 0x200 or 0x400 or 0x800 or 0x2000
            )
        )
        infoModel.scanResult.postValue(res)
        val deVice = DeviceCache.devices
        // The cache entry is keyed by owner, which the details job fills from the device MAC. It
        // is renamed even when the edit response is null.
        DeviceCache.updateDeviceName(infoModel.owner.get().toString(), deviceName)
        return Unit
    }
}
