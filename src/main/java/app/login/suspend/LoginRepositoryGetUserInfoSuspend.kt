package app.login.suspend

import app.network.ApiHolder
import com.norvetix.common.model.User
import response.ApiResponse

/**
 * 函数功能：获取用户信息。
 */
suspend fun loginRepositoryGetUserInfoSuspend(): ApiResponse<User>? {
    return ApiHolder.getApi().getUserInfo()
}
