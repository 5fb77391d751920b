package setting

import android.view.View
import com.norvetix.user.setting.SettingActivity
import profile.dialog.LogoutDialog

/** Settings' account row: the account sheet, whose "delete account" choice goes on to the check. */
class AccountClickHandler(private val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val dialog = LogoutDialog(activity)
        dialog.resultCallback = LogoutConfirmListener(activity)
        dialog.show()
    }
}
