/*
 * Fetches a DeviceDetailsBean for a string device id via getDevicesInfo, returning the response
 * without reading or checking its contents.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

/**
 * MainRepositoryGetDevicesDetails
 *
 * 获取设备详细信息
 */
suspend fun getDevicesDetails(devicesId:String): BaseResponse<DeviceDetailsBean> {
    return ApiManager.getApi().getDevicesInfo(devicesId)
}
