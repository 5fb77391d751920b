/*
 * A suspend function object that sends its stored DeviceSlaveBean through
 * ApiHolder.api.addDeviceSlaveInformation each time it is invoked.
 */
package app.repository2

import app.model.DeviceSlaveBean
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class AddDeviceSlaveContinuation(private val request: DeviceSlaveBean) : suspend () -> BaseResponse<out Any>? {
    override suspend fun invoke(): BaseResponse<out Any>? = ApiHolder.api.addDeviceSlaveInformation(request)
}
