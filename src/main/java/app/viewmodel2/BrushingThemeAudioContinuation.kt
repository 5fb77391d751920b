package app.viewmodel2

import app.repository2.BrushingThemeAudioCall

fun Tc51BaseAudioModel.getBrushingThemeAudio(toothbrushTheme: Long) {
        launch {
            repository.value.requestResponse(BrushingThemeAudioCall(toothbrushTheme))
                .apply {
                    // The audio response goes to detailList unchanged, with no filtering here.
                    detailList.value = this
                }
        }
    }
