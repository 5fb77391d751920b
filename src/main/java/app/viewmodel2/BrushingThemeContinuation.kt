package app.viewmodel2

import app.repository2.BrushingThemeListRequest
import app.repository2.MainRepository
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/** The theme page query as the theme screen hands it to launchUI: `new BrushingThemeContinuation(vm, page, size, null)`. */
class BrushingThemeContinuation(
    private val viewModel: StatsViewModel,
    private val toothbrushTheme: Int,
    private val expectedBrushingTime: Int,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() = with(viewModel) {
            // Page number and page size select the page; the counters below mirror the
            // response.
            val result = (repository.value as MainRepository).requestResponsePage(
                BrushingThemeListRequest(
                    toothbrushTheme,
                    expectedBrushingTime
                )
            )
            // A missing page resets the counters and clears the list
            pageIndex.set(result?.pageNum ?: 0)
            pageSize.set(result?.pageSize ?: 0)
            totalCount.set(result?.total ?: 0)
            pendingCount.set(result?.pages ?: 0)
            // With no page, historyList becomes null rather than an empty list.
            historyList.value = result?.rows
        }
    }
