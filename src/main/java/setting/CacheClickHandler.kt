/*
 * Clicking the cache row asks for confirmation. On confirm it shows a loading message and runs
 * clearCacheCoroutine on the IO dispatcher in the screen's lifecycle scope, so that coroutine is
 * cancelled if the screen is destroyed.
 */
package setting

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogHelper
import com.norvetix.user.setting.SettingActivity
import com.zalberex.norvetix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Settings' cache row: after a confirmation, empties the cache folders and shows the new size. */
class CacheClickHandler(private val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        DialogHelper.showCancelConfirm(activity, activity.getString(R.string.user_clear_cache), "", object : DialogHelper.ConfirmCallback {
            override fun onConfirm() {
                activity.showLoadingRes(R.string.user_be_cleaning_up)
                activity.lifecycleScope.launch(Dispatchers.IO) { clearCacheCoroutine(activity) }
            }

            // Cancelling closes the dialog and changes nothing.
            override fun onCancel() {
            }
        })
    }
}
