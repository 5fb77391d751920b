package setting

import app.base.AccountDestruction
import app.repository3.BaseRepository
import kotlin.coroutines.Continuation

/**
 * 账户注销协程
 */
internal suspend fun destructionCoroutine(viewModel: SettingViewModel) {
    val repository: BaseRepository = viewModel.repository
    val request = AccountDestruction(null)
    // The response is posted as returned, with no success check here: null ends the session.
    val response = repository.requestResponse(request)
    viewModel.logoutStatus.value = response
}

/** The deletion as the view model's request block. */
class DestructionCoroutine(private val viewModel: SettingViewModel, continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = destructionCoroutine(viewModel)
}
