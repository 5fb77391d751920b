/*
 * Sends an add-device request built from the settings view model's observable fields. It stores
 * any returned device id in the default MMKV store under "DEVICE_ID" and then posts the result to
 * dialogEvent. AddDevicesContinuation wraps the call so that launch can run it.
 */
package app.tb32.firmware

import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

/**
 * Source: SettingsViewModel.kt
 */
suspend fun addDevices(viewModel: SettingsViewModel, code: String) {
    val repository = viewModel.repository
    // level must parse as an Int, and minute and hour must be set, or building the request throws
    // before anything is sent.
    val addDevicesInformationRequest = AddDevicesInformationRequest(
        null,
        code,
        viewModel.subtitle.get().toString(),
        viewModel.level.get().toString().toInt(),
        viewModel.minute.get()!!,
        viewModel.birthDate.get().toString(),
        viewModel.hour.get()!!,
        viewModel.note1.get().toString(),
        viewModel.note2.get().toString(),
        viewModel.note3.get().toString(),
        viewModel.note4.get().toString(),
        viewModel.version.get().toString(),
        null, null, 0x1 or 0x1000 or 0x2000
    )
    val result = repository.addDevices(addDevicesInformationRequest)
    // A null result or a result without an id leaves the stored "DEVICE_ID" unchanged, but
    // dialogEvent still receives it below.
    if (result?.deviceId != null) {
        // save device id
        MMKV.defaultMMKV().encode("DEVICE_ID", result.deviceId!!)
    }
    viewModel.dialogEvent.value = result
}

/** The add body as the register click hands it to launch: `AddDevicesContinuation(vm, name, null)`. */
class AddDevicesContinuation(
    private val viewModel: SettingsViewModel,
    private val code: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = addDevices(viewModel, code)
}
