package app.repository2

import app.model.TbColorBean
import app.network.ApiHolder

/**
 * The API client is fetched when invoke runs, not at construction.
 */
class EditDeviceColorCall(
    private val deviceId: Long,
    private val color: TbColorBean
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ApiHolder.getApi().editDeviceColor(deviceId, color)
}
