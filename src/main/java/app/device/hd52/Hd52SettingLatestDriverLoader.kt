package app.device.hd52

suspend fun Hd52SettingLatestDriverLoader(
    deviceCode: String,
    scanViewModel: ScanViewModel,
    firmwareVersion: String,
    hardwareVersion: String
) {
    // An empty deviceCode returns before any request, and deviceEvent keeps its previous value.
    if (deviceCode.isEmpty()) {
        return
    }
    scanViewModel.lazyRepository.value.checkFirmwareUpdate(
        deviceCode = deviceCode,
        version = firmwareVersion,
        hardVer = hardwareVersion
    ).let {
        scanViewModel.deviceEvent.value = it
    }
}
