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
