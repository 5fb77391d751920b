/*
 * Packs a getLatestDriver call into a suspend no-argument function that the caller can hold and
 * invoke later.
 */
package app.repository2

import app.model.DriverUpdateInfo
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class LatestDriverRequest(
    private val appId: String,
    private val versionName: String,
    private val channel: String,
    private val versionCode: Int
) : suspend () -> BaseResponse<DriverUpdateInfo>? {
    override suspend fun invoke(): BaseResponse<DriverUpdateInfo>? = ApiHolder.api.getLatestDriver(appId, versionName, channel, versionCode)
}
