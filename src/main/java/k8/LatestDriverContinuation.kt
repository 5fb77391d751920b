/*
 * Asks the repository about an update for the driver called name at versionName, and stores the
 * answer in latestDriver.
 */
package k8

suspend fun Sc51ControlViewModel.getLatestDriver(productId: String, name: String, versionName: String) {
    // An empty productId posts nothing, so latestDriver keeps its previous value.
    if (productId.isEmpty()) return
    val data = repository.checkFirmwareUpdate(productId = productId, driverName = name, oldDriverVersion=versionName)
    latestDriver.setValue(data)
}
