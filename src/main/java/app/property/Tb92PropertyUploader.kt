package app.property

import app.property.PropertyHelper.factory
import app.property.PropertyHelper.buildBrushHeadProperties
import app.device.ExtendedBrushSettings
import app.device.ModeDataSet

suspend fun uploadTb92Property(deviceId: String, productKey: String, property: ExtendedBrushSettings, setting: ModeDataSet, timestamp: Long) {
    // Any exception from lookup, building or upload is printed and swallowed rather than rethrown.
    try {
        val list = factory.getPropertyListByProductCode(deviceId)
        val result = buildBrushHeadProperties(productKey, property, setting, list)

        uploadPropertyValue(timestamp, result)
    }catch (e: Exception){
        e.printStackTrace()
    }
}

/**
 * The upload as the coroutine body the TB92 control screen launches when it stops. Device data
 * that has not arrived yet (null) leaves nothing to upload.
 */
class Tb92PropertyUploader(
    private val productCode: String,
    private val mac: String,
    private val property: ExtendedBrushSettings?,
    private val setting: ModeDataSet?,
    private val deviceId: Long,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (property != null && setting != null) {
            uploadTb92Property(productCode, mac, property, setting, deviceId)
        }
    }
}
