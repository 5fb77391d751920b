package app.tb32.firmware

/**
 * Source: DeviceViewModel.kt
 */
suspend fun delDevicesList(viewModel: DeviceViewModel, deviceId: String) {
    //? 删除设备列表
    val deviceDelete = viewModel.repository.delDevices(deviceId)
    // The delete result is posted unchanged, including null.
    viewModel.resultLiveData.value = deviceDelete
}

/** The delete body as the reset/delete confirm hands it to launch: `new DelDevicesListContinuation(vm, id, null)`. */
class DelDevicesListContinuation(
    private val viewModel: DeviceViewModel,
    private val deviceId: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = delDevicesList(viewModel, deviceId)
}
