/*
 * Wraps three ApiHolder.api device endpoints in BaseRepository's requestResponse, so callers get a
 * nullable DeviceDetails. The methods share no state and need no call order.
 */
package app.repository

import app.model.DeviceDetails
import app.network.ApiHolder
import app.repository3.BaseRepository
import app.request.AddDevicesInformationRequest

class TbInformationRepository : BaseRepository() {
    suspend fun addDevices(tbInfo: AddDevicesInformationRequest): DeviceDetails? {
        return requestResponse {
            ApiHolder.api.addTbInformation(tbInfo)
        }
    }

    suspend fun editDevices(tbInfo: AddDevicesInformationRequest): DeviceDetails? {
        return requestResponse {
            ApiHolder.api.editTbInformation(tbInfo)
        }
    }

    /**
     * The id string is forwarded unchanged to getDevicesInfo.
     */
    suspend fun getDevicesDetails(tbId: String): DeviceDetails? {
        return requestResponse {
            ApiHolder.api.getDevicesInfo(tbId)
        }
    }
}
