/*
 * Reports version as the firmware of the device in resultLiveData and ignores the reply.
 */
package app.viewmodel3

import app.model.UpdateVersionBean

class VersionRefreshJob(private val viewModel: SettingsViewModel,val version: String) : suspend () -> Unit {
    override suspend fun invoke() {
        // A null result, a null deviceId or a non-numeric id throws.
        viewModel.helper.value.refreshDeviceFirmwareVersion(
                viewModel.resultLiveData.value?.deviceId!!.toLong(),
            UpdateVersionBean(version), )
    }
}
