package setting

import app.base.DestructionCheck
import app.repository3.BaseRepository

/**
 * 账户注销校验协程
 */
internal suspend fun destructionCheckCoroutine(viewModel: UserSettingViewModel) {
    val repository: BaseRepository = viewModel.repository
    val request = DestructionCheck(null)
    repository.requestResponse(request)
    // Reached only if the request returns; its result is ignored.
    viewModel.destructionCheckLiveData.value = 200
}
