package app.viewmodel2

import app.repository2.MainRepository
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/** The delete body as the device settings screen hands it to launchUI: `new DelDevicesListContinuation(vm, id, null)`. */
class DelDevicesListContinuation(
    private val viewModel: DetailViewModel,
    private val deviceId: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
            val result = (viewModel.repository.value as MainRepository).delDevices(deviceId)
            // The delete call's result is passed unchanged to messageLive.
            viewModel.messageLive.value = result
        }
    }
