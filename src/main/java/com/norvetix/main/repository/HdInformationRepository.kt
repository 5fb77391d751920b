/*
 * Adding, editing and fetching device details are exposed as suspend calls. Each one hands its
 * ApiManager.api request to the inherited requestResponse and returns the DeviceDetailsBean that
 * requestResponse yields.
 */
package com.norvetix.main.repository

import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.model.AddDevicesInformationRequest
import com.norvetix.net.repository.BaseRepository

class HdInformationRepository : BaseRepository() {

    suspend fun addDevices(addDevicesInformationRequest: AddDevicesInformationRequest): DeviceDetailsBean {
        return requestResponse {
            ApiManager.api.addTbInformation(addDevicesInformationRequest)
        }
    }

    /**
     * Takes the same request type as addDevices; only the endpoint differs, which is
     * editTbInformation.
     */
    suspend fun editDevices(addDevicesInformationRequest: AddDevicesInformationRequest): DeviceDetailsBean {
        return requestResponse {
            ApiManager.api.editTbInformation(addDevicesInformationRequest)
        }
    }

    /**
     * The device id is passed to getDevicesInfo unchanged.
     */
    suspend fun getDevicesDetails(devicesId:String): DeviceDetailsBean {
        return requestResponse {
            ApiManager.api.getDevicesInfo(devicesId)
        }
    }
 }
