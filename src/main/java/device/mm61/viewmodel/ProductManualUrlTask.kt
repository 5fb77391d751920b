package device.mm61.viewmodel

suspend fun DeviceListViewModel.productManualUrlTask(productCode: String) {
    // The repository reply is passed unchanged to infoLiveData.
    lazyRepo.value.getProductManualUrl(productCode).also {
        infoLiveData.value = it
    }
}

/** productManualUrlTask as a suspend block for launchUI from Java; the continuation is not used. */
class ProductManualUrlTask(
    private val viewModel: DeviceListViewModel,
    private val productCode: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.productManualUrlTask(productCode)
}
