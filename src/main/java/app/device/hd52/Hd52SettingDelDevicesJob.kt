package app.device.hd52

class Hd52SettingDelDevicesJob(
    private val scanViewModel: ScanViewModel,
    private val productCode: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Whatever delDevices returns is posted to errorEvent unchanged.
        scanViewModel.lazyRepository.value.delDevices(productCode).apply {
            scanViewModel.errorEvent.value = this
        }
    }
}
