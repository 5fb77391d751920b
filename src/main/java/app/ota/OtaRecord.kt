package app.ota

import androidx.lifecycle.MutableLiveData
import app.model.DriverUpdateInfo
import app.model.InitialPacketInfo
import app.repository2.InitialPacketRequest
import app.repository2.MainRepository
import app.request.OtaStateRequest
import app.viewmodel4.BaseViewModel

/**
 * View model of the BLE OTA screen (BleOtaActivity): records the upgrade result on the server
 * (device/upgradeRecord/insert) and, after a finished upgrade, asks whether a driver update follows.
 */
class OtaRecord : BaseViewModel() {

    private val repository by lazy { MainRepository() }

    /** The initial firmware for a device found in its bootloader (by its Bluetooth name). */
    val initialPacketLiveData = MutableLiveData<InitialPacketInfo?>()

    /** The driver update found after the firmware upgrade; null when there is none. */
    val driverInfoLiveData = MutableLiveData<DriverUpdateInfo?>()

    /**
     * result 0 is success and 2 failure; type 1 is the BLE firmware and 2 the driver. version is
     * the device version the record is made for.
     */
    fun reportUpgradeResult(deviceId: String, result: Int, type: Int, version: String) {
        launchUI({ _, _ -> }) {
            repository.updateOtaDetails(OtaStateRequest(result, type, 1, deviceId, version, true))
        }
    }

    /** Looks up the driver for the device's new version; the answer goes to driverInfoLiveData. */
    fun requestUpgradeInfo(version: String, deviceNo: String?, productCode: String?) {
        launchUI({ _, _ -> driverInfoLiveData.value = null }) {
            driverInfoLiveData.value = repository.checkFirmwareUpdate(version, deviceNo, productCode)
        }
    }

    /** Looks up the initial firmware a device advertising bluetoothName in its bootloader takes. */
    fun getInitialPacket(bluetoothName: String) {
        launchUI({ _, _ -> initialPacketLiveData.value = null }) {
            initialPacketLiveData.value = repository.requestResponse(InitialPacketRequest(bluetoothName))
        }
    }
}
