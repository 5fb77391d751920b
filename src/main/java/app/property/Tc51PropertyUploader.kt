package app.property

import app.property.PropertyHelper.factory
import app.property.PropertyHelper.buildToothbrushProperties
import app.device.DeviceSettings2
import app.device.ModeSettings

suspend fun uploadTc51Property(deviceId: String, productKey: String, property: DeviceSettings2, setting: ModeSettings, timestamp: Long) {
    try {
        val list = factory.getPropertyListByProductCode(deviceId)
        val result = buildToothbrushProperties(productKey, property, setting, list)

        // The timestamp goes unchanged to the upload and is not used when building properties.
        uploadPropertyValue(timestamp, result)
    }catch (e: Exception){
        e.printStackTrace()
    }
}
