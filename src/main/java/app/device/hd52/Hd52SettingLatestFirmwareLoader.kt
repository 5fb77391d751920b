/*
 * Requests the latest firmware for one device through the scan view model's repository and posts
 * the result to scanEvent when invoked.
 */
package app.device.hd52

class Hd52SettingLatestFirmwareLoader(
    private val deviceCode: String,
    private val scanViewModel: ScanViewModel,
    private val firmwareVersion: String,
    private val hardwareVersion: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // An empty device code skips both the request and the post.
        if (deviceCode.isEmpty()) {
            return
        }
        scanViewModel.lazyRepository.value.getLatestFirmware(deviceCode, firmwareVersion, hardwareVersion).let {
            scanViewModel.scanEvent.value = it
        }
    }
}
