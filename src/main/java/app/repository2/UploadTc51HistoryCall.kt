package app.repository2

import app.model.ToothbrushState
import app.network.ApiHolder

/**
 * Building this sends nothing; every invoke uploads the whole list again.
 */
class UploadTc51HistoryCall(
    private val histories: List<ToothbrushState>
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ApiHolder.getApi().uploadTc51History(histories)
}
