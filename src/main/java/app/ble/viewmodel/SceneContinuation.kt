package app.ble.viewmodel

import app.model.FlSceneContent
import com.google.gson.Gson

internal suspend fun ScanViewModel.loadScene(sceneId: Long) {
  val scene = helper.requestResponse(SceneRequest(sceneId))
  // Entries without JSON keep their current sceneContent. A null result is still published.
  scene?.forEach { bean ->
    bean.sceneContentJson?.let { bean.sceneContent = Gson().fromJson(it, FlSceneContent::class.java) }
  }
  pairedEvent.value = scene
}
