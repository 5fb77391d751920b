package app.viewmodel2

import app.model.DeviceSlaveBean

suspend fun Tc51ControlViewModel.addDeviceSlave(
    masterId: Long,
    productKey: String,
    deviceName: String,
    deviceSecret: String,
    identifier: String
) {
    service.addDeviceSlave(
        DeviceSlaveBean(
            masterId,
            productKey,
            deviceName,
            deviceSecret,
            identifier
        )
    )
    // Reloads master details only after the add request returns without throwing.
    launchUI { controlDevicesDetails(masterId.toString()) }
}
