/*
 * Routes device add, edit and detail requests through requestResponse to the addTbInformation,
 * editTbInformation and getDevicesInfo endpoints. Each returns the wrapper's nullable
 * DeviceDetails.
 */
package app.repository

import app.model.DeviceDetails
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.AddDevicesInformationRequest

class VmInformationRepository :BaseRepository(){

    suspend fun addDevices(deviceInfo: AddDevicesInformationRequest): DeviceDetails? {
        return requestResponse {
            ApiHolder.api.addTbInformation(deviceInfo)
        }
    }

    /**
     * Edit takes the same AddDevicesInformationRequest as add; only the endpoint called differs.
     */
    suspend fun editDevices(deviceInfo: AddDevicesInformationRequest): DeviceDetails? {
        return requestResponse {
            ApiHolder.api.editTbInformation(deviceInfo)
        }
    }

    suspend fun getDevicesDetails(deviceId:String): DeviceDetails? {
        return requestResponse {
            ApiHolder.api.getDevicesInfo(deviceId)
        }
    }

}
