package app.login.suspend

import app.network.ApiHolder
import response.ApiResponse

/**
 * 函数功能：请求协议详情。
 */
suspend fun loginRepositoryGetProtocolSuspend(protocolType: Int, language: String): ApiResponse<String>? {
    return ApiHolder.getApi().getProtocol(protocolType, language)
}
