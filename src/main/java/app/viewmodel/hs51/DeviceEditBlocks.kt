package app.viewmodel.hs51

import app.request.AddDevicesInformationRequest
import cache.DeviceCache
import com.tencent.mmkv.MMKV

/*
 * The backend calls of the HS51 name screen (DeviceEditActivity) and what a failure does.
 */

/** Registers the found styler under [name]; the new device goes to addResult. */
class AddDeviceContinuation(
    private val viewModel: DeviceEditViewModel,
    private val name: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Sent: name, product code, device number (advertised name), MAC and firmware version.
        val result = viewModel.repository.value.addDevices(
            AddDevicesInformationRequest(
                null, name, viewModel.productCode.get(), null, null, null, null, null,
                viewModel.deviceModel.get(), viewModel.deviceAddress.get(), null,
                viewModel.versionInput.get(), null, null,
                0x1 or 0x8 or 0x10 or 0x20 or 0x40 or 0x80 or 0x400 or 0x1000 or 0x2000
            )
        )
        if (result?.deviceId != null) {
            MMKV.defaultMMKV().encode("DEVICE_ID", result.deviceId!!)
        }
        viewModel.addResult.value = result
    }
}

/** A failed registration adds nothing, so the screen stays open. */
class ClearFlagAction(private val viewModel: DeviceEditViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.addResult.value = null
    }
}

/** Renames the registered device [deviceId] to [name]; the response goes to editResult. */
class EditDeviceContinuation(
    private val viewModel: DeviceEditViewModel,
    private val deviceId: String,
    private val name: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = viewModel.repository.value.editDevices(
            AddDevicesInformationRequest(
                deviceId, name, null, null, null, null, null, null, null, null, null, null, null, null,
                0x4 or 0x8 or 0x10 or 0x20 or 0x40 or 0x80 or 0x100 or 0x200 or 0x400 or 0x800 or 0x1000 or 0x2000
            )
        )
        viewModel.editResult.value = result
        DeviceCache.updateDeviceName(viewModel.macInput.get(), name)
    }
}

/** A failed rename keeps the screen open with the name typed; the base view model shows why. */
class ResetFlagAction2(private val viewModel: DeviceEditViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
    }
}

/** Loads the registered device for a rename; its name goes into the input. */
class LoadDeviceByIdBlock(
    private val viewModel: DeviceEditViewModel,
    private val deviceId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.detailResult.value = viewModel.repository.value.getDevicesDetails(deviceId)
    }
}

/** A failed load leaves the input empty. */
class LoadDeviceBlock(private val viewModel: DeviceEditViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        viewModel.detailResult.value = null
    }
}
