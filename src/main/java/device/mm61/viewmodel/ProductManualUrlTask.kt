package device.mm61.viewmodel

suspend fun SettingViewModel.productManualUrlTask(productCode: String) {
    // The repository reply is passed unchanged to infoLiveData.
    repository.getProductManualUrl(productCode).also {
        infoLiveData.value = it
    }
}
