/*
 * Runs the login call through the navigator's requestResponse and posts the token response to
 * tokenResult. The class captures the credentials in a no-argument block.
 */
package app.login.suspend

/**
 * 函数功能：触发登录请求。
 */
suspend fun LoginViewModel.loginSuspend(account: String, password: String, code: String) {
    val token = navigator.requestResponse {
        loginRepositoryLoginSuspend(account, password, code)
    }
    tokenResult.value = token
}

/** The request as the view model's launchUI block. */
class LoginViewModelLoginSuspend(
    private val viewModel: LoginViewModel,
    private val account: String,
    private val password: String,
    private val code: String,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.loginSuspend(account, password, code)
}
