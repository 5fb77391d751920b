/*
 * Drives the control screen of an HD71 device over Bluetooth LE, with the device MAC read from
 * viewModel.resultLiveData throughout. initListeners registers deviceStateListener and
 * faultListener under that MAC, and onDestroy removes the same two instances. Device reports flow
 * through deviceStateListener into the companion apply* helpers. These write the values into the
 * view model observables and beans and post runnables to the UI thread. User taps on tabs, rows
 * and buttons go through the companion send* helpers. Each of these returns early when the MAC is
 * not connected, creates the command singleton lazily, and writes one command with a callback that
 * receives the activity and the values sent.
 */
package com.norvetix.main.device.hd.hd71

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import com.norvetix.glide.setUrlGifForHD
import androidx.core.content.ContextCompat
import com.angcyo.tablayout.DslTabLayout
import com.blankj.utilcode.util.ActivityUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.framework.popup.PopupHdTempSelect
import com.norvetix.framework.popup.PopupOptionWheelSelect
import com.zalberex.norvetix.R
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import app.model.BleUpdateInfo
import app.model.DeviceDetails
import app.binding2.Hd71ControlBinding
import app.ble.BleDeviceListenerRegistry
import app.ble.DataCommandManager
import app.ble.HdDataCommands
import app.ble.ListenerRegistry
import app.ble2.BleHelper
import cache.DeviceCache
import app.ble.callback2.DevicesModelCallbackAdapter
import app.ble.callback2.HdCallbackAdapter
import click.onClick
import app.control.ui.ControlStateRunnable
import app.control.ui.WindTempUpdater
import app.device.DeviceParams
import app.dialog.DialogHelper
import app.delay.BleConnectCallback
import app.delay.BleDisconnectClickListener
import cyritro.StopWriteCallback as CheckStateLambda
import cyritro.SwitchWriteCallback as DeviceConnectLambda
import cyritro.MainThreadTask as DeviceUpdateTask
import cyritro.DurationSelectListener as DurationSelectCallback
import app.delay.Hd71HotSpeedRunnable
import app.delay.Hd71SpeedIconRunnable
import app.delay.Hd71StatusUpdater
import app.delay.Hd71TipRunnable
import app.delay.ActivityUpdateTask as PowerStateRunnable
import cyritro.LevelWriteCallback as SetIntPairLambda
import cyritro.GearWriteCallback as SetObservableValueLambda
import cyritro.TempSelectListener as TempSelectCallback
import cyritro.WindSettingsWriteCallback as TempTimeLambda
import app.delay.TouchBlockListener
import app.click.DeviceClickListener
import app.log.LogUtil
import model.TempData
import app.device.callbacks3.ActivityStartObserver
import com.lxj.xpopup.core.PopupInfo
import app.property.PropertyHelper
import app.toothbrush.settings.ModeSelectorDialog
import app.tasks.UiCallbackTask
import app.toast.TipRunnable
import app.toast.TipToaster
import app.ble.device.DeviceVersionData
import app.hd71.work.HomeViewModel
import java.io.Serializable
import kotlin.jvm.internal.Ref

import com.blankj.utilcode.util.ClickUtils
/**
 * The binding and view model come from BaseMvvmActivity. Every access to the binding here uses !!,
 * so the binding must exist before initData, initListeners or any callback touches it.
 */
class Hd71ControlsActivity : BaseMvvmActivity<Hd71ControlBinding, HomeViewModel>() {
    /** Log tag of this screen. */
    val tag = "Hd71ControlsActivity"

    /**
     * Three fixed hot temperature labels in ascending order.
     */
    @JvmField
    val hotTempOptions: List<String> =
        listOf("83℃", "93℃", "103℃")

    /**
     * Three fixed cold temperature labels in ascending order.
     */
    @JvmField
    val coldTempOptions: List<String> = listOf("53℃", "63℃", "73℃")

    /**
     * Three fixed lower speed labels in ascending order.
     */
    @JvmField
    val lowSpeedOptions: List<String> = listOf("72000RPM", "80000RPM", "90000RPM")

    /**
     * Three fixed higher speed labels in ascending order.
     */
    @JvmField
    val highSpeedOptions: List<String> =
        listOf("100000RPM", "110000RPM", "120000RPM")

    /**
     * Empty until initData fills it with seven entries. sendTempPopup slices it by index 0..4 and
     * 5..6, so it must hold all seven before a cycle temperature row is tapped. sendCycleTemp
     * matches its text fields against the state labels.
     */
    @JvmField
    var cycleTempItems: ArrayList<TempData> =
        ArrayList<TempData>()

    /**
     * Nullable and starts as an empty string. It is not given another value anywhere in this
     * class.
     */
    @JvmField
    var lastHotTemp: String? = ""

    @JvmField
    var lastColdTemp: String? = ""

    @JvmField
    var lastSpeed: String? = ""

    /**
     * Holds whatever ModeSelectorDialog.show() returns on the last tap of the work mode button.
     * Each tap replaces it.
     */
    @JvmField
    var settingsPopup: BaseDialog? = null

    // The first fault code reported after the page opens is not shown
    @JvmField
    var showFaultTip = true

    /**
     * Starts false and is not changed within this class.
     */
    @JvmField
    var pendingSync = false

    /** The reported firmware version, the device number and the product code of the firmware check (cyritro.MainThreadTask case 0). */
    @JvmField
    var deviceVersion = ""

    @JvmField
    var deviceNo = ""

    @JvmField
    var productCode = ""

    /** Set when the OTA-mode scan (cleared as each one starts) found the device and the upgrade tip is up (cyritro.Hd71ConnectCallback). */
    @JvmField
    var upgradeTipShown = false

    /**
     * The same instance must be passed to addListenerForMac in initListeners and to
     * removeListenerForMac in onDestroy. Removal matches this object, so a new adapter would leave
     * the registered one in place.
     */
    @JvmField
    val deviceStateListener: HdCallbackAdapter

    /**
     * Registered and removed through ListenerRegistry under the device MAC, with the same pairing
     * rule as deviceStateListener.
     */
    @JvmField
    val faultListener: DevicesModelCallbackAdapter

    /**
     * Both listeners are built here so the val fields can be final while their anonymous objects
     * still reach the outer activity through this@Hd71ControlsActivity.
     */
    init {
        this.deviceStateListener = object : HdCallbackAdapter() {
            // Ignored unless this activity is on top of the stack, so a control page hidden under
            // another screen does not react to version reports. Otherwise it logs the BLE version
            // and posts the update task with DEFAULT_ZERO, the activity, the version data and the
            // device.
            public override fun onDeviceInfo(
                bleDevice: BleDevice?,
                deviceVersionData: DeviceVersionData
            ) {
                val runningActivity = ActivityUtils.getTopActivity()
                val activity = this@Hd71ControlsActivity
                if (runningActivity != activity) return
                LogUtil.debug(activity.tag + "----版本---" + deviceVersionData.bleVersion)

                activity.runOnUiThread(
                    DeviceUpdateTask(
                        DEFAULT_ZERO,
                        activity,
                        deviceVersionData,
                        bleDevice
                    )
                )
            }

            // controlMode is stored as the wind speed gear, both on the event bean (skipped when
            // that bean is still null) and in the contrast observable. workMode, coldTemp, hotTemp
            // and fanLevel go only to Hd71StatusUpdater on the UI thread. For example, a report of
            // (2, 1, 53, 83, 1) leaves contrast at 2 and passes 1, 53, 83, 1 to the updater.
            public override fun onRangeUpdate(
                controlMode: Int,
                workMode: Int,
                coldTemp: Int,
                hotTemp: Int,
                fanLevel: Int
            ) {
                val activity = this@Hd71ControlsActivity
                activity.viewModel.eventLiveData.value?.setWindSpeedGear(
                    controlMode
                )
                activity.viewModel.contrast.set(controlMode)
                activity.runOnUiThread(
                    Hd71StatusUpdater(
                        activity,
                        workMode,
                        coldTemp,
                        hotTemp,
                        fanLevel
                    )
                )
                // The fixed state 3 is used here, not the reported workMode. Because
                // applyGearState snapshots only on state 0, this path never changes selectedIndex,
                // pageIndex or connected.
                Hd71ControlsActivity.Companion.applyGearState(activity, 3)
            }

            // Handles the full parameter bean. It is dropped unless this activity is on top.
            // Otherwise the bean becomes alertLiveData's value on the UI thread, and its wind
            // temperature and wind speed pairs are pushed through the two apply helpers.
            public override fun onDeviceDetail(
                bleDevice: BleDevice?,
                hd71DeviceInfoBean: DeviceParams
            ) {
                val activity = this@Hd71ControlsActivity
                val runningActivity = ActivityUtils.getTopActivity()
                if (runningActivity != activity) return
                // refreshDevice runs after the assignment on purpose. It returns early while
                // alertLiveData is null, so a dust reminder can only show once a bean is stored.
                activity.runOnUiThread { activity.viewModel.alertLiveData.value = hd71DeviceInfoBean; activity.refreshDevice() }

                Hd71ControlsActivity.Companion.applySpeedValues(
                    activity,
                    hd71DeviceInfoBean.getWindTempMode(),
                    hd71DeviceInfoBean.getWindTemp()
                )
                Hd71ControlsActivity.Companion.applyCycleValues(
                    activity,
                    hd71DeviceInfoBean.getWindSpeedGear(),
                    hd71DeviceInfoBean.getWindSpeed()
                )
            }

            // Splits four values into two pairs. controlMode and coldTemp become the wind
            // temperature mode and level; hotTemp and fanLevel become the speed gear and value.
            // The work mode is then set to 0. For (2, 1, 1, 0), the result is volume 2, timeout 1,
            // contrast 1, speed 0 and brightness 0, and the snapshot in applyGearState runs.
            public override fun onQuadResult(
                controlMode: Int,
                coldTemp: Int,
                hotTemp: Int,
                fanLevel: Int
            ) {
                val activity = this@Hd71ControlsActivity
                Hd71ControlsActivity.Companion.applySpeedValues(activity, controlMode, coldTemp)
                Hd71ControlsActivity.Companion.applyCycleValues(activity, hotTemp, fanLevel)
                // This runs after applySpeedValues, so the state-0 snapshot reads the wind
                // temperature mode and value just written into the alert bean, if one is present.
                Hd71ControlsActivity.Companion.applyGearState(activity, 0)
            }

            // A two-value report taken as wind temperature mode and level.
            public override fun onPairUpdate(value: Int, value2: Int) {
                Hd71ControlsActivity.Companion.applySpeedValues(
                    this@Hd71ControlsActivity,
                    value,
                    value2
                )
            }

            // A two-value report taken as wind speed gear and value.
            public override fun onIntPairAlt(value: Int, value2: Int) {
                Hd71ControlsActivity.Companion.applyCycleValues(
                    this@Hd71ControlsActivity,
                    value,
                    value2
                )
            }

            public override fun onIntResult(value: Int) {
            }

            // The boolean is routed to onPowerStateChanged, which stores it as the child lock
            // state.
            public override fun onBooleanResult(value: Boolean) {
                Hd71ControlsActivity.Companion.onPowerStateChanged(
                    this@Hd71ControlsActivity,
                    value
                )
            }

            // Note the order of the arguments. The second value becomes the wind speed gear on the
            // event bean and in contrast, and the first becomes the work mode through
            // applyGearState.
            public override fun onIntPair(workMode: Int, value: Int) {
                val activity = this@Hd71ControlsActivity
                activity.viewModel.eventLiveData.value?.setWindSpeedGear(
                    value
                )
                activity.viewModel.contrast.set(value)
                Hd71ControlsActivity.Companion.applyGearState(activity, workMode)
            }

            // The code value itself is not read. Any status report only re-checks whether a
            // pending dust reminder should be shown.
            public override fun onStatusCode(code: Int) {
                refreshDevice()
            }
        }
        this.faultListener = object : DevicesModelCallbackAdapter() {
            // Reports are ignored unless this activity is on top. After the first report is
            // dropped, the code picks one tip string.
            override fun onGattError(
                bleDevice: BleDevice?,
                errorCode: Int,
                functionCode: String
            ) {
                val runningActivity = ActivityUtils.getTopActivity()
                val activity = this@Hd71ControlsActivity
                if (runningActivity != activity) return
                Log.i(activity.tag, "onFaultCode: " + errorCode)

                // The drop happens whatever the first code is, including 0. Nothing in this class
                // sets the flag back to true, so only one report per activity instance is
                // swallowed.
                if (activity.showFaultTip) {
                    activity.showFaultTip = false
                    return
                }
                // Six specific codes each map to their own tip resource. Code 0 shows nothing, and
                // any other value falls through to the generic error_code_tip_3.
                when (errorCode) {
                    35 -> {
                        TipToaster.showTipRes(
                            R.string.error_code_tip_4
                        )
                    }

                    69 -> {
                        TipToaster.showTipRes(
                            R.string.error_code_tip_1
                        )
                    }

                    70 -> {
                        TipToaster.showTipRes(
                            R.string.error_code_tip_2
                        )
                    }

                    71 -> {
                        TipToaster.showTipRes(
                            R.string.error_code_tip_5
                        )
                    }

                    73 -> {
                        TipToaster.showTipRes(R.string.error_code_tip_6)
                    }

                    72 -> {
                        TipToaster.showTipRes(R.string.error_code_tip_7)
                    }

                    0 -> {
                    }

                    else -> {
                        TipToaster.showTipRes(
                            R.string.error_code_tip_3
                        )
                    }
                }
                activity.showFaultTip = false
            }

            // A null device is ignored. The connection check uses the MAC held in the view model,
            // while the cache update below is keyed by the reporting device's own MAC.
            override fun onGattDevice(bleDevice: BleDevice?) {
                if (bleDevice == null) return
                val activity = this@Hd71ControlsActivity
                if (BleHelper.isMacConnected(
                        activity.viewModel.resultLiveData.value?.getDeviceMac()
                    )
                ) {
                    val bleDevice2 = bleDevice.mac
                    // Marks the device as connected in the shared cache before the UI runnables
                    // run, so anything they read from DeviceCache sees the new state.
                    DeviceCache.updateConnectState(bleDevice2, true)
                    activity.runOnUiThread(Hd71HotSpeedRunnable(activity, 2))
                    if (ActivityUtils.getTopActivity() == activity) {
                        // The tip is scheduled only if this activity is on top at the moment of
                        // posting. Once posted, the runnable fires after 800 ms regardless of
                        // which screen is then on top.
                        Handler().postDelayed(Hd71TipRunnable(activity, 2), 800)
                    }
                    return
                }
                // Reached when the view model's MAC is not connected. The reporting device and
                // code 10 are handed to UiCallbackTask on the UI thread.
                activity.runOnUiThread(
                    UiCallbackTask(
                        bleDevice,
                        10,
                        activity
                    )
                )
            }
        }
    }

    /**
     * Stops any scan started by startConnecting so that it does not keep running after the page
     * closes. The title bar back button does the same.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        BleHelper.SingletonHolder.INSTANCE.stopScan()
    }

    /**
     * Both removals use !! on the MAC, so the device details must still be present when the
     * activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        BleDeviceListenerRegistry.removeListenerForMac(
            viewModel.resultLiveData.value?.getDeviceMac()!!,
            this.deviceStateListener
        )
        ListenerRegistry.removeListener(
            viewModel.resultLiveData.value?.getDeviceMac()!!,
            this.faultListener
        )
    }

    /**
     * Asks the device for its info again each time the activity comes back from a stopped state.
     * queryFirmware does nothing when the device is not connected.
     */
    override fun onRestart() {
        super.onRestart()
        queryFirmware()
    }

    /**
     * The title is reread from DeviceCache on every resume, so a name changed on another screen
     * shows up on return.
     */
    override fun onResume() {
        super.onResume()
        binding!!.titleBar.middleTextView
            .setText(DeviceCache.getDeviceName(viewModel.resultLiveData.value!!.getDeviceMac()!!))
        // A dust-clean reminder the device asked for while another page was on top shows now.
        if (DeviceCache.isShowDustRemind(viewModel.resultLiveData.value?.getDeviceMac()!!)) {
            refreshDevice()
        }
    }

    /**
     * Uploads the values that applyGearState last captured for state 0, together with the device
     * MAC and the device id converted with toLong.
     */
    override fun onStop() {
        super.onStop()
        PropertyHelper.syncHdInfoAndUploadProperty(
            viewModel.resultLiveData.value?.getDeviceMac()!!,
            "HD71",
            viewModel.resultLiveData.value?.getDeviceId()!!.toLong(),
            viewModel.connected,
            viewModel.selectedIndex,
            viewModel.pageIndex
        )
    }

    /**
     * Registers both listeners first so that no report arriving after the queries below is missed.
     * It then observes deviceInfo for upgrade offers, and either queries the connected device or
     * starts a reconnect.
     */
    override fun initListeners() {
        BleDeviceListenerRegistry.addListenerForMac(
            viewModel.resultLiveData.value?.getDeviceMac()!!,
            this.deviceStateListener
        )
        ListenerRegistry.addListener(
            viewModel.resultLiveData.value?.getDeviceMac()!!,
            this.faultListener
        )
        // The observer first checks the connection. When disconnected it shows a tip instead of an
        // upgrade dialog, even when an upgrade is available.
        viewModel.deviceInfo.observe(this, ActivityStartObserver(
            { device: BleUpdateInfo? ->
                if (!BleHelper.isMacConnected(
                        viewModel.resultLiveData.value?.getDeviceMac()
                    )
                ) {
                    TipToaster.showTipRes(
                        R.string.ble_disconnect
                    )
                    return@ActivityStartObserver Unit
                }
                if (device == null) return@ActivityStartObserver Unit
                // The dialog opens only for an upgraded entry whose firmware.displayed equals 1. A
                // null update or any other displayed value is silently skipped.
                if (!device.isUpgraded() || device.firmware.displayed != 1) return@ActivityStartObserver Unit
                // The device type is wrapped in a Ref holder so the confirm callback receives it
                // by reference along with the update info.
                val deviceType = Ref.ObjectRef<String>()
                deviceType.element = "HD71"
                // The firmware content is rendered as HTML in legacy mode. The boolean argument is
                // true only when firmware.upgradeType equals 2.
                DialogHelper.INSTANCE.showBlackConfirm(
                    this,
                    getString(R.string.upgrade_found), Html.fromHtml(
                        device.firmware.content,
                        Html.FROM_HTML_MODE_LEGACY
                    ),
                    getString(R.string.main_pop_cancel),
                    getString(R.string.upgrade_now),
                    device.firmware.upgradeType == 2,
                    OtaConfirmCallback(
                        this,
                        deviceType,
                        device
                    )
                )
            }, 4
        ))

        // When already connected, the device info query goes out at once, and the speed icon
        // runnable is posted on the main looper 300 ms later.
        if (BleHelper.isMacConnected(viewModel.resultLiveData.value?.getDeviceMac())) {
            queryFirmware()
            Handler(Looper.getMainLooper()).postDelayed(
                Hd71SpeedIconRunnable(
                    this,
                    DEFAULT_ZERO
                ), 300
            )
        } else {
            // When not connected, UiCallbackTask runs with no device and code 10 before the scan
            // starts.
            runOnUiThread(UiCallbackTask(null, 10, this))
            startConnecting()
        }
    }

    /**
     * Shows the connecting row and hides the reconnect text, then starts a scan-and-connect for
     * the view model's MAC with the limit 5000. The result goes to BleConnectCallback with
     * DEFAULT_ZERO.
     */
    fun startConnecting() {
        binding!!.llConnecting.setVisibility(View.VISIBLE)
        binding!!.tvConnectState.setText(R.string.ble_connecting)
        binding!!.tvReconnect.setVisibility(View.GONE)
        binding!!.imvConnecting.setVisibility(View.VISIBLE)
        // The spinner turns 0 to 360 degrees about its own centre, since both pivots are 0.5
        // relative to self. A repeat count of -1 is Animation.INFINITE, so at one second per turn
        // it spins until the view's animation is cleared or replaced.
        val rotateAnimation = RotateAnimation(
            0.0f,
            360.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.setDuration(1000)
        rotateAnimation.setRepeatCount(-1)
        rotateAnimation.setInterpolator(LinearInterpolator())
        rotateAnimation.setFillAfter(true)
        rotateAnimation.setFillBefore(true)
        binding!!.imvConnecting.startAnimation(rotateAnimation)
        BleHelper.scanAndConnectMac(BleHelper.SingletonHolder.INSTANCE,
            viewModel.resultLiveData.value?.getDeviceMac()!!,
            5000,
            BleConnectCallback(this, DEFAULT_ZERO)
        )
    }

    override fun initData(arg: Bundle?) {
        // The seven entries are in a fixed order that sendTempPopup relies on. Slice 0..4 holds
        // the entries carrying 93, 83, 73, 58 and 48 for the hot row. Slice 5..6 holds 38 and 25
        // for the cold row.
        this.cycleTempItems = arrayListOf(
            TempData(
                2,
                this.getString(R.string.hd_cycle_temp_1),
                93,
                6
            ), TempData(2, this.getString(R.string.hd_cycle_temp_2), 83, 5), TempData(
                2,
                this.getString(R.string.hd_cycle_temp_3),
                73,
                4
            ), TempData(1, this.getString(R.string.hd_cycle_temp_4), 58, 3), TempData(
                1,
                this.getString(R.string.hd_cycle_temp_5),
                48,
                2
            ), TempData(1, this.getString(R.string.hd_cycle_temp_6), 38, 1), TempData(
                0,
                this.getString(R.string.hd_cycle_temp_7),
                25,
                0
            )
        )
        binding!!.updateViews()
        // From API 33 the typed overload is used. Below that, the untyped result is cast with as?,
        // so a value of another type gives null rather than an exception.
        val deviceDetails: DeviceDetails? = if (Build.VERSION.SDK_INT >= 33) {
            getIntent().getSerializableExtra(
                "deviceDetails",
                DeviceDetails::class.java
            )
        } else {
            getIntent().getSerializableExtra("deviceDetails") as? DeviceDetails
        }
        viewModel.result.value = deviceDetails
        // Stops scanning before finishing, matching onBackPressed.
        onClick(binding!!.titleBar.llBackLayer) {
            BleHelper.SingletonHolder.INSTANCE.stopScan()
            finish()
        }
        // Opening settings needs a live connection. The current details are passed on under the
        // same "deviceDetails" key that initData reads.
        onClick(binding!!.titleBar.rightImView) {
            if (!BleHelper.isMacConnected(
                    viewModel.resultLiveData.value?.getDeviceMac()
                )
            ) {
                TipToaster.showTipRes(
                    R.string.ble_disconnect
                )
                return@onClick
            }
            val bean = viewModel.resultLiveData.value!!
            val intent = Intent(this, Hd71DeviceSettingActivity::class.java)
            intent.putExtra("deviceDetails", bean as Serializable?)
            startActivity(intent)
        }
        // The two tabs switch between the wind and cycle panels. Each sets both the colour and the
        // selected flag of both tabs, so either one fully restores the pair.
        onClick(binding!!.tvTabWind) {
            binding!!.tvTabWind.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding!!.tvTabCycle.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e93))
            binding!!.llWindPanel.setVisibility(View.VISIBLE)
            binding!!.llCyclePanel.setVisibility(View.GONE)
            binding!!.tvTabWind.setSelected(true)
            binding!!.tvTabCycle.setSelected(false)
        }
        onClick(binding!!.tvTabCycle) {
            binding!!.tvTabWind.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e93))
            binding!!.tvTabCycle.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding!!.llWindPanel.setVisibility(View.GONE)
            binding!!.llCyclePanel.setVisibility(View.VISIBLE)
            binding!!.tvTabWind.setSelected(false)
            binding!!.tvTabCycle.setSelected(true)
        }
        (binding!!.windTempHotTab).observeIndexChange { fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean ->
            val tabIndex = toIndex
            // Every index change recolours all seven wind temperature labels so that only the
            // chosen hot label is black, whether or not the user made the change. Only changes
            // made by the user send a command.
            when (tabIndex) {
                0 -> {
                    binding!!.tvWindTempHot1.setTextColor(getColor(R.color.black))
                    binding!!.tvWindTempHot2.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempHot3.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempWarm1.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempWarm2.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempWarm3.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempCold.setTextColor(getColor(R.color.color_676769))
                }

                1 -> {
                    binding!!.tvWindTempHot1.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempHot2.setTextColor(getColor(R.color.black))
                    binding!!.tvWindTempHot3.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempWarm1.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempWarm2.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempWarm3.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempCold.setTextColor(getColor(R.color.color_676769))
                }

                2 -> {
                    binding!!.tvWindTempHot1.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempHot2.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempHot3.setTextColor(getColor(R.color.black))
                    binding!!.tvWindTempWarm1.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempWarm2.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempWarm3.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempCold.setTextColor(getColor(R.color.color_676769))
                }

                else -> {}
            }
            if (fromUser) {
                val windTempMode = viewModel.volume.get()
                // The animation is swapped only when the stored wind temperature mode is already
                // 2. In other modes the animation is left as it is here.
                if (windTempMode != null && windTempMode == 2) {
                    run {
                        val temp = viewModel.contrast.get()
                        // A contrast of 1 picks the gear-1 hot drawable. Any other value,
                        // including null, picks the gear-2 drawable.
                        binding!!.imvHdAnime.setBackground(
                            (if ((temp == 1)) getDrawable(R.drawable.anim_hd_wind_temp_hot_gear_1_71) else this.getDrawable(
                                R.drawable.anim_hd_wind_temp_hot_gear_2_71
                            )) as AnimationDrawable
                        )
                    }
                    (binding!!.imvHdAnime.getBackground() as AnimationDrawable)
                        .start()
                }
                // The indicator moves from the warm tab to the hot tab, and the cold option is
                // deselected, so only one of the three groups looks active.
                binding!!.windTempWarmTab.setDrawIndicator(false)
                binding!!.windTempWarmTab.invalidate()
                binding!!.windTempHotTab.setDrawIndicator(true)
                binding!!.windTempHotTab.invalidate()
                binding!!.tvWindTempCold.setSelected(false)
                binding!!.tvWindTempCold.setTextColor(getColor(R.color.color_676769))
                // The tab index becomes the level byte under mode 2. For example, the third hot
                // tab sends sendWindTemp(this, 2, 2). Indices outside 0..2 send nothing.
                when (tabIndex) {
                    0 -> sendWindTemp(this, 2, 0)
                    1 -> sendWindTemp(this, 2, 1)
                    2 -> sendWindTemp(this, 2, 2)
                    else -> {}
                }
            }
        }
        (binding!!.windTempWarmTab).observeIndexChange { fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean ->
            when (toIndex) {
                // The warm tab recolours the same seven labels, with only the chosen warm label in
                // black.
                0 -> {
                    binding!!.tvWindTempHot1.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempHot2.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempHot3.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempWarm1.setTextColor(getColor(R.color.black))
                    binding!!.tvWindTempWarm2.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempWarm3.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempCold.setTextColor(getColor(R.color.color_676769))
                }

                1 -> {
                    binding!!.tvWindTempHot1.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempHot2.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempHot3.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempWarm1.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempWarm2.setTextColor(getColor(R.color.black))
                    binding!!.tvWindTempWarm3.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempCold.setTextColor(getColor(R.color.color_676769))
                }

                2 -> {
                    binding!!.tvWindTempHot1.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempHot2.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempHot3.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempWarm1.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempWarm2.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindTempWarm3.setTextColor(getColor(R.color.black))
                    binding!!.tvWindTempCold.setTextColor(getColor(R.color.color_676769))
                }

                else -> {}
            }
            if (fromUser) {
                val windTempMode = viewModel.volume.get()
                // The animation is swapped only when the stored wind temperature mode is already
                // 1.
                if (windTempMode != null && windTempMode == 1) {
                    run {
                        val temp = viewModel.contrast.get()
                        binding!!.imvHdAnime.setBackground(
                            (if ((temp == 1)) getDrawable(R.drawable.anim_hd_wind_temp_warm_gear_1_71) else this.getDrawable(
                                R.drawable.anim_hd_wind_temp_warm_gear_2_71
                            )) as AnimationDrawable
                        )
                    }
                    (binding!!.imvHdAnime.getBackground() as AnimationDrawable)
                        .start()
                }
                binding!!.windTempHotTab.setDrawIndicator(false)
                binding!!.windTempHotTab.invalidate()
                binding!!.windTempWarmTab.setDrawIndicator(true)
                binding!!.windTempWarmTab.invalidate()
                binding!!.tvWindTempCold.setSelected(false)
                binding!!.tvWindTempCold.setTextColor(getColor(R.color.color_676769))
                // The tab index becomes the level under mode 1.
                when (toIndex) {
                    0 -> sendWindTemp(this, 1, 0)
                    1 -> sendWindTemp(this, 1, 1)
                    2 -> sendWindTemp(this, 1, 2)
                    else -> {}
                }
                // The warm and cold choices re-enable the fourth speed label at full opacity. The
                // hot tab path does not touch it.
                binding!!.tvWindSpeed4.setEnabled(true)
                binding!!.tvWindSpeed4.setAlpha(1.0f)
            }
        }
        // Choosing cold clears the indicators of both tab rows and uses the gear-1 cold drawable
        // whatever the current gear. It then sends mode 0 with level 0.
        onClick(binding!!.clWindTempCold) {
            binding!!.windTempWarmTab.setDrawIndicator(false)
            binding!!.windTempWarmTab.invalidate()
            binding!!.windTempHotTab.setDrawIndicator(false)
            binding!!.windTempHotTab.invalidate()
            binding!!.tvWindTempCold.setSelected(true)
            binding!!.tvWindTempCold.setTextColor(getColor(R.color.black))
            binding!!.tvWindTempHot1.setTextColor(getColor(R.color.color_676769))
            binding!!.tvWindTempHot2.setTextColor(getColor(R.color.color_676769))
            binding!!.tvWindTempHot3.setTextColor(getColor(R.color.color_676769))
            binding!!.tvWindTempWarm1.setTextColor(getColor(R.color.color_676769))
            binding!!.tvWindTempWarm2.setTextColor(getColor(R.color.color_676769))
            binding!!.tvWindTempWarm3.setTextColor(getColor(R.color.color_676769))
            val drawable: Drawable? = getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1_71)
            binding!!.imvHdAnime.setBackground(drawable)
            sendWindTemp(this, 0, 0)
            binding!!.tvWindSpeed4.setEnabled(true)
            binding!!.tvWindSpeed4.setAlpha(1.0f)
        }
        (binding!!.windSpeedGear1Tab).observeIndexChange { fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean ->
            val toIndexCopy = toIndex
            // Indices 0 and 1 highlight speed labels 1 and 2. Index 2 recolours nothing but still
            // sends level 2 when the change came from the user.
            when (toIndexCopy) {
                0 -> {
                    binding!!.tvWindSpeed1.setTextColor(getColor(R.color.black))
                    binding!!.tvWindSpeed2.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindSpeed3.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindSpeed4.setTextColor(getColor(R.color.color_676769))
                }

                1 -> {
                    binding!!.tvWindSpeed1.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindSpeed2.setTextColor(getColor(R.color.black))
                    binding!!.tvWindSpeed3.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindSpeed4.setTextColor(getColor(R.color.color_676769))
                }

                else -> {}
            }
            if (fromUser) {
                binding!!.windSpeedGear2Tab.setDrawIndicator(false)
                binding!!.windSpeedGear2Tab.invalidate()
                binding!!.windSpeedGear1Tab.setDrawIndicator(true)
                binding!!.windSpeedGear1Tab.invalidate()
                val tempContrast = viewModel.contrast.get()
                // The animation is replaced only when the stored gear is already 1. The stored
                // wind temperature mode (0, 1 or 2) then picks the cold, warm or hot speed-change
                // animation. A null or other mode leaves it alone.
                if (tempContrast != null && tempContrast == 1) {
                    val speedGrade = viewModel.volume.get()
                    if (speedGrade != null && speedGrade == 0) {
                        updateColdAnimation(this)
                    } else if (speedGrade != null && speedGrade == 1) {
                        updateWarmAnimation(this)
                    } else if (speedGrade != null && speedGrade == 2) {
                        updateHotAnimation(
                            this
                        )
                    }
                }
                // The index goes out as the level under speed mode 1.
                when (toIndexCopy) {
                    0 -> sendWindSpeed(this, 1, 0)
                    1 -> sendWindSpeed(this, 1, 1)
                    2 -> sendWindSpeed(this, 1, 2)
                    else -> {}
                }
                // A user change on this row re-enables the third hot temperature label at full
                // opacity.
                binding!!.tvWindTempHot3.setEnabled(true)
                binding!!.tvWindTempHot3.setAlpha(1.0f)
            }
        }
        (binding!!.windSpeedGear2Tab).observeIndexChange { fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean ->
            when (toIndex) {
                // This row drives speed labels 3 and 4 for indices 0 and 1.
                0 -> {
                    binding!!.tvWindSpeed1.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindSpeed2.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindSpeed3.setTextColor(getColor(R.color.black))
                    binding!!.tvWindSpeed4.setTextColor(getColor(R.color.color_676769))
                }

                1 -> {
                    binding!!.tvWindSpeed1.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindSpeed2.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindSpeed3.setTextColor(getColor(R.color.color_676769))
                    binding!!.tvWindSpeed4.setTextColor(getColor(R.color.black))
                }

                else -> {}
            }
            if (fromUser) {
                Log.i(this.tag, "windTempHotTab setCurrentItem: ")

                binding!!.windSpeedGear1Tab.setDrawIndicator(false)
                binding!!.windSpeedGear1Tab.invalidate()
                binding!!.windSpeedGear2Tab.setDrawIndicator(true)
                binding!!.windSpeedGear2Tab.invalidate()
                val tempContrast = viewModel.contrast.get()
                // Same animation rule as the first speed row, but it applies only when the stored
                // gear is 2.
                if (tempContrast != null && tempContrast == 2) {
                    val speedGrade = viewModel.volume.get()
                    if (speedGrade != null && speedGrade == 0) {
                        updateColdAnimation(this)
                    } else if (speedGrade != null && speedGrade == 1) {
                        updateWarmAnimation(this)
                    } else if (speedGrade != null && speedGrade == 2) {
                        updateHotAnimation(
                            this
                        )
                    }
                }
                // The index goes out as the level under speed mode 2.
                when (toIndex) {
                    0 -> sendWindSpeed(this, 2, 0)
                    1 -> sendWindSpeed(this, 2, 1)
                    2 -> sendWindSpeed(this, 2, 2)
                    else -> {}
                }
            }
        }
        // The dialog opens preselected on the current work mode held in brightness. Each tap
        // builds a new dialog.
        onClick(binding!!.tvWorkMode) {
            settingsPopup = ModeSelectorDialog(this)
                .also { dialog ->
                    dialog.updateMode(
                        viewModel.brightness.get()
                    )
                    dialog.modeListener = ControlsLevelListener(this)
                }
                .show()
        }
        onClick(binding!!.tvApplyMode) {
            // Always sends gear state 0, the only value this class passes to sendGear.
            sendGear(this, DEFAULT_ZERO)
        }
        // The hot row passes type 1 and the cold row type 0. These pick the five-entry and
        // two-entry slices of cycleTempItems.
        onClick(binding!!.rlCycleTempHot) {
            sendTempPopup(
                this,
                binding!!.tvCycleTempHotState,
                1
            )
        }
        onClick(binding!!.rlCycleTempCold) {
            sendTempPopup(
                this,
                binding!!.tvCycleTempColdState,
                0
            )
        }
        onClick(binding!!.tvCycleTempHotTime) { v: TextView ->
            showTimePopup(
                v,
                this
            )
        }
        onClick(binding!!.tvCycleTempColdTime) { v: TextView ->
            showTimePopup(
                v,
                this
            )
        }
        // Sends the opposite of the stored child lock value. The !! requires enabled to have been
        // set, by onPowerStateChanged or by the view model, before the first tap.
        onClick(binding!!.clChildLock) {
            toggleSwitchState(
                this,
                !viewModel.enabled.get()!!
            )
        }
        binding!!.layoutBleTip.setOnClickListener(BleDisconnectClickListener())
        binding!!.imvHdCycleAnime.setUrlGifForHD("file:///android_asset/hd_cycle_anime.gif")
        // Single debouncing means only the first of several rapid taps on reconnect reaches the
        // listener.
        ClickUtils.applySingleDebouncing(
            binding!!.tvReconnect,
            DeviceClickListener(
                this,
                7
            )
        )
    }

    companion object {
        /**
         * The zero passed as a code to several runnables and callbacks and to sendGear.
         */
        const val DEFAULT_ZERO: Int = 0

        /**
         * The boolean is stored in three places: as the child lock on the event bean (skipped if
         * that bean is null), in the enabled observable, and in the runnable posted to the UI
         * thread with 0.
         */
        @JvmStatic
        fun onPowerStateChanged(
            activity: Hd71ControlsActivity,
            value: Boolean
        ) {
            activity.viewModel.eventLiveData.value
                ?.setChildLock(value)
            activity.viewModel.enabled.set(value)
            activity.runOnUiThread(PowerStateRunnable(activity, value, 0))
        }

        /**
         * speedGrade is stored as the wind speed gear and temperature as the wind speed, both on
         * the alert bean when present and in the contrast and speed observables. Then TipRunnable
         * runs with 2. For example, (2, 1) leaves contrast 2 and speed 1.
         */
        @JvmStatic
        fun applyCycleValues(
            activity: Hd71ControlsActivity,
            speedGrade: Int,
            temperature: Int
        ) {
            activity.viewModel.alertLiveData.value
                ?.setWindSpeedGear(speedGrade)
            activity.viewModel.alertLiveData.value
                ?.setWindSpeed(temperature)
            activity.viewModel.contrast.set(speedGrade)
            activity.viewModel.speed.set(temperature)
            activity.runOnUiThread(
                TipRunnable(
                    activity,
                    speedGrade,
                    temperature,
                    2
                )
            )
        }

        /**
         * mode is stored as the wind temperature mode and level as the wind temperature, on the
         * alert bean when present and in the volume and timeout observables. WindTempUpdater then
         * runs with 1.
         */
        @JvmStatic
        fun applySpeedValues(
            activity: Hd71ControlsActivity,
            mode: Int,
            level: Int
        ) {
            activity.viewModel.alertLiveData.value
                ?.setWindTempMode(mode)
            activity.viewModel.alertLiveData.value
                ?.setWindTemp(level)
            activity.viewModel.volume.set(mode)
            activity.viewModel.timeout.set(level)
            activity.runOnUiThread(
                WindTempUpdater(
                    activity,
                    mode,
                    level,
                    1
                )
            )
        }

        /**
         * The work mode goes to the event bean and to brightness, which the work mode dialog uses
         * as its preselection. The callers pass 0 from onQuadResult, 3 from onRangeUpdate, and the
         * reported mode from onIntPair.
         */
        @JvmStatic
        fun applyGearState(activity: Hd71ControlsActivity, state: Int) {
            activity.viewModel.eventLiveData.value
                ?.setWorkMode(state)
            activity.viewModel.brightness.set(state)
            // Only state 0 snapshots the current wind temperature mode and value into
            // selectedIndex and pageIndex. onStop uploads these. With no wind data, both fall
            // back to 0.
            if (state == 0) {
                activity.viewModel.connected = true
                run {
                    val windTempMode = activity.viewModel.alertLiveData.value
                    activity.viewModel.selectedIndex = windTempMode?.getWindTempMode() ?: 0
                }
                run {
                    val windTemp = activity.viewModel.alertLiveData.value
                    activity.viewModel.pageIndex = windTemp?.getWindTemp() ?: 0
                }
            }
            activity.runOnUiThread(
                ControlStateRunnable(
                    activity,
                    state,
                    1
                )
            )
        }

        /**
         * The enabled observable is not changed here. It changes when the device reports back
         * through onBooleanResult.
         */
        @JvmStatic
        fun toggleSwitchState(activity: Hd71ControlsActivity, enabled: Boolean) {
            // Double-checked creation: the second null test inside the class lock stops two
            // threads from both creating the singleton. Every send helper repeats this block, so
            // whichever runs first creates it.
            if (HdDataCommands.instance == null) {
                synchronized(HdDataCommands::class.java) {
                    if (HdDataCommands.instance == null) {
                        HdDataCommands.instance = HdDataCommands()
                    }
                }
            }
            HdDataCommands.sendModeOn57(
                activity.viewModel.resultLiveData.value?.getDeviceMac(),
                DeviceConnectLambda(activity, enabled),
                enabled
            )
        }

        /**
         * Builds a five-value cycle command from four labels on screen, and does nothing when the
         * device is disconnected.
         */
        @JvmStatic
        fun sendCycleTemp(activity: Hd71ControlsActivity) {
            if (!BleHelper.isMacConnected(
                    activity.viewModel.resultLiveData.value?.getDeviceMac()
                )
            ) return
            val hotTempHex = Ref.IntRef()
            val coldTempHex = Ref.IntRef()
            // Every item is compared against both state labels. A label matching no item leaves
            // its value at 0, and if several items share text, the last match wins.
            for (item: TempData in activity.cycleTempItems) {
                if (item.text == activity.binding!!.tvCycleTempHotState.getText()) {
                    hotTempHex.element = item.maxValue
                }
                if (item.text == activity.binding!!.tvCycleTempColdState.getText()) {
                    coldTempHex.element = item.maxValue
                }
            }

            // The time labels end with a unit character that is cut off before parsing
            val hotTimeHex = Ref.IntRef()
            // For a label such as "5s", the last character is cut, leaving "5", which parses to 5.
            // The label must hold digits before its unit character, or toInt throws.
            hotTimeHex.element = activity.binding!!.tvCycleTempHotTime.getText().subSequence(
                0,
                activity.binding!!.tvCycleTempHotTime.getText().length - 1
            ).toString().trim().toInt()
            val coldTimeHex = Ref.IntRef()
            coldTimeHex.element = activity.binding!!.tvCycleTempColdTime.getText().subSequence(
                0,
                activity.binding!!.tvCycleTempColdTime.getText().length - 1
            ).toString().trim().toInt()

            if (HdDataCommands.instance == null) {
                synchronized(HdDataCommands::class.java) {
                    if (HdDataCommands.instance == null) {
                        HdDataCommands.instance = HdDataCommands()
                    }
                }
            }
            // The first value sent is the fixed 3. The Ref holders themselves are passed to the
            // callback, so it sees exactly the values that were sent.
            HdDataCommands.sendFiveBytes56(
                3,
                hotTempHex.element,
                hotTimeHex.element,
                coldTempHex.element,
                coldTimeHex.element,
                activity.viewModel.resultLiveData.value?.getDeviceMac(),
                TempTimeLambda(activity, hotTempHex, hotTimeHex, coldTempHex, coldTimeHex)
            )
        }

        @JvmStatic
        fun sendTempPopup(
            activity: Hd71ControlsActivity,
            target: TextView,
            type: Int
        ) {
            // Cold cycle offers the last two entries, hot cycle the first five
            val options: ArrayList<TempData> = if (type == 0)
                // Needs all seven entries from initData. For example, type 0 yields the entries
                // carrying 38 and 25, and any other type yields the first five.
                activity.cycleTempItems.slice(5..6) as ArrayList<TempData>
            else
                activity.cycleTempItems.slice(0..4) as ArrayList<TempData>

            val callback = TempSelectCallback(
                target,
                activity
            )
            // The popup is built on the current top activity rather than on the activity passed
            // in. It can be closed only through its own controls, since outside touches are
            // disabled.
            val run = ActivityUtils.getTopActivity()
            val popup = PopupHdTempSelect(run, options)
            popup.setOnClickListener(callback)
            val popupSettings = PopupInfo()
            popupSettings.isDismissOnTouchOutside = false
            popup.popupInfo = popupSettings
            popup.show()
        }

        /**
         * Offers the nine durations "2s" through "10s" on a wheel, starting at the label's current
         * value. A label of "5s" parses to 5, giving index 3, which is "5s". Values below 2 clamp
         * to index 0. A value above 10 has no entry, so options.get throws.
         */
        @JvmStatic
        fun showTimePopup(v: TextView, activity: Hd71ControlsActivity) {
            val options: ArrayList<String> = ArrayList<String>()
            val initialIndex: Int
            val rawValueHex = v.getText().subSequence(
                0,
                v.getText().length - 1
            ).toString().trim().toInt()
            initialIndex = if (rawValueHex - 2 >= 0) rawValueHex - 2 else 0

            for (index in 2..10) {
                options.add(index.toString() + "s")
            }

            val currentValue: String = options.get(initialIndex)

            val callback = DurationSelectCallback(
                v,
                activity
            )
            val run = ActivityUtils.getTopActivity()
            val popup = PopupOptionWheelSelect(run, options, initialIndex)
            popup.setCheckedDuration(currentValue)
            popup.setOnClickListener(callback)
            val popupSettings = PopupInfo()
            popupSettings.isDismissOnTouchOutside = false
            popup.popupInfo = popupSettings
            popup.show()
        }

        /**
         * Each of the three animation helpers picks its gear-1 drawable when contrast is 1 and its
         * gear-2 drawable otherwise, sets it as the background and starts it. The resource must be
         * an animation list, or the cast fails.
         */
        @JvmStatic
        fun updateHotAnimation(activity: Hd71ControlsActivity) {
            run {
                val temp = activity.viewModel.contrast.get()
                activity.binding!!.imvHdAnime.setBackground(
                    (if ((temp == 1)) activity.getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1_71) else activity.getDrawable(
                        R.drawable.anim_hd_hot_speed_change_gear_2_71
                    )) as AnimationDrawable
                )
            }
            (activity.binding!!.imvHdAnime.getBackground() as AnimationDrawable)
                .start()
        }

        @JvmStatic
        fun updateWarmAnimation(activity: Hd71ControlsActivity) {
            run {
                val temp = activity.viewModel.contrast.get()
                activity.binding!!.imvHdAnime.setBackground(
                    (if ((temp == 1)) activity.getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1_71) else activity.getDrawable(
                        R.drawable.anim_hd_warm_speed_change_gear_2_71
                    )) as AnimationDrawable
                )
            }
            (activity.binding!!.imvHdAnime.getBackground() as AnimationDrawable)
                .start()
        }

        @JvmStatic
        fun updateColdAnimation(activity: Hd71ControlsActivity) {
            run {
                val temp = activity.viewModel.contrast.get()
                activity.binding!!.imvHdAnime.setBackground(
                    (if ((temp == 1)) activity.getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1_71) else activity.getDrawable(
                        R.drawable.anim_hd_cold_speed_change_gear_2_71
                    )) as AnimationDrawable
                )
            }
            (activity.binding!!.imvHdAnime.getBackground() as AnimationDrawable)
                .start()
        }

        /**
         * Touch handling is handed to TouchBlockListener with the flag. A disabled layout is
         * dimmed to 0.4 opacity, and an enabled one is shown at full opacity.
         */
        @JvmStatic
        fun setLayoutEnabled(layout: RelativeLayout, enabled: Boolean) {
            layout.setOnTouchListener(TouchBlockListener(enabled))
            layout.setAlpha(1.0f)
            layout.setAlpha(if (enabled) 1.0f else 0.4f)
        }

        /**
         * Mode 0 comes from the cold option, 1 from the warm tabs and 2 from the hot tabs, with
         * the tab index as level. When disconnected it returns silently, after the caller has
         * already changed the screen.
         */
        @JvmStatic
        fun sendWindTemp(activity: Hd71ControlsActivity, mode: Int, level: Int) {
            if (!BleHelper.isMacConnected(
                    activity.viewModel.resultLiveData.value?.getDeviceMac()
                )
            ) return
            if (HdDataCommands.instance == null) {
                synchronized(HdDataCommands::class.java) {
                    if (HdDataCommands.instance == null) {
                        HdDataCommands.instance = HdDataCommands()
                    }
                }
            }
            HdDataCommands.sendTwoBytes52(
                mode,
                level,
                activity.viewModel.resultLiveData.value?.getDeviceMac(),
                SetIntPairLambda(activity, mode, level)
            )
        }

        /**
         * Mode 1 comes from the first speed row and mode 2 from the second, with the tab index as
         * level.
         */
        @JvmStatic
        fun sendWindSpeed(activity: Hd71ControlsActivity, mode: Int, level: Int) {
            if (!BleHelper.isMacConnected(
                    activity.viewModel.resultLiveData.value?.getDeviceMac()
                )
            ) return
            if (HdDataCommands.instance == null) {
                synchronized(HdDataCommands::class.java) {
                    if (HdDataCommands.instance == null) {
                        HdDataCommands.instance = HdDataCommands()
                    }
                }
            }
            HdDataCommands.sendTwoBytes51(
                mode,
                level,
                activity.viewModel.resultLiveData.value?.getDeviceMac(),
                SetObservableValueLambda(activity, mode, level)
            )
        }

        /**
         * Writes the single state value with a callback that receives only the activity.
         */
        @JvmStatic
        fun sendGear(activity: Hd71ControlsActivity, state: Int) {
            if (!BleHelper.isMacConnected(
                    activity.viewModel.resultLiveData.value?.getDeviceMac()
                )
            ) return
            if (HdDataCommands.instance == null) {
                synchronized(HdDataCommands::class.java) {
                    if (HdDataCommands.instance == null) {
                        HdDataCommands.instance = HdDataCommands()
                    }
                }
            }
            HdDataCommands.sendOneByte53(
                state,
                activity.viewModel.resultLiveData.value?.getDeviceMac(),
                CheckStateLambda(activity)
            )
        }
    }

    /**
     * Does nothing while disconnected. Otherwise it creates the command manager lazily and asks
     * the device for its info. It is called from onRestart and from initListeners when already
     * connected.
     */
    fun queryFirmware() {
        if (!BleHelper.isMacConnected(viewModel.resultLiveData.value?.getDeviceMac())) return
        if (DataCommandManager.instance == null) {
            synchronized(DataCommandManager::class.java) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = DataCommandManager()
                }
            }
        }
        DataCommandManager.queryDeviceInfo(viewModel.resultLiveData.value?.getDeviceMac())
    }

    /**
     * Shows the dust reminder only when this activity is on top, a detail bean is stored, and the
     * cache flag for this MAC is set. Otherwise it returns quietly, and onResume, onDeviceDetail
     * and onStatusCode each call it again.
     */
    fun refreshDevice() {
        if (ActivityUtils.getTopActivity() != this) return
        if (viewModel.alertLiveData.value == null) return
        if (!DeviceCache.isShowDustRemind(viewModel.resultLiveData.value?.getDeviceMac()!!)) return
        // The flag is cleared before the tip is posted, so repeated calls, such as a burst of
        // status reports, show the reminder once per time the flag is set.
        DeviceCache.setShowDustRemind(
            viewModel.resultLiveData.value?.getDeviceMac()!!,
            false
        )
        runOnUiThread(Hd71TipRunnable(this, DEFAULT_ZERO))
    }
}
