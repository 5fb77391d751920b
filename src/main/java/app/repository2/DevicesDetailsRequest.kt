package app.repository2

import app.network.ApiHolder

/**
 * The id string is passed through unchanged, with no parsing or validation.
 */
class DevicesDetailsRequest(
    private val deviceIds: String
) {
    suspend operator fun invoke() = ApiHolder.api.getDevicesInfo(deviceIds)
}
