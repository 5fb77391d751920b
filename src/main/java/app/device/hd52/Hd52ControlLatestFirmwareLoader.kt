/*
 * Requests the latest firmware for one device through the device view model's repository and posts
 * the result to deviceEvent when invoked.
 */
package app.device.hd52

class Hd52ControlLatestFirmwareLoader(
    private val deviceCode: String,
    private val deviceViewModel: DeviceViewModel,
    private val firmwareVersion: String,
    private val hardwareVersion: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // An empty device code means no request and no post.
        if (deviceCode.isEmpty()) {
            return
        }
        deviceViewModel.lazyRepository.value.getLatestFirmware(deviceCode, firmwareVersion, hardwareVersion).let {
            deviceViewModel.deviceEvent.value = it
        }
    }
}
