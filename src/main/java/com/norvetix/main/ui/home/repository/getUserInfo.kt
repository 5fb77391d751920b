/*
 * Suspends to fetch the User wrapped in a BaseResponse, delegating straight to ApiManager's API.
 */
package com.norvetix.main.ui.home.repository

import com.norvetix.common.model.User
import com.norvetix.net.manager.ApiManager
import com.norvetix.net.response.BaseResponse

internal suspend fun getUserInfo() :BaseResponse<User> {
    return ApiManager.getApi().getUserInfo()
}
