/*
 * Reports a new firmware version for the current device, and throws if that device's id is missing
 * or not numeric.
 */
package app.viewmodel2

import app.model.UpdateVersionBean

suspend fun Tc51ControlViewModel.refreshVersion(newVersion: String) =
    service.refreshDeviceFirmwareVersion(
        currentDevice.value?.deviceId!!.toLong(),
        UpdateVersionBean(newVersion)
    )
