package app.tb32.firmware

/**
 * Source: DeviceViewModel.kt
 */
fun delDevicesList(viewModel: DeviceViewModel, deviceId: String)  = viewModel.launchUI {
    //? 删除设备列表
    val deviceDelete = viewModel.repository.deleteDevices(deviceId)
    // The delete result is posted unchanged, including null.
    viewModel.resultLiveData.value = deviceDelete
}
