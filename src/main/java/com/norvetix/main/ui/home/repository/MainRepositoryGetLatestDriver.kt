/*
 * Asks the server for the newest driver, given the device's current version, number, product code
 * and type; null data means no driver info came back.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.DriverUpdateInfo
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

/**
 * 查询最新的驱动信息
 */
suspend fun MainRepository.getLatestDriver(
    currentVersion: String, deviceNo: String, productCode: String, deviceType: Int,
): BaseResponse<DriverUpdateInfo?> {
    return ApiManager.api.getLatestDriver(currentVersion, deviceNo, productCode, deviceType)
}
