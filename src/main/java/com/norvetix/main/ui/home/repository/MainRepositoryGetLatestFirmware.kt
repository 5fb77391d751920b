/*
 * Asks the server for the newest firmware, given the device's current version, number, product
 * code and type; null data means no firmware info came back.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

/**
 * 查询最新的固件信息
 */
suspend fun MainRepository.getLatestFirmware(
    currentVersion: String, deviceNo: String, productCode: String, deviceType: Int,
): BaseResponse<BleUpdateInfo?> {
    return ApiManager.api.getLatestFirmware(currentVersion, deviceNo, productCode, deviceType)
}
