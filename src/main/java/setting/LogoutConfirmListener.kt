/*
 * Handles the account sheet's choice and, after a second confirmation, starts the deletion check
 * on the settings view model.
 */
package setting

import app.dialog.DialogHelper
import com.norvetix.user.setting.SettingActivity
import com.zalberex.norvetix.R

/**
 * The account sheet's answer: "out" asks once more, then runs the deletion check
 * (POST auth/destructionCheck).
 */
class LogoutConfirmListener(private val activity: SettingActivity) : (String) -> Unit {
    override fun invoke(choice: String) {
        // Any other choice from the sheet returns without showing a dialog.
        if (choice != "out") return
        DialogHelper.showCancelConfirm(activity, activity.getString(R.string.user_sign_out), "", object : DialogHelper.ConfirmCallback {
            override fun onConfirm() {
                val viewModel = activity.viewModel
                // A failed check stores its message and posts its code to resultCode through
                // DestructionCheckErrorBlock.
                viewModel.launchUI(DestructionCheckErrorBlock(viewModel), DestructionCheckCoroutine(viewModel, null))
            }

            override fun onCancel() {
            }
        })
    }
}
