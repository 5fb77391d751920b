package k8

suspend fun Sc51SettingViewModel.getProductManualUrl(productId: String)
{
    // The returned URL is published to productManualUrl without any check.
    val url = repository.getProductManualUrl(productId = productId)
    productManualUrl.setValue(url)
}
