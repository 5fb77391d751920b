/*
 * Requests a verification code for the account, country code and scene through the shared API,
 * returning the response as is.
 */
package app.login.suspend

import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

/**
 * 函数功能：发送验证码请求。
 */
suspend fun loginRepositoryGetCodeV2Suspend(
    countryCode: String,
    scene: String,
    account: String,
): BaseResponse<out Any>? {
    return ApiHolder.getApi().getCodeV2(countryCode, scene, account)
}
