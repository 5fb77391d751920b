package app.viewmodel2

import app.repository2.AudioCall
import app.repository2.MainRepository
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/** The theme audio name query as the theme screen hands it to launchUI: `new GetAudioCoroutine(vm, id, null)`. */
class GetAudioCoroutine(
    private val viewModel: ChartViewModel,
    private val id: Int,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
    // The repository result for this id replaces itemLive's current value.
    viewModel.itemLive.value = (viewModel.repository.value as MainRepository).requestResponse(AudioCall(id))
    }
}
