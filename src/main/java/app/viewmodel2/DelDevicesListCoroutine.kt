package app.viewmodel2

import app.repository2.MainRepository
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/** The delete body as the base settings screen hands it to launchUI: `new DelDevicesListCoroutine(vm, id, null)`. */
class DelDevicesListCoroutine(
    private val viewModel: RecordViewModel,
    private val deviceId: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
    // The repository's delete result is handed to messageLive unchanged.
    val devices = (viewModel.repository.value as MainRepository).delDevices(deviceId)
    viewModel.messageLive.value = devices
    }
}
