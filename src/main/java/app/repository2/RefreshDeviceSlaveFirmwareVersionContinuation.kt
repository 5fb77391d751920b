package app.repository2

import app.model.UpdateVersionBean
import app.network.ApiHolder

/**
 * deviceId and firmwareRequest are passed in the same order the API declares.
 */
suspend fun refreshDeviceSlaveFirmwareVersion(
    deviceId: Long,
    firmwareRequest: UpdateVersionBean
) = ApiHolder.api.refreshDeviceSlaveFirmwareVersion(deviceId, firmwareRequest)
