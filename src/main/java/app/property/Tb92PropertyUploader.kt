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
