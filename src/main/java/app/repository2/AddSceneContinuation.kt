package app.repository2

import app.model.FlSceneBean
import app.network.ApiHolder

/**
 * Passes the scene as-is; callers must build a complete FlSceneBean first.
 */
suspend fun addScene(request: FlSceneBean) = ApiHolder.api.addScene(request)
