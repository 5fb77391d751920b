package app.property

import app.property.PropertyHelper.factory
import app.property.PropertyHelper.buildLightProperties
import app.device.LightConfig

suspend fun uploadFl71Property(deviceId: String, productKey: String, property: LightConfig, timestamp: Long) {
    // Failures in lookup, building or upload are printed and never reach callers.
    try {
        val list = factory.getPropertyListByProductCode(deviceId)
        val result = buildLightProperties(productKey, property, list)

        uploadPropertyValue(timestamp, result)
    }catch (e: Exception){
        e.printStackTrace()
    }
}
