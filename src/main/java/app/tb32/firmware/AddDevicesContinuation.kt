package app.tb32.firmware

import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

/**
 * Source: SettingsViewModel.kt
 */
fun addDevices(viewModel: SettingsViewModel, code: String)  = viewModel.launchUI {
    val repository = viewModel.repository
    // pattern parses level's text as an Int and throws NumberFormatException if it is not numeric.
    // hour and minute must be non-null.
    val addDevicesInformationRequest = AddDevicesInformationRequest(
        deviceCode = code,
        deviceName = viewModel.subtitle.get().toString(),
        deviceModel = viewModel.hour.get()!!,
        pattern = viewModel.level.get().toString().toInt(),
        birthday = viewModel.birthDate.get().toString(),
        gender = viewModel.minute.get()!!,
        deviceNo = viewModel.note1.get().toString(),
        deviceSn = viewModel.note2.get().toString(),
        deviceMac = viewModel.note3.get().toString(),
        version = viewModel.note4.get().toString(),
        productCode = viewModel.version.get().toString()
    )
    val result = repository.addDevices(addDevicesInformationRequest)
    // The device id is stored only when the result and its deviceId are non-null.
    if (result?.deviceId != null) {
        // save device id
        MMKV.defaultMMKV().encode("DEVICE_ID", result.deviceId!!)
    }
    // The dialog event always fires, and it receives the result as is, null included.
    viewModel.dialogEvent.value = result
}
