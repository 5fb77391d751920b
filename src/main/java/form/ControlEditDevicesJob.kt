/*
 * Sends an edit request for the control screen's current device, carrying the given string as its
 * tenth argument. Every other position is null and the last is 0.
 */
package form

import app.request.AddDevicesInformationRequest

internal suspend fun ControlEditDevicesJob(viewModel: ControlViewModel, deviceId: String) {
    // If deviceInfo has no value, the safe call sends null as the first argument rather than
    // throwing.
    viewModel.informationRepository.editDevices(
        AddDevicesInformationRequest(
            viewModel.deviceInfo.value?.deviceId, null, null, null, null,
            null, null, null, null,
            deviceId,
            null, null, null, null, 0
        )
    )
}

/** As the control screen hands it to request: `new ControlEditDevicesJob(vm, mac, null)`. */
class ControlEditDevicesJob(
    private val viewModel: ControlViewModel,
    private val deviceId: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = ControlEditDevicesJob(viewModel, deviceId)
}
