/*
 * Suspends on the main device list call and passes the response back as is, without unwrapping or
 * checking it.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

/**
 * 返回主页设备列表
 */
suspend fun MainRepository.getHomeList(): BaseResponse<ArrayList<DeviceDetailsBean>> {
    return ApiManager.api.mainDeviceList()
}
