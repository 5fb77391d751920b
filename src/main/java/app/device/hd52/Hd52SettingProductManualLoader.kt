package app.device.hd52

suspend fun Hd52SettingProductManualLoader(scanViewModel: ScanViewModel, productModel: String) {
    // The returned value is posted to logEvent without any checks.
    scanViewModel.lazyRepository.value.getProductManualUrl(productModel).let {
        scanViewModel.logEvent.value = it
    }
}
