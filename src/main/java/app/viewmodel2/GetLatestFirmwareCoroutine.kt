package app.viewmodel2

import app.repository2.MainRepository

fun RecordViewModel.getLatestFirmware(
    currentVersion: String,
    deviceNo: String,
    productCode: String,
    deviceType: Int
) {
    launchUI({ _, _ -> }) {
    // An empty version skips the request and leaves statusLive untouched.
    if (currentVersion.isEmpty()) return@launchUI
    statusLive.value = (repository.value as MainRepository).getLatestFirmware(
        currentVersion,
        deviceNo,
        productCode,
        deviceType
    )
    }
}
