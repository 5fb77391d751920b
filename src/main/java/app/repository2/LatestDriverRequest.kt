package app.repository2

import app.network.ApiHolder

/**
 * Arguments reach getLatestDriver in this order; keep them aligned when editing.
 */
class LatestDriverRequest(
    private val appId: String,
    private val versionName: String,
    private val channel: String,
    private val versionCode: Int
) {
    suspend operator fun invoke() = ApiHolder.api.getLatestDriver(appId, versionName, channel, versionCode)
}
