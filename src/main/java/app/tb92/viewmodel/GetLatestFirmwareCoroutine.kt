/*
 * Asks MainRepository.checkFirmwareUpdateAsync about the latest firmware for a product code and
 * posts the result to deviceStatus.
 */
package app.tb92.viewmodel

import app.repository2.MainRepository

class GetLatestFirmwareCoroutine (
    private val productCode: String,
    private val settingViewModel: HomeViewModel,
    private val appId: String,
    private val channel: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // An empty product code skips the request and leaves deviceStatus unchanged.
        if (this.productCode.isEmpty()) return
        val repository = settingViewModel.repository.value as MainRepository
        val apiResponse =
            repository.checkFirmwareUpdateAsync(this.productCode, this.appId, this.channel)
        settingViewModel.deviceStatus.value = apiResponse
    }
}
