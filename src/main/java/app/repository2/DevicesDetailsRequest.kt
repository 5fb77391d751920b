/*
 * Packs a getDevicesInfo call into a suspend no-argument function; every invoke passes the stored
 * deviceIds string through unchanged.
 */
package app.repository2

import app.model.DeviceDetails
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class DevicesDetailsRequest(private val deviceIds: String) : suspend () -> BaseResponse<DeviceDetails>? {
    override suspend fun invoke(): BaseResponse<DeviceDetails>? = ApiHolder.api.getDevicesInfo(deviceIds)
}
