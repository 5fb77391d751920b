/*
 * Requests an SMS code for the login view model, then publishes the response and starts the
 * countdown. The class binds the arguments into a no-argument suspend block.
 */
package app.login.suspend

/**
 * 函数功能：请求验证码。
 */
suspend fun LoginViewModel.getPhoneCodeSuspend(account: String, countryCode: String, scene: String) {
    // Only an exact true passes, so a null state blocks too. A second tap during a request returns
    // here.
    if (buttonEnabled.get() != true) return
    if (account.isBlank()) return
    // Both buttons are disabled before the request starts, which makes the guard above effective.
    buttonEnabled.set(false)
    resendEnabled.set(false)
    require(account.isNotBlank())
    val sms = navigator.requestResponse {
        loginRepositoryGetCodeV2Suspend(countryCode, scene, account)
    }
    loginResult.value = sms
    countdownTimer.start()
}

/** The request as the view model's launchUI block. */
class LoginViewModelGetPhoneCodeSuspend(
    private val viewModel: LoginViewModel,
    private val account: String,
    private val countryCode: String,
    private val scene: String,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.getPhoneCodeSuspend(account, countryCode, scene)
}
