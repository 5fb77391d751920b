package app.viewmodel2

fun Tc51ControlViewModel.getLatestFirmware(deviceId: String, devType: String, version: String, driverStatus: Int) {
        launchUI({ _, _ -> }) {
            if (deviceId.isEmpty()) return@launchUI
            service.getLatestFirmware(deviceId, devType, version, driverStatus).apply {
                // driverStatus 2 routes the response to baseFirmwareUpdate; any other value goes to
                // firmwareUpdate.
                if (driverStatus == 2) {
                    baseFirmwareUpdate.value = this
                } else {
                    firmwareUpdate.value = this
                }
            }
        }
    }
