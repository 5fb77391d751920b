/*
 * Fetches OTA details and upgrade package data for a device and packet type.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.OtaDetailsBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

/**
 * 获取ota相关信息以及升级包细节.
 */
suspend fun MainRepository.getOtaDetails(
    deviceId: String,
    packetType: Int,
): BaseResponse<OtaDetailsBean> {
    // Uses the getInitialPacket overload that also takes packetType, and its data is typed
    // non-null.
    return ApiManager.api.getInitialPacket(deviceId, packetType)
}
