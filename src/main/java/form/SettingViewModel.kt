/*
 * Holds the settings screen's repository and the LiveData its jobs post to, and runs all work
 * through BaseViewModel's launchUI. getLatestFirmware posts a firmware check result, or null on
 * error, to firmwareLiveData.
 */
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
     * The repository is created on first access, so every job on this view model shares one
     * instance.
     */
    val deviceService: MainRepository by lazy { MainRepository() }
    @JvmField var pendingResult = MutableLiveData<Any>()
    @JvmField var firmwareLiveData = MutableLiveData<BleUpdateInfo>()
    @JvmField var driverLiveData = MutableLiveData<DriverUpdateInfo>()
    @JvmField var deviceInfo = MutableLiveData<DeviceDetails>()
    @JvmField var manualLiveData = MutableLiveData<UserManualBean>()

    /** The settings screen's jobs (form/Setting*Job.kt) run under these names. */
    fun launch(errorBlock: (Int, String) -> Unit, block: suspend () -> Unit) = launchUI(errorBlock, block)
    fun launchTask(errorBlock: (Int, String) -> Unit, block: suspend () -> Unit) = launchUI(errorBlock, block)


    fun getLatestFirmware(
        currentVersion: String,
        macAddress: String?,
        productCode: String
    ): LiveData<BleUpdateInfo> {
        // The error callback ignores the code and message and only clears firmwareLiveData, so
        // observers see null on failure.
        launchUI({ code, error ->
            firmwareLiveData.value = null
        },) {
            // An empty version returns without posting, which leaves firmwareLiveData's previous
            // value in place.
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

        // The same LiveData is returned on every call, so repeated checks post into one stream.
        return firmwareLiveData
    }


}
