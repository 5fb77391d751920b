package app.tb92.viewmodel

internal suspend fun ProductManualUrlCoroutine(
   viewModel: Tb92SettingViewModel,
   productCode: String
) {
   // The response for productCode is published through versionInfo.
   val response = viewModel.repository.productManualUrl(productCode)
   viewModel.versionInfo.value = response
}
