package viewmodel

import app.repository2.LatestDriverRequest
import app.viewmodel.hs51.Hs51ViewModel

/**
 * HS51: the driver (patch) look-up that follows a firmware look-up offering no upgrade. The
 * backend's latest driver for the device goes to driverUpdate (null when there is none).
 */
class FirmwareRequest(
    private val currentVersion: String,
    private val viewModel: Hs51ViewModel,
    private val deviceNo: String,
    private val productCode: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (currentVersion.isEmpty()) return
        val repository = viewModel.repository.value
        viewModel.driverUpdate.value =
            repository.requestResponse(LatestDriverRequest(currentVersion, deviceNo, productCode, 1))
    }
}
