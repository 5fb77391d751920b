package app.device.hd52

import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

suspend fun Hd52InfoAddDevicesJob(settingsViewModel: SettingsViewModel, macAddress: String) {
    settingsViewModel.lazyRepository.value.addDevices(
        AddDevicesInformationRequest(
            deviceId = null,
            deviceName = macAddress,
            productCode = "${settingsViewModel.nameField.get()}",
            deviceNo = "${settingsViewModel.serialField.get()}",
            deviceCode = "${settingsViewModel.modelField.get()}",
            version = "${settingsViewModel.versionField.get()}"
        )
    )?.apply {
        // DEVICE_ID is stored only when both the response and its deviceId are non-null.
        deviceId?.let {
            MMKV.defaultMMKV().encode("DEVICE_ID", it)
        }
    }.let {
        // This runs after the safe-call chain, so a null response is also posted.
        settingsViewModel.connectEvent.value = it
    }
}
