/*
 * Wraps the destruction-check API call as a suspend function object: invoking it runs the request
 * and returns its response cast to BaseResponse<Any>?.
 */
package app.base

import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse
import kotlin.coroutines.Continuation

class DestructionCheck(continuation: Continuation<*>?) : suspend () -> BaseResponse<Any>? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = check() as BaseResponse<Any>?



    suspend fun check() = ApiHolder.api.destructionCheck()


}
