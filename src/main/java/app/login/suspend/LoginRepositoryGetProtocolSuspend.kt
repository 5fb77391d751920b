package app.login.suspend

import app.network.ApiHolder

/**
 * 函数功能：请求协议详情。
 */
suspend fun loginRepositoryGetProtocolSuspend(protocolType: Int, language: String): String? {
    // A null protocol text is returned unchanged; callers must handle it.
    return ApiHolder.api.getProtocol(protocolType, language)
}
