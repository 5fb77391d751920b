package com.norvetix.main.device.tb.tc51

import app.viewmodel2.HistoryFlushTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The report's upload step, launched by ReportUiTask once the brush has sent its history: the
 * history read now and the one kept from earlier failed uploads go to the backend together
 * (HistoryFlushTask with no threshold). The view model's refreshing then says how it ended.
 */
class UploadDoneCoroutine(
    private val activity: Tc51ReportActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deviceId = activity.device()?.deviceId ?: ""
        HistoryFlushTask(activity.viewModel, 0, deviceId).run()
    }
}
