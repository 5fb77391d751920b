/*
 * Passes the history id and property values unchanged to the repository's uploadDeviceProperty.
 */
package form

import app.model.DevicePropertyValue

internal suspend fun ControlUploadPropertyJob(
    viewModel: ControlViewModel,
    historyId: Long,
    data: List<DevicePropertyValue>
) {
    viewModel.repository.uploadDeviceProperty(historyId, data)
}
