/*
 * Uploads the file at avatarPath as the multipart part avatarFile through the repository and posts
 * the returned AvatarBean, possibly null, to avatarLiveData; UpdateUserAvatarContinuation wraps
 * this as a suspend block.
 */
package app.user.info

import app.model.AvatarBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

suspend fun UserInfoViewModel.updateUserAvatar(avatarPath: String) {
    val body = avatarPath.let {
        // The part is always labelled image/png, whatever the file's actual format.
        File(it).asRequestBody("image/png".toMediaType())
    }//添加文件到请求体
    val part = MultipartBody.Part.createFormData("avatarFile", File(avatarPath).name, body)
    val result: AvatarBean? = repository.value!!.requestResponse {
        updateAvatar(part)
    }
    avatarLiveData.value = result
}

/** The upload as the view model's launch block. */
class UpdateUserAvatarContinuation(
    private val viewModel: UserInfoViewModel,
    private val avatarPath: String,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.updateUserAvatar(avatarPath)
}
