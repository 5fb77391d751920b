package form

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.DeviceStatus
import app.model.BleUpdateInfo
import app.model.DeviceDetails
import app.model.DriverUpdateInfo
import app.repository.TbInformationRepository
import app.repository2.MainRepository
import app.toast.TipToaster
import app.viewmodel4.BaseViewModel
import com.blankj.utilcode.util.StringUtils
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar
import com.zalberex.norvetix.R

/**
 * View model of the T91 and TB31 control screens (OldTbControlsActivity, TbControlsActivity) and
 * their listeners. The screens' callers read one value under several names (the device as
 * deviceLiveData, deviceDetails, deviceInfo, deviceInfoLiveData and deviceInfoLive; the BLE icon as
 * bleIcon, connectionIcon, iconData and bleIconRes; the battery icon as deviceElectric and
 * connectIconRes; the duration text as timeLabel, timeData, durationState and timerState;
 * emergency power as emergencyData, energySaving and settingState): each of those names is the
 * same object.
 */
class ControlViewModel : BaseViewModel() {

    @JvmField val repository = MainRepository()
    @JvmField val informationRepository = TbInformationRepository()

    /** The device opened from the home card ("deviceDetails" extra). */
    @JvmField val deviceLiveData = MutableLiveData<DeviceDetails>()
    @JvmField val deviceDetails = deviceLiveData
    @JvmField val deviceInfo = deviceLiveData
    @JvmField val deviceInfoLiveData = deviceLiveData
    @JvmField val deviceInfoLive = deviceLiveData
    fun deviceHolder(): MutableLiveData<DeviceDetails> = deviceLiveData
    fun getDeviceDetails(): MutableLiveData<DeviceDetails> = deviceLiveData
    fun getDeviceInfo(): MutableLiveData<DeviceDetails> = deviceLiveData

    /** Last status frame of the brush. */
    @JvmField val statusData = MutableLiveData<DeviceStatus>()

    /** Latest firmware (BLE) and driver versions from the backend; null after a failed check. */
    @JvmField val firmwareLiveData = MutableLiveData<BleUpdateInfo?>()
    @JvmField val upgradeInfo: LiveData<BleUpdateInfo?> = firmwareLiveData
    @JvmField val firmwareUpdate: LiveData<BleUpdateInfo?> = firmwareLiveData
    @JvmField val versionLive: LiveData<BleUpdateInfo?> = firmwareLiveData
    @JvmField val upgradeLiveData: LiveData<BleUpdateInfo?> = firmwareLiveData
    @JvmField val driverLiveData = MutableLiveData<DriverUpdateInfo?>()
    @JvmField val driverInfo: LiveData<DriverUpdateInfo?> = driverLiveData
    @JvmField val driverUpdate: LiveData<DriverUpdateInfo?> = driverLiveData

    /** Time of the last setting change, reported as a property when the screen stops. */
    @JvmField val settingChangeTime = MutableLiveData<Long>(System.currentTimeMillis())

    @JvmField val bleIcon = ObservableField(R.mipmap.icon_ble_unconnected)
    @JvmField val connectionIcon = bleIcon
    @JvmField val iconData = bleIcon
    @JvmField val bleIconRes = bleIcon
    fun iconHolder(): ObservableField<Int> = bleIcon
    fun getBleIcon(): ObservableField<Int> = bleIcon

    @JvmField val deviceElectric = ObservableField(R.mipmap.ic_capacity)
    @JvmField val connectIconRes = deviceElectric
    @JvmField val level = ObservableField("")

    @JvmField val powerOnData = ObservableField(false)
    @JvmField val airPlaneData = ObservableField(false)
    @JvmField val shakeData = ObservableField(false)
    @JvmField val highFreData = ObservableField(false)
    @JvmField val emergencyData = ObservableField(false)
    @JvmField val energySaving = emergencyData
    @JvmField val settingState = emergencyData

    @JvmField val timeLabel = ObservableField("--")
    @JvmField val timeData = timeLabel
    @JvmField val durationState = timeLabel
    @JvmField val timerState = timeLabel

    // The fields of the generated binding (ActivityTbControlBindingImpl, layout activity_tb_control):
    // the flight-mode, high-frequency, vibration-warning and on/off check boxes, the BLE icon, and
    // the labels beside them (flight mode, on/off, the three strength bars, vibration warning, the
    // chosen time and the brushing-duration title).
    @JvmField val checkBoxOneChecked = airPlaneData
    @JvmField val checkBoxTwoChecked = highFreData
    @JvmField val checkBoxFourChecked = shakeData
    @JvmField val checkBoxFiveChecked = powerOnData
    @JvmField val fourthValue = bleIcon
    @JvmField val secondText = ObservableField(StringUtils.getString(R.string.flight_mode))
    @JvmField val thirdText = ObservableField(StringUtils.getString(R.string.on_off))
    @JvmField val fifthText = ObservableField(StringUtils.getString(R.string.amplitude_of_swing))
    @JvmField val sixthText = ObservableField(StringUtils.getString(R.string.vibrational_frequency))
    @JvmField val seventhText = ObservableField(StringUtils.getString(R.string.oscillating_velocity))
    @JvmField val tenthText = ObservableField(StringUtils.getString(R.string.vibration_warning))
    @JvmField val eleventhText = timeLabel
    @JvmField val twelfthText = ObservableField(StringUtils.getString(R.string.brushing_duration))

    /** The screens' coroutine jobs (form/Control*Job.kt) run under these names. */
    fun request(errorBlock: (Int, String) -> Unit, job: suspend () -> Unit) = launchUI(errorBlock, job)
    fun launchJob(errorBlock: (Int, String) -> Unit, job: suspend () -> Unit) = launchUI(errorBlock, job)
    fun loadHistory(errorBlock: (Int, String) -> Unit, job: suspend () -> Unit) = launchUI(errorBlock, job)

    /** Battery percent to the battery icon and the rounded level shown beside it. */
    fun setBatteryLevel(percent: Int) {
        when (percent) {
            in 90..100 -> { deviceElectric.set(R.mipmap.ic_capacity); level.set("100") }
            in 70..89 -> { deviceElectric.set(R.mipmap.ic_battery_three); level.set("80") }
            in 50..69 -> { deviceElectric.set(R.mipmap.ic_battery_two); level.set("60") }
            in 20..49 -> { deviceElectric.set(R.mipmap.ic_battery_one); level.set("40") }
            in 0..19 -> { deviceElectric.set(R.mipmap.ic_battery_red); level.set("20") }
            else -> { deviceElectric.set(R.mipmap.ic_disconnect); level.set("") }
        }
    }

    fun updateBattery(percent: Int) = setBatteryLevel(percent)

    /** The thumb of a strength bar shows the step it stands on (1..20). */
    fun onSeekChanged(seekBar: IndicatorSeekBar) {
        val step = seekBar.progress.coerceIn(1, seekIcons.size)
        seekBar.setThumbDrawable(seekBar.context.getDrawable(seekIcons[step - 1]))
    }

    /** Firmware check after a fault report (fault one: BLE firmware, fault two: driver). */
    fun handleFaultOne(version: String, deviceNo: String, productCode: String): LiveData<BleUpdateInfo?> {
        launchUI({ _, msg ->
            TipToaster.showTipText(msg)
            firmwareLiveData.value = null
        }) {
            if (version.isEmpty()) return@launchUI
            firmwareLiveData.value = repository.checkFirmwareUpdateAsync(version, deviceNo, productCode)
        }
        return firmwareLiveData
    }

    fun handleFaultTwo(version: String, deviceNo: String, productCode: String): LiveData<DriverUpdateInfo?> {
        launchUI({ _, msg ->
            TipToaster.showTipText(msg)
            driverLiveData.value = null
        }) {
            if (version.isEmpty()) return@launchUI
            driverLiveData.value = repository.checkFirmwareUpdate(version, deviceNo, productCode)
        }
        return driverLiveData
    }

    private val seekIcons = intArrayOf(
        R.mipmap.icon_seek_1, R.mipmap.icon_seek_2, R.mipmap.icon_seek_3, R.mipmap.icon_seek_4,
        R.mipmap.icon_seek_5, R.mipmap.icon_seek_6, R.mipmap.icon_seek_7, R.mipmap.icon_seek_8,
        R.mipmap.icon_seek_9, R.mipmap.icon_seek_10, R.mipmap.icon_seek_11, R.mipmap.icon_seek_12,
        R.mipmap.icon_seek_13, R.mipmap.icon_seek_14, R.mipmap.icon_seek_15, R.mipmap.icon_seek_16,
        R.mipmap.icon_seek_17, R.mipmap.icon_seek_18, R.mipmap.icon_seek_19, R.mipmap.icon_seek_20
    )
}
