package app.ble.viewmodel

import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

internal suspend fun SettingsViewModel.addDevices(deviceId: String) {
    // A null field value becomes the string "null" through toString.
    val details = helper.addDevices(
        AddDevicesInformationRequest(
            null,
            deviceId,
            addressField.get().toString(),
            null,
            null,
            null,
            null,
            null,
            modelField.get().toString(),
            serialField.get().toString(),
            null,
            versionField.get().toString(),
            null,
            null
        )
    )
    // The id is stored only when the response and its deviceId are non-null, but navigateEvent is
    // set even when details is null.
    details?.deviceId?.let { MMKV.defaultMMKV().encode("DEVICE_ID", it) }
    navigateEvent.value = details
}
