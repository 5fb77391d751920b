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

/**
 * uploadFl71Property as the coroutine block the FL71 control screen launches when it stops, with
 * the screen's arguments: product code, lamp MAC, reported config and device id. The trailing
 * continuation of the Java call is not used.
 */
class Fl71PropertyUploader(
    private val productCode: String,
    private val deviceMac: String,
    private val property: LightConfig?,
    private val deviceId: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Nothing to upload before the lamp has reported its config.
        val config = property ?: return
        uploadFl71Property(productCode, deviceMac, config, deviceId)
    }
}
