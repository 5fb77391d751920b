/*
 * Fetches device details and copies only deviceSlave onto the current device, if both exist.
 */
package app.viewmodel2

import app.repository2.DevicesDetailsRequest

suspend fun Tc51ControlViewModel.getDevicesDetails(deviceId: String) {
            val result = service.requestResponse(DevicesDetailsRequest(deviceId))
            if (result != null) {
                currentDevice.value?.deviceSlave = result.deviceSlave
            }
    }
