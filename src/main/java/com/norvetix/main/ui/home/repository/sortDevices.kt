/*
 * Submits a SortRequest to the API's mainSortDeviceList call; the BaseResponse<Any> it returns has
 * no typed body.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.net.manager.ApiManager
import com.norvetix.net.model.SortRequest
import com.norvetix.net.response.BaseResponse

internal suspend fun sortDevices(sortRequest: SortRequest) :BaseResponse<Any> {
    return ApiManager.getApi().mainSortDeviceList(sortRequest)
}
