package app.repository2

import app.network.ApiHolder

class MallCountRequest {
    /**
     * Suspends, so it must be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke() = ApiHolder.api.getMallCount()
}
