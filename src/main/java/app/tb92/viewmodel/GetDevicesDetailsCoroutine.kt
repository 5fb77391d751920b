/*
 * Loads one device's details, posts them to resetState and copies them into the settings form
 * fields, the reverse of the add request's field mapping. A later add or edit then starts from the
 * stored values.
 */
package app.tb92.viewmodel

import app.repository.TbInformationRepository

class GetDevicesDetailsCoroutine(
    private val informationViewModel: SettingsViewModel,
    private val deviceId: String
) : suspend () -> Unit {
    override suspend fun invoke() {

        val repository = informationViewModel.repository.value as TbInformationRepository
        // resetState is set before the !! dereference below, so a null reply reaches observers
        // first and then throws NullPointerException.
        val devices = repository.getDevicesDetails(deviceId)

        // 调用状态更新
        informationViewModel.resetState.value = devices

        // 更新UI表单参数
        informationViewModel.deviceName.set(devices!!.deviceName)
        // Each form field takes back the server field it was sent as; for example, deviceAddress
        // goes out as productCode and comes back from it.
        informationViewModel.deviceAddress.set(devices.productCode)
        informationViewModel.batteryLevel.set(devices.pattern)
        informationViewModel.mode.set(devices.gender)
        informationViewModel.date.set(devices.birthday)
        informationViewModel.count.set(devices.deviceModel)
        informationViewModel.title.set(devices.deviceSn)
        informationViewModel.subtitle.set(devices.deviceNo)
        // These two lines mirror the add request, which sends notes as deviceCode and content as
        // deviceMac; keep both sides paired.
        informationViewModel.notes.set(devices.deviceCode)
        informationViewModel.version.set(devices.version)
        informationViewModel.content.set(devices.deviceMac)
    }
}
