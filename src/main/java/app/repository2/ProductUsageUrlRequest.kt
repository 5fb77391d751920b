/*
 * Packs a getProductUsageUrl call into a suspend no-argument function; every invoke sends the
 * stored productCode and returns the nullable response.
 */
package app.repository2

import app.model.UserGuideBean
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class ProductUsageUrlRequest(private val productCode: String) : suspend () -> BaseResponse<UserGuideBean>? {
    override suspend fun invoke(): BaseResponse<UserGuideBean>? = ApiHolder.api.getProductUsageUrl(productCode)
}
