package app.ble.viewmodel

import app.model.UpdateVersionBean

internal suspend fun ScanViewModel.refreshVersion(version: String) {
    // Throws if detailEvent or its deviceId is null or not numeric.
    ScanViewModel.getHelper(this).refreshDeviceFirmwareVersion(detailEvent.value?.deviceId!!.toLong(), UpdateVersionBean(version))
}

/** refreshVersion as a suspend block for launchUI; the continuation is not used. */
class UpdateVersionTask(
    private val viewModel: ScanViewModel,
    private val version: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.refreshVersion(version)
}
