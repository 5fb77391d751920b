/*
 * Sends the add request for one slave bean, then, once it returns, reloads details for the master
 * id passed as a string.
 */
package app.viewmodel2

import app.model.DeviceSlaveBean
import app.repository2.AddDeviceSlaveContinuation

suspend fun Tc51ControlViewModel.uploadDeviceSlave(
    masterId: Long,
    slave: DeviceSlaveBean
) {
    service.requestResponse(AddDeviceSlaveContinuation(slave))
    getDevicesDetails(masterId.toString())
}
