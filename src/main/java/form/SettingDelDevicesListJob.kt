package form

internal suspend fun SettingDelDevicesListJob(viewModel: SettingViewModel, deviceId: String) {
    val data = viewModel.deviceService.delDevices(deviceId)
    // Whatever delDevices returns, including null, is posted to pendingResult.
    viewModel.pendingResult.value = data
}

/** As the delete confirm hands it to launchTask: `new SettingDelDevicesListJob(vm, id, null)`. */
class SettingDelDevicesListJob(
    private val viewModel: SettingViewModel,
    private val deviceId: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = SettingDelDevicesListJob(viewModel, deviceId)
}
