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

/** The driver check the settings screen starts when the firmware is current: `new SettingGetLatestFirmwareJob(version, vm, model, code, null)`. */
class SettingGetLatestFirmwareJob(
    private val hardWareVersion: String,
    private val viewModel: SettingViewModel,
    private val macAddress: String,
    private val firmwareType: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = SettingGetLatestDriverJob(hardWareVersion, viewModel, macAddress, firmwareType)
}
