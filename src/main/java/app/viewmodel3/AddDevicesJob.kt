package app.viewmodel3

import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

class AddDevicesJob(private val infoModel: DeviceInfoViewModel,val name: String) : suspend () -> Unit {
    override suspend fun invoke() {
        // Request fields are filled from differently named observables, such as gender from
        // deviceType (DevicesDetailsJob fills them the other way). A null value becomes the text
        // "null", and toInt throws on non-integer text. deviceId, pattern, deviceMode and
        // colorCode are left out of the request.
        val result = infoModel.helper.value.addDevices(
                AddDevicesInformationRequest(
                        null,
                        name,
                        infoModel.deviceName.get().toString(),
                        null,
                        infoModel.deviceType.get().toString().toInt(),
                        infoModel.productionDate.get().toString(),
                        null,
                        infoModel.remark.get().toString(),
                        infoModel.deviceAddress.get().toString(),
                        infoModel.deviceSerial.get().toString(),
                        infoModel.deviceCode.get().toString(),
                        infoModel.firmwareVersion.get().toString(),
                        infoModel.deviceVersionType.get().toString().toInt(),
                        null,
                        0x1 or 0x8 or 0x40 or 0x2000
                )
        )
        // The id is stored under "DEVICE_ID" only when the response carries one. The result is
        // published either way, even when null.
        if (result?.deviceId != null){
            MMKV.defaultMMKV().encode("DEVICE_ID",result.deviceId!!)
        }
        infoModel.primaryResult.value = result
    }
}
