package app.viewmodel3

import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

class AddDevicesJob(private val infoModel: DeviceInfoViewModel,val name: String) {
    suspend operator fun invoke() {
        // Request fields are filled from differently named observables, such as gender from
        // deviceType. A null value becomes the text "null", and toInt throws on non-integer text.
        val result = infoModel.helper.value.addDevices(
                AddDevicesInformationRequest(
                        deviceName = name,
                        productCode = infoModel.deviceName.get().toString(),
                        gender = infoModel.deviceType.get().toString().toInt(),
                        birthday = infoModel.productionDate.get().toString(),
                        deviceSn = infoModel.remark.get().toString(),
                        deviceNo = infoModel.deviceAddress.get().toString(),
                        deviceCode = infoModel.deviceSerial.get().toString(),
                        version = infoModel.deviceCode.get().toString(),
                        hairLength = infoModel.firmwareVersion.get().toString(),
                        hairSource = infoModel.deviceVersionType.get().toString().toInt()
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
