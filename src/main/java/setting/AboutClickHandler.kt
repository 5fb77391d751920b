/*
 * Clicking the about row starts AboutActivity over the settings screen; the clicked view itself is
 * not read.
 */
package setting

import android.content.Intent
import android.view.View
import com.norvetix.user.about.AboutActivity
import com.norvetix.user.setting.SettingActivity

/** Settings' about row: opens the about screen. */
class AboutClickHandler(private val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, AboutActivity::class.java))
    }
}
