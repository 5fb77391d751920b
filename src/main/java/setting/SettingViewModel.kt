package setting

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.PlainBase
import app.repository3.BaseRepository
import app.viewmodel4.BaseViewModel
import com.norvetix.common.provider.LoginServiceProvider
import com.norvetix.user.setting.SettingActivity

/**
 * Settings: logout and account deletion. logoutStatus carries the end of the session (null: the
 * session ended, anything else: it did not); resultCode the deletion check (200 passes, other
 * codes come with [message]).
 */
class SettingViewModel : BaseViewModel() {
    @JvmField
    val repository: BaseRepository = PlainBase()

    @JvmField
    val logoutStatus = MutableLiveData<Any?>()

    @JvmField
    val resultCode = MutableLiveData<Int?>()

    @JvmField
    var message: String = ""

    /** Ends the session through the login service (POST auth/logout). */
    fun logout(activity: SettingActivity) {
        LoginServiceProvider.getLoginService().logout(activity, activity as LifecycleOwner, Observer { loggedOut ->
            logoutStatus.value = if (loggedOut == true) null else false
        })
    }
}
