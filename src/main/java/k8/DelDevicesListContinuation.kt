package k8

suspend fun Sc51SettingViewModel.delDevicesList(deviceId: String) {
    // The delete outcome is always published, whether it succeeded or not.
    val isDel = repository.deleteDevices(deviceId)
    resultData.setValue(isDel)
}

/** The delete body as the settings screen hands it to launch: `new DelDevicesListContinuation(vm, id, null)`. */
class DelDevicesListContinuation(
    private val viewModel: Sc51SettingViewModel,
    private val deviceId: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = viewModel.delDevicesList(deviceId)
}
