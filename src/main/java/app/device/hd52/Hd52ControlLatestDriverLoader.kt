package app.device.hd52

suspend fun Hd52ControlLatestDriverLoader(
    deviceCode: String,
    deviceViewModel: DeviceViewModel,
    firmwareVersion: String,
    hardwareVersion: String
) {
    // An empty deviceCode returns before any request, and statusEvent keeps its previous value.
    if (deviceCode.isEmpty()) {
        return
    }
    deviceViewModel.lazyRepository.value.checkFirmwareUpdate(
        deviceCode = deviceCode,
        version = firmwareVersion,
        hardVer = hardwareVersion
    ).let {
        deviceViewModel.statusEvent.value = it
    }
}
