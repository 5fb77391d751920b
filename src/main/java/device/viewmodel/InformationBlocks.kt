package device.viewmodel

import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV
import kotlin.coroutines.Continuation

/*
 * The PB51 information screen's requests (`new X(viewModel, .., null)` handed to launchUI).
 */

/** Adds the connected device under the typed name; the backend's device is published. */
class AddDevicesContinuation(
    private val viewModel: InformationAddViewModel,
    private val deviceName: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
        val request = AddDevicesInformationRequest(
            null, deviceName, viewModel.nameField.get(), null, null, null, null, null,
            viewModel.serialField.get(), viewModel.modelField.get(), null, null, null, null, 0
        )
        val details = viewModel.repository.addDevices(request)
        details?.deviceId?.let { MMKV.defaultMMKV().encode("DEVICE_ID", it) }
        viewModel.deviceLiveData.value = details
    }
}

/** Renames a stored device. */
class EditDevicesContinuation(
    private val viewModel: InformationAddViewModel,
    private val deviceId: String,
    private val deviceName: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
        viewModel.repository.editDevices(
            AddDevicesInformationRequest(
                deviceId, deviceName, null, null, null, null, null, null, null, null, null, null, null, null, 0
            )
        )
        viewModel.booleanLiveData.value = true
    }
}

/** The stored device's details, for renaming. */
class DeviceDetailsContinuation(
    private val viewModel: InformationAddViewModel,
    private val deviceId: String,
    completion: Continuation<*>?
) : SuspendBlock() {
    override suspend fun run() {
        viewModel.detailsLiveData.value = viewModel.repository.getDevicesDetails(deviceId)
    }
}

/** A failed add or rename publishes nothing; the screen stays open. */
class InformationErrorBlock(private val viewModel: InformationAddViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {}
}
