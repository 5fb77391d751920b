/*
 * Exposes mainDeviceList as a suspend no-argument function with no stored state, so one instance
 * can be invoked repeatedly.
 */
package app.repository2

import app.model.DeviceDetails
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class HomeListRequest : suspend () -> BaseResponse<out ArrayList<DeviceDetails>>? {
    override suspend fun invoke(): BaseResponse<out ArrayList<DeviceDetails>>? = ApiHolder.api.mainDeviceList()
}
