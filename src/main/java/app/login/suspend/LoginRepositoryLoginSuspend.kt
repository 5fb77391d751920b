package app.login.suspend

import app.model.TokenInfo
import app.network.ApiHolder
import app.request.LoginRequest

/**
 * 函数功能：执行登录请求。
 */
suspend fun loginRepositoryLoginSuspend(
    account: String,
    password: String,
    code: String,
): TokenInfo? {
    // A null token passes through; no error is raised here.
    return ApiHolder.api.login(LoginRequest(account, password, code))
}
