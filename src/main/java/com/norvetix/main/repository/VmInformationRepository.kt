/*
 * Wraps three device endpoints of ApiManager.api as suspend calls, each passed through the
 * inherited requestResponse and yielding a DeviceDetailsBean; adding and editing both take the
 * same AddDevicesInformationRequest type.
 */
package com.norvetix.main.repository

import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.model.AddDevicesInformationRequest
import com.norvetix.net.repository.BaseRepository

class VmInformationRepository : BaseRepository() {

    suspend fun addDevices(addDevicesInformationRequest: AddDevicesInformationRequest) : DeviceDetailsBean =
        requestResponse { ApiManager.api.addTbInformation(addDevicesInformationRequest) }

    suspend fun editDevices(addDevicesInformationRequest: AddDevicesInformationRequest) : DeviceDetailsBean =
        requestResponse { ApiManager.api.editTbInformation(addDevicesInformationRequest) }

    /**
     * The devicesId is handed straight to getDevicesInfo, and this method does no check of its own
     * on an empty or malformed id.
     */
    suspend fun getDevicesDetails(devicesId:String) : DeviceDetailsBean =
        requestResponse { ApiManager.api.getDevicesInfo(devicesId) }
}
