package form

import cache.DeviceCache
import app.request.AddDevicesInformationRequest

internal suspend fun InformationEditDevicesJob(
    viewModel: FormViewModel,
    deviceId: String,
    receiverStr: String
) {
    // Besides the ids, only type, birthday and age are sent; typeField must parse as Int.
    val data = viewModel.repository.editDevices(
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
            null
        )
    )
    viewModel.registerResult.value = data
    // Cached under remarkField's text only after the edit returns.
    DeviceCache.put(
        viewModel.remarkField.get().toString(),
        receiverStr
    )
}
