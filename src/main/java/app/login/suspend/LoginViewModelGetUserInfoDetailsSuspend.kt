package app.login.suspend

/**
 * 函数功能：获取用户信息。
 */
suspend fun LoginViewModel.getUserInfoDetailsSuspend() {
    val user = navigator.requestResponse {
        loginRepositoryGetUserInfoSuspend()
    }
    // A null user is still posted to userResult.
    userResult.value = user
}

/** The request as the view model's launchUI block. */
class LoginViewModelGetUserInfoDetailsSuspend(
    private val viewModel: LoginViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.getUserInfoDetailsSuspend()
}
