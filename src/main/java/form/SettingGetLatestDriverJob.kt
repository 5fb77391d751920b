package form

internal suspend fun SettingGetLatestDriverJob(
    hardWareVersion: String,
    viewModel: SettingViewModel,
    macAddress: String,
    firmwareType: String
) {
    // No request without a hardware version; driverLiveData keeps its previous value.
    if (hardWareVersion.isEmpty()) {
        return
    }
    val latestDriver = viewModel.deviceService.checkFirmwareUpdate(
        hardWareVersion,
        macAddress,
        firmwareType
    )
    viewModel.driverLiveData.value = latestDriver
}
