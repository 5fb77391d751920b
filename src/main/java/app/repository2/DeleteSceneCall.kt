package app.repository2

import app.network.ApiHolder

/**
 * Every invoke sends the delete again; nothing here prevents repeats.
 */
class DeleteSceneCall(
    private val sceneId: Long
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ApiHolder.getApi().deleteScene(sceneId)
}
