package form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.BleUpdateInfo
import app.model.DeviceDetails
import app.model.DriverUpdateInfo
import app.model.UserManualBean
import app.repository2.MainRepository
import app.viewmodel4.BaseViewModel

class SettingViewModel : BaseViewModel() {
    /**
     * Created on first use, once per view model.
     */
    val deviceService: MainRepository by lazy { MainRepository() }
    var pendingResult = MutableLiveData<Any>()
    var firmwareLiveData = MutableLiveData<BleUpdateInfo>()
    var driverLiveData = MutableLiveData<DriverUpdateInfo>()
    var deviceInfo = MutableLiveData<DeviceDetails>()
    var manualLiveData = MutableLiveData<UserManualBean>()


    /**
     * Returns firmwareLiveData at once; the check fills it later.
     */
    fun getLatestFirmware(
        currentVersion: String,
        macAddress: String?,
        productCode: String
    ): LiveData<BleUpdateInfo> {
        // A failure posts null so observers see the check ended.
        launchUI({ code, error ->
            firmwareLiveData.value = null
        },) {
            // An empty version skips the request and keeps the previous value.
            if (currentVersion.isEmpty()) {
                return@launchUI
            }
            val latestFirmware = deviceService.checkFirmwareUpdateAsync(
                currentVersion,
                macAddress,
                productCode
            )
            firmwareLiveData.value = latestFirmware
        }

        return firmwareLiveData
    }


}
