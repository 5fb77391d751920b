package app.viewmodel2

import app.model.Theme
import app.repository2.GetWallpaperContinuation
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/** The wallpaper query as the control screen hands it to launchUI: `new WallpaperContinuation(vm, id, null)`. */
class WallpaperContinuation(
    private val viewModel: Tc51ControlViewModel,
    private val id: Int,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
            viewModel.service.requestResponse(GetWallpaperContinuation(id)).apply {
                // The cast throws when the response is null or not a Theme.
                viewModel.themeData.value = this as Theme
            }
    }
}
