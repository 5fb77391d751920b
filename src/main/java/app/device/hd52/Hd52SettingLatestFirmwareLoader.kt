package app.device.hd52

suspend fun Hd52SettingLatestFirmwareLoader(
    deviceCode: String,
    scanViewModel: ScanViewModel,
    firmwareVersion: String,
    hardwareVersion: String
) {
    // An empty deviceCode returns before any request, and scanEvent keeps its previous value.
    if (deviceCode.isEmpty()) {
        return
    }
    scanViewModel.lazyRepository.value.checkFirmwareUpdateAsync(
        deviceCode = deviceCode,
        version = firmwareVersion,
        hardVer = hardwareVersion
    ).let {
        scanViewModel.scanEvent.value = it
    }
}
