/*
 * Binds a scene id to the delete request; nothing is deleted until the object is invoked.
 */
package app.repository2

import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class DeleteSceneCall(private val sceneId: Long) : suspend () -> BaseResponse<out Any>? {
    override suspend fun invoke(): BaseResponse<out Any>? = ApiHolder.getApi().deleteScene(sceneId)
}
