package app.ble.viewmodel

import app.repository2.DeleteSceneCall

/**
 * stopEvent is set only after the delete request returns without throwing.
 */
suspend fun deleteSceneContinuation(viewModel: ScanViewModel, sceneId: Long) {
    // Execute delete scene request
    ScanViewModel.getHelper(viewModel).requestResponse(DeleteSceneCall(sceneId))

    // Update stop event
    viewModel.stopEvent.value = true
}

/** deleteSceneContinuation as a suspend block for launchUI; the continuation is not used. */
class DeleteSceneContinuation(
    private val viewModel: ScanViewModel,
    private val sceneId: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = deleteSceneContinuation(viewModel, sceneId)
}
