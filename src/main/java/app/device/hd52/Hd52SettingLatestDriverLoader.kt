/*
 * Requests the latest driver for one device through the scan view model's repository and posts the
 * response to deviceEvent when invoked.
 */
package app.device.hd52

import app.repository2.LatestDriverRequest

class Hd52SettingLatestDriverLoader(
    private val deviceCode: String,
    private val scanViewModel: ScanViewModel,
    private val firmwareVersion: String,
    private val hardwareVersion: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // With an empty device code, nothing is requested or posted.
        if (deviceCode.isEmpty()) {
            return
        }
        scanViewModel.lazyRepository.value.let { it.requestResponse(LatestDriverRequest(deviceCode, firmwareVersion, hardwareVersion, 1)) }.let {
            scanViewModel.deviceEvent.value = it
        }
    }
}
