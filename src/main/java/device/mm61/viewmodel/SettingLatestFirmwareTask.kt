package device.mm61.viewmodel

suspend fun DeviceListViewModel.settingLatestFirmwareTask(currentVersion: String, deviceNo: String, productCode: String) {
    // An empty version skips the check and keeps dataLiveData's previous value.
    if (currentVersion.isEmpty()) return
    lazyRepo.value.checkFirmwareUpdateAsync(currentVersion, deviceNo, productCode).also {
        dataLiveData.value = it
    }
}
