/*
 * Backs a TC51 brush control screen with observable labels and icons, LiveData for device
 * settings, mode settings and update checks, and network calls run through launchUI. Firmware and
 * driver checks post their result to LiveData and post null on the error path. getPropertyList
 * needs controlState, swingState and currentDevice set first. It fetches the property definitions
 * for a product code, fills a value for each known identifier from those settings, and uploads the
 * list under the device's numeric id. Base handling clears the slave on the server, then either
 * re-adds it or drops it locally so that startScan finds no mac to scan for.
 */
package app.viewmodel2

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cache.DeviceCache
import app.device.DeviceSettings
import app.device.Tc51DeviceSettings
import app.device.ModeSettings
import app.device.BindInfo
import app.model.BleUpdateInfo
import app.model.DeviceDetails
import app.model.DevicePropertyType
import app.model.DevicePropertyValue
import app.model.DeviceSlaveClearBean
import app.model.DriverUpdateInfo
import app.model.Theme
import app.repository.TbInformationRepository
import app.repository2.MainRepository
import app.repository2.ClearDeviceSlaveContinuation
import app.model.DeviceSlaveBean
import app.network.ApiHolder
import app.request.BluetoothExceptionRequest
import app.viewmodel4.BaseViewModel
import com.blankj.utilcode.util.StringUtils
import com.zalberex.norvetix.R

class Tc51ControlViewModel :BaseViewModel(){
	private val count by lazy { TbInformationRepository() }
	/**
	 * Lazily built repository that most requests in this class go through.
	 */
	val service by lazy { MainRepository() }
	val batteryIcon = ObservableField<Int>(R.mipmap.ic_capacity)
	@JvmField val bleIcon = ObservableField<Int>(R.mipmap.ic_ble_disconnected)
	val connected = ObservableField<Boolean>(false)
	@JvmField val statusText = ObservableField<String>("")
	
	/**
	 * These labels are resolved once, when the ViewModel is built, so they keep the language that
	 * was active at that moment.
	 */
	val offUn = ObservableField<String>(StringUtils.getString(R.string.on_off))
	val flight1 = ObservableField<String>(StringUtils.getString(R.string.flight_mode))
	val vibra1 = ObservableField<String>(StringUtils.getString(R.string.vibration_warning))
	val highFre1 = ObservableField<String>(StringUtils.getString(R.string.high_fre))
	val key = ObservableField<String>(StringUtils.getString(R.string.vibrational_frequency))
	val key1 = ObservableField<String>(StringUtils.getString(R.string.amplitude_of_swing))
	val key2 = ObservableField<String>(StringUtils.getString(R.string.oscillating_velocity))
	val key3 = ObservableField<String>(StringUtils.getString(R.string.brushing_duration))
	
	val empty = ObservableField<Boolean>(false)
	val empty2 = ObservableField<Boolean>(false)
	val empty3 = ObservableField<Boolean>(false)
	val empty4 = ObservableField<Boolean>(false)
	@JvmField val firmwareUpdate = MutableLiveData<BleUpdateInfo>()
	@JvmField val driverUpdate = MutableLiveData<DriverUpdateInfo>()
	/**
	 * Returns the same driverUpdate LiveData on every call, so callers can observe it once and
	 * still see the results of later checks.
	 */
	fun checkDriverUpdate(
		currentVersion: String,
		deviceNo: String,
		productCode: String
	): LiveData<DriverUpdateInfo> {
		launchUI(errorBlock = { _, _ ->
			driverUpdate.value = null
		}) {
			// With an empty version no request is made and no value is posted, so observers keep
			// whatever driverUpdate held before.
			if (currentVersion.isEmpty())return@launchUI
			val info = service.checkFirmwareUpdate(
				currentVersion,
				deviceNo,
				productCode
			)
			driverUpdate.value=info
		}
		return driverUpdate
	}
	
	/**
	 * 检查固件升级信息
	 */
	fun checkFirmwareUpdate(currentVersion: String, otaVersion: Int, deviceNo: String, productCode: String) {
		// otaVersion 2 is the base: its result goes to baseFirmwareUpdate, any other to firmwareUpdate.
		val target = if (otaVersion == 2) baseFirmwareUpdate else firmwareUpdate
		// The error path writes null to the same target chosen above, so a failed base check never
		// clears firmwareUpdate.
		launchUI(errorBlock = { _, _ ->
			target.value = null
		}){
			if (currentVersion.isEmpty())return@launchUI
			val info = service.getLatestFirmware(currentVersion, deviceNo, productCode, otaVersion)
			target.value=info
		}
	}
	/**
	 * Latest device settings; getPropertyList does nothing until this and swingState hold values.
	 */
	@JvmField val controlState=MutableLiveData<Tc51DeviceSettings>()
	@JvmField val swingState=MutableLiveData<ModeSettings>()
	@JvmField val currentDevice = MutableLiveData<DeviceDetails>()
	fun getPropertyList(productCode: String) {
		// Checked before launching and checked again after the request, because either value can
		// change while the request is suspended.
		if (controlState.value==null||swingState.value==null)return
		launchUI(errorBlock = { _, _ ->
			propertyList.value=null
		}){
			val data = service.getPropertyListByProductCode(productCode)
			// propertyList is set for any product code, but only a non-null TC51 result goes on to
			// build and upload values.
			propertyList.value=data
			if (data==null||productCode!="TC51")return@launchUI
			if (controlState.value==null)return@launchUI
			if (swingState.value==null)return@launchUI
			// Only identifiers matched in the when below add an entry; definitions with any other
			// identifier are skipped.
			val list=ArrayList<DevicePropertyValue>()
			propertyList.value!!.forEach {
				// Each entry is stamped with the time it was built and starts with an empty value,
				// which the matching branch then replaces.
				val propertyValue=DevicePropertyValue(
					it.sort,
					System.currentTimeMillis(),
					it.productCode,
					it.identifier,
					it.name,
					it.dataType,
					""
				)
				// Boolean flags are sent as "1" or "0" (for example, childLock true gives "1"),
				// and numbers are sent as their decimal text.
				when(it.identifier){
					"l1vibrationAmplitude"->{
						// The l1, l2 and l3 identifiers read softGlobalData, gumCareGlobalData and
						// powerfulGlobalData in turn, taking their angle, speed or amplit.
						propertyValue.propertyValue=swingState.value!!.softGlobalData.angle.toString()
						list.add(propertyValue)
					}
					"lightPressureReminder"->{
						propertyValue.propertyValue=if (controlState.value!!.lowPressureReminder){
							"1"
						}else{
							"0"
						}
						list.add(propertyValue)
					}
					"sensitiveMode"->{
						propertyValue.propertyValue=if (controlState.value!!.lowFreq){
							"1"
						}else{
							"0"
						}
						list.add(propertyValue)
					}
					"highSpeedSpin"->{
						propertyValue.propertyValue=if (controlState.value!!.spin){
							"1"
						}else{
							"0"
						}
						list.add(propertyValue)
					}
					"childLock"->{
						propertyValue.propertyValue=if (controlState.value!!.childLock){
							"1"
						}else{
							"0"
						}
						list.add(propertyValue)
					}
					"l3vibrationAmplitude"->{
						propertyValue.propertyValue=swingState.value!!.powerfulGlobalData.angle.toString()
						list.add(propertyValue)
					}
					"chargingStatus"->{
						propertyValue.propertyValue=controlState.value!!.chargingState.toString()
						list.add(propertyValue)
					}
					"l1swingSpeed"->{
						propertyValue.propertyValue=swingState.value!!.softGlobalData.speed.toString()
						list.add(propertyValue)
					}
					"reminder30s"->{
						propertyValue.propertyValue=if (controlState.value!!.shake){
							"1"
						}else{
							"0"
						}
						list.add(propertyValue)
					}
					"deepClean"->{
						propertyValue.propertyValue=if (controlState.value!!.highFreq){
							"1"
						}else{
							"0"
						}
						list.add(propertyValue)
					}
					"l3swingSpeed"->{
						propertyValue.propertyValue=swingState.value!!.powerfulGlobalData.speed.toString()
						list.add(propertyValue)
					}
					"brushingDuration1"->{
						// Picks the duration for the current mode; with mode 2 it sends
						// timeList[2], so timeList must be non-null and mode must be a valid
						// index.
						propertyValue.propertyValue=controlState.value!!.timeList!![controlState.value!!.mode].toString()
						list.add(propertyValue)
					}
					"l2vibrationAmplitude"->{
						propertyValue.propertyValue=swingState.value!!.gumCareGlobalData.angle.toString()
						list.add(propertyValue)
					}
					"l2swingSpeed"->{
						propertyValue.propertyValue=swingState.value!!.gumCareGlobalData.speed.toString()
						list.add(propertyValue)
					}
					"l2swingAmplitude"->{
						propertyValue.propertyValue=swingState.value!!.gumCareGlobalData.amplit.toString()
						list.add(propertyValue)
					}
					"faultCodes"->{
						// The fault code comes from DeviceCache and is looked up by mac, so
						// currentDevice and its deviceMac must be set for this branch.
						propertyValue.propertyValue=DeviceCache.getFaultCode(currentDevice.value!!.deviceMac!!).toString()
						list.add(propertyValue)
					}
					"sleepProtection"->{
						propertyValue.propertyValue=if (controlState.value!!.sleepProtect){
							"1"
						}else{
							"0"
						}
						list.add(propertyValue)
					}
					"l3swingAmplitude"->{
						propertyValue.propertyValue=swingState.value!!.powerfulGlobalData.amplit.toString()
						list.add(propertyValue)
					}
					"overpressureAlert"->{
						propertyValue.propertyValue=if (controlState.value!!.overPressureReminder){
							"1"
						}else{
							"0"
						}
						list.add(propertyValue)
					}
					"pressureActivation"->{
						propertyValue.propertyValue=if (controlState.value!!.pressureOpen){
							"1"
						}else{
							"0"
						}
						list.add(propertyValue)
					}
					"ageBasedGearRecommendation"->{
						propertyValue.propertyValue=controlState.value!!.age.toString()
						list.add(propertyValue)
					}
					"workingMode"->{
						propertyValue.propertyValue=controlState.value!!.mode.toString()
						list.add(propertyValue)
					}
					"brushHeadRemaining"->{
						propertyValue.propertyValue=controlState.value!!.remainingUsesCount.toString()
						list.add(propertyValue)
					}
					"effectiveTiming"->{
						propertyValue.propertyValue=if (controlState.value!!.lowPressureRecord){
							"1"
						}else{
							"0"
						}
						list.add(propertyValue)
					}
					"batteryLevel"->{
						propertyValue.propertyValue=controlState.value!!.level.toString()
						list.add(propertyValue)
					}
					"ageGroup"->{
						propertyValue.propertyValue=controlState.value!!.ageGroup.toString()
						list.add(propertyValue)
					}
					"l1swingAmplitude"->{
						propertyValue.propertyValue=swingState.value!!.softGlobalData.amplit.toString()
						list.add(propertyValue)
					}
				}
			}
			// deviceId must be present and hold a numeric string, because toLong needs a parseable
			// number to build the upload id.
			val deviceId = currentDevice.value?.deviceId
			val uuid = deviceId!!.toLong()
			// The upload runs in its own launch with an empty error block, so a failed upload is
			// dropped and does not reset propertyList.
			launchUI({ _, _ -> }) { uploadDeviceProperty(uuid, list) }
		}
	}

	/**
	 * Declared below getPropertyList, but it is initialized while the object is constructed, so it
	 * exists before any method can run.
	 */
	val propertyList=MutableLiveData<ArrayList<DevicePropertyType>>()

	/**
	 * Reports a lost brush connection (productCode and time) to the backend's bluetooth exception
	 * log; a failed report is dropped.
	 */
	fun reportDisconnect(productCode: String) {
		launchUI({ _, _ -> }) {
			service.requestResponse {
				ApiHolder.getApi().addBluetoothException(
					BluetoothExceptionRequest(0, System.currentTimeMillis(), "$productCode disconnected")
				)
			}
		}
	}
	@JvmField val themeData = MutableLiveData<Theme>()
	@JvmField val settingState = MutableLiveData<BindInfo>()
	@JvmField val brushSettings = MutableLiveData<DeviceSettings>()
	@JvmField val baseFirmwareUpdate = MutableLiveData<BleUpdateInfo>()
	fun clearDeviceSlave(
		id: Long,
		productCode: String?,
		deviceCode1: String?,
		bleUrl2: String?,
		
		version: String?,
		firmwareVersion: String,
		firstParam: Boolean
	) {
		// The server clear finishes before any re-add starts, so the new slave is never uploaded
		// while the old one is still present.
		launchUI(errorBlock = { _, _ -> }) {
			val bean = DeviceSlaveClearBean(id, productCode, bleUrl2)
			service.requestResponse(ClearDeviceSlaveContinuation(bean))
			// When firstParam is true, deviceCode1, bleUrl2 and version must all be non-null,
			// since each is forced with !!.
			if (firstParam) {
				addDeviceSlave(
					id,
					deviceCode1!!,
					bleUrl2!!,
					version!!,
					firmwareVersion
				)
			} else {
				// Dropping the local slave leaves startScan with no base mac, so a later scan
				// returns at once.
				currentDevice.value?.setDeviceSlave(null)
			}
		}
	}
	fun addDeviceSlave(
		id: Long,
		deviceNo: String,
		macAddress: String,
		masterMacAddress: String,
		firmwareVersion: String
	) {
		// The error block is empty, so a failed slave upload leaves no trace in any LiveData here.
		launchUI({ _, _ -> }) {
			uploadDeviceSlave(id, DeviceSlaveBean(id, deviceNo, macAddress, masterMacAddress, firmwareVersion))
		}
	}
	private val imgList =
		listOf(
			R.mipmap.icon_seek_1,
			R.mipmap.icon_seek_2,
			R.mipmap.icon_seek_3,
			R.mipmap.icon_seek_4,
			R.mipmap.icon_seek_5,
			R.mipmap.icon_seek_6,
			R.mipmap.icon_seek_7,
			R.mipmap.icon_seek_8,
			R.mipmap.icon_seek_9,
			R.mipmap.icon_seek_10,
			R.mipmap.icon_seek_11,
			R.mipmap.icon_seek_12,
			R.mipmap.icon_seek_13,
			R.mipmap.icon_seek_14,
			R.mipmap.icon_seek_15,
			R.mipmap.icon_seek_16,
			R.mipmap.icon_seek_17,
			R.mipmap.icon_seek_18,
			R.mipmap.icon_seek_19,
			R.mipmap.icon_seek_20,
		)

	/**
	 * Scans for the cached base (the current device's slave) by its mac for up to 8 s and reports
	 * to listener (the control screen's BleConnectCallback, which binds and connects it). Nothing
	 * happens without a base mac.
	 */
	fun startScan(listener: app.ble.callback.BleScanListener) {
		// Returns without scanning if there is no current device, no slave, or no slave mac.
		val mac = currentDevice.value?.deviceSlave?.macAddress ?: return
		// The timeout is given in milliseconds, so 8000 allows the scan eight seconds to find the
		// base.
		app.ble2.BleHelper.SingletonHolder.INSTANCE.scanAndConnect(mac, 8000L, listener)
	}
}
