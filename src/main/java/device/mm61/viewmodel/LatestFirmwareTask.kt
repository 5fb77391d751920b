package device.mm61.viewmodel

suspend fun ControlViewModel.latestFirmwareTask(currentVersion: String, deviceNo: String, productCode: String) {
    // An empty version returns early and keeps the previous latestFirmware value.
    if (currentVersion.isEmpty()) return
    repository.checkFirmwareUpdateAsync(currentVersion, deviceNo, productCode).also {
        latestFirmware.value = it
    }
}
