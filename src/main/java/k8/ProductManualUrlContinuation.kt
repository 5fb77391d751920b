package k8

suspend fun Sc51SettingViewModel.getProductManualUrl(productId: String)
{
    // The returned URL is published to productManualUrl without any check.
    val url = repository.getProductManualUrl(productId = productId)
    userManual.setValue(url)
}

/** The manual request as the settings screen hands it to launchRequest. */
class ProductManualUrlContinuation(
    private val viewModel: Sc51SettingViewModel,
    private val productId: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = viewModel.getProductManualUrl(productId)
}
