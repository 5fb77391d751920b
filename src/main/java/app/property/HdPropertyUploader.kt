/*
 * Fetches the id's property list, builds HD values from settings, mode and step, then uploads them
 * with the timestamp.
 */
package app.property

import app.property.PropertyHelper.factory
import app.property.PropertyHelper.buildHdProperties
import app.device.ApplianceSettings

suspend fun uploadHdProperty(deviceId: String, property: ApplianceSettings, isRemovable: Boolean, mode: Int, step: Int, timestamp: Long) {
    try {
        val list = factory.getPropertyListByProductCode(deviceId)
        val result = buildHdProperties(property, list, isRemovable, mode, step)

        uploadPropertyValue(timestamp, result)
    }catch (e: Exception){
        e.printStackTrace()
    }
}
