/*
 * Runs checkFirmwareUpdateAsync through the list view model's repository and posts the result on
 * dataLiveData; the wrapper class takes the version before the view model.
 */
package device.mm61.viewmodel

suspend fun DeviceListViewModel.settingLatestFirmwareTask(currentVersion: String, deviceNo: String, productCode: String) {
    // An empty version returns without a request, so dataLiveData keeps its last value.
    if (currentVersion.isEmpty()) return
    lazyRepo.value.checkFirmwareUpdateAsync(currentVersion, deviceNo, productCode).also {
        dataLiveData.value = it
    }
}

/** settingLatestFirmwareTask as a suspend block for launchUI from Java; the continuation is not used. */
class SettingLatestFirmwareTask(
    private val currentVersion: String,
    private val viewModel: DeviceListViewModel,
    private val deviceNo: String,
    private val productCode: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.settingLatestFirmwareTask(currentVersion, deviceNo, productCode)
}
