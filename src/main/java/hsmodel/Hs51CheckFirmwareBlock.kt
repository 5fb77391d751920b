package hsmodel

import app.viewmodel.hs51.Hs51ViewModel

/**
 * HS51: the firmware look-up run when the device reports its version. The backend's latest
 * firmware for the device goes to firmwareUpdate.
 */
class Hs51CheckFirmwareBlock(
    private val currentVersion: String,
    private val viewModel: Hs51ViewModel,
    private val deviceNo: String,
    private val productCode: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (currentVersion.isEmpty()) return
        viewModel.firmwareUpdate.value =
            viewModel.repository.value.getLatestFirmware(currentVersion, deviceNo, productCode)
    }
}
