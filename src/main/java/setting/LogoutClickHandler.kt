/*
 * Handles a tap on the logout button: checks that the active network reports internet capability,
 * shows a network-error tip and stops if not, and otherwise opens a red confirmation dialog whose
 * confirm action is a WarmTempTask bound to the activity.
 */
package setting

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.dialog.DialogHelper
import com.blankj.utilcode.util.StringUtils
import app.toast.TipToaster
import app.context.AppContextHolder
import com.norvetix.user.setting.SettingActivity
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.zalberex.norvetix.R

/**
 * 退出登录点击处理器
 * 继承 Function1<QMUIRoundButton, Unit>
 */
class LogoutClickHandler(
    private val activity: SettingActivity
) : Function1<QMUIRoundButton, Unit> {
    override fun invoke(view: QMUIRoundButton) {
        // 检查网络状态
        val context = AppContextHolder.application
        // Uses the application context, so the check does not depend on this activity.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // activeNetwork can be null with no connection; getNetworkCapabilities then yields null,
        // which counts as no internet.
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        val hasInternet = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        if (!hasInternet) {
            TipToaster.showTipInternal(StringUtils.getString(R.string.error_network))
            return
        }

        // 显示退出登录确认对话框
        val message = StringUtils.getString(R.string.user_logout)
        DialogHelper.INSTANCE.showRedConfirm(
            activity,
            message,
            "",
            WarmTempTask(activity)
        )
    }
}
