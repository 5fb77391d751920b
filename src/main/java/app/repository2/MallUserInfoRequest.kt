package app.repository2

import app.network.ApiHolder

/**
 * Takes no arguments; the result type is whatever getMallUserInfo returns.
 */
class MallUserInfoRequest {
    suspend operator fun invoke() = ApiHolder.api.getMallUserInfo()
}
