package setting

import app.dialog.DialogHelper
import com.norvetix.user.setting.SettingActivity

/**
 * The second question after a deletion check answered 15001, 15002 or 15003: only 15002 lets the
 * deletion go on; for the others confirming just closes the dialog.
 */
class CancelConfirmHandler(private val code: Int?, private val activity: SettingActivity) : DialogHelper.ConfirmCallback {
    override fun onConfirm() {
        if (code == 15002) {
            val viewModel = activity.viewModel
            viewModel.launchUI(ViewModelBlock(viewModel), DestructionCoroutine(viewModel, null))
        }
    }

    override fun onCancel() {
    }
}
