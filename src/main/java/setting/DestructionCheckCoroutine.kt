/*
 * Sends a deletion check through the view model's repository, then sets resultCode to 200; the
 * class wraps this as a suspend block.
 */
package setting

import app.base.DestructionCheck
import app.repository3.BaseRepository
import kotlin.coroutines.Continuation

/**
 * 账户注销校验协程
 */
internal suspend fun destructionCheckCoroutine(viewModel: SettingViewModel) {
    val repository: BaseRepository = viewModel.repository
    val request = DestructionCheck(null)
    repository.requestResponse(request)
    // Not derived from the response, which is discarded.
    viewModel.resultCode.value = 200
}

/** The check as the view model's request block. */
class DestructionCheckCoroutine(private val viewModel: SettingViewModel, continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = destructionCheckCoroutine(viewModel)
}
