package device.mm61.viewmodel

suspend fun DeviceListViewModel.delDevicesListTask(deviceId: String) {
    lazyRepo.value.delDevices(deviceId).also {
        // The repository reply is passed to messageLiveData unchanged.
        messageLiveData.value = it
    }
}

/** delDevicesListTask as a suspend block for launchUI from Java; the continuation is not used. */
class DelDevicesListTask(
    private val viewModel: DeviceListViewModel,
    private val deviceId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.delDevicesListTask(deviceId)
}
