package viewmodel

import app.repository2.LatestDriverRequest
import app.toast.TipToaster
import app.viewmodel.hs51.Hs51SettingViewModel

/*
 * HS51 settings (Hs51DeviceSettingActivity): the backend calls its view model runs, and what a
 * failure does.
 */

/** The latest driver for the device's version, asked when its firmware needs no update. */
class UpdateCheckCoroutine(
    private val currentVersion: String,
    private val viewModel: Hs51SettingViewModel,
    private val deviceNo: String,
    private val productCode: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (currentVersion.isEmpty()) return
        viewModel.driverUpdateInfo.value = viewModel.repository.value
            .requestResponse(LatestDriverRequest(currentVersion, deviceNo, productCode, 1))
    }
}

/** A failed driver look-up leaves no driver offer. */
class UpdateCheckErrorHandler(private val viewModel: Hs51SettingViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.driverUpdateInfo.value = null
    }
}

/** Errors that the screen does not show. */
object IgnoreErrorHandler : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {}
}

/** Deletes the device from the account; the response goes to deviceState. */
class Hs51DeleteDevicesJob(
    private val viewModel: Hs51SettingViewModel,
    private val deviceId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.deviceState.value = viewModel.repository.value.delDevices(deviceId)
    }
}

/** Shows the backend's message of a failed request. */
class Hs51LogAction : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        TipToaster.showTipText(msg)
    }

    companion object {
        @JvmField
        val instance = Hs51LogAction()
    }
}
