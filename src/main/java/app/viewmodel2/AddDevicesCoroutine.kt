package app.viewmodel2

import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

suspend fun Tc51InformationViewModel.addDevices(normal: String) {
    // Unset fields send the text "null", since null.toString() gives "null".
    val devices = repository.value.addDevices(
        AddDevicesInformationRequest(
            deviceId = null,
            deviceName = normal,
            productCode = emailValue.get().toString(),
            deviceNo = remark.get().toString(),
            deviceMac = address.get().toString(),
            version = version.get().toString(),
            gender = genderCode.get().toString(),
        )
    )
    // DEVICE_ID is stored only when the response and its deviceId are both non-null.
    devices?.deviceId?.let {
        MMKV.defaultMMKV().encode("DEVICE_ID", it)
    }
    loadingState.value = devices
}
