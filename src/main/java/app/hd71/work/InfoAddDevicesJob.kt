package app.hd71.work

import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

internal class InfoAddDevicesJob(
    private val infoModel: Hd71InformationModel,
    private val deviceName: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // level and mode must hold integer text, or toInt throws NumberFormatException and no
        // request is sent.
        val res = infoModel.repository.addDevices(
            AddDevicesInformationRequest(
                deviceName = deviceName,
                productCode = infoModel.model.get().toString(),
                gender = infoModel.level.get().toString().toInt(),
                birthday = infoModel.releaseDate.get().toString(),
                deviceSn = infoModel.description.get().toString(),
                deviceNo = infoModel.remark.get().toString(),
                deviceCode = infoModel.owner.get().toString(),
                version = infoModel.note.get().toString(),
                hairLength = infoModel.version.get().toString(),
                height = infoModel.mode.get().toString().toInt()
            )
        )
        // DEVICE_ID is stored only when the response carries an id; connectResult is posted either
        // way, even when res is null.
        if (res?.getDeviceId() != null) {
            MMKV.defaultMMKV().encode("DEVICE_ID", res.getDeviceId()!!)
        }
        infoModel.connectResult.postValue(res)
        return Unit
    }
}
