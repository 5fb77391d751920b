package m9

import androidx.lifecycle.MutableLiveData
import app.model.AllOrderBean
import app.model.MallCountBean
import app.model.MallMenuConfig
import app.model.MallUserBean
import app.model.RightsCountBean
import app.repository2.MainRepository
import app.viewmodel4.BaseViewModel
import com.norvetix.common.model.User

/**
 * The Me tab's view model: the user's profile, the mall member card, the menu config and the
 * counts on its entries. Each request is one of the loaders in this package, run through launchUI
 * with its error block (package viewmodel).
 */
class MineViewModel : BaseViewModel() {
    val repository: MainRepository by lazy { MainRepository() }

    /** The mall member card (points, coupons, grade); the click handlers read its jump URLs. */
    @JvmField
    val mallUserData = MutableLiveData<MallUserBean?>()
    val mallUser get() = mallUserData

    /** The "all orders" link above the order grid. */
    @JvmField
    val allOrderData = MutableLiveData<AllOrderBean?>()
    val allOrder get() = allOrderData

    val mallMenuConfig = MutableLiveData<ArrayList<MallMenuConfig>?>()
    val menuConfigs get() = mallMenuConfig

    val mallCount = MutableLiveData<MallCountBean?>()

    val rightCount = MutableLiveData<RightsCountBean?>()
    val rightsCount get() = rightCount

    /** The profile as the backend returns it; the tab saves it into the user service. */
    val userInfo = MutableLiveData<User?>()
    val userEvent get() = userInfo

    /** A policy text to open; null once it has been handled. */
    val loginEvent = MutableLiveData<String?>()

    /** Set true when the member grade went up since the last load: the tab plays the fireworks. */
    val isHighest = MutableLiveData<Boolean?>()
    val fireworksTrigger get() = isHighest
    val fireworksFlag get() = isHighest

    fun load(errorBlock: (Int, String) -> Unit, loader: suspend () -> Unit) {
        launchUI(errorBlock, loader)
    }
}
