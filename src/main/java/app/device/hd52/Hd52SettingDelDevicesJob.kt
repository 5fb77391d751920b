package app.device.hd52

suspend fun Hd52SettingDelDevicesJob(scanViewModel: ScanViewModel, productCode: String) {
    // Whatever deleteDevices returns is posted to errorEvent unchanged.
    scanViewModel.lazyRepository.value.deleteDevices(productCode).apply {
        scanViewModel.errorEvent.value = this
    }
}
