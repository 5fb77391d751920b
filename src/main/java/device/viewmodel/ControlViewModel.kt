/*
 * Holds LiveData for firmware, driver, OTA state, device properties and version. Of these, only
 * firmware is loaded here, through a MainRepository that is created lazily.
 */
package device.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.ChargerState
import app.model.BleUpdateInfo
import app.model.DeviceDetails
import app.model.DevicePropertyType
import app.model.DriverUpdateInfo
import app.repository2.MainRepository
import app.viewmodel4.BaseViewModel
import java.util.ArrayList

class ControlViewModel : BaseViewModel(){
    val repositoryLazy = lazy {
        MainRepository()
    }
    @JvmField val firmwareLive = MutableLiveData<BleUpdateInfo?>()
    val driverLive = MutableLiveData<DriverUpdateInfo?>()
    @JvmField val otaLive = MutableLiveData<ChargerState>()
    val propertyListLive = MutableLiveData<ArrayList<DevicePropertyType>?>()

    @JvmField val versionLive = MutableLiveData<DeviceDetails?>()
    /**
     * Returns the same firmwareLive on every call, and the value arrives asynchronously. On an
     * error, firmwareLive is set to null. An empty currentVersion returns early, so observers keep
     * whatever value they had before.
     */
    fun getLatestFirmware(currentVersion:String,deviceNo:String,productCode:String):LiveData<BleUpdateInfo?>{
        launchUI({ _, _ -> firmwareLive.setValue(null)}){
            if (currentVersion.isEmpty()) return@launchUI
            var bleLatest = repositoryOf().checkFirmwareUpdateAsync(currentVersion,deviceNo,productCode)
            firmwareLive.value = bleLatest
        }
        return  firmwareLive
    }
    private fun repositoryOf(): MainRepository {
        return repositoryLazy.value
    }
}
