/*
 * Logs in by wrapping account, password and code in a LoginRequest for the shared API, returning
 * the token response unchanged.
 */
package app.login.suspend

import app.model.TokenInfo
import app.network.ApiHolder
import app.request.LoginRequest
import com.norvetix.net.response.BaseResponse

/**
 * 函数功能：执行登录请求。
 */
suspend fun loginRepositoryLoginSuspend(
    account: String,
    password: String,
    code: String,
): BaseResponse<TokenInfo>? {
    return ApiHolder.getApi().login(LoginRequest(account, password, code))
}
