/*
 * Asks MainRepository.checkFirmwareUpdate about the latest driver for a product code and posts the
 * result to modeStatus.
 */
package app.tb92.viewmodel

import app.repository2.MainRepository

class GetLatestDriverCoroutine(
    private val productCode: String,
    private val settingViewModel: HomeViewModel,
    private val appId: String,
    private val channel: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // An empty product code skips the request and leaves modeStatus unchanged.
        if (this.productCode.isEmpty()) return
        val repository = settingViewModel.repository.value as MainRepository
        val checkFirmwareUpdate =
            repository.checkFirmwareUpdate(this.productCode, this.appId, this.channel)
        settingViewModel.modeStatus.value = checkFirmwareUpdate
    }

}
