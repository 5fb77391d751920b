package app.repository2

import app.network.ApiHolder

/**
 * An empty product code is sent as-is, since nothing checks it here.
 */
class ProductUsageUrlRequest(
    private val productCode: String
) {
    suspend operator fun invoke() = ApiHolder.api.getProductUsageUrl(productCode)
}
