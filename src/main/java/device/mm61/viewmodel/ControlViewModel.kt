/*
 * Holds observable state for device control, including a bound connection icon and LiveData for
 * firmware, driver, property and device data, reached through a lazily built MainRepository. The
 * task extensions in this package and getLatestDriver fill some of this LiveData.
 */
package device.mm61.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.LampState
import app.model.BleUpdateInfo
import app.model.DeviceDetails
import app.model.DevicePropertyType
import app.model.DriverUpdateInfo
import app.repository.VmInformationRepository
import app.repository2.MainRepository
import app.viewmodel4.BaseViewModel
import com.zalberex.norvetix.R

class ControlViewModel : BaseViewModel() {
    val repository: MainRepository by lazy {
        MainRepository()
    }
    /**
     * The icon starts as the disconnected resource until another one is set.
     */
    @JvmField val connectionIcon = ObservableField(R.mipmap.ic_ble_disconnected)
    private val lazyRepo by lazy { VmInformationRepository() }

    @JvmField val latestFirmware = MutableLiveData<BleUpdateInfo>()
    @JvmField val latestDriver = MutableLiveData<DriverUpdateInfo>()
    @JvmField val propertyList = MutableLiveData<ArrayList<DevicePropertyType>>()
    @JvmField val updateResult = MutableLiveData<LampState>()
    @JvmField val deviceInfo = MutableLiveData<DeviceDetails>()

    fun getLatestDriver(currentVersion: String, deviceNo: String, productCode: String): LiveData<DriverUpdateInfo> {
        launchUI({ _, _ ->
            latestDriver.value = null
        }) {
            // An empty version returns before any request and leaves latestDriver unchanged.
            if (currentVersion.isEmpty()) return@launchUI
            val result = repository.checkFirmwareUpdate(currentVersion, deviceNo, productCode)
            latestDriver.value = result
        }
        // Returns the shared latestDriver itself, so callers observe this result and any later
        // ones.
        return latestDriver
    }
}
