package app.viewmodel2

import app.model.UpdateVersionBean
import app.repository2.RefreshDeviceSlaveFirmwareVersionContinuation

fun Tc51ControlViewModel.refreshBaseVersion(version: String) {
        launch {
            // Without a deviceSlave there is no id to address, so nothing is sent.
            if (currentDevice.get()?.deviceSlave == null) return@launch
            getService().requestResponse(
                RefreshDeviceSlaveFirmwareVersionContinuation(
                    currentDevice.get()?.deviceSlave?.id!!,
                    UpdateVersionBean(version)
                )
            )
        }
    }
