/*
 * Fetches a product model's manual URL through the scan view model's repository and posts it to
 * logEvent, with no empty-input check.
 */
package app.device.hd52

class Hd52SettingProductManualLoader(
    private val scanViewModel: ScanViewModel,
    private val productModel: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        scanViewModel.lazyRepository.value.getProductManualUrl(productModel).let {
            scanViewModel.logEvent.value = it
        }
    }
}
