package app.repository2

import app.model.DeviceSlaveClearBean
import app.network.ApiHolder

/**
 * Passes the clear request as-is; nothing here checks its device fields.
 */
suspend fun clearDeviceSlave(request: DeviceSlaveClearBean) = ApiHolder.api.deviceSlaveClear(request)
