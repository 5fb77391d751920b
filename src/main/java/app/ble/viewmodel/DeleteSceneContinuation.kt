package app.ble.viewmodel

import app.repository2.DeleteSceneCall

/**
 * stopEvent is set only after the delete request returns without throwing.
 */
suspend fun deleteSceneContinuation(viewModel: Fl71ControlViewModel, sceneId: Long) {
    // Execute delete scene request
    viewModel.getHelper().requestResponse(DeleteSceneCall(sceneId, null))

    // Update stop event
    viewModel.stopEvent.value = true
}
