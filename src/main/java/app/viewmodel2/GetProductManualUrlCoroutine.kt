/*
 * Fetches the product manual URL for a SKU through the main repository and posts the result to the
 * view model's navigationLive.
 */
package app.viewmodel2

import app.repository2.MainRepository
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

class GetProductManualUrlCoroutine(
    private val viewModel: DetailViewModel,
    private val sku: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
    viewModel.navigationLive.value = (viewModel.repository.value as MainRepository).getProductManualUrl(sku)
    }
}
