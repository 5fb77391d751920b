package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.model.BannerBean
import app.model.DeviceDetails
import app.repository2.MainRepository
import app.viewmodel4.BaseViewModel
import com.norvetix.common.model.ApkDetailsBean

/**
 * The home tab's view model: the device list, its order, the banners shown when the list is empty
 * and the app-update check. Each request is one of the continuation classes in this package, run
 * through launchUI with its error block.
 */
class HomeViewModel : BaseViewModel() {
    val repository: MainRepository by lazy { MainRepository() }

    val devicesList = MutableLiveData<ArrayList<DeviceDetails>?>()
    val sortedDevices = MutableLiveData<Any?>()
    val bannerList = MutableLiveData<ArrayList<BannerBean>?>()
    val apkDetails = MutableLiveData<ApkDetailsBean?>()
    val cancelApkResult = MutableLiveData<Any?>()
    /** The state of the BLE info read behind the home dialog; null when it is over. */
    val stateLiveData = MutableLiveData<Any?>()

    fun getDevicesList() {
        launchUI(RequestErrorCallback(devicesList), DevicesListContinuation(this))
    }

    /** Banners for the empty list (type 0). */
    fun banner() {
        launchUI(ClearBannerContinuation(this), BannerListContinuation(this, 0))
    }

    /** Asks the backend whether a newer app is published; the answer lands in apkDetails. */
    fun repositoryUpdate() {
        launchUI(RequestErrorCallback(apkDetails), ApkDetailsContinuation(this))
    }

    fun sortDevices(errorBlock: (Int, String) -> Unit, block: suspend () -> Unit) {
        launchUI(errorBlock, block)
    }
}

/**
 * The error block the home requests share: code 10001 stays silent, any other failure shows its
 * message; the LiveData is set to null so observers can tell a failure from a result.
 */
open class RequestErrorCallback(private val target: MutableLiveData<*>) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        if (code != 10001) {
            app.toast.TipToaster.showTipText(msg)
        }
        target.value = null
    }
}

/** Error block of the banner request: the banners are cleared. */
class ClearBannerContinuation(viewModel: HomeViewModel) : RequestErrorCallback(viewModel.bannerList)

/** Error block of the update-cancel request. */
class ApkUpdateContinuation(viewModel: HomeViewModel) : RequestErrorCallback(viewModel.cancelApkResult)

/** Error block of the sort request. */
class SortDevicesCallback(viewModel: HomeViewModel) : RequestErrorCallback(viewModel.sortedDevices)
