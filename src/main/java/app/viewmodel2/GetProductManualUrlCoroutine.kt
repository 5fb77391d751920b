package app.viewmodel2

/**
 * Puts the repository's manual URL for this sku into navigationLive.
 */
suspend fun Tc51SettingViewModel.getProductManualUrl(sku: String) {
    navigationLive.value = repository.value.getProductManualUrl(sku)
}
