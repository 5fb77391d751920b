package app.viewmodel2

import app.repository2.GetWallpaperBinContinuation
import app.repository2.MainRepository
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/** The wallpaper bin query as the wallpaper screen hands it to launchUI: `new GetWallpaperBinCoroutine(vm, id, null)`. */
class GetWallpaperBinCoroutine(
    private val viewModel: TimerViewModel,
    private val id: Long,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
    // The repository result for this id replaces detailLive's current value.
    viewModel.detailLive.value = (viewModel.repository.value as MainRepository).requestResponse(GetWallpaperBinContinuation(id))
    }
}
