/*
 * Sends a new nickname through the repository's updateNickname call and posts the returned
 * Userinfo, possibly null, to profileLiveData; UpdateUserProfileContinuation wraps this as a
 * suspend block.
 */
package app.user.info

import com.norvetix.common.model.Userinfo

suspend fun UserInfoViewModel.updateUserProFile(nickName:String){
    val result: Userinfo? =repository.value!!.requestResponse {
       updateNickname(nickName)
    }
    profileLiveData.value = result

}

/** The edit as the view model's launch block. */
class UpdateUserProfileContinuation(
    private val viewModel: UserInfoViewModel,
    private val nickname: String,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.updateUserProFile(nickname)
}
