package app.login.suspend

import app.network.ApiHolder

/**
 * 函数功能：发送验证码请求。
 */
suspend fun loginRepositoryGetCodeV2Suspend(
    countryCode: String,
    scene: String,
    account: String,
): SmsResponse {
    // A null body becomes an IllegalStateException, so callers always get an SmsResponse.
    return ApiHolder.api.getCodeV2(countryCode, scene, account)
        ?: error("Empty SMS response")
}
