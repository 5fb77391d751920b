package app.repository2

import app.model.HistoryInfo
import app.network.ApiHolder

/**
 * Building this sends nothing; every invoke uploads the whole list again.
 */
class UploadHistoryCall(
    private val histories: List<HistoryInfo>
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ApiHolder.getApi().uploadHistory(histories)
}
