/*
 * A suspend function object whose invocation passes the held FlSceneBean to ApiHolder.api.addScene
 * and returns that response.
 */
package app.repository2

import app.model.FlSceneBean
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class AddSceneContinuation(private val request: FlSceneBean) : suspend () -> BaseResponse<out Any>? {
    override suspend fun invoke(): BaseResponse<out Any>? = ApiHolder.api.addScene(request)
}
