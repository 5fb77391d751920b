/*
 * Sends the sex value through the repository's updateSex call and posts the returned Userinfo,
 * possibly null, to profileLiveData; UpdateUserSexContinuation wraps this as a suspend block.
 */
package app.user.info

import com.norvetix.common.model.Userinfo

suspend fun UserInfoViewModel.updateUserSex(sex: String) {
    val result: Userinfo? = repository.value!!.requestResponse {
        updateSex(sex)
    }
    profileLiveData.value = result
}

/** The edit as the view model's launch block. */
class UpdateUserSexContinuation(
    private val viewModel: UserInfoViewModel,
    private val sex: String,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.updateUserSex(sex)
}
