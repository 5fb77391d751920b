/*
 * A suspend function object that sends the held UpdateVersionBean for deviceId to
 * ApiHolder.api.refreshDeviceSlaveFirmwareVersion, with deviceId passed first and the request
 * second.
 */
package app.repository2

import app.model.UpdateVersionBean
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class RefreshDeviceSlaveFirmwareVersionContinuation(
    private val deviceId: Long,
    private val firmwareRequest: UpdateVersionBean
) : suspend () -> BaseResponse<out Any>? {
    override suspend fun invoke(): BaseResponse<out Any>? = ApiHolder.api.refreshDeviceSlaveFirmwareVersion(deviceId, firmwareRequest)
}
