package app.property

import app.property.PropertyHelper.factory
import app.property.PropertyHelper.buildToothbrushProperties
import app.device.Tc51DeviceSettings
import app.device.ModeSettings

suspend fun uploadTc51Property(deviceId: String, productKey: String, property: Tc51DeviceSettings, setting: ModeSettings, timestamp: Long) {
    try {
        val list = factory.getPropertyListByProductCode(deviceId)
        val result = buildToothbrushProperties(productKey, property, setting, list)

        // The timestamp goes unchanged to the upload and is not used when building properties.
        uploadPropertyValue(timestamp, result)
    }catch (e: Exception){
        e.printStackTrace()
    }
}

/**
 * The upload as the coroutine body the TC51 control screen launches when it stops. Device data
 * that has not arrived yet (null) leaves nothing to upload.
 */
class Tc51PropertyUploader(
    private val productCode: String,
    private val mac: String,
    private val property: Tc51DeviceSettings?,
    private val setting: ModeSettings?,
    private val deviceId: Long,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (property != null && setting != null) {
            uploadTc51Property(productCode, mac, property, setting, deviceId)
        }
    }
}
