package app.repository2

import app.network.ApiHolder

/**
 * The scene id is passed to getSceneList unchanged on every invoke.
 */
class SceneRequest(
    private val sceneId: Long
) {
    suspend operator fun invoke() = ApiHolder.api.getSceneList(sceneId)
}
