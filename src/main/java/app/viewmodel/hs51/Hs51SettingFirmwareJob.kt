package app.viewmodel.hs51

/**
 * HS51 settings: the firmware look-up run when the device reports its version. The backend's
 * latest firmware for the device goes to bleUpdateInfo.
 */
class Hs51UpdateJob(
    private val currentVersion: String,
    private val viewModel: Hs51SettingViewModel,
    private val deviceNo: String,
    private val productCode: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (currentVersion.isEmpty()) return
        viewModel.bleUpdateInfo.value =
            viewModel.repository.value.getLatestFirmware(currentVersion, deviceNo, productCode)
    }
}

/** HS51 settings: a failed firmware look-up leaves no firmware offer. */
class Hs51ResetAction(private val viewModel: Hs51SettingViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.bleUpdateInfo.value = null
    }
}
