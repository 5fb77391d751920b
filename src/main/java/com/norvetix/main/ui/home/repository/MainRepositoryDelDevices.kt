/*
 * Forwards a device id to mainDelDeviceList and returns its response unchanged, with no typed
 * payload expected.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

/**
 * MainRepositoryDelDevices
 *
 * 删除绑定设备
 */
suspend fun delDevices(id:String): BaseResponse<Any> {
    return ApiManager.getApi().mainDelDeviceList(id)
}
