/*
 * Requests the latest driver for one device through the device view model's repository and posts
 * the response to statusEvent when invoked.
 */
package app.device.hd52

import app.repository2.LatestDriverRequest

class Hd52ControlLatestDriverLoader(
    private val deviceCode: String,
    private val deviceViewModel: DeviceViewModel,
    private val firmwareVersion: String,
    private val hardwareVersion: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // With an empty device code, nothing is requested and statusEvent is left as it was.
        if (deviceCode.isEmpty()) {
            return
        }
        deviceViewModel.lazyRepository.value.let { it.requestResponse(LatestDriverRequest(deviceCode, firmwareVersion, hardwareVersion, 1)) }.let {
            deviceViewModel.statusEvent.value = it
        }
    }
}
