package hsmodel

import app.viewmodel.hs51.Hs51ViewModel

/** HS51: a failed firmware look-up leaves no firmware offer. */
class Hs51CheckFirmwareErrorHandler(private val viewModel: Hs51ViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.firmwareUpdate.value = null
    }
}
