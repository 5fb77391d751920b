/*
 * Suspending loader that requests the user's info and publishes the response to userInfo.
 */
package m9

import app.repository2.GetUserInfoContinuation

class UserInfoDetailsLoader(private val viewModel: MineViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.userInfo.value = viewModel.repository.requestResponse(GetUserInfoContinuation())
    }
}
