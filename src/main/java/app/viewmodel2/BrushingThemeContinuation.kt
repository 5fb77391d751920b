package app.viewmodel2

import app.repository2.BrushingThemeListRequest

fun Tc51BaseAudioModel.getBrushingTheme(toothbrushTheme: Int, expectedBrushingTime: Int) {
        launch {
            // Theme and expected brushing time select the page; the counters below mirror the
            // response.
            val result = repository.value.requestResponsePage(
                BrushingThemeListRequest(
                    toothbrushTheme,
                    expectedBrushingTime
                )
            )
            // A missing page resets the counters and clears the list
            pageIndex.set(result?.pageIndex ?: 0)
            pageSize.set(result?.pageSize ?: 0)
            totalCount.set(result?.totalCount ?: 0)
            pendingCount.set(result?.pendingCount ?: 0)
            // With no page, recordList becomes null rather than an empty list.
            recordList.value = result?.records
        }
    }
