package app.viewmodel2

import app.repository2.BrushingThemeAudioCall
import app.repository2.MainRepository
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/** The theme audio query as the theme screen hands it to launchUI: `new BrushingThemeAudioContinuation(vm, themeId, null)`. */
class BrushingThemeAudioContinuation(
    private val viewModel: StatsViewModel,
    private val toothbrushTheme: Long,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
            (viewModel.repository.value as MainRepository).requestResponse(BrushingThemeAudioCall(toothbrushTheme))
                .apply {
                    // The audio response goes to pageList unchanged, with no filtering here.
                    viewModel.pageList.value = this
                }
        }
    }
