/*
 * Exposes getRightsCount as a stateless suspend no-argument function whose result is returned
 * without any checks.
 */
package app.repository2

import app.model.RightsCountBean
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class RightsCountRequest : suspend () -> BaseResponse<RightsCountBean>? {
    override suspend fun invoke(): BaseResponse<RightsCountBean>? = ApiHolder.api.getRightsCount()
}
