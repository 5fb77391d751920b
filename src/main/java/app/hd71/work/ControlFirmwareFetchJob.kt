/*
 * Suspend job that asks the home view model's repository for the latest firmware matching a
 * product, device model and region, then posts the result to deviceInfo.
 */
package app.hd71.work

internal class ControlFirmwareFetchJob(
    private val productId: String,
    private val viewModel: HomeViewModel,
    private val deviceModel: String,
    private val region: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // An empty product id skips the fetch, so deviceInfo keeps its previous value.
        if (productId.isEmpty()) return
        val info = viewModel.repository.value.getLatestFirmware(productId, deviceModel, region)
        viewModel.deviceInfo.postValue(info)
        return Unit
    }
}
