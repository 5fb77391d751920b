/*
 * Fetches one device's details and fills the form's observable fields with them so the info screen
 * shows the stored values. The full response is also posted to uploadResult.
 */
package form

internal suspend fun InformationGetDevicesDetailsJob(
    viewModel: FormViewModel,
    deviceId: String
) {
    val data = viewModel.repository.value.getDevicesDetails(
        deviceId
    )
    viewModel.uploadResult.value = data
    // The !! throws if the lookup returned null, and by then uploadResult has already received
    // that null.
    viewModel.nameField.set(data!!.deviceName)
    viewModel.phoneField.set(data.productCode)
    viewModel.genderField.set(
        data.pattern
    )
    viewModel.typeField.set(
        data.gender
    )
    viewModel.birthdayField.set(data.birthday)
    viewModel.ageField.set(data.deviceModel)
    viewModel.addressField.set(data.deviceSn)
    viewModel.emailField.set(data.deviceNo)
    viewModel.codeField.set(data.deviceCode)
    viewModel.versionField.set(data.version)
    // remarkField takes deviceMac here, and the edit job later passes that text to
    // DeviceCache.updateDeviceName.
    viewModel.remarkField.set(data.deviceMac)
}

/** As the info screen in edit mode hands it to launchUI: `new InformationGetDevicesDetailsJob(vm, id, null)`. */
class InformationGetDevicesDetailsJob(
    private val viewModel: FormViewModel,
    private val deviceId: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = InformationGetDevicesDetailsJob(viewModel, deviceId)
}
