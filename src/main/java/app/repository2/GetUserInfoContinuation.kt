/*
 * A stateless suspend function object that returns the result of ApiHolder.api.getUserInfo on each
 * invocation.
 */
package app.repository2

import app.network.ApiHolder
import com.norvetix.common.model.User
import com.norvetix.net.response.BaseResponse

class GetUserInfoContinuation : suspend () -> BaseResponse<User>? {
    override suspend fun invoke(): BaseResponse<User>? = ApiHolder.api.getUserInfo()
}
