/*
 * A suspend function object that passes the held SortRequest to ApiHolder.api.mainSortDeviceList
 * each time it is invoked.
 */
package app.repository2

import app.request.SortRequest
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class SortDevicesContinuation(private val sortRequest: SortRequest) : suspend () -> BaseResponse<out Any>? {
    override suspend fun invoke(): BaseResponse<out Any>? = ApiHolder.api.mainSortDeviceList(sortRequest)
}
