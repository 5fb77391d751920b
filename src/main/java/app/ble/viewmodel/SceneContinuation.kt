package app.ble.viewmodel

import app.model.FlSceneContent
import app.repository2.SceneRequest
import com.google.gson.Gson

internal suspend fun ScanViewModel.loadScene(sceneId: Long) {
  val scene = ScanViewModel.getHelper(this).requestResponse(SceneRequest(sceneId))
  // Entries without JSON keep their current sceneContent. A null result is still published.
  scene?.forEach { bean ->
    bean.sceneContentJson?.let { bean.sceneContent = Gson().fromJson(it, FlSceneContent::class.java) }
  }
  pairedEvent.value = scene
}

/**
 * loadScene as a suspend block for launchUI: the custom scenes of the device with this id go to
 * pairedEvent (sceneList). The trailing continuation of the Java call is not used.
 */
class QuerySceneListTask(
    private val viewModel: ScanViewModel,
    private val deviceId: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.loadScene(deviceId)
}
