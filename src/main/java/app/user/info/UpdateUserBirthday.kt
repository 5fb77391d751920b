/*
 * Sends the birthday string through the repository's updateBirthday call and posts the returned
 * Userinfo, possibly null, to profileLiveData; UpdateUserBirthdayContinuation wraps this as a
 * suspend block.
 */
package app.user.info

import com.norvetix.common.model.Userinfo

suspend fun UserInfoViewModel.updateUserBirthday(birthday: String) {
    val result: Userinfo? =repository.value!!.requestResponse {
        updateBirthday(birthday)
    }
    profileLiveData.value = result
}

/** The edit as the view model's launch block. */
class UpdateUserBirthdayContinuation(
    private val viewModel: UserInfoViewModel,
    private val birthday: String,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.updateUserBirthday(birthday)
}
