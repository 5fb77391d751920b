package app.tb92.viewmodel

import app.model.DevicePropertyValue

class UploadDevicePropertyCoroutine(
    private val viewModel: Tb92ControlViewModel,
    private val deviceId: Long,
    private val properties: List<DevicePropertyValue>
) {
    /**
     * The property list is passed on as given, even when empty.
     */
    suspend fun invokeSuspend() {
        // 上传设备属性
        this.viewModel.repository.uploadDeviceProperty(deviceId, properties)
    }
}
