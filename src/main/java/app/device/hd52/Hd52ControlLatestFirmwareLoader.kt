package app.device.hd52

suspend fun Hd52ControlLatestFirmwareLoader(
    deviceCode: String,
    deviceViewModel: DeviceViewModel,
    firmwareVersion: String,
    hardwareVersion: String
) {
    // An empty deviceCode returns before any request, and deviceEvent keeps its previous value.
    if (deviceCode.isEmpty()) {
        return
    }
    deviceViewModel.lazyRepository.value.checkFirmwareUpdateAsync(
        deviceCode = deviceCode,
        version = firmwareVersion,
        hardVer = hardwareVersion
    ).let {
        deviceViewModel.deviceEvent.value = it
    }
}
