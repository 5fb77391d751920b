package app.tb92.viewmodel

class GetDevicesDetailsCoroutine(
    private val informationViewModel: Tb92InformationViewModel,
    private val deviceId: String
) {
    suspend fun invokeSuspend() {

        val repository = informationViewModel.repository.value
        val devices = repository.getDevicesDetails(deviceId)

        // 调用状态更新
        informationViewModel.resetState.set(devices)

        // 更新UI表单参数
        informationViewModel.deviceName.set(devices!!.deviceName)
        // A null result still reaches resetState before the deviceName line throws.
        informationViewModel.deviceAddress.set(devices.productCode)
        informationViewModel.batteryLevel.set(devices.pattern)
        informationViewModel.mode.set(devices.gender)
        informationViewModel.date.set(devices.birthday)
        informationViewModel.count.set(devices.deviceModel)
        informationViewModel.title.set(devices.deviceSn)
        informationViewModel.subtitle.set(devices.deviceNo)
        // These two lines mirror the add request, which sends content as deviceCode and notes as
        // deviceMac; keep both sides paired.
        informationViewModel.notes.set(devices.deviceCode)
        informationViewModel.version.set(devices.version)
        informationViewModel.content.set(devices.deviceMac)
    }
}
