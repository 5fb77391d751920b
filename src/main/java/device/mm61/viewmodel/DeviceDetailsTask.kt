/*
 * Fetches a device's details, posts them on deleteLiveData and copies them into the view model's
 * bound fields; DeviceDetailsTask runs this as a suspend block.
 */
package device.mm61.viewmodel

suspend fun DeviceViewModel.deviceDetailsTask(deviceId: String) {
    repository.value.getDevicesDetails(deviceId).also {
        deleteLiveData.value = it
        nameField.set(it!!.deviceName)
        // Fields are filled by position, not by name: titleField takes productCode, modelField
        // takes deviceNo and serialField takes deviceMac, and addDevicesTask and editDevicesTask
        // later read these fields.
        titleField.set(it.productCode)
        countField.set(it.pattern)
        statusField.set(it.deviceModel)
        modelField.set(it.deviceNo)
        firmwareField.set(it.deviceCode)
        versionField.set(it.version)
        serialField.set(it.deviceMac)
    }
}

/** deviceDetailsTask as a suspend block for launchUI from Java; the continuation is not used. */
class DeviceDetailsTask(
    private val viewModel: DeviceViewModel,
    private val deviceId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.deviceDetailsTask(deviceId)
}
