package app.viewmodel2

import app.model.Theme
import app.repository2.GetWallpaperContinuation

fun Tc51ControlViewModel.getWallpaper(id: Int) {
        launch {
            getService().requestResponse(GetWallpaperContinuation(id)).apply {
                // The cast throws when the response is null or not a Theme.
                otaState.value = this as Theme
            }
        }
    }
