package form

import app.model.UpdateVersionBean

internal suspend fun ControlRefreshVersionJob(viewModel: ControlViewModel, deviceId: String) {
    // Throws when deviceInfo or its id is null.
    viewModel.repository.refreshDeviceFirmwareVersion(
        (viewModel.deviceInfo.value?.deviceId)!!.toLong(),
        UpdateVersionBean(deviceId)
    )
}
