package app.repository2

import app.network.ApiHolder

class HomeListRequest {
    /**
     * ApiHolder.api is read on each call, not when the object is built.
     */
    suspend operator fun invoke() = ApiHolder.api.mainDeviceList()
}
