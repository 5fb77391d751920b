/*
 * Forwards a list of property values for one identifier to the control service.
 */
package app.viewmodel2

import app.model.DevicePropertyValue

suspend fun Tc51ControlViewModel.uploadDeviceProperty(
    identifier: Long,
    list: List<DevicePropertyValue>
) = service.uploadDeviceProperty(identifier, list)
