package device.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.t_2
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
    val firmwareLive = t_2<BleUpdateInfo?>()
    val driverLive = t_2<DriverUpdateInfo?>()
    val otaLive = t_2<ChargerState>()
    val propertyListLive = t_2<ArrayList<DevicePropertyType>?>()

    val versionLive = t_2<DeviceDetails?>()
    fun getLatestFirmware(currentVersion:String,deviceNo:String,productCode:String):LiveData<BleUpdateInfo?>{
        // On failure firmwareLive gets null; an empty currentVersion returns without setting any
        // value, so observers keep the previous one.
        launchUI({ _, _ -> firmwareLive.j(null)}){
            if (currentVersion.isEmpty()) return@launchUI
            var bleLatest = repositoryOf().checkFirmwareUpdateAsync(currentVersion,deviceNo,productCode)
            firmwareLive.j(bleLatest)
        }
        // The same LiveData is returned on every call; the result arrives later, not by the time
        // this returns.
        return  firmwareLive
    }
    private fun repositoryOf(): MainRepository {
        return repositoryLazy.value
    }
}
