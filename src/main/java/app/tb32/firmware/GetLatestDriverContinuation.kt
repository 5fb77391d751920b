package app.tb32.firmware

/**
 * Source: DeviceViewModel.kt
 */
fun getLatestDriver(deviceCode: String, viewModel: DeviceViewModel, driverVersion:String,productCode:String?)  = viewModel.launchUI {
    // An empty device code skips the firmware check and leaves settingLiveData untouched.
    if (deviceCode.isEmpty()) {
        return@launchUI
    }
    val checkFirmwareUpdate =
        viewModel.repository
            .checkFirmwareUpdate(deviceCode, driverVersion, productCode)
    //? 获取最新的固件版本
    viewModel.settingLiveData.value = checkFirmwareUpdate

}
