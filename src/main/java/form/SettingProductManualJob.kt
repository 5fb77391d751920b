package form

internal suspend fun SettingProductManualJob(viewModel: SettingViewModel, productType: String) {
    val userManualBean =
        viewModel.deviceService.getProductManualUrl(
            productType
        )
    // Posted as returned; a null result sets manualLiveData to null.
    viewModel.manualLiveData.value = userManualBean
}
