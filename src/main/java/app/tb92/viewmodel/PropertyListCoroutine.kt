/*
 * Loads the property definitions for a code from the repository and stores them in propertyList.
 * For TB92, once both the cached device status and the mode data are present, it builds one
 * timestamped value entry per recognised property identifier. It then launches an upload of those
 * entries for the device id held in errorCache. Boolean settings become "1" or "0", numeric ones
 * their toString text, and mode-dependent ones are read from the data set picked by modeIndex.
 * Properties with unrecognised identifiers are left out of the upload.
 */
package app.tb92.viewmodel

import cache.DeviceCache
import app.model.DevicePropertyValue

class PropertyListCoroutine(
   private val viewModel: Tb92ControlViewModel,
   private val mac: String
) : suspend () -> Unit {
 /**
  * The result is published before any code check, so every code gets its property list. A null
  * result ends the method with propertyList set to null.
  */
 override suspend fun invoke() {
   val result = viewModel.repository.getPropertyListByProductCode(mac)
   viewModel.propertyList.value = result
   // Only the code TB92 goes on to build and upload values; for any other code the method ends
   // after publishing the list.
   if (result != null && mac == "TB92") {

      /**
       * 获取所有的Property 对象
       */
      if (viewModel.cachedDeviceStatus.value != null &&
          viewModel.rockModel.value != null){
         // Collects only entries whose identifier matches a branch of the when below; an entry
         // built for any other identifier is discarded.
         val list = arrayListOf<DevicePropertyValue>()

         for (property in viewModel.propertyList.value!!){
            // Each entry starts with an empty value and the current time, copies the definition's
            // sort, code, identifier, name and data type, and gets its value filled in by the
            // matching branch.
            val pValue = DevicePropertyValue(
               property.sort,
               System.currentTimeMillis(),
               property.productCode,
               property.identifier,
               property.name,
               property.dataType,
               ""
            )

            when(property.identifier){

               "overpressureAlert" ->{
                  // Boolean flags map to "1" for true and "0" for false; the other switch
                  // properties below follow the same pattern.
                  if (viewModel.cachedDeviceStatus.value!!.pressureReminder){
                     pValue.propertyValue = "1"
                  } else {
                     pValue.propertyValue = "0"
                  }
                  list.add(pValue)
               }
               "alertMethod" ->{
                  // Numeric and enum-like status fields are sent as their toString text without
                  // any scaling.
                  pValue.propertyValue = viewModel.cachedDeviceStatus.value!!.reminderType.toString()
                  list.add(pValue)
               }
               "overpressureWeight" ->{
                  pValue.propertyValue = viewModel.cachedDeviceStatus.value!!.overpressureValue.toString()
                  list.add(pValue)
               }
               "highFrequencyMode"->{
                  if (viewModel.cachedDeviceStatus.value!!.highFre){
                     pValue.propertyValue = "1"
                  } else {
                     pValue.propertyValue = "0"
                  }
                  list.add(pValue)
               }
               "vibrationAmplitude"->{
                  // Amplitude, speed and swing angle come from the data set chosen by modeIndex: 0
                  // soft, 1 gum care, 2 powerful, 3 high frequency. Any other index leaves the
                  // value empty but still adds the entry.
                  when(viewModel.rockModel.value!!.modeIndex){
                     0 -> pValue.propertyValue = viewModel.rockModel.value!!.softGlobalData.amplit.toString()
                     1 -> pValue.propertyValue = viewModel.rockModel.value!!.gumCareGlobalData.amplit.toString()
                     2 -> pValue.propertyValue = viewModel.rockModel.value!!.powerfulGlobalData.amplit.toString()
                     3 -> pValue.propertyValue = viewModel.rockModel.value!!.highFreData.amplit.toString()
                  }
                  list.add(pValue)
               }
               "batteryLevel" -> {
                  pValue.propertyValue = viewModel.cachedDeviceStatus.value!!.level.toString()
                  list.add(pValue)
               }
               "swingSpeed" -> {
                  when(viewModel.rockModel.value!!.modeIndex){
                     0 -> pValue.propertyValue = viewModel.rockModel.value!!.softGlobalData.speed.toString()
                     1 -> pValue.propertyValue = viewModel.rockModel.value!!.gumCareGlobalData.speed.toString()
                     2 -> pValue.propertyValue = viewModel.rockModel.value!!.powerfulGlobalData.speed.toString()
                     3 -> pValue.propertyValue = viewModel.rockModel.value!!.highFreData.speed.toString()
                  }
                  list.add(pValue)
               }
               "wakeUpSwitch"->{
                  if (viewModel.cachedDeviceStatus.value!!.wakeupSwitch){
                     pValue.propertyValue = "1"
                  } else {
                     pValue.propertyValue = "0"
                  }
                  list.add(pValue)
               }
               "reminder30s"->{
                  if (viewModel.cachedDeviceStatus.value!!.shake){
                     pValue.propertyValue = "1"
                  } else {
                     pValue.propertyValue = "0"
                  }
                  list.add(pValue)
               }
               "pressureActivation"->{
                  if (viewModel.cachedDeviceStatus.value!!.pressureOpen){
                     pValue.propertyValue = "1"
                  } else {
                     pValue.propertyValue = "0"
                  }
                  list.add(pValue)
               }
               "sleepProtection"->{
                  if (viewModel.cachedDeviceStatus.value!!.sleepProtect){
                     pValue.propertyValue = "1"
                  } else {
                     pValue.propertyValue = "0"
                  }
                  list.add(pValue)
               }
               "workingMode"->{
                  pValue.propertyValue = viewModel.cachedDeviceStatus.value!!.mode.toString()
                  list.add(pValue)
               }
               "wakeUpCount"->{
                  pValue.propertyValue = viewModel.cachedDeviceStatus.value!!.wakeupCount.toString()
                  list.add(pValue)
               }
               "chargingStatus" -> {
                  pValue.propertyValue = viewModel.cachedDeviceStatus.value!!.chargingState.toString()
                  list.add(pValue)
               }
               "brushingDuration1"->{
                  // Uses only the first element of timeList, passed through toInt() before
                  // toString(); timeList must be non-null and non-empty whenever this property is
                  // present.
                  pValue.propertyValue = viewModel.cachedDeviceStatus.value!!.timeList!![0].toInt().toString()
                  list.add(pValue)
               }
               "highSpeedSpin"->{
                  if (viewModel.cachedDeviceStatus.value!!.spin){
                     pValue.propertyValue = "1"
                  } else {
                     pValue.propertyValue = "0"
                  }
                  list.add(pValue)
               }
               "startGradualBoost"->{
                  if (viewModel.cachedDeviceStatus.value!!.fadeIn){
                     pValue.propertyValue = "1"
                  } else {
                     pValue.propertyValue = "0"
                  }
                  list.add(pValue)
               }
               "faultCodes"->{
                  // The fault code is looked up in DeviceCache by the MAC stored in errorCache, so
                  // errorCache and its deviceMac must be set whenever the list contains
                  // faultCodes.
                  pValue.propertyValue = DeviceCache.getFaultCode(viewModel.errorCache.value!!.deviceMac!!).toString()
                  list.add(pValue)
               }
               "swingAmplitude"->{
                  when(viewModel.rockModel.value!!.modeIndex){
                     0 -> pValue.propertyValue = viewModel.rockModel.value!!.softGlobalData.angle.toString()
                     1 -> pValue.propertyValue = viewModel.rockModel.value!!.gumCareGlobalData.angle.toString()
                     2 -> pValue.propertyValue = viewModel.rockModel.value!!.powerfulGlobalData.angle.toString()
                     3 -> pValue.propertyValue = viewModel.rockModel.value!!.highFreData.angle.toString()
                  }
                  list.add(pValue)
               }
               "powerCompensation"->{
                  if (viewModel.cachedDeviceStatus.value!!.powerCompensation){
                     pValue.propertyValue = "1"
                  } else {
                     pValue.propertyValue = "0"
                  }
                  list.add(pValue)
               }
            }
         }

         // The upload targets the deviceId from errorCache converted to Long, so errorCache and
         // its deviceId must be present at this point. The list is handed over even when no
         // property matched and it is empty.
         val uCoroutine = UploadDevicePropertyCoroutine(viewModel, viewModel.errorCache.value?.deviceId!!.toLong() , list)

         // The upload runs as a separate launchUI call whose errors are ignored.
         viewModel.launchUI(
            { _, _ -> },
            uCoroutine
         )
      }
   }
}
}
