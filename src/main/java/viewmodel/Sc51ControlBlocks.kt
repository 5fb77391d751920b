package viewmodel

import device.viewmodel.SuspendBlock
import k8.Sc51ControlViewModel
import k8.getLatestDriver
import k8.getLatestFirmware
import k8.getPropertyList
import kotlin.coroutines.Continuation

/*
 * The SC51 control screen's requests (Sc51ControlActivity's device callbacks): the suspend bodies
 * are k8's, the error blocks clear what the request would have published.
 */

/** Function "11" value 6: the latest driver. */
class FirmwareQueryTask(
    private val currentVersion: String,
    private val viewModel: Sc51ControlViewModel,
    private val deviceNo: String,
    private val productCode: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() = viewModel.getLatestDriver(currentVersion, deviceNo, productCode)
}

class FirmwareQueryHandler(private val viewModel: Sc51ControlViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.latestDriver.value = null
    }
}

/** Function "11", any other value: the latest firmware, which offers the upgrade. */
class UpgradeCheckTask(
    private val currentVersion: String,
    private val viewModel: Sc51ControlViewModel,
    private val deviceNo: String,
    private val productCode: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() = viewModel.getLatestFirmware(currentVersion, deviceNo, productCode)
}

class UpgradeCheckHandler(private val viewModel: Sc51ControlViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.upgradeLiveData.value = null
    }
}

/** Disconnected: the product's property list. */
class ProductInfoTask(
    private val viewModel: Sc51ControlViewModel,
    private val productCode: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() = viewModel.getPropertyList(productCode)
}

class ProductInfoHandler(private val viewModel: Sc51ControlViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.propertyListResult.value = null
    }
}
