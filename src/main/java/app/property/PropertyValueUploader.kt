/*
 * Sends timestamped values straight to the factory's upload and returns its result.
 */
package app.property

import app.property.PropertyHelper.factory
import app.model.DevicePropertyValue

suspend fun uploadPropertyValue(timeStamp: Long, properties: List<DevicePropertyValue>) =
    factory.uploadDeviceProperty(timeStamp, properties)
