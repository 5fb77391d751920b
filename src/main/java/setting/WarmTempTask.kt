package setting

import app.dialog.DialogHelper
import com.norvetix.user.setting.SettingActivity

/** The logout confirmation's answer: confirm ends the session. */
class WarmTempTask(private val activity: SettingActivity) : DialogHelper.ConfirmCallback {
    override fun onConfirm() {
        activity.showDefaultLoading()
        activity.viewModel.logout(activity)
    }

    override fun onCancel() {
    }
}
