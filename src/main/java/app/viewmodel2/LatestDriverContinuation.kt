package app.viewmodel2

import app.repository2.MainRepository

fun Tc51SettingViewModel.getLatestDriver(devType: String, version: String, driverStatus: String) {
        launch {
            // An empty devType skips the check; otherwise the result lands in progressLive.
            if (devType.isEmpty()) return@launch
            MainRepository.checkFirmwareUpdate(
                repository.value, devType, version, driverStatus
            ).apply {
                progressLive.value = this
            }
        }
    }
