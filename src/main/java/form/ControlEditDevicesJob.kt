package form

import app.request.AddDevicesInformationRequest

internal suspend fun ControlEditDevicesJob(viewModel: ControlViewModel, deviceId: String) {
    // Sends only the current record id and deviceId; every other field is null.
    viewModel.informationRepository.editDevices(
        AddDevicesInformationRequest(
            viewModel.deviceInfo.value?.deviceId, null, null, null, null,
            null, null, null, null,
            deviceId,
            null, null, null, null, 0
        )
    )
}
