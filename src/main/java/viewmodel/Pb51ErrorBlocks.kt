package viewmodel

import app.toast.TipToaster
import device.viewmodel.ControlViewModel

/*
 * The error blocks the PB51/SC51 screens hand to launchUI/launch/launchRequest with their requests.
 */

/** Refreshing the stored firmware version: a failure changes nothing. */
object VersionLoadBlock : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {}
}

/** Latest driver: a failure publishes no driver. */
class DriverLoadBlock(private val viewModel: ControlViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.driverLive.value = null
    }
}

/** Property list: a failure publishes no list. */
class PropertyLoadBlock(private val viewModel: ControlViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.propertyListLive.value = null
    }
}

/** Product manual: a failure leaves the manual link as it was. */
object LaunchHandler : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {}
}

/** Deleting the PB51 device: a failure shows the backend's message. */
object DeviceDeleteSuccess : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        TipToaster.showTips(msg)
    }
}

/** Deleting the SC51 device: a failure shows the backend's message. */
object DelDevicesListHandler : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        TipToaster.showTips(msg)
    }
}
