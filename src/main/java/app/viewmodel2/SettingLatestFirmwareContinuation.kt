package app.viewmodel2

fun Tc51SettingViewModel.getLatestFirmware(deviceId: String, devType: String, version: String, driverStatus: Int) {
        launch {
            // An empty deviceId skips the lookup, leaving statusLive at its previous value.
            if (deviceId.isEmpty()) return@launch
            repository.value.getLatestFirmware(deviceId, devType, version, driverStatus).apply {
                statusLive.value = this
            }
        }
    }
