/*
 * Fetches the manual URL for a product code through the view model's repository and publishes the
 * response in versionInfo.
 */
package app.tb92.viewmodel

import app.repository2.MainRepository

class ProductManualUrlCoroutine(
   private val viewModel: HomeViewModel,
   private val productCode: String
) : suspend () -> Unit {
 override suspend fun invoke() {
   val response = (viewModel.repository.value as MainRepository).getProductManualUrl(productCode)
   viewModel.versionInfo.value = response
}
}
