package setting

import app.toast.TipToaster

/** Error block of the account deletion: shows the backend's message. */
class ViewModelBlock(private val viewModel: SettingViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        viewModel.message = message
        TipToaster.showTipText(message)
    }
}
