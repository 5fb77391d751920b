/*
 * Deletes one device by id through the home view model's MainRepository and posts the reply to
 * messageData.
 */
package app.tb92.viewmodel

import app.repository2.MainRepository

class DelDevicesListCoroutine(
    private val settingViewModel: HomeViewModel,
    private val deviceId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val repository = settingViewModel.repository.value as MainRepository
        val apiResponse = repository.delDevices(deviceId)
        settingViewModel.messageData.value = apiResponse
    }
}
