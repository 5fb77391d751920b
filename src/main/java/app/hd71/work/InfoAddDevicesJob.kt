/*
 * Suspend job that registers a device. It builds a request from the settings view model's
 * observable fields and sends it through addDevices. Any returned device id is saved in the
 * default MMKV store, and the response is posted to connectResult.
 */
package app.hd71.work

import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

internal class InfoAddDevicesJob(
    private val infoModel: SettingsViewModel,
    private val deviceName: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The level and mode fields must hold integer text, since toInt runs before the request is
        // sent. The last argument ORs four flag bits into 0x2049.
        val res = infoModel.repository.value.addDevices(
            AddDevicesInformationRequest(
                null,
                deviceName,
                infoModel.model.get().toString(),
                null,
                infoModel.level.get().toString().toInt(),
                infoModel.releaseDate.get().toString(),
                null,
                infoModel.description.get().toString(),
                infoModel.remark.get().toString(),
                infoModel.owner.get().toString(),
                infoModel.note.get().toString(),
                infoModel.version.get().toString(),
                infoModel.mode.get().toString().toInt(),
                null,
                0x1 or 0x8 or 0x40 or 0x2000
            )
        )
        // DEVICE_ID is written only when both the response and its id are non-null. The response
        // is posted in either case.
        if (res?.getDeviceId() != null) {
            MMKV.defaultMMKV().encode("DEVICE_ID", res.getDeviceId()!!)
        }
        infoModel.connectResult.postValue(res)
        return Unit
    }
}
