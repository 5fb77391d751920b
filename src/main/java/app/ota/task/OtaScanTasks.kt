package app.ota.task

import com.norvetix.main.ota.FirstOtaManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The coroutine blocks the OTA start (control2.UiTaskRunnable case 15) launches on GlobalScope
// after it started a scan or preset the known device: `new ScanCoroutine(otaManager, null)`.
// A scan hit is handled by FirstOtaManager.onScanResult, which cancels the stored scan job.

/** How long one OTA scan runs before it is stopped (the screen's own time-out is 25 s). */
const val OTA_SCAN_WINDOW_MS = 20_000L

/** Stops the scan when the window passes with no hit. */
suspend fun stopOtaScanAfterWindow(manager: FirstOtaManager) {
    delay(OTA_SCAN_WINDOW_MS)
    val core = manager.phyCore ?: return
    if (core.isScanning) {
        core.stopScan()
    }
}

/** Upgrades the device preset with setDevicesConnectFirst, unless an upgrade already runs. */
fun upgradePresetDevice(manager: FirstOtaManager) {
    val core = manager.phyCore ?: return
    if (!core.isUpgrade) {
        core.startUpgrade()
    }
}

@Suppress("UNCHECKED_CAST")
private fun runBlock(completion: Continuation<in Unit>, block: suspend () -> Unit): Any? =
    block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

/** The scan in reconnect mode, when the known device is not connected any more. */
class ScanForDeviceCoroutine(
    private val manager: FirstOtaManager,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        runBlock(completion) { stopOtaScanAfterWindow(manager) }
}

/** The scan of a first upgrade. */
class ScanCoroutine(
    private val manager: FirstOtaManager,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        runBlock(completion) { stopOtaScanAfterWindow(manager) }
}

/** The direct connect to the device that is still connected in reconnect mode. */
class ConnectPresetCoroutine(
    private val manager: FirstOtaManager,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        runBlock(completion) { upgradePresetDevice(manager) }
}
