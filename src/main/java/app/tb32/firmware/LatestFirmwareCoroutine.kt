package app.tb32.firmware

/**
 * 获取最新固件信息协程
 */
internal suspend fun latestFirmwareCoroutine(
    productNo: String,
    viewModel: Tb32ControlViewModel,
    deviceType: String,
    chipModel: String
) {
    // 如果产品号为空则不请求
    if (productNo.isEmpty()) {
        // An empty product number returns without posting, so observers keep their previous value.
        return
    }
    // 调用仓库检查固件更新
    val firmwareInfo = viewModel.mRepository.checkFirmwareUpdateAsync(productNo, deviceType, chipModel)
    // 更新固件LiveData
    viewModel.firmwareLiveData.value = firmwareInfo
}

/** The firmware check as the control screen hands it to launchUI: `new LatestFirmwareCoroutine(version, vm, deviceNo, product, null)`. */
class LatestFirmwareCoroutine(
    private val productNo: String,
    private val viewModel: Tb32ControlViewModel,
    private val deviceType: String,
    private val chipModel: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = latestFirmwareCoroutine(productNo, viewModel, deviceType, chipModel)
}
