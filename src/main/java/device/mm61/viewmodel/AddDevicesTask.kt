package device.mm61.viewmodel

import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

suspend fun InformationViewModel.addDevicesTask(deviceName: String) {
    // An unset field is sent as the text "null", because toString runs on a null value.
    repository.addDevices(AddDevicesInformationRequest(
        deviceId = null,
        deviceName = deviceName,
        productCode = titleField.get().toString(),
        deviceNo = modelField.get().toString(),
        deviceMac = serialField.get().toString(),
        version = versionField.get().toString()
    )).also {
        // The id is stored only when returned, but deviceLiveData is updated either way.
        if (it?.deviceId != null) {
            MMKV.defaultMMKV().encode("DEVICE_ID", it.deviceId!!)
        }
        deviceLiveData.value = it
    }
}
