/*
 * Suspend job that reports a firmware version string for the current device to the repository,
 * wrapped in an UpdateVersionBean.
 */
package app.hd71.work

import app.model.UpdateVersionBean

internal class ControlVersionRefreshJob(
    private val viewModel: HomeViewModel,
    private val version: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The current device id must already be in resultLiveData, and must be numeric, because it
        // is converted to Long.
        viewModel.repository.value.refreshDeviceFirmwareVersion(viewModel.resultLiveData.value?.getDeviceId()!!.toLong(), UpdateVersionBean(version))
        return Unit
    }
}
