package app.tb92.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.ExtendedBrushSettings
import app.device.ModeDataSet
import app.model.BleUpdateInfo
import app.model.DeviceDetails
import app.model.DevicePropertyType
import app.model.DriverUpdateInfo
import app.repository.TbInformationRepository
import app.repository2.MainRepository
import app.viewmodel4.BaseViewModel
import com.blankj.utilcode.util.StringUtils
import com.zalberex.norvetix.R

/**
 * Holds the state for the TB92 control screen: labels, seek icons, battery and connection images,
 * and device data read by the top-level coroutine functions.
 */
class Tb92ControlViewModel : BaseViewModel() {

    val repository by lazy { MainRepository() }

    val mInformationRepository by lazy { TbInformationRepository() }

    /**
     * Labels are resolved once at construction, so they keep the locale in effect when this view
     * model was created.
     */
    val high_fre_index = ObservableField(StringUtils.getString(R.string.on_off))
    val change_erc_index = ObservableField(StringUtils.getString(R.string.flight_mode))
    val change_vibration_index = ObservableField(StringUtils.getString(R.string.vibration_warning))
    val change_muscular_index = ObservableField(StringUtils.getString(R.string.high_fre))
    val change_vibration_hz_index = ObservableField(StringUtils.getString(R.string.vibrational_frequency))
    val change_shake_degree_index = ObservableField(StringUtils.getString(R.string.amplitude_of_swing))
    val change_shake_speed_index = ObservableField(StringUtils.getString(R.string.oscillating_velocity))
    val change_brush_time_index = ObservableField(StringUtils.getString(R.string.brushing_duration))
    val click_time1 = ObservableField(false)
    val click_time2 = ObservableField(false)
    val click_time3 = ObservableField(false)
    val click_time4 = ObservableField(false)
    val click_time5 = ObservableField(false)
    /**
     * Holds twenty seek icons, icon_seek_1 through icon_seek_20, listed in order.
     */
    var time = arrayListOf(*arrayOf(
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
        R.mipmap.icon_seek_20))

    val capacity = ObservableField(R.mipmap.ic_capacity)
    val ble = ObservableField(R.mipmap.icon_ble_unconnected)
    /**
     * Shows "--" until a real value is set.
     */
    val erc = ObservableField("--")
    @JvmField val propertyList = MutableLiveData<ArrayList<DevicePropertyType>>()

    /**
     * Returns driverUpdate at once; the result arrives later. An empty currentVersion skips the
     * request and leaves driverUpdate as it was. The error callback hands null to driverUpdate.
     */
    fun checkDriverUpdate(currentVersion: String, deviceNo: String, productCode: String): LiveData<DriverUpdateInfo?> {
        launchUI(errorBlock = { code, message ->
            driverUpdate.value = null
        }) {
            if (currentVersion.isEmpty()) return@launchUI
            driverUpdate.value = repository.checkFirmwareUpdate(currentVersion, deviceNo, productCode)
        }
        return driverUpdate
    }

    /**
     * Property initializers run in declaration order during construction, so this is ready before
     * checkDriverUpdate can be called.
     */
    @JvmField val driverUpdate = MutableLiveData<DriverUpdateInfo?>()
    @JvmField val firmwareUpdate = MutableLiveData<BleUpdateInfo?>()
    @JvmField val cachedDeviceStatus = MutableLiveData<ExtendedBrushSettings>()
    // The same LiveData under the names the screen and its callbacks read.
    @JvmField val deviceInfo = cachedDeviceStatus
    @JvmField val deviceStatus = cachedDeviceStatus
    @JvmField val rockModel = MutableLiveData<ModeDataSet>()
    @JvmField val modeData = rockModel
    @JvmField val swingStatus = rockModel
    @JvmField val errorCache = MutableLiveData<DeviceDetails>()
    @JvmField val deviceDetails = errorCache
    @JvmField val faults = errorCache
    val connect_status = ObservableField("")
    /**
     * The brushing duration of the current mode as shown ("2 min"), bound to the duration text;
     * the duration wheel preselects it and stores the pick here.
     */
    @JvmField val valueText = ObservableField<String>()
    /** The BLE icon under the name the layout binding reads. */
    @JvmField val bleIcon = ble
    // Battery icon and level label of the control screen (control2.UiTaskRunnable case 1).
    @JvmField val batteryIcon = capacity
    @JvmField val batteryLevel = erc
}
