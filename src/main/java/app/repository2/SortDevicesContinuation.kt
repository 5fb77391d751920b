package app.repository2

import app.network.ApiHolder
import app.request.SortRequest

/**
 * Sends the SortRequest unchanged; this function does not check or reorder its contents.
 */
suspend fun sortDevices(sortRequest: SortRequest) = ApiHolder.api.mainSortDeviceList(sortRequest)
