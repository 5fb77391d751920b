package device.viewmodel

import app.model.UpdateVersionBean
import app.network.ApiHolder
import app.repository2.MainRepository
import viewmodel.TbDeviceSettingViewModel
import kotlin.coroutines.Continuation

/*
 * The PB51 screens' requests as they hand them to launchUI/launch/launchRequest
 * (`new X(viewModel, .., null)`).
 */

suspend fun MainRepository.checkFirmwareUpdateAsync(currentVersion: String, deviceNo: String, productCode: String) =
    getLatestFirmware(currentVersion, deviceNo, productCode)

/** Function "11" value 6 on the control screen: the latest driver. */
class LatestDriverContinuation(
    private val currentVersion: String,
    private val viewModel: ControlViewModel,
    private val deviceNo: String,
    private val productCode: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
        if (currentVersion.isEmpty()) return
        viewModel.driverLive.value = viewModel.repositoryLazy.value.requestResponse {
            ApiHolder.getApi().getLatestDriver(currentVersion, deviceNo, productCode, 1)
        }
    }
}

/** Disconnected control screen: the product's property list. */
class PropertyListContinuation(
    private val viewModel: ControlViewModel,
    private val productCode: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
        viewModel.propertyListLive.value = viewModel.repositoryLazy.value.getPropertyListByProductCode(productCode)
    }
}

/** A device version other than the stored one: the backend's copy is brought up to date. */
class RefreshVersionContinuation(
    private val viewModel: ControlViewModel,
    private val version: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
        val id = viewModel.versionLive.value?.deviceId!!.toLong()
        viewModel.repositoryLazy.value.refreshDeviceFirmwareVersion(id, UpdateVersionBean(version))
    }
}

/** Settings screen: the product manual link. */
class ProductManualContinuation(
    private val viewModel: TbDeviceSettingViewModel,
    private val productCode: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
        viewModel.manualBean.value = viewModel.repository.getProductManualUrl(productCode)
    }
}

/** Settings screen: deleting the device. */
class DelDevicesListContinuation(
    private val viewModel: TbDeviceSettingViewModel,
    private val deviceId: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
        viewModel.statusLiveData.value = viewModel.repository.delDevices(deviceId)
    }
}

/** Settings screen: the latest firmware, which offers the upgrade. */
class SettingFirmwareContinuation(
    private val currentVersion: String,
    private val viewModel: TbDeviceSettingViewModel,
    private val deviceNo: String,
    private val productCode: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
        if (currentVersion.isEmpty()) return
        viewModel.updateInfo.value = viewModel.repository.getLatestFirmware(currentVersion, deviceNo, productCode)
    }
}
