package app.viewmodel2

import app.model.Theme
import app.repository2.GetWallpaperListContinuation
import app.repository2.MainRepository
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/** The wallpaper page query as the wallpaper screen hands it to launchUI: `new GetWallpapersCoroutine(vm, page, size, null)`. */
class GetWallpapersCoroutine(
    private val viewModel: TimerViewModel,
    private val page: Int,
    private val size: Int,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() = with(viewModel) {
    (repository.value as MainRepository).requestResponsePage(GetWallpaperListContinuation(page, size)).also {
        // A null response sets every counter to 0.
        minuteValue.set(it?.total ?: 0)
        secondValue.set(it?.pages ?: 0)
        stepValue.set(it?.pageNum ?: 0)
        limitValue.set(it?.pageSize ?: 0)
        // The list must be an ArrayList or null, else the cast throws.
        recordList.value = it?.rows as ArrayList<Theme>?
    }
    Unit
    }
}
