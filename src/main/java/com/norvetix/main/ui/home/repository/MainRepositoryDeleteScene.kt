/*
 * Forwards a Long scene id to deleteScene and returns the response unchanged.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

suspend fun deleteScene(id:Long): BaseResponse<Any> {
    return ApiManager.getApi().deleteScene(id)
}
