/*
 * Fetches protocol text of the given type and language through the shared API and returns the
 * response unchanged.
 */
package app.login.suspend

import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

/**
 * 函数功能：请求协议详情。
 */
suspend fun loginRepositoryGetProtocolSuspend(protocolType: Int, language: String): BaseResponse<String>? {
    return ApiHolder.getApi().getProtocol(protocolType, language)
}
