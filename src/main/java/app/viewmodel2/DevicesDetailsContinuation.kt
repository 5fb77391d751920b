package app.viewmodel2

import app.repository2.DevicesDetailsRequest

fun Tc51ControlViewModel.getDevicesDetails(deviceId: String) {
        launch {
            val result = getService().requestResponse(DevicesDetailsRequest(deviceId))
            // On a null response the current device keeps its previous deviceSlave.
            if (result != null) {
                currentDevice.get()?.deviceSlave = result.deviceSlave
            }
        }
    }
