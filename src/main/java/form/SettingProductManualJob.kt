/*
 * Fetches the product manual for a product type through the settings repository and posts it to
 * manualLiveData; the class runs this as a SuspendBlock.
 */
package form

internal suspend fun SettingProductManualJob(viewModel: SettingViewModel, productType: String) {
    val userManualBean =
        viewModel.deviceService.getProductManualUrl(
            productType
        )
    // The value is posted as returned, with no check.
    viewModel.manualLiveData.value = userManualBean
}

/** As the settings screen hands it to launch: `new SettingProductManualJob(vm, productCode, null)`. */
class SettingProductManualJob(
    private val viewModel: SettingViewModel,
    private val productType: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = SettingProductManualJob(viewModel, productType)
}
