/*
 * Reports a new firmware version for the current device's slave unit to the server. Nothing is
 * sent when there is no current device or it has no slave.
 */
package app.viewmodel2

import app.model.UpdateVersionBean
import app.repository2.RefreshDeviceSlaveFirmwareVersionContinuation

fun Tc51ControlViewModel.refreshBaseVersion(version: String) {
        launchUI({ _, _ -> }) {
            if (currentDevice.value?.deviceSlave == null) return@launchUI
            service.requestResponse(
                RefreshDeviceSlaveFirmwareVersionContinuation(
                    currentDevice.value?.deviceSlave?.id!!,
                    UpdateVersionBean(version)
                )
            )
        }
    }
