package app.viewmodel.hs51

import androidx.lifecycle.MutableLiveData
import app.device.DryerStatus
import app.model.BleUpdateInfo
import app.model.DeviceDetails
import app.model.DriverUpdateInfo
import app.model.UserManualBean
import app.repository2.MainRepository
import app.viewmodel4.BaseViewModel

/**
 * View model of the HS51 settings screen (Hs51DeviceSettingActivity): the registered device from
 * the "deviceDetails" extra, the latest firmware and driver the backend offers for it, its manual
 * and the result of deleting it.
 */
class Hs51SettingViewModel : BaseViewModel() {
    /** The repository for the backend calls; built on first use. */
    @JvmField
    val repository: Lazy<MainRepository> = lazy { MainRepository() }

    /** The device of this screen (the "deviceDetails" extra). */
    @JvmField
    val deviceDetails = MutableLiveData<DeviceDetails>()

    /** The same device, under the names the shared click and result handlers read. */
    @JvmField
    val deviceLiveData = deviceDetails
    @JvmField
    val detailEvent = deviceDetails
    @JvmField
    val stateLive = deviceDetails

    /** The result of the delete request: null when the backend deleted the device. */
    @JvmField
    val deviceState = MutableLiveData<Any?>()

    /** The latest firmware for the device, or null after a failed look-up. */
    @JvmField
    val bleUpdateInfo = MutableLiveData<BleUpdateInfo?>()

    /** The latest driver (patch) for the device, or null after a failed look-up. */
    @JvmField
    val driverUpdateInfo = MutableLiveData<DriverUpdateInfo?>()

    /** The product manual of HS51. */
    @JvmField
    val userManual = MutableLiveData<UserManualBean?>()
    @JvmField
    val manualLiveData = userManual
    @JvmField
    val productManualUrl = userManual

    /** The last full state report of the device. */
    @JvmField
    val dryerStatus = MutableLiveData<DryerStatus>()

    fun getDeviceDetails(): MutableLiveData<DeviceDetails> = deviceDetails

    /** Runs one backend call on the main scope; a failure goes to errorBlock. */
    fun launch(errorBlock: (Int, String) -> Unit, block: suspend () -> Unit) {
        launchUI(errorBlock, block)
    }
}
