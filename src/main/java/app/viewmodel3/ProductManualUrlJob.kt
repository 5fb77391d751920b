/*
 * Fetches the manual URL for productId through the helper and posts it to pageLiveData.
 */
package app.viewmodel3

class ProductManualUrlJob(val settingViewModel: DeviceListViewModel,val productId: String) : suspend () -> Unit {
    override suspend fun invoke() {
        settingViewModel.pageLiveData.value = settingViewModel.helper.value.getProductManualUrl(productId)
    }
}
