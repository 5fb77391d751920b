/*
 * Suspends while it fetches the user-guide data for one product code from ApiManager's API, and
 * returns that BaseResponse unchanged.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.UserGuideBean
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

internal suspend fun getProductUsageUrl(productCode:String):BaseResponse<UserGuideBean> {
    return ApiManager.getApi().getProductUsageUrl(productCode)
}
