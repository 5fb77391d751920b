/*
 * Loads protocol text through the navigator's requestResponse and posts it to messageResult. The
 * class binds the type and language into a no-argument block.
 */
package app.login.suspend

/**
 * 函数功能：请求协议文本。
 */
suspend fun LoginViewModel.getProtocolDetailsSuspend(protocolType: Int, language: String) {
    val text = navigator.requestResponse {
        loginRepositoryGetProtocolSuspend(protocolType, language)
    }
    messageResult.value = text
}

/** The request as the view model's launchUI block. */
class LoginViewModelGetProtocolDetailsSuspend(
    private val viewModel: LoginViewModel,
    private val protocolType: Int,
    private val language: String,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.getProtocolDetailsSuspend(protocolType, language)
}
