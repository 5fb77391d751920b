package app.tb32.firmware

/**
 * Source: DeviceViewModel.kt
 */
suspend fun getLatestDriver(deviceCode: String, viewModel: DeviceViewModel, driverVersion:String,productCode:String?) {
    // An empty device code skips the firmware check and leaves settingLiveData untouched.
    if (deviceCode.isEmpty()) {
        return
    }
    val checkFirmwareUpdate =
        viewModel.repository
            .checkFirmwareUpdate(deviceCode, driverVersion, productCode)
    //? 获取最新的固件版本
    viewModel.settingLiveData.value = checkFirmwareUpdate

}

/** The driver check as the settings screen hands it to launch: `new GetLatestDriverContinuation(code, vm, version, product, null)`. */
class GetLatestDriverContinuation(
    private val deviceCode: String,
    private val viewModel: DeviceViewModel,
    private val driverVersion: String,
    private val productCode: String?,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = getLatestDriver(deviceCode, viewModel, driverVersion, productCode)
}
