/*
 * Registers a new device from the form's fields and saves the returned deviceId in the default
 * MMKV store. It then publishes the response to loginResult, and the class lets launchUI run this
 * as a SuspendBlock.
 */
package form

import app.request.AddDevicesInformationRequest
import com.tencent.mmkv.MMKV

internal suspend fun InformationAddDevicesJob(viewModel: FormViewModel, receiverStr: String) {
    // typeField must hold an integer string, and genderField and ageField must be non-null, or
    // this throws before any request is sent.
    val deviceInfo = viewModel.repository.value.addDevices(
        AddDevicesInformationRequest(
            null,
            receiverStr,
            viewModel.phoneField.get().toString(),
            viewModel.genderField.get()!!,
            viewModel.typeField.get().toString().toInt(),
            viewModel.birthdayField.get().toString(),
            viewModel.ageField.get()!!,
            viewModel.addressField.get().toString(),
            viewModel.emailField.get().toString(),
            viewModel.remarkField.get().toString(),
            viewModel.codeField.get().toString(),
            viewModel.versionField.get().toString(),
            null,
            null,
            0x1 or 0x1000 or 0x2000
        )
    )
    // DEVICE_ID is written only when the response and its deviceId are non-null; otherwise any
    // earlier stored id stays.
    deviceInfo?.deviceId?.let { MMKV.defaultMMKV().encode("DEVICE_ID", it) }
    // loginResult gets the response even when it is null.
    viewModel.loginResult.value = deviceInfo;
}

/** As the register click hands it to launchUI: `new InformationAddDevicesJob(vm, name, null)`. */
class InformationAddDevicesJob(
    private val viewModel: FormViewModel,
    private val receiverStr: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = InformationAddDevicesJob(viewModel, receiverStr)
}
