/*
 * Turns device state into lists of DevicePropertyValue entries and uploads them. Each build method
 * walks the property definitions of a product and makes one entry for each definition whose
 * identifier it knows. It fills the value from the given state object, or from DeviceCache for
 * fault data, and returns the entries in the definitions' order. uploadTbProperty and
 * syncHdInfoAndUploadProperty load definitions through the shared factory, call a build method and
 * pass the result to uploadProperties, which skips empty lists and uploads on the IO dispatcher.
 * The hair dryer path has two steps: register a listener and send an info query, then build and
 * upload when the answer for the same mac arrives, with pendingHdListeners keeping one waiting
 * listener per mac.
 */
package app.property

import app.ble.BleDeviceListenerRegistry
import app.ble.DataCommandManager
import app.ble.callback2.HdCallbackAdapter
import app.ble2.BleHelper
import cache.DeviceCache
import app.device.ApplianceSettings
import app.device.Tc51DeviceSettings
import app.device.DeviceStatus
import app.device.ExtendedBrushSettings
import app.device.LightConfig
import app.device.ModeDataSet
import app.device.ModeSettings
import app.model.DevicePropertyType
import app.model.DevicePropertyValue
import app.repository2.MainRepository
import com.clj.fastble.data.BleDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * Being an object, it has one instance, so the lazily created repository and the map of waiting
 * hair dryer listeners are shared by every call. Concurrent calls for different macs therefore
 * share one map, and a call for a mac that already has a waiting listener replaces it.
 */
object PropertyHelper {
    /**
     * Built on first access and reused afterwards. Both upload paths read definitions from it with
     * getPropertyListByProductCode. Kotlin's default lazy mode is synchronized, so two threads
     * touching it first still get one instance.
     */
    val factory by lazy {
        MainRepository()
    }

    /**
     * The listener still waiting for an info answer, one per mac.
     */
    private val pendingHdListeners = ConcurrentHashMap<String, HdCallbackAdapter>()

    /**
     * Suspends until uploadPropertyValue finishes on the IO dispatcher. An empty list returns at
     * once without switching threads or uploading. Exceptions from the upload reach the caller,
     * and both callers in this object catch and print them.
     */
    suspend fun uploadProperties(
        timestamp: Long,
        propertyValueList: ArrayList<DevicePropertyValue>
    ) {
        if (propertyValueList.isNotEmpty()) {
            // withContext moves the upload off the Main dispatcher, which the callers in this
            // object launch on, and resumes the caller on its own dispatcher once the upload
            // returns.
            withContext(Dispatchers.IO) {
                uploadPropertyValue(timestamp, propertyValueList)
            }
        }
    }

    /**
     * Fills the light properties
     */
    fun buildLightProperties(
        mac: String,
        lightBean: LightConfig?,
        propertyList: ArrayList<DevicePropertyType>?
    ): ArrayList<DevicePropertyValue> {
        // Collects the result. The light settings are read only from lightBean, while the two
        // fault entries read DeviceCache using the mac argument.
        val propertyValueList = ArrayList<DevicePropertyValue>()
        // With no light state, a null definition list or an empty one, the empty list is returned,
        // so uploadProperties later uploads nothing instead of failing.
        if (lightBean == null || propertyList.isNullOrEmpty()) {
            return propertyValueList
        }
        // One pass keeps the definitions' order in the output. A definition whose identifier
        // matches no branch below gets no entry, because only the branches add to the list.
        for (propertyType in propertyList) {
            val pc = propertyType.productCode
            val ide = propertyType.identifier
            val nam = propertyType.name
            val typ = propertyType.dataType
            val srt = propertyType.sort
            // The time is read once per entry, so entries built in one call can differ by a few
            // milliseconds. The upload timestamp reaches uploadProperties separately.
            val time = System.currentTimeMillis()
            // The value starts empty and is set by the matching branch. Sort, product code,
            // identifier, name and data type are copied unchanged from the definition.
            val propertyValue = DevicePropertyValue(srt, time, pc, ide, nam, typ, "")
            // Matching is exact and case-sensitive, so a definition must use these spellings,
            // nightLightEnabledtime and radarFaultcodes included, to produce an entry.
            when (propertyType.identifier) {
                "daylightSyncEnabled" -> {
                    // Flags are sent as "1" for true and "0" for false. Every boolean value built
                    // in this object follows that rule.
                    propertyValue.propertyValue = if (lightBean.isFollowSunlight) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "nightLightEnabledtime" -> {
                    // The value has the form "<start hour>:<start minute>-<end hour>:<end
                    // minute>". Each of the four numbers goes through padStart(2, '0') before joining.
                    propertyValue.propertyValue = "${
                        lightBean.startHour.toString().padStart(2, '0')
                    }:${lightBean.startMinute.toString().padStart(2, '0')}" +
                            "-${lightBean.endHour.toString().padStart(2, '0')}:${
                                lightBean.endMinute.toString().padStart(2, '0')
                            }"
                    // For startHour 7, startMinute 5, endHour 22 and endMinute 30 the value added
                    // here is "07:05-22:30". A number with three or more digits keeps all of them,
                    // because padStart only lengthens.
                    propertyValueList.add(propertyValue)
                }
                "adaptiveBrightnessEnabled" -> {
                    propertyValue.propertyValue = if (lightBean.isBrightnessAdaptive) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "lightColorTemperature" -> {
                    // Numbers are sent as their plain decimal toString text, with no scaling or
                    // range check, so a lightColor of 4000 is sent as "4000".
                    propertyValue.propertyValue = lightBean.lightColor.toString()
                    propertyValueList.add(propertyValue)
                }
                "upperLightBrightness" -> {
                    propertyValue.propertyValue = lightBean.upperBrightness.toString()
                    propertyValueList.add(propertyValue)
                }
                "lowerLightBrightness" -> {
                    propertyValue.propertyValue = lightBean.lowerBrightness.toString()
                    propertyValueList.add(propertyValue)
                }
                "sceneMode" -> {
                    propertyValue.propertyValue = lightBean.sceneMode.toString()
                    propertyValueList.add(propertyValue)
                }
                "buzzerEnabled" -> {
                    propertyValue.propertyValue = if (lightBean.isBuzzerSwitch) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "radarEnabled" -> {
                    propertyValue.propertyValue = if (lightBean.isRadarSwitch) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "radarDistance" -> {
                    propertyValue.propertyValue = lightBean.radarDistance.toString()
                    propertyValueList.add(propertyValue)
                }
                "delayOffDuration" -> {
                    propertyValue.propertyValue = lightBean.delayTime.toString()
                    propertyValueList.add(propertyValue)
                }
                "radarDuration" -> {
                    propertyValue.propertyValue = lightBean.radarTime.toString()
                    propertyValueList.add(propertyValue)
                }
                "radarFaultcodes" -> {
                    // "1" is sent when DeviceCache reports a radar fault for this mac, "0"
                    // otherwise. The value depends on the cache, not on lightBean.
                    propertyValue.propertyValue =
                        if (DeviceCache.isRadarFault(mac)) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "lightFaultcodes" -> {
                    // "1" is sent when DeviceCache reports a light fault for this mac, "0"
                    // otherwise.
                    propertyValue.propertyValue =
                        if (DeviceCache.isLightFault(mac)) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
            }
        }
        // A new list is built on each call, so the caller owns it and can hand it straight to
        // uploadProperties.
        return propertyValueList
    }

    /**
     * Fills the hair dryer properties
     */
    fun buildHdProperties(
        hdInfoBean: ApplianceSettings?,
        propList: ArrayList<DevicePropertyType>?,
        isReplyTemp: Boolean,
        replyTempLevel: Int,
        replyTemp: Int
    ): ArrayList<DevicePropertyValue> {
        val propertyValueList = ArrayList<DevicePropertyValue>()
        // Both the dryer settings and a non-empty definition list are needed. Otherwise the empty
        // list leads uploadProperties to return without uploading.
        if (hdInfoBean == null || propList.isNullOrEmpty()) {
            return propertyValueList
        }
        for (propertyType in propList) {
            val pc = propertyType.productCode
            val ide = propertyType.identifier
            val nam = propertyType.name
            val typ = propertyType.dataType
            val srt = propertyType.sort
            val time = System.currentTimeMillis()
            val propertyValue = DevicePropertyValue(
                srt,
                time,
                pc,
                ide,
                nam,
                typ,
                ""
            )
            // Each identifier maps to one field of hdInfoBean, except the two temperature entries,
            // which depend on the work mode and the caller's reply values, and faultCodes, which
            // reads DeviceCache.
            when (propertyType.identifier) {
                "cleaningReminderSwitch" -> {
                    propertyValue.propertyValue = if (hdInfoBean.isDustClean) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "cleaningReminderTime" -> {
                    propertyValue.propertyValue = hdInfoBean.dustCleanTime.toString()
                    propertyValueList.add(propertyValue)
                }
                "workingMode" -> {
                    propertyValue.propertyValue = hdInfoBean.workMode.toString()
                    propertyValueList.add(propertyValue)
                }
                "speed" -> {
                    propertyValue.propertyValue = hdInfoBean.windSpeed.toString()
                    propertyValueList.add(propertyValue)
                }
                "speedLevel" -> {
                    propertyValue.propertyValue = hdInfoBean.windSpeedGear.toString()
                    propertyValueList.add(propertyValue)
                }
                "temperature" -> {
                    // Work mode 3 swaps both temperature entries to the caller's reply values. For
                    // example, workMode 3 with isReplyTemp false yields neither temperature nor
                    // temperatureLevel, while workMode 1 always sends windTemp.
                    if (hdInfoBean.workMode == 3) {
                        // In work mode 3 the temperature is only reported together with a reply temperature
                        if (isReplyTemp) {
                            // replyTemp is passed down from the caller of
                            // syncHdInfoAndUploadProperty, not read from the device answer in
                            // hdInfoBean.
                            propertyValue.propertyValue = replyTemp.toString()
                            propertyValueList.add(propertyValue)
                        }
                    } else {
                        // In every mode other than 3, the device's own windTemp is reported, and
                        // isReplyTemp is ignored.
                        propertyValue.propertyValue = hdInfoBean.windTemp.toString()
                        propertyValueList.add(propertyValue)
                    }
                }
                "temperatureLevel" -> {
                    // Same rule as temperature: in mode 3 the level is replyTempLevel or no entry
                    // at all, and in any other mode it is windTempMode.
                    if (hdInfoBean.workMode == 3) {
                        if (isReplyTemp) {
                            propertyValue.propertyValue = replyTempLevel.toString()
                            propertyValueList.add(propertyValue)
                        }
                    } else {
                        propertyValue.propertyValue = hdInfoBean.windTempMode.toString()
                        propertyValueList.add(propertyValue)
                    }
                }
                "cycleHotTime" -> {
                    propertyValue.propertyValue = hdInfoBean.hotWindTime.toString()
                    propertyValueList.add(propertyValue)
                }
                "cycleHotLevel" -> {
                    propertyValue.propertyValue = hdInfoBean.hotWindTemp.toString()
                    propertyValueList.add(propertyValue)
                }
                "cycleColdTime" -> {
                    propertyValue.propertyValue = hdInfoBean.coldWindTime.toString()
                    propertyValueList.add(propertyValue)
                }
                "cycleColdLevel" -> {
                    propertyValue.propertyValue = hdInfoBean.coldWindTemp.toString()
                    propertyValueList.add(propertyValue)
                }
                "usingTime" -> {
                    propertyValue.propertyValue = hdInfoBean.userTime.toString()
                    propertyValueList.add(propertyValue)
                }
                "childLock" -> {
                    propertyValue.propertyValue = if (hdInfoBean.isChildLock) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "faultCodes" -> {
                    val d = DeviceCache.devices
                    // This method takes no mac argument, so the fault code is looked up by the mac
                    // stored in hdInfoBean.deviceMac.
                    propertyValue.propertyValue = DeviceCache.getFaultCode(hdInfoBean.deviceMac).toString()
                    propertyValueList.add(propertyValue)
                }
            }
        }
        // An entry exists only for matched identifiers, and the temperature pair may be absent in
        // mode 3.
        return propertyValueList
    }

    /**
     * Fills the per-gear properties
     */
    fun buildLayerProperties(
        productCode: String,
        mac: String,
        deviceStatus: DeviceStatus?,
        propertyList: ArrayList<DevicePropertyType>?
    ): ArrayList<DevicePropertyValue> {
        // Every value comes from deviceStatus except faultCodes, which reads DeviceCache using the
        // mac argument.
        val propertyValueList = ArrayList<DevicePropertyValue>()
        // A null status or no definitions gives the empty list, which uploadTbProperty then passes
        // to uploadProperties, and no upload happens.
        if (deviceStatus == null || propertyList.isNullOrEmpty()) {
            return propertyValueList
        }
        for (propertyType in propertyList) {
            val pc = propertyType.productCode
            val ide = propertyType.identifier
            val nam = propertyType.name
            val typ = propertyType.dataType
            val srt = propertyType.sort
            val time = System.currentTimeMillis()
            val propertyValue = DevicePropertyValue(
                srt,
                time,
                pc,
                ide,
                nam,
                typ,
                ""
            )
            // Gear n reads getWindModel(n - 1): gear 1 uses index 0 and gear 4 uses index 3.
            // newTime, amplit, speed and angle give duration, swing amplitude, swing frequency and
            // vibration amplitude, as the branch notes say.
            when (propertyType.identifier) {
                "workingMode" -> { // gear
                    propertyValue.propertyValue = deviceStatus.mode.toString()
                    propertyValueList.add(propertyValue)
                }
                "batteryLevel" -> { // battery level
                    propertyValue.propertyValue = deviceStatus.leavel.toString()
                    propertyValueList.add(propertyValue)
                }
                "faultCodes" -> { // fault info
                    // The fault code is read from DeviceCache at build time, so it reflects the
                    // cache when the list is made, not when deviceStatus was captured.
                    val faultCode = DeviceCache.getFaultCode(mac)
                    propertyValue.propertyValue = faultCode.toString()
                    propertyValueList.add(propertyValue)
                }
                "brushingDuration1" -> { // gear 1 duration
                    // productCode affects only this branch. For "T91", the gear 1 duration is the
                    // single time field of deviceStatus. For any other code it is newTime of wind
                    // model 0. Gears 2 to 4 read wind models for every product.
                    if (productCode == "T91") {
                        propertyValue.propertyValue = deviceStatus.time.toString()
                    } else {
                        propertyValue.propertyValue =
                            deviceStatus.getWindModel(0).newTime.toString()
                    }
                    propertyValueList.add(propertyValue)
                }
                "brushingDuration2" -> { // gear 2 duration
                    propertyValue.propertyValue = deviceStatus.getWindModel(1).newTime.toString()
                    propertyValueList.add(propertyValue)
                }
                "brushingDuration3" -> { // gear 3 duration
                    propertyValue.propertyValue = deviceStatus.getWindModel(2).newTime.toString()
                    propertyValueList.add(propertyValue)
                }
                "brushingDuration4" -> { // gear 4 duration
                    propertyValue.propertyValue = deviceStatus.getWindModel(3).newTime.toString()
                    propertyValueList.add(propertyValue)
                }
                "chargingStatus" -> { // charging state
                    propertyValue.propertyValue = deviceStatus.chargingState.toString()
                    propertyValueList.add(propertyValue)
                }
                "powerCompensation" -> { // constant power
                    // The five switch entries follow the "1"/"0" rule. They read boolean fields of
                    // deviceStatus directly and never touch the wind models.
                    propertyValue.propertyValue = if (deviceStatus.isConstantPower) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "reminder30s" -> { // 30 second reminder
                    propertyValue.propertyValue = if (deviceStatus.isShake) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "highFrequencyMode" -> { // high frequency mode
                    propertyValue.propertyValue = if (deviceStatus.isHighFre) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "emergencyMode" -> { // emergency power
                    propertyValue.propertyValue = if (deviceStatus.isEmergencyPower) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "l1swingAmplitude" -> { // gear 1 swing amplitude
                    propertyValue.propertyValue = deviceStatus.getWindModel(0).amplit.toString()
                    propertyValueList.add(propertyValue)
                }
                "l1swingSpeed" -> { // gear 1 swing frequency
                    propertyValue.propertyValue = deviceStatus.getWindModel(0).speed.toString()
                    propertyValueList.add(propertyValue)
                }
                "l1vibrationAmplitude" -> { // gear 1 vibration amplitude
                    propertyValue.propertyValue = deviceStatus.getWindModel(0).angle.toString()
                    propertyValueList.add(propertyValue)
                }
                "l2swingSpeed" -> { // gear 2 swing frequency
                    propertyValue.propertyValue = deviceStatus.getWindModel(1).speed.toString()
                    propertyValueList.add(propertyValue)
                }
                "l2vibrationAmplitude" -> { // gear 2 vibration amplitude
                    propertyValue.propertyValue = deviceStatus.getWindModel(1).angle.toString()
                    propertyValueList.add(propertyValue)
                }
                "l2swingAmplitude" -> { // gear 2 swing amplitude
                    propertyValue.propertyValue = deviceStatus.getWindModel(1).amplit.toString()
                    propertyValueList.add(propertyValue)
                }
                "l3swingSpeed" -> { // gear 3 swing frequency
                    propertyValue.propertyValue = deviceStatus.getWindModel(2).speed.toString()
                    propertyValueList.add(propertyValue)
                }
                "l3vibrationAmplitude" -> { // gear 3 vibration amplitude
                    propertyValue.propertyValue = deviceStatus.getWindModel(2).angle.toString()
                    propertyValueList.add(propertyValue)
                }
                "l3swingAmplitude" -> { // gear 3 swing amplitude
                    propertyValue.propertyValue = deviceStatus.getWindModel(2).amplit.toString()
                    propertyValueList.add(propertyValue)
                }
                "l4swingSpeed" -> { // gear 4 swing frequency
                    propertyValue.propertyValue = deviceStatus.getWindModel(3).speed.toString()
                    propertyValueList.add(propertyValue)
                }
                "l4vibrationAmplitude" -> { // gear 4 vibration amplitude
                    propertyValue.propertyValue = deviceStatus.getWindModel(3).angle.toString()
                    propertyValueList.add(propertyValue)
                }
                "l4swingAmplitude" -> { // gear 4 swing amplitude
                    propertyValue.propertyValue = deviceStatus.getWindModel(3).amplit.toString()
                    propertyValueList.add(propertyValue)
                }
            }
        }
        // Entries appear in definition order. A product whose definitions lack some of these
        // identifiers simply gets fewer entries.
        return propertyValueList
    }

    /**
     * Loads the property list of the product, fills the per-gear values and uploads them
     */
    fun uploadTbProperty(
        productCode: String,
        mac: String,
        timestamp: Long,
        deviceStatus: DeviceStatus?
    ) {
        // The context given to launch replaces the scope's IO dispatcher, so the body starts on
        // Main. The fresh scope is tied to no other job, so nothing in this object cancels it. The
        // method returns at once and the upload finishes later.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.Main) {
            try {
                // Definitions are fetched by product code on every call; this object keeps no copy
                // of them.
                val propertyList = factory.getPropertyListByProductCode(productCode)
                val propertyValueList =
                    buildLayerProperties(productCode, mac, deviceStatus, propertyList)
                // productCode is used twice: to fetch definitions and to pick the "T91" duration
                // rule inside buildLayerProperties.
                uploadProperties(timestamp, propertyValueList)
            } catch (e: Exception) {
                // A failure in loading, building or uploading is printed and dropped. The caller
                // is not told, and nothing here retries.
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds toothbrush entries from its settings and per-mode data, with the same rule as the
     * other builders: one entry for each known identifier, in definition order. It returns an
     * empty list unless toothBean, modeDataSet and a non-empty properties list are all given, and
     * it adds no entries of its own beyond those definitions.
     */
    fun buildToothbrushProperties(
        mac: String,
        toothBean: Tc51DeviceSettings?,
        modeDataSet: ModeSettings?,
        properties: ArrayList<DevicePropertyType>?
    ): ArrayList<DevicePropertyValue> {
        val propertyValueList = ArrayList<DevicePropertyValue>()
        if (toothBean == null || properties.isNullOrEmpty() || modeDataSet == null) {
            return propertyValueList
        }
        for (propertyType in properties) {
            val pc = propertyType.productCode
            val ide = propertyType.identifier
            val nam = propertyType.name
            val typ = propertyType.dataType
            val srt = propertyType.sort
            val time = System.currentTimeMillis()
            val propertyValue = DevicePropertyValue(
                srt,
                time,
                pc,
                ide,
                nam,
                typ,
                ""
            )
            // Gear data is fixed by set, not by the current mode: l1 reads softGlobalData, l2
            // gumCareGlobalData and l3 powerfulGlobalData. There are no l4 branches here, so l4
            // definitions get no entry.
            when (propertyType.identifier) {
                "workingMode" -> { // toothbrush mode
                    propertyValue.propertyValue = toothBean.mode.toString()
                    propertyValueList.add(propertyValue)
                }
                "batteryLevel" -> { // battery level
                    propertyValue.propertyValue = toothBean.level.toString()
                    propertyValueList.add(propertyValue)
                }
                "brushHeadRemaining" -> { // remaining brush head uses
                    propertyValue.propertyValue = toothBean.remainingUsesCount.toString()
                    propertyValueList.add(propertyValue)
                }
                "brushingDuration1" -> { // brushing time of the current mode
                    // The duration is the timeList entry for the current mode, so mode 2 sends
                    // timeList[2]. timeList must be non-null and hold an entry at that index, or
                    // the call throws before any list is returned.
                    propertyValue.propertyValue = toothBean.timeList!![toothBean.mode].toString()
                    propertyValueList.add(propertyValue)
                }
                "ageBasedGearRecommendation" -> { // age based gear reference
                    // age and ageGroup are sent as separate entries, each as its own number's
                    // text.
                    propertyValue.propertyValue = toothBean.age.toString()
                    propertyValueList.add(propertyValue)
                }
                "l1swingAmplitude" -> { // gear 1 swing amplitude
                    propertyValue.propertyValue =  modeDataSet.softGlobalData.amplit.toString()
                    propertyValueList.add(propertyValue)
                }
                "l1swingSpeed" -> { // gear 1 swing frequency
                    propertyValue.propertyValue = modeDataSet.softGlobalData.speed.toString()
                    propertyValueList.add(propertyValue)
                }
                "l1vibrationAmplitude" -> { // gear 1 vibration amplitude
                    propertyValue.propertyValue = modeDataSet.softGlobalData.angle.toString()
                    propertyValueList.add(propertyValue)
                }
                "l2swingSpeed" -> { // gear 2 swing frequency
                    propertyValue.propertyValue = modeDataSet.gumCareGlobalData.speed.toString()
                    propertyValueList.add(propertyValue)
                }
                "l2vibrationAmplitude" -> { // gear 2 vibration amplitude
                    propertyValue.propertyValue = modeDataSet.gumCareGlobalData.angle.toString()
                    propertyValueList.add(propertyValue)
                }
                "l2swingAmplitude" -> { // gear 2 swing amplitude
                    propertyValue.propertyValue = modeDataSet.gumCareGlobalData.amplit.toString()
                    propertyValueList.add(propertyValue)
                }
                "l3swingSpeed" -> { // gear 3 swing frequency
                    propertyValue.propertyValue = modeDataSet.powerfulGlobalData.speed.toString()
                    propertyValueList.add(propertyValue)
                }
                "l3vibrationAmplitude" -> { // gear 3 vibration amplitude
                    propertyValue.propertyValue = modeDataSet.powerfulGlobalData.angle.toString()
                    propertyValueList.add(propertyValue)
                }
                "l3swingAmplitude" -> { // gear 3 swing amplitude
                    propertyValue.propertyValue = modeDataSet.powerfulGlobalData.amplit.toString()
                    propertyValueList.add(propertyValue)
                }
                "chargingStatus" -> { // charging state
                    propertyValue.propertyValue = toothBean.chargingState.toString()
                    propertyValueList.add(propertyValue)
                }
                "reminder30s" -> { // 30 second reminder
                    // Every flag from here on follows the "1"/"0" rule and reads one boolean of
                    // toothBean.
                    propertyValue.propertyValue = if (toothBean.shake) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "pressureActivation" -> { // pressure activation
                    propertyValue.propertyValue = if (toothBean.pressureOpen) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "lightPressureReminder" -> { // light pressure reminder
                    propertyValue.propertyValue = if (toothBean.lowPressureReminder) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "deepClean" -> { // deep clean
                    propertyValue.propertyValue = if (toothBean.highFreq) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "overpressureAlert" -> { // overpressure reminder
                    propertyValue.propertyValue = if (toothBean.overPressureReminder) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "highSpeedSpin" -> { // high speed spin
                    propertyValue.propertyValue = if (toothBean.spin) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "sensitiveMode" -> { // sensitive mode
                    propertyValue.propertyValue = if (toothBean.lowFreq) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "effectiveTiming" -> { // effective timing under light pressure
                    propertyValue.propertyValue = if (toothBean.lowPressureRecord) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "childLock" -> { // child lock
                    propertyValue.propertyValue = if (toothBean.childLock) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "ageGroup" -> { // age group
                    propertyValue.propertyValue = toothBean.ageGroup.toString()
                    propertyValueList.add(propertyValue)
                }
                "sleepProtection" -> { // sleep protection
                    propertyValue.propertyValue = if (toothBean.sleepProtect) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "faultCodes" -> { // fault info
                    // As in the other builders, the fault code comes from DeviceCache for the
                    // given mac, not from toothBean.
                    propertyValue.propertyValue = DeviceCache.getFaultCode(mac).toString()
                    propertyValueList.add(propertyValue)
                }
            }
        }
        return propertyValueList
    }

    /**
     * Builds entries for a brush-head style toothbrush. Swing and vibration values are chosen by
     * the current modeIndex of the mode data, not fixed per gear as in buildToothbrushProperties.
     * It returns an empty list unless toothBean, mViewModel and a non-empty properties list are
     * all given.
     */
    fun buildBrushHeadProperties(
        mac: String,
        toothBean: ExtendedBrushSettings?,
        mViewModel: ModeDataSet?,
        properties: ArrayList<DevicePropertyType>?
    ): ArrayList<DevicePropertyValue> {
        val propertyValueList = ArrayList<DevicePropertyValue>()
        if (toothBean == null || properties.isNullOrEmpty() || mViewModel == null) {
            return propertyValueList
        }
        for (propertyType in properties) {
            val pc = propertyType.productCode
            val ide = propertyType.identifier
            val nam = propertyType.name
            val typ = propertyType.dataType
            val srt = propertyType.sort
            val time = System.currentTimeMillis()
            val propertyValue = DevicePropertyValue(
                srt,
                time,
                pc,
                ide,
                nam,
                typ,
                ""
            )
            when (propertyType.identifier) {
                "workingMode" -> { // toothbrush mode
                    propertyValue.propertyValue = toothBean.mode.toString()
                    propertyValueList.add(propertyValue)
                }
                "batteryLevel" -> { // battery level
                    propertyValue.propertyValue = toothBean.level.toString()
                    propertyValueList.add(propertyValue)
                }
                "brushingDuration1" -> { // brushing time
                    // The duration always reads the first element of timeList, whatever the mode.
                    // timeList must be non-null and non-empty, or the call throws.
                    propertyValue.propertyValue = toothBean.timeList!![0].toString()
                    propertyValueList.add(propertyValue)
                }
                "chargingStatus" -> { // charging state
                    propertyValue.propertyValue = toothBean.chargingState.toString()
                    propertyValueList.add(propertyValue)
                }
                "reminder30s" -> { // 30 second reminder
                    propertyValue.propertyValue = if (toothBean.shake) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "pressureActivation" -> { // pressure activation
                    propertyValue.propertyValue = if (toothBean.pressureOpen) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "overpressureAlert" -> { // overpressure reminder
                    // Here overpressureAlert reads pressureReminder, while the toothbrush builder
                    // reads overPressureReminder, because the two settings types name this flag
                    // differently.
                    propertyValue.propertyValue = if (toothBean.pressureReminder) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "wakeUpSwitch" -> { // wake-up switch
                    propertyValue.propertyValue = if (toothBean.wakeupSwitch) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "highFrequencyMode" -> { // high frequency mode
                    propertyValue.propertyValue = if (toothBean.highFre) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "overpressureWeight" -> { // overpressure threshold
                    // overpressureValue and reminderType are sent as plain numeric text, with no
                    // check on their range.
                    propertyValue.propertyValue = toothBean.overpressureValue.toString()
                    propertyValueList.add(propertyValue)
                }
                "alertMethod" -> { // alert method
                    propertyValue.propertyValue = toothBean.reminderType.toString()
                    propertyValueList.add(propertyValue)
                }
                "highSpeedSpin" -> { // high speed spin
                    propertyValue.propertyValue = if (toothBean.spin) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "wakeUpCount" -> { // wake-up count
                    propertyValue.propertyValue = toothBean.wakeupCount.toString()
                    propertyValueList.add(propertyValue)
                }
                "powerCompensation" -> { // constant power
                    propertyValue.propertyValue = if (toothBean.powerCompensation) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "sleepProtection" -> { // sleep protection
                    propertyValue.propertyValue = if (toothBean.sleepProtect) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "startGradualBoost" -> { // gradual start
                    propertyValue.propertyValue = if (toothBean.fadeIn) "1" else "0"
                    propertyValueList.add(propertyValue)
                }
                "faultCodes" -> { // fault info
                    val faultCode = DeviceCache.getFaultCode(mac)
                    propertyValue.propertyValue = faultCode.toString()
                    propertyValueList.add(propertyValue)
                }
                "swingSpeed" -> {
                    // swing frequency of the current mode
                    when (mViewModel.modeIndex) {
                        // modeIndex picks the data set: 0 is soft, 1 gumCare, 2 powerful and 3
                        // highFre. For example, modeIndex 2 sends powerfulGlobalData.speed.
                        0 -> propertyValue.propertyValue=  mViewModel.softGlobalData.speed.toString()
                        1 -> propertyValue.propertyValue=  mViewModel.gumCareGlobalData.speed.toString()
                        2 -> propertyValue.propertyValue=  mViewModel.powerfulGlobalData.speed.toString()
                        3 -> propertyValue.propertyValue=  mViewModel.highFreData.speed.toString()
                    }
                    // The entry is added even when modeIndex is outside 0 to 3. Then no branch
                    // sets it, and it keeps its initial empty value.
                    propertyValueList.add(propertyValue)
                }
                "swingAmplitude" -> {
                    // swing amplitude of the current mode
                    when (mViewModel.modeIndex) {
                        // Same mode selection as swingSpeed, reading amplit from the chosen set.
                        0 -> propertyValue.propertyValue= mViewModel.softGlobalData.amplit.toString()
                        1 -> propertyValue.propertyValue= mViewModel.gumCareGlobalData.amplit.toString()
                        2 -> propertyValue.propertyValue= mViewModel.powerfulGlobalData.amplit.toString()
                        3 -> propertyValue.propertyValue= mViewModel.highFreData.amplit.toString()
                    }
                    propertyValueList.add(propertyValue)
                }
                "vibrationAmplitude" -> {
                    // vibration amplitude of the current mode
                    when (mViewModel.modeIndex) {
                        // Same mode selection again, reading angle from the chosen set.
                        0 -> propertyValue.propertyValue=  mViewModel.softGlobalData.angle.toString()
                        1 -> propertyValue.propertyValue=  mViewModel.gumCareGlobalData.angle.toString()
                        2 -> propertyValue.propertyValue=  mViewModel.powerfulGlobalData.angle.toString()
                        3 -> propertyValue.propertyValue=  mViewModel.highFreData.angle.toString()
                    }
                    propertyValueList.add(propertyValue)
                }
            }
        }
        // Entries follow definition order. The three mode-dependent entries all use the same
        // modeIndex read at build time.
        return propertyValueList
    }

    /**
     * Registers a one-shot listener, queries the device info and uploads the
     * hair dryer properties once the answer for this mac arrives
     */
    fun syncHdInfoAndUploadProperty(
        mac: String,
        productId: String,
        timestamp: Long,
        isReplyTemp: Boolean,
        replyTempLevel: Int,
        replyTemp: Int
    ) {
        // As in uploadTbProperty, the body starts on Main in a scope tied to no other job. The
        // method returns before the device answers.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.Main) {
            // Holds the adapter made below, so the catch block can still unregister it and clear
            // its map entry if a later step throws.
            val list = ArrayList<HdCallbackAdapter>()
            try {
                // The listener is one-shot. It ignores answers for other devices and removes
                // itself after the first answer for this mac.
                val adapter = object : HdCallbackAdapter() {
                    override fun onDeviceResult(
                        bleDevice: BleDevice?,
                        hdDeviceInfoBean: ApplianceSettings
                    ) {
                        // A null bleDevice gives a null mac, which never equals the non-null mac
                        // parameter. Such answers are ignored, and the listener keeps waiting.
                        val deviceMac = bleDevice?.mac
                        if (mac != deviceMac) return
                        // The upload runs in its own coroutine, so the callback returns at once.
                        // Timestamp and reply values are the ones captured when this call was
                        // made.
                        CoroutineScope(Dispatchers.IO).launch(Dispatchers.Main) {
                            try {
                                // productId is the key used to look up the definitions, so it must
                                // match the product codes the repository stores.
                                val propertyList = factory.getPropertyListByProductCode(productId)
                                val propertyValueList = buildHdProperties(
                                    hdDeviceInfoBean,
                                    propertyList,
                                    isReplyTemp,
                                    replyTempLevel,
                                    replyTemp
                                )
                                uploadProperties(timestamp, propertyValueList)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Unregistering right after launching the upload, rather than after it
                        // finishes, ends this listener's wait on the first matching answer.
                        BleDeviceListenerRegistry
                            .unregisterListener(this)
                        list.remove(this)
                        // The two-argument remove deletes the entry only while it still maps to
                        // this adapter. A newer call's listener for the same mac is left in place.
                        pendingHdListeners.remove(mac, this)
                    }
                }
                list.add(adapter)
                // A listener of an earlier call for this mac that never got its answer is
                // replaced, so listeners do not pile up.
                pendingHdListeners.put(mac, adapter)?.let { BleDeviceListenerRegistry.unregisterListener(it) }
                // Registering before the query means an answer that arrives quickly still finds
                // the listener.
                BleDeviceListenerRegistry
                    .registerListener(adapter)
                // Only a connected mac is queried. Otherwise the listener is undone at once and
                // this call uploads nothing.
                if (BleHelper.isMacConnected(mac)) {
                    DataCommandManager.queryDeviceInfo(mac)
                } else {
                    BleDeviceListenerRegistry
                        .unregisterListener(adapter)
                    // A conditional remove again, so it cannot drop a listener registered by
                    // another call for the same mac.
                    pendingHdListeners.remove(mac, adapter)
                }
            } catch (e: Exception) {
                // On failure, each adapter this call made is removed from the map, only where it
                // is still mapped, and unregistered, so no listener of this call stays waiting.
                list.forEach {
                    pendingHdListeners.remove(mac, it)
                    BleDeviceListenerRegistry.unregisterListener(it)
                }
                e.printStackTrace()
            }
        }
    }
}
