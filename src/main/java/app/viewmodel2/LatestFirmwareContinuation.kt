package app.viewmodel2

fun Tc51ControlViewModel.getLatestFirmware(deviceId: String, devType: String, version: String, driverStatus: Int) {
        launch {
            if (deviceId.isEmpty()) return@launch
            getService().getLatestFirmware(deviceId, devType, version, driverStatus).apply {
                // driverStatus 2 routes the response to upgradeInfo; any other value goes to
                // deviceList.
                if (driverStatus == 2) {
                    upgradeInfo.value = this
                } else {
                    deviceList.value = this
                }
            }
        }
    }
