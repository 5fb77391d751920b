/*
 * Sends a device id and a version string to the API's refreshDeviceVersion call and returns an
 * untyped BaseResponse.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

internal suspend fun refreshDevice(id:Long,version:String): BaseResponse<Any> {
    return ApiManager.getApi().refreshDeviceVersion(id,version)
}
