package setting

import app.base.AccountDestruction
import app.repository3.BaseRepository

/**
 * 账户注销协程
 */
internal suspend fun destructionCoroutine(viewModel: UserSettingViewModel) {
    val repository: BaseRepository = viewModel.repository
    val request = AccountDestruction(null)
    // The response is posted as returned, with no success check here.
    val response = repository.requestResponse(request)
    viewModel.destructionLiveData.value = response
}
