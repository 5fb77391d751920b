package app.tb92.viewmodel

internal suspend fun LatestFirmwareCoroutine(
    viewModel: Tb92ControlViewModel,
    mac: String,
    currentVersion: String,
    deviceModel: String,
) {
    // With no MAC there is no request, and latestInfo keeps its previous value.
    if (mac.isEmpty()) return
    viewModel.latestInfo.value = viewModel.repository.checkFirmwareUpdateAsync(mac, currentVersion, deviceModel)
}
