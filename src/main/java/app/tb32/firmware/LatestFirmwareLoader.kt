/*
 * Loads the firmware check result into modeLiveData; an empty model skips the request.
 */
package app.tb32.firmware

fun DeviceViewModel.getLatestFirmware(model: String, productKey: String, platform: String) = launchUI({ _, _ -> }) {
    if (model.isEmpty()) {
        return@launchUI
    }

    modeLiveData.value = repository.checkFirmwareUpdateAsync(model, productKey, platform)
}
