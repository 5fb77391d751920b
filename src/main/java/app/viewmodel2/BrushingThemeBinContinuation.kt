package app.viewmodel2

import app.repository2.BrushingThemeBinRequest
import app.repository2.MainRepository
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/** The theme bin query as the theme screen hands it to launchUI: `new BrushingThemeBinContinuation(vm, themeId, null)`. */
class BrushingThemeBinContinuation(
    private val viewModel: StatsViewModel,
    private val toothbrushTheme: Long,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
            (viewModel.repository.value as MainRepository).requestResponse(BrushingThemeBinRequest(toothbrushTheme))
                .apply {
                    // The bin response goes to summaryList, the audio response to pageList.
                    viewModel.summaryList.value = this
                }
        }
    }
