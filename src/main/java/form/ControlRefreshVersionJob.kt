/*
 * Asks the repository to refresh the firmware version of the control screen's current device, with
 * the given string wrapped in an UpdateVersionBean; the class runs this as a SuspendBlock.
 */
package form

import app.model.UpdateVersionBean

internal suspend fun ControlRefreshVersionJob(viewModel: ControlViewModel, deviceId: String) {
    // This throws if deviceInfo or its deviceId is null, or if the id does not parse as a Long.
    viewModel.repository.refreshDeviceFirmwareVersion(
        (viewModel.deviceInfo.value?.deviceId)!!.toLong(),
        UpdateVersionBean(deviceId)
    )
}

/** As the control screen hands it to request: `new ControlRefreshVersionJob(vm, version, null)`. */
class ControlRefreshVersionJob(
    private val viewModel: ControlViewModel,
    private val deviceId: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = ControlRefreshVersionJob(viewModel, deviceId)
}
