/*
 * Asks the repository for a device's latest firmware and posts the answer to statusLive. An empty
 * deviceId skips the request.
 */
package app.viewmodel2

import app.repository2.MainRepository

fun DetailViewModel.getLatestFirmware(deviceId: String, devType: String, version: String, driverStatus: Int) {
        launchUI({ _, _ -> }) {
            if (deviceId.isEmpty()) return@launchUI
            (repository.value as MainRepository).getLatestFirmware(deviceId, devType, version, driverStatus).apply {
                statusLive.value = this
            }
        }
    }
