/*
 * Holds ToothbrushState records and sends the whole list through the Tc51 history upload in one
 * call whenever invoked.
 */
package app.repository2

import app.model.ToothbrushState
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class UploadTc51HistoryCall(private val histories: List<ToothbrushState>) : suspend () -> BaseResponse<out Any>? {
    override suspend fun invoke(): BaseResponse<out Any>? = ApiHolder.getApi().uploadTc51History(histories)
}
