package app.repository2

import app.network.ApiHolder

/**
 * Stateless wrapper, so a single instance can be shared and reused freely.
 */
class RightsCountRequest {
    suspend operator fun invoke() = ApiHolder.api.getRightsCount()
}
