/*
 * Fetches the latest firmware for productId, deviceType and firmwareVersion into deviceLiveData.
 */
package app.viewmodel3

class SettingFirmwareJob(
    private val productId: String,
    private val settingViewModel: DeviceListViewModel,
    private val deviceType: String,
    private val firmwareVersion: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // An empty productId skips the request and leaves deviceLiveData unchanged.
        if (productId.isEmpty()){
            return
        }
        val result = settingViewModel.helper.value.getLatestFirmware(productId, deviceType, firmwareVersion)
        settingViewModel.deviceLiveData.value =result
    }
}
