/*
 * Uploads timer property values through the pair view model's helper, cast to MainRepository;
 * getPropertyList calls it.
 */
package app.ble.viewmodel

import app.model.DevicePropertyValue

internal suspend fun PairViewModel.uploadTimerProperty(deviceId: Long, values: List<DevicePropertyValue>) {
    (helper.value as app.repository2.MainRepository).uploadDeviceProperty(deviceId, values)
}
