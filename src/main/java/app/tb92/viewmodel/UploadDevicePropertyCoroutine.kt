/*
 * Sends a device's property values through the control view model's repository; no result is
 * posted back.
 */
package app.tb92.viewmodel

import app.model.DevicePropertyValue

class UploadDevicePropertyCoroutine(
    private val viewModel: Tb92ControlViewModel,
    private val deviceId: Long,
    private val properties: List<DevicePropertyValue>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // 上传设备属性
        this.viewModel.repository.uploadDeviceProperty(deviceId, properties)
    }
}
