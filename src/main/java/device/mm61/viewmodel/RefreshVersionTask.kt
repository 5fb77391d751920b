package device.mm61.viewmodel

import app.model.UpdateVersionBean

suspend fun ControlViewModel.refreshVersionTask(newVersion: String) {
    // Throws unless deviceInfo already holds a device with a numeric deviceId.
    repository.refreshDeviceFirmwareVersion(deviceInfo.value?.deviceId!!.toLong(), UpdateVersionBean(newVersion))
}
