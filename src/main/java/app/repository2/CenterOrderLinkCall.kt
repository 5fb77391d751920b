/*
 * Wraps the center order link request as a suspend function object; each invoke calls the API
 * again.
 */
package app.repository2

import app.model.AllOrderBean
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class CenterOrderLinkCall : suspend () -> BaseResponse<AllOrderBean>? {
    override suspend fun invoke(): BaseResponse<AllOrderBean>? = ApiHolder.getApi().getCenterOrderLink()
}
