package app.repository2

import app.network.ApiHolder

/**
 * Each invoke issues a fresh call; nothing is cached between invocations.
 */
class ProductTypeListRequest {
    suspend operator fun invoke() = ApiHolder.api.getProductTypeList()
}
