/*
 * Sends device add, edit and detail lookups to the shared API through BaseRepository's
 * requestResponse wrapper. Each call returns the nullable DeviceDetails that the wrapper yields.
 */
package app.repository

import app.model.DeviceDetails
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.AddDevicesInformationRequest

class HdInformationRepository: BaseRepository() {

    /**
     * Add and edit both pass the same request type, going to addTbInformation and
     * editTbInformation respectively.
     */
    suspend fun addDevices(hdInfo: AddDevicesInformationRequest): DeviceDetails? {
        return requestResponse {
            ApiHolder.api.addTbInformation(hdInfo)
        }
    }

    suspend fun editDevices(hdInfo: AddDevicesInformationRequest): DeviceDetails? {
        return requestResponse {
            ApiHolder.api.editTbInformation(hdInfo)
        }
    }

    suspend fun getDevicesDetails(hdId:String): DeviceDetails? {
        return requestResponse {
            ApiHolder.api.getDevicesInfo(hdId)
        }
    }
}
