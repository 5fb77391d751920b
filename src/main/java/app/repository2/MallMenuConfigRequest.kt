package app.repository2

import app.network.ApiHolder

/**
 * The mall id is fixed per instance; build a new request to change it.
 */
class MallMenuConfigRequest(private val mallId: Int) {
    suspend operator fun invoke() = ApiHolder.api.getMallMenuConfig(mallId)
}
