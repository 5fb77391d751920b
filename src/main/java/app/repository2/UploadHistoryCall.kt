/*
 * Holds a list of HistoryInfo records and uploads the whole list in one API call each time it is
 * invoked.
 */
package app.repository2

import app.model.HistoryInfo
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class UploadHistoryCall(private val histories: List<HistoryInfo>) : suspend () -> BaseResponse<out Any>? {
    override suspend fun invoke(): BaseResponse<out Any>? = ApiHolder.getApi().uploadHistory(histories)
}
