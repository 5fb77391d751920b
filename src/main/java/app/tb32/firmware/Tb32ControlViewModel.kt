/*
 * Holds the state the Tb32 control screen binds to: lazily built repositories, LiveData streams,
 * and ObservableField texts, icons and flags seeded from resources. latestFirmwareCoroutine fills
 * firmwareLiveData through mRepository, while getLatestDriver launches its own check and returns
 * driverLiveData for observing. brushSettings, modeConfigs and deviceDetails alias three LiveData
 * fields, so a write under either name reaches the same observers.
 */
package app.tb32.firmware

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.BrushSettings
import app.device.ModeConfigs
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
 * Tb32 控制视图模型
 */
class Tb32ControlViewModel : BaseViewModel() {

    // ======================== 仓库 Lazy ========================
    val mRepository by lazy { MainRepository() }

    /**
     * Created only on first access; the lazy delegate's default mode synchronizes that first
     * creation.
     */
    private val bRepository: TbInformationRepository by lazy { TbInformationRepository() }

        // ======================== 序列/循环 ========================
    private val seekLoopList =
        listOf(
            *arrayOf(
                R.mipmap.icon_seek_1, R.mipmap.icon_seek_2, R.mipmap.icon_seek_3,
                R.mipmap.icon_seek_4, R.mipmap.icon_seek_5, R.mipmap.icon_seek_6,
                R.mipmap.icon_seek_7, R.mipmap.icon_seek_8, R.mipmap.icon_seek_9,
                R.mipmap.icon_seek_10, R.mipmap.icon_seek_11, R.mipmap.icon_seek_12,
                R.mipmap.icon_seek_13, R.mipmap.icon_seek_14, R.mipmap.icon_seek_15,
                R.mipmap.icon_seek_16, R.mipmap.icon_seek_17, R.mipmap.icon_seek_18,
                R.mipmap.icon_seek_19, R.mipmap.icon_seek_20
            )
        )

    // ======================== LiveData 字段 ========================
    @JvmField val firmwareLiveData: MutableLiveData<BleUpdateInfo> = MutableLiveData()

    /**
     * Filled by getLatestDriver (null after a failed check); the control screen observes it.
     */
    @JvmField val driverLiveData: MutableLiveData<DriverUpdateInfo> = MutableLiveData()

    /**
     * Starts with no value, so observers receive nothing until something sets it.
     */
    @JvmField val historyLiveData: MutableLiveData<ArrayList<DevicePropertyType>> = MutableLiveData()

    @JvmField val deviceStateLiveData: MutableLiveData<BrushSettings> = MutableLiveData()

    @JvmField val statusLiveData: MutableLiveData<ModeConfigs> = MutableLiveData()

    /** 最新数据 LiveData */
    @JvmField val latestDataLiveData: MutableLiveData<DeviceDetails> = MutableLiveData()

    /** The same objects under the names the shared click dispatchers use. */
    @JvmField val brushSettings = deviceStateLiveData
    @JvmField val modeConfigs = statusLiveData
    @JvmField val deviceDetails = latestDataLiveData

    // ======================== String / Integer 对象字段 ========================
    val toothbrushStateInfo: ObservableField<String> = ObservableField(StringUtils.getString(R.string.on_off))

    /**
     * Each label's initial text is read through StringUtils when the view model is constructed, so
     * it follows the locale in effect at that moment.
     */
    val devicePattern: ObservableField<String> = ObservableField(StringUtils.getString(R.string.flight_mode))

    val faultStatus: ObservableField<String> = ObservableField(StringUtils.getString(R.string.vibration_warning))

    val profile: ObservableField<String> = ObservableField(StringUtils.getString(R.string.high_fre))

    /** 震动频率 */
    val workingFrequency: ObservableField<String> = ObservableField(StringUtils.getString(R.string.vibrational_frequency))

    /** 震动幅度 */
    val operatingPressure: ObservableField<String> = ObservableField(StringUtils.getString(R.string.amplitude_of_swing))

    /** 摆动速度 */
    val gearValueTv2: ObservableField<String> = ObservableField(StringUtils.getString(R.string.oscillating_velocity))

    /** 刷牙时长 */
    val downtimeInfo: ObservableField<String> = ObservableField(StringUtils.getString(R.string.brushing_duration))

    /** 电池图标资源 */
    @JvmField val batteryIconRes: ObservableField<Int> = ObservableField(R.mipmap.ic_capacity)

    /** 蓝牙图标资源 */
    @JvmField val bleIconRes: ObservableField<Int> = ObservableField(R.mipmap.icon_ble_unconnected)

    /**
     * The Boolean fields from here on start false, so bindings see false rather than null before
     * any update.
     */
    @JvmField val switchState: ObservableField<Boolean> = ObservableField(false)

    val brushModeStatus: ObservableField<Boolean> = ObservableField(false)

    val watermelonCoverScale: ObservableField<Boolean> = ObservableField(false)

    @JvmField val brushState: ObservableField<Boolean> = ObservableField(false)

    val infoSeekProgress: ObservableField<Boolean> = ObservableField(false)

    /**
     * Shows the placeholder "--" until a version is set.
     */
    @JvmField val versionText: ObservableField<String> = ObservableField("--")

    val deviceNoText: ObservableField<String> = ObservableField("")

    // ======================== 固件/驱动版本检测 ========================

    fun getLatestDriver(currentVersion: String, deviceNo: String, productCode: String): LiveData<DriverUpdateInfo> {
        // launchUI runs the block and, on failure, the errorBlock, which sets driverLiveData to
        // null so observers can tell a failed check from one not yet answered.
        launchUI(
            errorBlock = { _, _ ->
                driverLiveData.value = null
            }
        ) {
            // An empty current version ends the block without touching driverLiveData, so it keeps
            // whatever value it held before, possibly none.
            if (currentVersion.isEmpty()) return@launchUI
            // An exception thrown here skips the assignment below and goes to errorBlock instead.
            val result = mRepository.checkFirmwareUpdate(currentVersion, deviceNo, productCode)
            // The value is assigned directly, which LiveData permits only on the main thread.
            driverLiveData.value = result
        }
        // Returned at once, before the launched check finishes; callers observe it for the result,
        // and repeated calls return the same instance.
        return driverLiveData
    }
}
