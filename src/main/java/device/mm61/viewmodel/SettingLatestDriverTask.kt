package device.mm61.viewmodel

suspend fun SettingViewModel.settingLatestDriverTask(currentVersion: String, deviceNo: String, productCode: String) {
    // An empty version skips the check and keeps resultLiveData's previous value.
    if (currentVersion.isEmpty()) return
    repository.checkFirmwareUpdate(currentVersion, deviceNo, productCode).also {
        resultLiveData.value = it
    }
}
