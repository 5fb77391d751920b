/*
 * Pairs a device id with a color and sends both to the device color edit call when invoked;
 * constructing it sends nothing.
 */
package app.repository2

import app.model.TbColorBean
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class EditDeviceColorCall(private val deviceId: Long, private val color: TbColorBean) : suspend () -> BaseResponse<out Any>? {
    override suspend fun invoke(): BaseResponse<out Any>? = ApiHolder.getApi().editDeviceColor(deviceId, color)
}
