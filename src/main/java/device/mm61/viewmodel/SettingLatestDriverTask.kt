/*
 * Runs checkFirmwareUpdate through the list view model's repository and posts the result on
 * resultLiveData; SettingLatestDriverTask wraps it, taking the version before the view model.
 */
package device.mm61.viewmodel

suspend fun DeviceListViewModel.settingLatestDriverTask(currentVersion: String, deviceNo: String, productCode: String) {
    // An empty version sends no request and leaves resultLiveData unchanged.
    if (currentVersion.isEmpty()) return
    lazyRepo.value.checkFirmwareUpdate(currentVersion, deviceNo, productCode).also {
        resultLiveData.value = it
    }
}

/** settingLatestDriverTask as a suspend block for launchUI from Java; the continuation is not used. */
class SettingLatestDriverTask(
    private val currentVersion: String,
    private val viewModel: DeviceListViewModel,
    private val deviceNo: String,
    private val productCode: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.settingLatestDriverTask(currentVersion, deviceNo, productCode)
}
