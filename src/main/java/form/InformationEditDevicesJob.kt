/*
 * Edits an existing device using the given id and string plus the type, birthday and age fields.
 * It posts the response to registerResult and then updates the cached device name.
 */
package form

import cache.DeviceCache
import app.request.AddDevicesInformationRequest

internal suspend fun InformationEditDevicesJob(
    viewModel: FormViewModel,
    deviceId: String,
    receiverStr: String
) {
    // Unlike the add request, the phone, gender, address, email, remark, code and version
    // positions go as null, and the last argument ORs a different set of flags.
    val data = viewModel.repository.value.editDevices(
        AddDevicesInformationRequest(
            deviceId,
            receiverStr,
            null,
            null,
            viewModel.typeField.get().toString().toInt(),
            viewModel.birthdayField.get().toString(),
            viewModel.ageField.get()!!,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            0x4 or 0x8 or 0x80 or 0x100 or 0x200 or 0x400 or 0x800 or 0x1000 or 0x2000
        )
    )
    viewModel.registerResult.value = data
    // This runs only if editDevices returns without throwing, and it passes remarkField's text
    // together with the given string.
    DeviceCache.updateDeviceName(
        viewModel.remarkField.get().toString(),
        receiverStr
    )
}

/** As the rename click hands it to launchUI: `new InformationEditDevicesJob(vm, id, name, null)`. */
class InformationEditDevicesJob(
    private val viewModel: FormViewModel,
    private val deviceId: String,
    private val receiverStr: String,
    completion: kotlin.coroutines.Continuation<*>?
) : device.viewmodel.SuspendBlock() {
    override suspend fun run() = InformationEditDevicesJob(viewModel, deviceId, receiverStr)
}
