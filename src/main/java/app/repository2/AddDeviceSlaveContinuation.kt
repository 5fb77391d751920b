package app.repository2

import app.model.DeviceSlaveBean
import app.network.ApiHolder

/**
 * Passes the request object as-is; no fields are checked or filled here.
 */
suspend fun addDeviceSlave(request: DeviceSlaveBean) = ApiHolder.api.addDeviceSlaveInformation(request)
