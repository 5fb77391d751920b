package app.login.suspend

import app.network.ApiHolder
import com.norvetix.common.model.User

/**
 * 函数功能：获取用户信息。
 */
suspend fun loginRepositoryGetUserInfoSuspend(): User? {
    // A null user is returned as-is; nothing is thrown.
    return ApiHolder.api.getUserInfo()
}
