package app.viewmodel2

suspend fun Tc51BaseSettingViewModel.getLatestFirmware(
    productCode: String,
    code: String,
    version: String,
    current: Int
) {
    // An empty productCode skips the request and leaves statusLive untouched.
    if (productCode.isEmpty()) return
    statusLive.value = repository.value.getLatestFirmware(
        productCode,
        code,
        version,
        current
    )
}
