/*
 * Loads one device's details through the repository and copies them into the settings form fields.
 * The continuation class wraps that call as an argument-free suspend block.
 */
package app.ble.viewmodel

suspend fun SettingsViewModel.getDevicesDetails(deviceId: String) {
        run {
            val result = (helper.value as app.repository.TbInformationRepository).getDevicesDetails(deviceId)
            resultEvent.value = result
            // resultEvent gets the result even when it is null, and then the !! throws before any
            // field is set. The fields are filled by position, not by matching names: for example,
            // hourField gets pattern and serialField gets deviceMac.
            nameField.set(result!!.deviceName)
            addressField.set(result.productCode)
            hourField.set(result.pattern)
            minuteField.set(result.gender)
            birthdayField.set(result.birthday)
            intensityField.set(result.deviceModel)
            noteField.set(result.deviceSn)
            modelField.set(result.deviceNo)
            codeField.set(result.deviceCode)
            versionField.set(result.version)
            serialField.set(result.deviceMac)
        }
    }

/** getDevicesDetails as a suspend block for launchUI; the continuation is not used. */
class DevicesDetailsContinuation(
    private val viewModel: SettingsViewModel,
    private val deviceId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.getDevicesDetails(deviceId)
}
