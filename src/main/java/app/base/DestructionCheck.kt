package app.base

import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse
import kotlin.coroutines.Continuation

class DestructionCheck(continuation: Continuation<*>?) : suspend () -> BaseResponse<out Any>? {

    override suspend fun invoke() = check()



    /**
     * Each call sends a new request; no result is cached between checks.
     */
    suspend fun check() = ApiHolder.api.destructionCheck()


}
