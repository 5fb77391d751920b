package app.tb32.firmware

/**
 * An empty model skips the update check, leaving modeLiveData unchanged.
 */
fun DeviceViewModel.getLatestFirmware(model: String, productKey: String, platform: String) = launch {
    if (model.isEmpty()) {
        return@launch
    }

    modeLiveData.mutableValue = repository.checkFirmwareUpdateAsync(model, productKey, platform)
}
