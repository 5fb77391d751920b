package app.tb32.firmware

/**
 * Source: Tb32SettingViewModel.kt
 */
fun delDevicesList(viewModel: Tb32SettingViewModel, deviceId: String)  = viewModel.launchUI {
    //? 删除设备列表
    val deviceDelete = viewModel.repository.deleteDevices(deviceId)
    // The delete result is posted unchanged, including null.
    viewModel.resultLiveData.value = deviceDelete
}
