package app.viewmodel2

import app.repository2.MainRepository
import device.viewmodel.SuspendBlock
import kotlin.coroutines.Continuation

/** The driver check as the device settings screen hands it to launchUI: `new LatestDriverContinuation(version, vm, deviceNo, productCode, null)`. */
class LatestDriverContinuation(
    private val devType: String,
    private val viewModel: DetailViewModel,
    private val version: String,
    private val driverStatus: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
            // An empty devType skips the check; otherwise the result lands in progressLive.
            if (devType.isEmpty()) return
            (viewModel.repository.value as MainRepository).checkFirmwareUpdate(
                devType, version, driverStatus
            ).apply {
                viewModel.progressLive.value = this
            }
        }
    }
