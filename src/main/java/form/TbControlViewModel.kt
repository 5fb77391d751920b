/*
 * Exposes the results of two version checks as LiveData. Each suspend method asks
 * TbInformationRepository for its result and publishes it to its own MediatorLiveData.
 */
package form

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import bean.ControlLatestDriverVersionData
import bean.ControlVersionInfoData
import app.repository2.MainRepository
import app.repository.TbInformationRepository

class TbControlViewModel : ViewModel() {
    private val tbInformationRepository by lazy { TbInformationRepository() }
    private val mainRepository by lazy { MainRepository() }

    //最新驱动版本信息
    var controlVersionInfoData =
        MediatorLiveData<ControlVersionInfoData>()
    //最新固件版本信息
    var controlLatestDriverVersionData =
        MediatorLiveData<ControlLatestDriverVersionData>()

    //获取最新驱动版本
    suspend fun getLatestDriver(deviceCode: String, productCode: String, version: String) {
        // An empty device code returns early and leaves the published value unchanged. Assigning
        // value requires the coroutine to resume on the main thread.
        if (deviceCode.isEmpty()) {
            return
        }
        val data = tbInformationRepository.checkFirmwareUpdate(deviceCode, productCode, version)
        controlVersionInfoData.value = data
    }


    //获取最新固件版本
    suspend fun getLatestFirmware(
        deviceCode: String,
        productCode: String,
        version: String
    ) {
        if (deviceCode.isEmpty()) {
            return
        }
        // The result of the async check is published to controlLatestDriverVersionData, not to
        // controlVersionInfoData.
        val data = tbInformationRepository.checkFirmwareUpdateAsync(deviceCode, productCode, version)
        controlLatestDriverVersionData.value = data
    }
}
