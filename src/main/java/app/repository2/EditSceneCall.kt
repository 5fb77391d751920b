package app.repository2

import app.model.FlSceneBean
import app.network.ApiHolder

/**
 * Usable wherever a suspend () -> Any? is expected; invoke sends the edit.
 */
class EditSceneCall(
    private val scene: FlSceneBean
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ApiHolder.getApi().editScene(scene)
}
