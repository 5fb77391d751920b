/*
 * Requests initial packet info for one device number; the data is nullable, so callers must handle
 * a missing packet.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.InitialPacketInfo
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

suspend fun MainRepository.getInitialPacket(deviceNo: String): BaseResponse<InitialPacketInfo?> {
    return ApiManager.api.getInitialPacket(deviceNo)
}
