/*
 * Takes no arguments and returns the rights-count BaseResponse from ApiManager's API unchanged, so
 * callers need a coroutine.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.RightsCountBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

internal suspend fun getRightsCount() :BaseResponse<RightsCountBean> {
    return ApiManager.getApi().getRightsCount()
}
