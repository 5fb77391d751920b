/*
 * Deletes the device with deviceId through the helper and posts the result to objectLiveData.
 */
package app.viewmodel3

class DelDevicesJob(private val settingViewModel: DeviceListViewModel,val deviceId: String) : suspend () -> Unit {
    override suspend fun invoke() {
        settingViewModel.objectLiveData.value = settingViewModel.helper.value.delDevices(deviceId)
    }
}
