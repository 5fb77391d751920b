/*
 * Clicking the permission row starts PermissionActivity over the settings screen; the clicked view
 * is not read.
 */
package setting

import android.content.Intent
import android.view.View
import com.norvetix.user.about.PermissionActivity
import com.norvetix.user.setting.SettingActivity

/** Settings' permission row: opens the permission explanations. */
class PermissionClickHandler(private val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, PermissionActivity::class.java))
    }
}
