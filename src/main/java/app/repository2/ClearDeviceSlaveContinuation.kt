/*
 * A suspend function object that passes the held DeviceSlaveClearBean to
 * ApiHolder.api.deviceSlaveClear whenever it is invoked.
 */
package app.repository2

import app.model.DeviceSlaveClearBean
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class ClearDeviceSlaveContinuation(private val request: DeviceSlaveClearBean) : suspend () -> BaseResponse<out Any>? {
    override suspend fun invoke(): BaseResponse<out Any>? = ApiHolder.api.deviceSlaveClear(request)
}
