/*
 * Exposes getMallCount as a stateless suspend no-argument function whose result is returned
 * without any checks.
 */
package app.repository2

import app.model.MallCountBean
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class MallCountRequest : suspend () -> BaseResponse<MallCountBean>? {
    override suspend fun invoke(): BaseResponse<MallCountBean>? = ApiHolder.api.getMallCount()
}
