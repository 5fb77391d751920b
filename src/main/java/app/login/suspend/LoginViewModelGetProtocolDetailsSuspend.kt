package app.login.suspend

/**
 * 函数功能：请求协议文本。
 */
suspend fun LoginViewModel.getProtocolDetailsSuspend(protocolType: Int, language: String) {
    val text = navigator.requestResponse {
        loginRepositoryGetProtocolSuspend(protocolType, language)
    }
    // Null text is still posted to messageResult.
    messageResult.value = text
}
