/*
 * These are the same three ApiManager.api device calls as in HdInformationRepository: add, edit
 * and fetch. Each one runs through the inherited requestResponse, which yields a DeviceDetailsBean
 * from the same endpoints.
 */
package com.norvetix.main.repository

import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.model.AddDevicesInformationRequest
import com.norvetix.net.repository.BaseRepository

class TbInformationRepository : BaseRepository() {
    /**
     * Creating a device sends the full request body to the addTbInformation endpoint.
     */
    suspend fun addDevices(addDevicesInformationRequest: AddDevicesInformationRequest): DeviceDetailsBean {
        return requestResponse {
            ApiManager.api.addTbInformation(addDevicesInformationRequest)
        }
    }

    suspend fun editDevices(addDevicesInformationRequest: AddDevicesInformationRequest): DeviceDetailsBean {
        return requestResponse {
            ApiManager.api.editTbInformation(addDevicesInformationRequest)
        }
    }

    /**
     * The id string is forwarded as given, with no check here for blank input.
     */
    suspend fun getDevicesDetails(devicesId:String): DeviceDetailsBean {
        return requestResponse {
            ApiManager.api.getDevicesInfo(devicesId)
        }
    }
}
