package app.repository2

import app.model.DevicePropertyValue
import app.model.UpdateVersionBean
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.OtaStateRequest

/**
 * Each method hands one API call to the inherited request helper, and the API client is looked up
 * again on every call rather than held.
 */
class MainRepository : BaseRepository() {

    /**
     * ids is one String passed through as given; nothing here splits or checks it.
     */
    suspend fun delDevices(ids: String) = requestResponse { ApiHolder.getApi().mainDelDeviceList(ids) }

    suspend fun getApkInfo(versionName: String, appKey: String, channel: Int = 1) =
        requestResponse { ApiHolder.getApi().getApkInfo() }

    suspend fun refreshDeviceFirmwareVersion(id: Long, data: UpdateVersionBean) =
        requestResponse { ApiHolder.getApi().refreshDeviceFirmwareVersion(id, data) }

    /**
     * otaLevel, like channel in getApkInfo, defaults to 1 when the caller omits it.
     */
    suspend fun getLatestFirmware(appKey: String, version: String, hardVersion: String, otaLevel: Int = 1) =
        requestResponse { ApiHolder.getApi().getLatestFirmware(appKey, version, hardVersion, otaLevel) }

    suspend fun updateOtaDetails(data: OtaStateRequest) = requestResponse { ApiHolder.getApi().updateOtaState(data) }

    suspend fun getProductManualUrl(productCode: String) =
        requestResponse { ApiHolder.getApi().getProductManualUrl(productCode) }

    suspend fun getPropertyListByProductCode(productCode: String) =
        requestResponse { ApiHolder.getApi().getPropertyListByProductCode(productCode) }

    suspend fun uploadDeviceProperty(deviceId: Long, tsl: List<DevicePropertyValue>) =
        requestResponse { ApiHolder.getApi().uploadDeviceProperty(deviceId, tsl) }
}
