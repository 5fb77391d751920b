/*
 * Fetches one device's details and copies them into the settings view model's fields, the same
 * fields addDevices reads back into its request. GetDevicesDetailsContinuation wraps the call for
 * launch.
 */
package app.tb32.firmware

/**
 * Source: SettingsViewModel.kt
 */
suspend fun getDevicesDetails(viewModel: SettingsViewModel, deviceId: String) {
    val repository = viewModel.repository
    val resultLiveData = repository.getDevicesDetails(deviceId)
    // errorEvent gets the result before the !! below, so a null result is still posted and then
    // throws.
    viewModel.errorEvent.value = resultLiveData
    viewModel.title.set(resultLiveData!!.deviceName)
    viewModel.subtitle.set(resultLiveData.productCode)
    viewModel.hour.set(resultLiveData.pattern)
    viewModel.level.set(resultLiveData.gender)
    viewModel.birthDate.set(resultLiveData.birthday)
    viewModel.minute.set(resultLiveData.deviceModel)
    viewModel.note1.set(resultLiveData.deviceSn)
    viewModel.note2.set(resultLiveData.deviceNo)
    viewModel.note4.set(resultLiveData.deviceCode)
    viewModel.version.set(resultLiveData.version)
    // note3 holds the MAC, which editDevices later passes as the first argument to
    // DeviceCache.updateDeviceName.
    viewModel.note3.set(resultLiveData.deviceMac)

}

/** The details body as the info screen hands it to launch: `new GetDevicesDetailsContinuation(vm, id, null)`. */
class GetDevicesDetailsContinuation(
    private val viewModel: SettingsViewModel,
    private val deviceId: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = getDevicesDetails(viewModel, deviceId)
}
