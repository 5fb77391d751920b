/*
 * Loads one device's details by id and posts the raw result to disconnectEvent. It then copies the
 * result's properties into the settings view model's observable fields, which
 * Hd52InfoAddDevicesJob and Hd52InfoEditDevicesJob later read back.
 */
package app.device.hd52

class Hd52InfoDevicesDetailsLoader(
    private val settingsViewModel: SettingsViewModel,
    private val deviceId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        settingsViewModel.lazyRepository.value.getDevicesDetails(deviceId).apply {
            // This post comes before the non-null assertion on the next line, so disconnectEvent
            // receives the result even when it is null.
            settingsViewModel.disconnectEvent.value = this
            // Fields are paired with differently named properties as written. For example,
            // nameField takes productCode, and serialField takes deviceNo.
            settingsViewModel.addressField.set(this!!.deviceName)
            settingsViewModel.nameField.set(productCode)
            settingsViewModel.levelField.set(gender)
            settingsViewModel.dateField.set(birthday)
            settingsViewModel.noteField.set(deviceSn)
            settingsViewModel.serialField.set(deviceNo)
            settingsViewModel.codeField.set(deviceCode)
            settingsViewModel.versionField.set(version)
            settingsViewModel.channelField.set(hairLength)
            // Hd52InfoEditDevicesJob passes modelField's text to DeviceCache.updateDeviceName.
            settingsViewModel.modelField.set(deviceMac)
        }
    }
}
