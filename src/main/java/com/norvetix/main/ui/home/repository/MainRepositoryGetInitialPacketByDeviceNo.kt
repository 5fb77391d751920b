/*
 * Looks up OTA details for a device number through its own API call; the nullable data is passed
 * on unchecked.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.OtaDetailsBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

suspend fun MainRepository.getInitialPacketByDeviceNo(deviceNo: String): BaseResponse<OtaDetailsBean?> {
    return ApiManager.api.getInitialPacketByDeviceNo(deviceNo)
}
