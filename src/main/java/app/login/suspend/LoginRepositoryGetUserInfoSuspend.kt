/*
 * Fetches the user's info through the shared API and hands back the nullable response unchanged.
 */
package app.login.suspend

import app.network.ApiHolder
import com.norvetix.common.model.User
import com.norvetix.net.response.BaseResponse

/**
 * 函数功能：获取用户信息。
 */
suspend fun loginRepositoryGetUserInfoSuspend(): BaseResponse<User>? {
    return ApiHolder.getApi().getUserInfo()
}
