package viewmodel

import app.viewmodel.hs51.Hs51ViewModel

/** HS51: a failed driver look-up leaves no driver offer. */
class FirmwareResultHandler(private val viewModel: Hs51ViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.driverUpdate.value = null
    }
}
