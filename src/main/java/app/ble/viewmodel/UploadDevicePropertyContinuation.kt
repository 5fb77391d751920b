/*
 * Passes a device's property values to the scan view model's helper for upload.
 */
package app.ble.viewmodel

import app.model.DevicePropertyValue

internal suspend fun ScanViewModel.uploadDeviceProperty(deviceId: Long, values: List<DevicePropertyValue>) {
    ScanViewModel.getHelper(this).uploadDeviceProperty(deviceId, values)
}
