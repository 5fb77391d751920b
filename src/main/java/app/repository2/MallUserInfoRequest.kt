/*
 * Exposes getMallUserInfo as a stateless suspend no-argument function; the nullable response is
 * returned without any checks.
 */
package app.repository2

import app.model.MallUserBean
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class MallUserInfoRequest : suspend () -> BaseResponse<MallUserBean>? {
    override suspend fun invoke(): BaseResponse<MallUserBean>? = ApiHolder.api.getMallUserInfo()
}
