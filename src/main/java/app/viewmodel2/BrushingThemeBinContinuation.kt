package app.viewmodel2

import app.repository2.BrushingThemeBinRequest

fun Tc51BaseAudioModel.getBrushingThemeBin(toothbrushTheme: Long) {
        launch {
            repository.value.requestResponse(BrushingThemeBinRequest(toothbrushTheme))
                .apply {
                    // The bin response goes to summaryList, the audio response to detailList.
                    summaryList.value = this
                }
        }
    }
