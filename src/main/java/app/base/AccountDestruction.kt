/*
 * Wraps the account-destruction API call as a suspend function object: invoking it runs the
 * request and returns its response cast to BaseResponse<Any>?.
 */
package app.base

import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse
import kotlin.coroutines.Continuation

class AccountDestruction(continuation: Continuation<*>?) : suspend () -> BaseResponse<Any>? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = destruction() as BaseResponse<Any>?



    suspend fun destruction() = ApiHolder.api.destruction()


}
