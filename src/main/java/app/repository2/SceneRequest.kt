/*
 * Packs a getSceneList call into a suspend no-argument function; every invoke sends the stored
 * sceneId and returns the nullable list response.
 */
package app.repository2

import app.model.FlSceneBean
import app.network.ApiHolder
import com.norvetix.net.response.BaseResponse

class SceneRequest(private val sceneId: Long) : suspend () -> BaseResponse<out ArrayList<FlSceneBean>>? {
    override suspend fun invoke(): BaseResponse<out ArrayList<FlSceneBean>>? = ApiHolder.api.getSceneList(sceneId)
}
