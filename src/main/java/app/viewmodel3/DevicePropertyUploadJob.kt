/*
 * Uploads the property values under recordId through the helper, discarding the result and
 * changing no live data.
 */
package app.viewmodel3

import app.model.DevicePropertyValue

class DevicePropertyUploadJob(
    private val viewModel: SettingsViewModel,
    private val recordId: Long,
    private val properties: List<DevicePropertyValue>
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.helper.value.uploadDeviceProperty(recordId,properties)
    }
}
