/*
 * Fetches a product's property list, publishes it on deviceListEvent and, when it is non-null,
 * turns each entry with a recognised identifier into a DevicePropertyValue. Each value is filled
 * from the lamp state in connectEvent or from fault flags in DeviceCache, and the list is then
 * uploaded. connectEvent and detailEvent must already hold values, because they are read with !!.
 * PropertyListContinuation lets launchUI run this as a suspend block.
 */
package app.ble.viewmodel

import cache.DeviceCache
import app.model.DevicePropertyValue

internal suspend fun ScanViewModel.loadPropertyList(deviceId: String) {
  val propertyList = ScanViewModel.getHelper(this).getPropertyListByProductCode(deviceId)
  // The result is published even when it is null, so observers also see a failed or empty lookup.
  deviceListEvent.value = propertyList
  if (propertyList != null) {
    val list: MutableList<DevicePropertyValue> = java.util.ArrayList()
    deviceListEvent.value!!.forEach { prop ->
      val pdv = DevicePropertyValue(
        prop.sort,
        System.currentTimeMillis(),
        prop.productCode,
        prop.identifier,
        prop.name,
        prop.dataType,
        ""
      )
      // Switch states become "1" or "0" and numbers their toString(). A night-light window from
      // 7:5 to 22:30 gives "07:05-22:30". Fault flags are looked up in DeviceCache by the device
      // MAC.
      when (prop.identifier) {
        "sceneMode" -> pdv.propertyValue = connectEvent.value!!.sceneMode.toString()
        "daylightSyncEnabled" -> pdv.propertyValue =
          if (connectEvent.value!!.isFollowSunlight) "1" else "0"

        "lightFaultcodes" -> pdv.propertyValue =
          if (DeviceCache.isLightFault(detailEvent.value!!.deviceMac!!)) "1" else "0"

        "lightColorTemperature" -> pdv.propertyValue = connectEvent.value!!.lightColor.toString()
        "lowerLightBrightness" -> pdv.propertyValue =
          connectEvent.value!!.lowerBrightness.toString()

        "upperLightBrightness" -> pdv.propertyValue =
          connectEvent.value!!.upperBrightness.toString()

        "buzzerEnabled" -> pdv.propertyValue =
          if (connectEvent.value!!.isBuzzerSwitch) "1" else "0"

        "adaptiveBrightnessEnabled" -> pdv.propertyValue =
          if (connectEvent.value!!.isBrightnessAdaptive) "1" else "0"

        "radarEnabled" -> pdv.propertyValue = if (connectEvent.value!!.isRadarSwitch) "1" else "0"
        "radarDuration" -> pdv.propertyValue = connectEvent.value!!.radarTime.toString()
        "delayOffDuration" -> pdv.propertyValue = connectEvent.value!!.delayTime.toString()
        "radarFaultcodes" -> pdv.propertyValue =
          if (DeviceCache.isRadarFault(detailEvent.value!!.deviceMac!!)) "1" else "0"

        "radarDistance" -> pdv.propertyValue = connectEvent.value!!.radarDistance.toString()
        "nightLightEnabledtime" -> {
          // Start hour and minute joined by ":", a "-", then end hour and minute, each passed
          // through padStart(2, '0').
          pdv.propertyValue =
            (connectEvent.value!!.startHour.toString().padStart(2, '0') + ":" +
              connectEvent.value!!.startMinute.toString().padStart(2, '0') + "-" +
              connectEvent.value!!.endHour.toString().padStart(2, '0') + ":" +
              connectEvent.value!!.endMinute.toString().padStart(2, '0'))
        }
        // Properties without a known identifier are not reported
        else -> return@forEach
      }
      // Entries with unknown identifiers skip this add, so the uploaded list can be shorter than
      // propertyList or even empty.
      list.add(pdv)
    }
    // The upload runs in its own launchUI call with an empty error handler. The deviceId must
    // parse as a Long.
    launchUI({ _, _ -> }) { uploadDeviceProperty(detailEvent.value?.deviceId!!.toLong(), list) }
  }
}

/**
 * loadPropertyList as a suspend block for launchUI: fetches the product's property list and
 * uploads the lamp's current values. The trailing continuation of the Java call is not used.
 */
class PropertyListContinuation(
    private val viewModel: ScanViewModel,
    private val productCode: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    /**
     * Whatever productCode was given becomes loadPropertyList's deviceId.
     */
    override suspend fun invoke() = viewModel.loadPropertyList(productCode)
}
