/*
 * Fetches the product manual URL for productCode from the view model's repository and posts it to
 * productManualUrl.
 */
package app.viewmodel.hs51

class Hs51ProductManualUrlCoroutine(private val viewModel: Hs51SettingViewModel, private val productCode:String) : suspend () -> Unit {
    override suspend fun invoke() {
        val model = viewModel.repository.value
        model.getProductManualUrl(productCode).apply {
            viewModel.productManualUrl.postValue(this)
        }
    }
}
