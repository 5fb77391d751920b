package k8

suspend fun Sc51ControlViewModel.getLatestFirmware(productId: String, name: String, versionName: String) {
    // An empty productId posts nothing, so upgradeLiveData keeps its previous value.
    if (productId.isEmpty()) return
    val data = repository.checkFirmwareUpdateAsync(productId = productId, firmwareName = name, oldFirmwareVersion = versionName)
    upgradeLiveData.setValue(data)

}
