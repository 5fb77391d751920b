package app.viewmodel.hs51

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.model.DeviceDetails
import app.repository.HdInformationRepository
import app.viewmodel4.BaseViewModel

/**
 * View model of the HS51 name screen (app/device/callbacks4/DeviceEditActivity): registering a
 * newly found styler (type 1) or renaming a registered one (type 2).
 */
class DeviceEditViewModel : BaseViewModel() {
    /** The repository for the device calls; built on first use. */
    @JvmField
    val repository: Lazy<HdInformationRepository> = lazy { HdInformationRepository() }

    /** The firmware version the device reported. */
    @JvmField
    val versionInput = ObservableField("")

    /** The MAC this screen was opened for (the "mac" extra). */
    @JvmField
    val macInput = ObservableField("")

    /** The advertised name of the device being registered (its device number). */
    @JvmField
    val deviceModel = ObservableField("")

    /** The MAC of the device being registered. */
    @JvmField
    val deviceAddress = ObservableField("")

    @JvmField
    val productCode = ObservableField("HS51")

    /** The registered device, or null when nothing was added. */
    @JvmField
    val addResult = MutableLiveData<DeviceDetails?>()

    /** The rename response: null when the backend took the new name. */
    @JvmField
    val editResult = MutableLiveData<DeviceDetails?>()

    /** The registered device loaded for a rename. */
    @JvmField
    val detailResult = MutableLiveData<DeviceDetails?>()

    /** Runs one backend call on the main scope; a failure goes to errorBlock. */
    fun request(errorBlock: (Int, String) -> Unit, block: suspend () -> Unit) {
        launchUI(errorBlock, block)
    }
}
