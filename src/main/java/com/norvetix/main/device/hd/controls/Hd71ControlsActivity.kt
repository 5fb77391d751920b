/*
 * Runs the control screen for one Bluetooth LE device, whose details arrive as an intent extra:
 * wind temperature and speed, smart work modes, cycle timing and the child lock. A user action
 * goes through a set* method, which sends a command through HdDataCommandManager and, on success,
 * calls the matching refresh* method. Device notifications reach bleListener, which calls the same
 * refresh* methods, so the view-model fields and the views have one update path. bleStateListener
 * switches between the connected and disconnected screens. initView must store the device details
 * before initData registers both listeners under the device MAC, and onDestroy removes them under
 * that same MAC.
 */
package com.norvetix.main.device.hd.controls

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.Hd71DeviceInfoBean
import com.norvetix.ble.impl.HdBleCallBackImp
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import com.norvetix.framework.bean.HdTempBean
import app.log.LogUtil
import com.norvetix.main.databinding.ActivityHd71ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils
import com.norvetix.framework.ext.click
import com.norvetix.framework.toast.ToastUtils
import com.norvetix.glide.setUrlGifForHD
import com.norvetix.main.R
import com.norvetix.main.device.hd.information.HdDeviceSettingActivity
import com.norvetix.main.dialog.HdChangeModeDialog
import android.os.Looper
import android.text.Html
import com.norvetix.ble.listen.BleScanCallBack
import com.norvetix.ble.manager.HdDataCommandManager
import com.norvetix.ble.manager.HdDataNotifyManager
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.PublicDataNotifyManager
import com.norvetix.framework.utils.NativeDialogUtils
import java.io.Serializable
import android.widget.TextView
import com.norvetix.framework.popup.PopupHdTempSelect
import com.norvetix.framework.popup.PopupOptionWheelSelect
import com.norvetix.framework.utils.AppPopupUtils
import android.graphics.drawable.AnimationDrawable
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.norvetix.main.utils.PropertyHelper

// Hd71ControlsActivity was split over the numbered files Hd71ControlsActivity.2.kt to .8.kt; their
// members now stand here. The section notes below are those of each former part; a member they
// call "in other sections" is in this file. Declarations a part repeated are kept in comments.

// ---- section notes of the former part .2 ----
/**
 * Control screen of the HD71 device: wind speed, wind temperature, smart mode,
 * cycle temperature and child lock.
 */
// ---- section notes of the former part .5 ----
/**
 * Control screen for HD71 devices: child lock, cycle time and temperature pickers, and the
 * one-time dust and nourish reminders.
 */
// ---- section notes of the former part .8 ----
// This file shows part of the Hd71ControlsActivity class. It covers the fan animations,
// the connected and disconnected screen states, error tips, loading indicator and the
// activity lifecycle handling.
//
// Members used here that are declared elsewhere in the class:
//   private val bleListener: Hd71ControlsActivity.bleListener$1
//   private val bleStateListener: Hd71ControlsActivity.bleStateListener$1
//   fun getDeviceSysInfo()
//   private fun showDustRemind(time: Int)
class Hd71ControlsActivity : BaseMvvmActivity<ActivityHd71ControlBinding, ControlHdViewModel>() {

    /**
     * Cleared at the start of every findOTA scan and set when a device with the scanned name is
     * found. onFinish reads it so the failure state is drawn only when no such device turned up.
     */
    private var isReUpgrade = false

    /**
     * Holds the mode picker opened from tvEnterSmartMode. Every refresh* method dismisses it while
     * it is showing, so a state change reported by the device closes the picker. It stays null
     * until the picker is first opened.
     */
    private var smartDialog: BaseDialog? = null

    /**
     * Both flags are set back to false whenever bleStateListener sees this device connected.
     * firstUploadProperty is also reset in onRestart.
     */
    private var disconnectUploadProperty: Boolean = false
    private var firstUploadProperty: Boolean = false

    /**
     * refreshWindTemp indexes this list with tempValue when tempMode is 2. For example, mode 2
     * with value 0 shows "83℃". Any value outside 0..2 throws IndexOutOfBoundsException.
     */
    val HOT_WIND = listOf("83℃", "93℃", "103℃")
    /**
     * Read by refreshWindTemp for tempMode 1, indexed by tempValue 0..2. For example, mode 1 with
     * value 0 shows "53℃".
     */
    val WARM_WIND = listOf("53℃", "63℃", "73℃")
    /**
     * refreshWindSpeed reads this list for gear 1, indexed by speedValue 0..2. For example, gear 1
     * with value 2 shows "90000RPM".
     */
    val WIND_SPEED_1 = listOf("72000RPM", "80000RPM", "90000RPM")
    /**
     * refreshWindSpeed reads this list for gear 2, indexed by speedValue. For example, gear 2 with
     * value 0 shows "100000RPM". Values outside 0..2 throw.
     */
    val WARM_SPEED_2 = listOf("100000RPM", "110000RPM", "120000RPM")

    /**
     * Filled in initView with seven entries. The order matters: refreshCycleMode maps level n to
     * index 6 - n, and showCycleTempSelect slices indexes 0..4 and 5..6, so adding or reordering
     * entries changes both.
     */
    var cycleTempList: ArrayList<HdTempBean> = ArrayList()

    /**
     * These three are written only in onDeviceVersion and passed to getLatestFirmware.
     */
    private var deviceVersion = ""
    private var deviceNo = ""
    private var productCode = ""

    // The first fault code reported after opening is not shown
    private var isFirstError = true

    /**
     * Receives device notifications for this screen's MAC. It is registered in initData and
     * removed in onDestroy. Callbacks may arrive off the main thread, so view-model LiveData
     * writes go through runOnUiThread, and each refresh* method posts its own view work.
     */
    private val bleListener = object : HdBleCallBackImp() {
        override fun onDeviceVersion(device: BleDevice?, devicesVersionData: DevicesVersionData) {
            // Version replies are ignored while another activity is on top, so a firmware prompt
            // is never started from a screen the user cannot see.
            if (ActivityUtils.getTopActivity() != this@Hd71ControlsActivity) {
                return
            }
            LogUtil.d("$TAG----版本---" + devicesVersionData.bleVersion)

            // The whole update runs on the UI thread. The !! on deviceNo throws if the device
            // details LiveData is empty.
            runOnUiThread {
                deviceVersion = devicesVersionData.bleVersion
                deviceNo = (mViewModel.deviceDetailsData.value)?.deviceNo!!
                productCode = "HD51"
                // Asks the server for newer firmware only when the stored error code for this MAC
                // is 0. bleStateListener writes 0 on every connect, so a fresh connection
                // re-enables the check.
                if (CurrentDevice.getErrorCode(device!!.mac) == 0) {
                    mViewModel.getLatestFirmware(devicesVersionData.bleVersion, deviceNo, productCode)
                }

            }
        }

        // Delivers the full state snapshot. It usually answers getDeviceSysInfo, which initData,
        // onRestart and bleStateListener call.
        override fun onSyncSystemInfo(device: BleDevice?, hd71DeviceInfoBean: Hd71DeviceInfoBean) {
            if (ActivityUtils.getTopActivity() != this@Hd71ControlsActivity) {
                return
            }

            runOnUiThread {
                // LiveData.setValue must be called on the main thread, which is why this
                // assignment sits inside runOnUiThread.
                mViewModel.hd71DeviceInfoData.value = hd71DeviceInfoBean

                // The dust reminder is checked against the per-MAC flag in CurrentDevice.
                // showDustRemind clears that flag, so the reminder appears at most once per set.
                if (CurrentDevice.getDustRemind(device!!.mac)) {
                    showDustRemind(CurrentDevice.getDustRemindTime(device.mac))
                }
            }

            // These calls sit outside the runOnUiThread block because refreshWindTemp and
            // refreshWindSpeed switch to the UI thread themselves for their view work.
            refreshWindTemp(hd71DeviceInfoBean.windTempMode, hd71DeviceInfoBean.windTemp)
            refreshWindSpeed(hd71DeviceInfoBean.windSpeedGear, hd71DeviceInfoBean.windSpeed)
        }

        override fun onWindTemp(device: BleDevice?, tempMode: Int, tempValue: Int) {
            refreshWindTemp(tempMode, tempValue)
        }

        override fun onWindSpeed(device: BleDevice?, speedGear: Int, speedValue: Int) {
            refreshWindSpeed(speedGear, speedValue)
        }

        // A standard-mode report carries both temperature and speed. Work mode 0 is applied last,
        // and it records the standard temperature values that onStop uploads.
        override fun onStandardMode(
            device: BleDevice?,
            tempMode: Int,
            tempValue: Int,
            speedGear: Int,
            speedValue: Int
        ) {
            refreshWindTemp(tempMode, tempValue)
            refreshWindSpeed(speedGear, speedValue)
            refreshWorkMode(0)

        }

        // The gear is written before refreshWorkMode so that the gear label and the 310 ms delayed
        // image inside refreshWorkMode read the reported gear.
        override fun onChildOrCareMode(device: BleDevice?, workMode: Int, speedGear: Int) {
            mViewModel.hdDeviceInfoData.value?.windSpeedGear = speedGear
            mViewModel.speedGear.set(speedGear)
            refreshWorkMode(workMode)
        }

        override fun onCycleMode(
            device: BleDevice?,
            speedGear: Int,
            hotWindTemp: Int,
            hotWindTime: Int,
            coldWindTemp: Int,
            coldWindTime: Int
        ) {
            // The gear is stored first for the same reason as in onChildOrCareMode. The cycle
            // labels are filled before work mode 3 makes the cycle section visible.
            mViewModel.hdDeviceInfoData.value?.windSpeedGear = speedGear
            mViewModel.speedGear.set(speedGear)
            refreshCycleMode(hotWindTemp, hotWindTime, coldWindTemp, coldWindTime)

            refreshWorkMode(3)
        }

        // Only updates the view model and the lock icon; it sends nothing back.
        override fun onChildLock(device: BleDevice?, lock: Boolean) {
            refreshChildLock(lock)
        }

        // showDustRemind applies its own visibility and flag checks, so this notification may end
        // without a dialog.
        override fun onDustRemind(device: BleDevice?, time: Int) {
            showDustRemind(time)
        }

        override fun onNourishRemind(device: BleDevice?, time: Int) {

        }

    }

    /**
     * Tracks connection state and fault codes for this screen's device. Like bleListener, it lives
     * from initData until onDestroy.
     */
    private val bleStateListener = object : PublicBleCallBackImp() {
        override fun onConnectStateChange(device: BleDevice?) {

            if (device != null) {
                // The check uses this screen's stored MAC, not the MAC of the device passed in.
                // Any state change is therefore judged by whether this screen's device is
                // connected right now.
                if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                    // Setting the error code to 0 lets the next onDeviceVersion request the
                    // firmware check.
                    CurrentDevice.setErrorCode(device.mac, 0)
                    disconnectUploadProperty = false
                    firstUploadProperty = false
                    setConnectedUi(device)
                    if (ActivityUtils.getTopActivity() == this@Hd71ControlsActivity) {
                        // The state request is delayed 800 ms and sent only while this screen is
                        // in front. onRestart covers a connection that happens while another
                        // screen is in front.
                        Handler().postDelayed({ getDeviceSysInfo() }, 800)
                    }
                } else {
                    // On disconnect, setDisconnectedUi also clears this device's dust and nourish
                    // reminder flags.
                    setDisconnectedUi(device)
                }

            }

        }

        override fun onFaultCode(device: BleDevice?, faultCode: Int, functionCode: String) {
            if (ActivityUtils.getTopActivity() != this@Hd71ControlsActivity) {
                return
            }

            Log.i(TAG, "onFaultCode: $faultCode")
            // The first fault code received while this screen is on top produces no toast; every
            // later one is shown. The flag is cleared even when that first code is 0.
            if (!isFirstError) {
                showErrorTip(faultCode)
            }
            isFirstError = false

        }
    }

    /**
     * Builds the only documented entry into this screen. The bean travels as a Serializable extra,
     * and initView reads it back with getSerializableExtra under the same "deviceDetails" key.
     */
    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd71ControlsActivity::class.java)
            intent.putExtra("deviceDetails", deviceDetails)
            context.startActivity(intent)
        }
    }

    /* Repeated in the former part .2; the declaration above is the one in use:
    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            context.startActivity(Intent(context, Hd71ControlsActivity::class.java).apply {
                // The key must match the one read in initView.
                putExtra("deviceDetails", deviceDetails)
            })
        }
    }
    */
    /* Repeated in the former part .2; the declaration above is the one in use:

    private var smartDialog: BaseDialog? = null
    */
    /* Repeated in the former part .2; the declaration above is the one in use:
    private var cycleTempList = arrayListOf<HdTempBean>()
    */

    override fun initView(savedInstanceState: Bundle?) {
        // The list is rebuilt here because getString needs the activity's resources. It has seven
        // entries, ordered from the first label string to the seventh, and the index ranges used
        // by refreshCycleMode and showCycleTempSelect depend on this order.
        cycleTempList = arrayListOf(
            HdTempBean(getString(R.string.hd_cycle_temp_1), 2, 93, 6),
            HdTempBean(getString(R.string.hd_cycle_temp_2), 2, 83, 5),
            HdTempBean(getString(R.string.hd_cycle_temp_3), 2, 73, 4),
            HdTempBean(getString(R.string.hd_cycle_temp_4), 1, 58, 3),
            HdTempBean(getString(R.string.hd_cycle_temp_5), 1, 48, 2),
            HdTempBean(getString(R.string.hd_cycle_temp_6), 1, 38, 1),
            HdTempBean(getString(R.string.hd_cycle_temp_7), 0, 25, 0)
        )
        // Setting the view model on the binding lets layout expressions read its observable
        // fields, such as childLock and workMode.
        mBinding.viewModel = mViewModel

        // From API 33 the typed getSerializableExtra overload is used. Older releases fall back to
        // a cast with as?, which yields null when the extra is missing or has another type.
        val deviceDetails: DeviceDetailsBean? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("deviceDetails", DeviceDetailsBean::class.java)
        } else {
            intent.getSerializableExtra("deviceDetails") as? DeviceDetailsBean
        }
        // Every later step reads the MAC from here. A null bean makes the !! in initData throw, so
        // the screen cannot run without this extra.
        mViewModel.deviceDetailsData.value = deviceDetails
        // Leaving through the title bar stops any BLE scan before finishing. onBackPressed does
        // the same for the system back key.
        mBinding.titleBar.llBackLayer.click {
            BleHelpUtils.getInstance().stopBleScan()
            finish()
        }
        // Device settings open only while this device is connected; otherwise a disconnect toast
        // is shown.
        mBinding.titleBar.rightImView.click {
            if (BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                HdDeviceSettingActivity.start(this@Hd71ControlsActivity, mViewModel.deviceDetailsData.value!!)
            } else {
                ToastUtils.showTips(R.string.ble_disconnect)
            }
        }

        /**
         * 底部菜单切换风速和风温
         */
        mBinding.tvWindSpeedTitle.click {
            // The selection state set here is what refreshWorkMode(0) reads to decide which of the
            // two panels to restore after a smart mode ends.
            mBinding.tvWindSpeedTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
            mBinding.tvWindTempTitle.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e93))
            mBinding.layoutWindSpeed.visibility = View.VISIBLE
            mBinding.layoutWindTemp.visibility = View.GONE
            mBinding.tvWindSpeedTitle.isSelected = true
            mBinding.tvWindTempTitle.isSelected = false
        }
        mBinding.tvWindTempTitle.click {
            mBinding.tvWindSpeedTitle.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e93))
            mBinding.tvWindTempTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
            mBinding.layoutWindSpeed.visibility = View.GONE
            mBinding.layoutWindTemp.visibility = View.VISIBLE
            mBinding.tvWindSpeedTitle.isSelected = false
            mBinding.tvWindTempTitle.isSelected = true
        }
        /**
         * 热的风温滑动监听
         */
        mBinding.windTempHotTab.observeIndexChange { _, index, _, fromUser ->
            when(index) {
                0 -> {
                    mBinding.windTempHotLow.setTextColor(getColor(R.color.black))
                    mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                }
                1 -> {
                    mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotMiddle.setTextColor(getColor(R.color.black))
                    mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                }
                2 -> {
                    mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotHigh.setTextColor(getColor(R.color.black))
                    mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                }
            }

            // When the index change did not come from the user, only the label colors above are
            // updated. This guard keeps such changes from sending a command back to the device.
            if (!fromUser) {
                return@observeIndexChange
            }
            // The hot switch animation plays only when hot mode is already active.
            if (mViewModel.windTempMode.get() == 2) {
                showHotChange()
            }
            // Only one of the warm and hot tabs draws its indicator. Selecting a hot index hides
            // the warm indicator and clears the cold selection.
            mBinding.windTempWarmTab.drawIndicator = false
            mBinding.windTempWarmTab.invalidate()
            mBinding.windTempHotTab.drawIndicator = true
            mBinding.windTempHotTab.invalidate()
            mBinding.windTempCold.isSelected = false
            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
            // The tab index is sent directly as the temperature value with mode 2. For example,
            // index 1 sends setWindTemp(2, 1), which labels the state "93℃" after success.
            when(index) {
                0 -> setWindTemp(2, 0)
                1 -> setWindTemp(2, 1)
                2 -> setWindTemp(2, 2)
            }
        }

        /**
         * 暖风模式温度选择
         */
        mBinding.windTempWarmTab.observeIndexChange { _, index, _, fromUser ->
            when(index) {
                0 -> {
                    mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmLow.setTextColor(getColor(R.color.black))
                    mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                } 1 -> {
                    mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.black))
                    mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                } 2 -> {
                    mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmHigh.setTextColor(getColor(R.color.black))
                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                }
            }

            // As with the hot tab, changes the user did not make only recolor the labels.
            if (!fromUser) {
                return@observeIndexChange
            }

            // The warm animation plays only when warm mode is already current.
            if (mViewModel.windTempMode.get() == 1) {
                showWarmChange()
            }
            mBinding.windTempHotTab.drawIndicator = false
            mBinding.windTempHotTab.invalidate()
            mBinding.windTempWarmTab.drawIndicator = true
            mBinding.windTempWarmTab.invalidate()
            mBinding.windTempCold.isSelected = false
            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))

            // Warm is mode 1. For example, index 2 sends setWindTemp(1, 2), which labels the state
            // "73℃" after success.
            when(index) {
                0 -> setWindTemp(1, 0)
                1 -> setWindTemp(1, 1)
                2 -> setWindTemp(1, 2)
            }

            // Choosing a warm temperature re-enables and fully shows the gear-2 high label, which
            // the hot-high exclusion in refreshWindTemp or refreshWindSpeed may have greyed out.
            mBinding.windSpeedGear2High.isEnabled = true
            mBinding.windSpeedGear2High.alpha = 1f
        }

        /**
         * 冷风模式
         */
        mBinding.layoutWindTempCold.click {
            // Cold mode clears both tab indicators and marks the cold label as the single
            // selection before it sends the command.
            mBinding.windTempWarmTab.drawIndicator = false
            mBinding.windTempWarmTab.invalidate()
            mBinding.windTempHotTab.drawIndicator = false
            mBinding.windTempHotTab.invalidate()
            mBinding.windTempCold.isSelected = true
            mBinding.windTempCold.setTextColor(getColor(R.color.black))
            mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
            mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
            mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
            mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
            mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
            mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
            // The cold animation background is set at once, before the device confirms.
            // refreshWindTemp later replaces it after 300 ms once the command succeeds.
            mBinding.imvHd.background = getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1_71)
            // Cold is mode 0, and its value is always 0 because there is a single cold level.
            setWindTemp(0, 0)

            // As with warm, cold mode lifts any restriction on the gear-2 high label.
            mBinding.windSpeedGear2High.isEnabled = true
            mBinding.windSpeedGear2High.alpha = 1f
        }

        /**
         * 风速监听
         */
        mBinding.windSpeedGear1Tab.observeIndexChange { _, index, _, fromUser ->
            when(index) {
                0 -> {
                    mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.black))
                    mBinding.windSpeedGear1Middle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2Middle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                }
                1 -> {
                    mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear1Middle.setTextColor(getColor(R.color.black))
                    mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2Middle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                }
                2 -> {
                    mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear1Middle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear1High.setTextColor(getColor(R.color.black))
                    mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2Middle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                }
            }

            // A gear-1 tab move that the user did not make ends here, after recoloring.
            if (!fromUser) return@observeIndexChange
            mBinding.windSpeedGear2Tab.drawIndicator = false
            mBinding.windSpeedGear2Tab.invalidate()
            mBinding.windSpeedGear1Tab.drawIndicator = true
            mBinding.windSpeedGear1Tab.invalidate()

            //当前已是一档时, 按风温挡位(冷/暖/热)显示切换动画
            if (mViewModel.speedGear.get() == 1) {
                when (mViewModel.windTempMode.get()) {
                    0 -> showColdSpeedChange()
                    1 -> showWarmSpeedChange()
                    2 -> showHotSpeedChange()
                }
            }

            // Gear 1 with the tab index as the speed value. For example, index 0 sends
            // setWindSpeed(1, 0), whose label after success is "72000RPM".
            when(index) {
                0 -> setWindSpeed(1, 0)
                1 -> setWindSpeed(1, 1)
                2 -> setWindSpeed(1, 2)
            }

            // Once gear 1 is picked, gear-2 high cannot be active, so the hot-high label is
            // enabled again.
            mBinding.windTempHotHigh.isEnabled = true
            mBinding.windTempHotHigh.alpha = 1f
        }

        mBinding.windSpeedGear2Tab.observeIndexChange { _, index, _, fromUser ->
            when(index) {
                0 -> {
                    mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear1Middle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.black))
                    mBinding.windSpeedGear2Middle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                }
                1 -> {
                    mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear1Middle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2Middle.setTextColor(getColor(R.color.black))
                    mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                }
                2 -> {
                    mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear1Middle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2Middle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2High.setTextColor(getColor(R.color.black))
                }
            }

            // A gear-2 tab move that the user did not make stops here after recoloring.
            if (!fromUser) return@observeIndexChange
            Log.i(TAG, "windTempHotTab setCurrentItem: ")
            // Gear 2 takes the indicator from gear 1. The two speed tabs share one selection.
            mBinding.windSpeedGear1Tab.drawIndicator = false
            mBinding.windSpeedGear1Tab.invalidate()
            mBinding.windSpeedGear2Tab.drawIndicator = true
            mBinding.windSpeedGear2Tab.invalidate()

            //当前已是二档时, 按风温挡位(冷/暖/热)显示切换动画
            if (mViewModel.speedGear.get() == 2) {
                when (mViewModel.windTempMode.get()) {
                    0 -> showColdSpeedChange()
                    1 -> showWarmSpeedChange()
                    2 -> showHotSpeedChange()
                }
            }

            // Gear 2 with the tab index as the speed. For example, index 2 sends setWindSpeed(2,
            // 2), which labels "120000RPM" and, through the exclusion rule, greys out hot high.
            when(index) {
                0 -> setWindSpeed(2, 0)
                1 -> setWindSpeed(2, 1)
                2 -> setWindSpeed(2, 2)
            }
        }

        /**
         * 进入智能模式
         */
        mBinding.tvEnterSmartMode.click {
            // The dialog opens with the current work mode selected, and a choice is sent through
            // setWorkMode. The reference is kept so that refresh* methods can dismiss it.
            smartDialog = HdChangeModeDialog.Builder(this)
                .setCurrentMode(mViewModel.workMode.get())
                .setModeChangeCall { mode: Int -> setWorkMode(mode) }
                .show()
        }

        /**
         * 退出智能模式, 恢复手动调节
         */
        mBinding.tvQuitSmartMode.click {
            // Quitting a smart mode means sending work mode 0, the manual mode that
            // refreshWorkMode draws with the wind panels.
            setWorkMode(0)
        }

        /**
         * 循环风温选择
         */
        mBinding.layoutCycleTempHot.click {
            // Type 1 offers the hot set, entries 0..4 of cycleTempList. The tapped label receives
            // the pick, and the other label is passed but not changed.
            showCycleTempSelect(mBinding.tvCycleTempHotState, mBinding.tvCycleTempColdState, 1)
        }

        // Type 0 offers the cold set, entries 5..6.
        mBinding.layoutCycleTempCold.click {
            showCycleTempSelect(mBinding.tvCycleTempColdState, mBinding.tvCycleTempHotState,  0)
        }

        /**
         * 循环时间选择
         */
        mBinding.tvCycleTempHotTime.click {
            // Both time labels share one picker, and the clicked view itself receives the chosen
            // text.
            showCycleTimeSelect(it)
        }

        mBinding.tvCycleTempColdTime.click {
            showCycleTimeSelect(it)
        }

        /**
         * 儿童锁
         */
        mBinding.layoutChildLock.click {
            // Toggles the current lock state. The !! throws if childLock has never been set.
            setChildLock(!mViewModel.childLock.get()!!)
        }

        /**
         * 点击遮罩层, 阻止点击事件进入到下一层, 显示蓝牙未连接提示
         */
        mBinding.mask.setOnClickListener {
            ToastUtils.showTips(R.string.ble_disconnect)
        }
        // The cycle animation is loaded from the app assets. It is shown only while work mode 3 is
        // active.
        mBinding.imvHdCycleAnime.setUrlGifForHD("file:///android_asset/hd_cycle_anime.gif")
        // 连接按钮: 蓝牙未开启时先提示并请求开启, 否则连接设备
        ClickUtils.applyGlobalDebouncing(mBinding.tvBleConnect) {
            // With Bluetooth off, the user is asked to turn it on and no scan starts. The global
            // debounce ignores rapid repeat taps.
            if (!BleHelpUtils.getInstance().isBleEnable) {
                ToastUtils.showTips(getString(R.string.please_turn_on_bluetooth))
                BleHelpUtils.getInstance().turnOnBlueTooth(this@Hd71ControlsActivity)
                return@applyGlobalDebouncing
            }
            connectDevice()
        }
    }
    /* Repeated in the former part .3; the declaration above is the one in use:
    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd71ControlsActivity::class.java)
            // The bean is stored under the "deviceDetails" key as Serializable. The reader must
            // use the same key.
            intent.putExtra("deviceDetails", deviceDetails as Serializable)
            context.startActivity(intent)
        }
    }
    */

    override fun initData() {
        // Both listeners are keyed by this device's MAC. onDestroy must remove them with the same
        // MAC and the same instances.
        HdDataNotifyManager.getInstance()!!.addBleListener(
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            bleListener
        )
        PublicDataNotifyManager.getInstance()!!.addBleListener(
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            bleStateListener
        )
        //固件更新
        mViewModel.bleUpdateInfo.observe(this) {
            // The connection check comes before the null check, so a disconnected device shows the
            // toast even when the update info is null.
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(R.string.ble_disconnect)
                return@observe
            }
            if (it == null) {
                return@observe
            }
            // A dialog appears only when an upgrade exists and the firmware record has displayed
            // set to 1. The HTML release notes are rendered with Html.fromHtml.
            if (it.upgraded) {
                if (it.firmware.displayed == 1) {
                    // The boolean argument is true only when upgradeType is 2. The callback comes
                    // from upgradeDialogCallback with this update info.
                    NativeDialogUtils.show(
                        this,
                        getString(R.string.upgrade_found),
                        Html.fromHtml(it.firmware.content, Html.FROM_HTML_MODE_LEGACY),
                        getString(R.string.main_pop_cancel),
                        getString(R.string.upgrade_now),
                        it.firmware.upgradeType == 2,
                        upgradeDialogCallback(this,"HD51",it)
                    )
                }
            }
        }
        // When already connected, the state is requested at once and the firmware version 300 ms
        // later, so the two requests are not sent together.
        if (BleHelpUtils.getInstance()
                .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
        ) {
            getDeviceSysInfo()
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.postDelayed({
                getDeviceVersion()
            }, 300)
        } else {
            // With no device object, setDisconnectedUi leaves the reminder flags alone. The screen
            // then starts connecting by itself.
            setDisconnectedUi(null)
            connectDevice()
        }

    }

    /**
     *连接设备
     */
    private fun connectDevice() {
        // Shows the connection strip with a spinning loader in place of the connect button while
        // the scan runs.
        mBinding.layoutBleConnect.visibility = View.VISIBLE
        mBinding.tvBleConnectState.setText(R.string.ble_connecting)
        mBinding.tvBleConnect.visibility = View.GONE
        mBinding.imvLoading.visibility = View.VISIBLE
        startLoading()
        // Scans for this device's MAC with a 5000 timeout and connects when it finds it. The
        // callback may arrive off the main thread, so its result is handled inside runOnUiThread.
        BleHelpUtils.getInstance().startBleScanByMacConnect(
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            5000
        ) { result, bleDevice ->
            runOnUiThread {
                // Success only removes the connection strip. The mask and alpha are cleared by
                // setConnectedUi when bleStateListener reports the connection. Failure falls
                // through to the scan in findOTA.
                if (result) {
                    stopLoading();
                    mBinding.tvBleConnect.visibility = View.VISIBLE
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.layoutBleConnect.visibility = View.GONE
                } else {
                    //去升级
                    findOTA()
                }

            }

        }

    }

    /**
     * 名称匹配
     */
    private fun connectDeviceByName() {
        // Same flow as connectDevice, but the scan matches the device by its deviceNo used as the
        // advertised name.
        BleHelpUtils.getInstance().startBleScanByNameConnect(
            mViewModel.deviceDetailsData.value?.deviceNo!!,
            5000
        ) { result, bleDevice ->
            runOnUiThread {
                if (result) {
                    stopLoading();
                    mBinding.tvBleConnect.visibility = View.VISIBLE
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.layoutBleConnect.visibility = View.GONE
                } else {
                    //去升级
                    findOTA()
                }

            }

        }

    }
    /* Repeated in the former part .3; the declaration above is the one in use:

    private var isReUpgrade: Boolean = false
    */
    fun findOTA() {
        // The flag is reset first because onFinish can only tell whether this scan found a device
        // by reading it.
        isReUpgrade = false
        // Looks for one fixed advertised name for 5000. A hit stops the scan and offers the
        // upgrade dialog with the found device.
        BleHelpUtils.getInstance().startBleScanForName(arrayOf("LFHD01-SA-OTA"), 5000,object :
            BleScanCallBack {
            override fun onDevice(result: Boolean, device: BleDevice) {
                // Finding the device leaves the screen in its failed state with a reconnect
                // button, behind the upgrade dialog.
                if (result) {
                    isReUpgrade = true
                    BleHelpUtils.getInstance().stopBleScan()
                    NativeDialogUtils.show(
                        this@Hd71ControlsActivity,
                        getString(R.string.home_ble_upgrade_tip),
                        "",
                        getString(R.string.main_pop_cancel),
                        getString(R.string.go_to_upgrade),
                        true,
                        reconnectDialogCallback(this@Hd71ControlsActivity, device,"HD71")
                    )
                    stopLoading()
                    mBinding.tvBleConnect.visibility = View.VISIBLE
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.tvBleConnectState.setText(R.string.ble_connect_failed)
                    mBinding.tvBleConnect.setText(R.string.ble_reconnect)
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_F97316))
                }
            }

            override fun onFinish() {
                // The failure state is drawn here only if onDevice never found a match, which
                // avoids drawing it twice.
                if (!isReUpgrade) {
                    stopLoading()
                    mBinding.tvBleConnect.visibility = View.VISIBLE
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.tvBleConnectState.setText(R.string.ble_connect_failed)
                    mBinding.tvBleConnect.setText(R.string.ble_reconnect)
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_F97316))
                }

            }

        })
    }

    /**
     * The request is sent only while connected and passes a null callback, so the version reaches
     * this screen only through the registered listeners, as onDeviceVersion.
     */
    private fun getDeviceVersion() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            PublicDataCommandManager.getInstance()!!.getFwVersion(
                mViewModel.deviceDetailsData.value?.deviceMac,
                null
            )
        }
    }

    /**
     * 基础信息
     */
    internal fun getDeviceSysInfo() {
        // Requests the full device state under the same connected-only rule, with no direct
        // callback. bleListener.onSyncSystemInfo handles the state snapshot.
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            PublicDataCommandManager.getInstance()!!.getDeviceInfo(
                mViewModel.deviceDetailsData.value?.deviceMac,
                null
            )
        }
    }

    /**
     * 风筒温度
     */
    private fun setWindTemp(tempMode: Int, tempValue: Int) {
        // Nothing is sent while disconnected; the mask normally blocks taps in that state anyway.
        val deviceMac = mViewModel.deviceDetailsData.value?.deviceMac
        if (!BleHelpUtils.getInstance().isConnected(deviceMac)) return
        HdDataCommandManager.getInstance()!!
            .sendWindTemp(tempMode, tempValue, deviceMac) { success, data ->
                if (success) {
                    // The mode is stored before refreshWindTemp so that a later check in a tab
                    // listener, such as windTempMode == 2, sees the confirmed mode.
                    mViewModel.windTempMode.set(tempMode)
                    refreshWindTemp(tempMode, tempValue)
                }
            }
    }

    /**
     *设置 风筒风速档位
     */
    private fun setWindSpeed(speedGear: Int, speedValue: Int) {
        // Like setWindTemp, a disconnected device makes this a silent no-op.
        val deviceMac = mViewModel.deviceDetailsData.value?.deviceMac
        if (!BleHelpUtils.getInstance().isConnected(deviceMac)) return
        HdDataCommandManager.getInstance()!!
            .sendWindSpeed(speedGear, speedValue, deviceMac) { success, data ->
                if (success) {
                    runOnUiThread {
                        // The comparison has to run before refreshWindSpeed, which overwrites
                        // speedGear. For example, with gear 1 stored and gear 2 confirmed, the tip
                        // dialog names the gear-2 string; a change within the same gear shows no
                        // tip.
                        if (mViewModel.speedGear.get() == null || mViewModel.speedGear.get() != speedGear){
                            NativeDialogUtils.show(
                                this,
                                getString(
                                    R.string.wind_speed_tip,
                                    if (speedGear == 1) getString(R.string.hd_gear_1) else getString(
                                        R.string.hd_gear_2
                                    )
                                ),
                                "",
                                "",
                                getString(com.norvetix.framework.R.string.xpop_emergency_know),
                                true,
                                windSpeedTipCallback(this@Hd71ControlsActivity)
                            )
                        }
                        // The views refresh whether or not the tip dialog is shown.
                        refreshWindSpeed(speedGear, speedValue)
                    }
                }
            }
    }

    /**
     * 设置工作模式
     */
    internal fun setWorkMode(workMode: Int) {

        // The confirmed mode is not drawn here. The screen changes only through refreshWorkMode,
        // which the listener callbacks call.
        val deviceMac = mViewModel.deviceDetailsData.value?.deviceMac
        if (!BleHelpUtils.getInstance().isConnected(deviceMac)) return
        HdDataCommandManager.getInstance()!!.sendWorkMode(workMode, deviceMac) { success, data ->
            if (success) {
                // Reads the work mode stored in the view model when the reply arrives. If that is
                // 1 and the lock is on, an unlock command follows.
                if (mViewModel.workMode.get() == 1) {//舒适模式 关闭儿童锁
                    if (mViewModel.childLock.get()!!){
                        setChildLock(false)
                    }

                }

            }
        }
    }

    /**
     *
     * 舒适模式数据
     */
    private fun setStanderModeData() {
        val deviceMac = mViewModel.deviceDetailsData.value?.deviceMac
        if (!BleHelpUtils.getInstance().isConnected(deviceMac)) return
    }
    /* The former part .4 declared the class header as:
class Hd71ControlsActivity() : BaseMvvmActivity<ActivityHd71ControlBinding, ControlHdViewModel>() {
    */
    /* Repeated in the former part .4; the declaration above is the one in use:

    private var cycleTempList = ArrayList<HdTempBean>()
    */
    /* Repeated in the former part .4; the declaration above is the one in use:

    private var smartDialog: BaseDialog? = null
    */

    fun setCycleModeData() {
        // Sends the whole cycle set, built from the four labels on screen, so it needs every label
        // to hold a valid value first.
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            return
        }

        var hotTemp = 0
        var coldTemp = 0

        // Each label's text is compared with every entry's tempStr, and a match yields that
        // entry's tempType. A label matching no entry leaves its level at 0.
        for (temp in cycleTempList) {
            if (temp.tempStr.equals(mBinding.tvCycleTempHotState.text)) {
                hotTemp = temp.tempType
            }
            if (temp.tempStr.equals(mBinding.tvCycleTempColdState.text)) {
                coldTemp = temp.tempType
            }
        }
    
        // The time labels end with a unit character, which is cut off before parsing
        val hotTime = mBinding.tvCycleTempHotTime.text.subSequence(0, mBinding.tvCycleTempHotTime.text.length - 1).toString().trim().toInt()
        // The same parsing applies to the cold label. For example, "7s" becomes "7" and then 7.
        // Text that is not digits followed by one character makes toInt throw
        // NumberFormatException.
        val coldTime = mBinding.tvCycleTempColdTime.text.subSequence(0, mBinding.tvCycleTempColdTime.text.length - 1).toString().trim().toInt()

        // The first argument, 3, is the cycle work mode that refreshWorkMode handles.
        HdDataCommandManager.getInstance()!!.sendCycleData(
            3, hotTemp, hotTime, coldTemp, coldTime, mViewModel.deviceDetailsData.value?.deviceMac) { isSuccess, _ ->
            if (isSuccess) {
                // The confirmed values are copied into hdDeviceInfoData on the UI thread, and only
                // when that value is not null.
                runOnUiThread {
                    mViewModel.hdDeviceInfoData.value?.hotWindTemp = hotTemp
                    mViewModel.hdDeviceInfoData.value?.hotWindTime = hotTime
                    mViewModel.hdDeviceInfoData.value?.coldWindTemp = coldTemp
                    mViewModel.hdDeviceInfoData.value?.coldWindTime = coldTime
                }
            }
        }
    }

    /**
     * Sends the lock state and redraws only on success. Unlike the other senders, there is no
     * connection check before sending.
     */
    private fun setChildLock(isLock: Boolean) {
        HdDataCommandManager.getInstance()!!.sendChildLock(isLock, mViewModel.deviceDetailsData.value?.deviceMac) { isSuccess, _ ->
            if (isSuccess) {
                refreshChildLock(isLock)
            }
        }
    }

    /**
     * Stores the work mode and updates the screen for it
     */
    private fun refreshWorkMode(workMode: Int) {
        // The mode is stored in the device-info bean and in the observable field before any view
        // work, so code reading them right after this call sees the new mode.
        mViewModel.hdDeviceInfoData.value?.workMode = workMode
        mViewModel.workMode.set(workMode)

        if (workMode == 0) {
            // Entering standard mode records the current wind temperature mode and value, falling
            // back to 0 when unknown. onStop passes these records to PropertyHelper.
            mViewModel.setRecordingStandardMode(true)
            mViewModel.setStandardWindTempMode(if (mViewModel.hd71DeviceInfoData.value?.windTempMode == null)
                0 else mViewModel.hd71DeviceInfoData.value?.windTempMode!!)
            mViewModel.setStandardWindTempValue(if (mViewModel.hd71DeviceInfoData.value?.windTemp == null)
                0 else mViewModel.hd71DeviceInfoData.value?.windTemp!!)
        }

        runOnUiThread {
            // Any mode change closes the mode picker, so it never stays open on stale state.
            if (smartDialog != null && smartDialog!!.isShowing) {
                smartDialog?.dismiss()
            }
            when (workMode) {
                // Cycle mode hides the manual wind panels and the child lock, and shows the cycle
                // settings, the quit button and the cycle animation.
                3 -> {
                    mBinding.tvHdSmartMode.setText(R.string.hd_smart_mode_cycle)
                    mBinding.layoutHdState.visibility = View.INVISIBLE
                    mBinding.layoutSmartModeState.visibility = View.VISIBLE
                    mBinding.layoutControlTitle.visibility = View.GONE
                    mBinding.layoutChildLock.visibility = View.GONE
                    mBinding.layoutWindSpeed.visibility = View.GONE
                    mBinding.layoutWindTemp.visibility = View.GONE
                    mBinding.tvEnterSmartMode.setText(R.string.hd_smart_mode_switch)
                    mBinding.layoutCycleSetting.visibility = View.VISIBLE
                    mBinding.tvQuitSmartMode.visibility = View.VISIBLE
    
                    // The state line combines the gear and speed strings. For example, gear 2 with
                    // windSpeed 1 shows the gear-2 string followed by 「 and the high string with
                    // 」. A windSpeed of 2 has no string and leaves the brackets empty.
                    val gear = mViewModel.speedGear.get()
                    var gearStr = ""
                    if (gear == 1) gearStr = getString(R.string.hd_gear_1)
                    else if (gear == 2) gearStr = getString(R.string.hd_gear_2)
    
                    val speed = mViewModel.windSpeed.get()
                    var speedStr = ""
                    if (speed == 0) speedStr = getString(R.string.hd_wind_speed_low)
                    else if (speed == 1) speedStr = getString(R.string.hd_wind_speed_high)
    
                    mBinding.tvHdSmartModeState.text = "$gearStr「$speedStr」"
                    
                    mBinding.layoutControl.visibility = View.VISIBLE
                    mBinding.layoutHdCycleAnime.visibility = View.VISIBLE
                    mBinding.imvHdCycle.visibility = View.VISIBLE
                }

                // Hair-care mode hides the whole control area, including the cycle views, and
                // keeps only the state line and the quit button.
                2 -> {
                    mBinding.tvHdSmartMode.setText(R.string.hd_smart_mode_hair_care)
                    mBinding.layoutHdState.visibility = View.INVISIBLE
                    mBinding.layoutSmartModeState.visibility = View.VISIBLE
                    mBinding.layoutControlTitle.visibility = View.GONE
                    mBinding.layoutChildLock.visibility = View.GONE
                    mBinding.layoutWindSpeed.visibility = View.GONE
                    mBinding.layoutWindTemp.visibility = View.GONE
                    mBinding.tvEnterSmartMode.setText(R.string.hd_smart_mode_switch)
                    mBinding.layoutCycleSetting.visibility = View.GONE
                    mBinding.tvQuitSmartMode.visibility = View.VISIBLE
    
                    val gear = mViewModel.speedGear.get()
                    var gearStr = ""
                    if (gear == 1) gearStr = getString(R.string.hd_gear_1)
                    else if (gear == 2) gearStr = getString(R.string.hd_gear_2)
    
                    val speed = mViewModel.windSpeed.get()
                    var speedStr = ""
                    if (speed == 0) {
                        speedStr = getString(R.string.hd_wind_speed_low)
                    } else if (speed == 1) {
                        speedStr = getString(R.string.hd_wind_speed_high)
                    }
    
                    mBinding.tvHdSmartModeState.text = "$gearStr「$speedStr」"
                    
                    mBinding.layoutControl.visibility = View.GONE
                    mBinding.layoutHdCycleAnime.visibility = View.GONE
                    mBinding.imvHdCycle.visibility = View.GONE
                    // 310 ms is just past the 300 ms background posts in refreshWindTemp and
                    // refreshWindSpeed, so when both are queued together this static image is
                    // applied last. Any gear other than 1 or 2 leaves the background unchanged.
                    Handler().postDelayed(Runnable {
                        when (mViewModel.speedGear.get()) {
                            1 -> {
                                mBinding.imvHd.background = getDrawable(R.mipmap.ic_hd_hair_care_gear_1)
                            }
                            2 -> {
                                mBinding.imvHd.background = getDrawable(R.mipmap.ic_hd_hair_care_gear_2)
                            }
                        }
                    }, 310)
                }

                // Child mode is the only smart mode that shows the child-lock control. It keeps
                // the control area but hides the cycle views.
                1 -> {
                    mBinding.tvHdSmartMode.setText(R.string.hd_smart_mode_child)
                    mBinding.layoutHdState.visibility = View.INVISIBLE
                    mBinding.layoutSmartModeState.visibility = View.VISIBLE
                    mBinding.layoutControlTitle.visibility = View.GONE
                    mBinding.layoutChildLock.visibility = View.VISIBLE
                    mBinding.layoutWindSpeed.visibility = View.GONE
                    mBinding.layoutWindTemp.visibility = View.GONE
                    mBinding.tvEnterSmartMode.setText(R.string.hd_smart_mode_switch)
                    mBinding.layoutCycleSetting.visibility = View.GONE
                    mBinding.tvQuitSmartMode.visibility = View.VISIBLE
    
                    val gear = mViewModel.speedGear.get()
                    var gearStr = ""
                    if (gear == 1) gearStr = getString(R.string.hd_gear_1)
                    else if (gear == 2) gearStr = getString(R.string.hd_gear_2)
    
                    val speed = mViewModel.windSpeed.get()
                    var speedStr = ""
                    if (speed == 0) speedStr = getString(R.string.hd_wind_speed_low)
                    else if (speed == 1) speedStr = getString(R.string.hd_wind_speed_high)
    
                    mBinding.tvHdSmartModeState.text = "$gearStr「$speedStr」"
                    
                    mBinding.layoutControl.visibility = View.VISIBLE
                    mBinding.layoutHdCycleAnime.visibility = View.GONE
                    mBinding.imvHdCycle.visibility = View.GONE
                    Handler().postDelayed(Runnable {
                        when (mViewModel.speedGear.get()) {
                            1 -> {
                                mBinding.imvHd.background = getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_1_71)
                            }
                            2 -> {
                                mBinding.imvHd.background = getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_2_71)
                            }
                        }
                    }, 310)
                }

                // Manual mode restores the normal state header and one of the two wind panels, and
                // removes every smart-mode control.
                0 -> {
                    mBinding.layoutHdState.visibility = View.VISIBLE
                    mBinding.layoutSmartModeState.visibility = View.GONE
                    mBinding.layoutControlTitle.visibility = View.VISIBLE
                    mBinding.layoutChildLock.visibility = View.GONE
                    // The panel restored is the one whose title was last selected in initView's
                    // tab handlers.
                    if (mBinding.tvWindSpeedTitle.isSelected) {
                        mBinding.layoutWindSpeed.visibility = View.VISIBLE
                        mBinding.layoutWindTemp.visibility = View.GONE
                    } else {
                        mBinding.layoutWindSpeed.visibility = View.GONE
                        mBinding.layoutWindTemp.visibility = View.VISIBLE
                    }
    
                    mBinding.tvEnterSmartMode.setText(R.string.enter_smart_mode)
                    mBinding.layoutCycleSetting.visibility = View.GONE
                    mBinding.layoutControl.visibility = View.VISIBLE
                    mBinding.tvQuitSmartMode.visibility = View.GONE
                    mBinding.layoutHdCycleAnime.visibility = View.GONE
                    mBinding.imvHdCycle.visibility = View.GONE
                }
            }
        }
    }
    /* Repeated in the former part .4; the declaration above is the one in use:
    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd71ControlsActivity::class.java)
            // The cast picks the Serializable overload of putExtra. The receiving side must read
            // the same "deviceDetails" key.
            intent.putExtra("deviceDetails", deviceDetails as Serializable)
            context.startActivity(intent)
        }
    }
    */
    /* Repeated in the former part .5; the declaration above is the one in use:
    private var smartDialog: BaseDialog? = null
    */
    /* Repeated in the former part .5; the declaration above is the one in use:
    private var cycleTempList: ArrayList<HdTempBean> = ArrayList()
    */

    private fun refreshChildLock(lock: Boolean) {
        // The device-info bean is updated only when present; the observable field that the lock
        // toggle reads is always set.
        mViewModel.hdDeviceInfoData.value?.childLock = lock
        mViewModel.childLock.set(lock)
        runOnUiThread {
            if (smartDialog != null && smartDialog!!.isShowing) {
                smartDialog?.dismiss()
            }
            // The label names the action the next tap will perform. A locked device therefore
            // shows the unlock string next to the lock icon.
            if (lock) {
                mBinding.imvChildLock.setImageResource(R.mipmap.ic_hd_lock)
                mBinding.tvChildLock.setText(R.string.hd_child_unlock)
            } else {
                mBinding.imvChildLock.setImageResource(R.mipmap.ic_hd_unlock)
                mBinding.tvChildLock.setText(R.string.hd_child_lock)
            }
        }
    }

    /**
     * Opens a wheel of whole-second options and applies the pick to the given label, then resends
     * the cycle set.
     */
    private fun showCycleTimeSelect(tv: TextView) {
        val cycleTimeList = ArrayList<String>()

        // the text ends with the unit "s"; options start at 2s
        val tvStringInt = tv.text.substring(0,tv.text.length-1).trim().toInt()
        // The options start at 2 s, so the label value minus 2 is its wheel position. For example,
        // "5s" gives 5, then index 3, which is "5s" in the list.
        val indexOf = tvStringInt -2
        // Values below 2 are clamped to the first option. A value above 10 is not clamped, and
        // cycleTimeList[index] would throw.
        val index = if (indexOf>=0){indexOf}else{0}

        // Builds nine options, "2s" through "10s".
        for (i in 2..10) {
            cycleTimeList.add("${i}s")
        }

        AppPopupUtils.showOptionWheelSelect(
            cycleTimeList, cycleTimeList[index], index,
            object : PopupOptionWheelSelect.OnClickListener {
                override fun onOptionSelect(optionString: String?, selectIndex: Int): Boolean {
                    // The label takes the chosen text, still with its "s" suffix, before
                    // setCycleModeData reads it back.
                    tv.text = optionString
                    setCycleModeData()
                    return true
                }

                override fun cancel() {
                }
            }
        )
    }

    /**
     * Offers a subset of cycleTempList, applies the pick to targetTv and resends the cycle set.
     * otherTv is accepted but not used.
     */
    private fun showCycleTempSelect(targetTv: TextView, otherTv: TextView, type: Int) {
        val canSetList = ArrayList<HdTempBean>()
        // The picker always opens on the first entry, whatever the label currently shows.
        val index =0
        // type 0 offers the entries 5..6 of the list, any other type the entries 0..4
        if (type==0){
            canSetList.addAll(cycleTempList.slice(5..6))
        }else{
            canSetList.addAll(cycleTempList.slice(0..4))
        }

        // Returning true from onTempSelect accepts the choice. Cancelling changes nothing and
        // sends nothing.
        AppPopupUtils.showHdTempSelect(canSetList, index,
            object : PopupHdTempSelect.OnClickListener {
                override fun onTempSelect(tempBean: HdTempBean?, selectIndex: Int): Boolean {
                    // A null bean sets the label text to null, and setCycleModeData then finds no
                    // match and sends level 0 for that label.
                    targetTv.text = tempBean?.showText
                    setCycleModeData()
                    return true
                }

                override fun cancel() {
                }
            })
    }

    /**
     * Shows the dust-cleaning reminder once. The guards require this screen to be in front, the
     * state snapshot to be loaded and the per-MAC flag to be set.
     */
    private fun showDustRemind(time: Int) {
        //activity不可见
        if (ActivityUtils.getTopActivity() != this@Hd71ControlsActivity){
            return
        }
        //设备信息为空
        if (mViewModel.hd71DeviceInfoData.value == null){
            return
        }
        //不需要灰尘提醒
        if (!CurrentDevice.getDustRemind(mViewModel.deviceDetailsData.value?.deviceMac!!)) {
            return
        }
        // The flag is cleared before the dialog is shown, so a second trigger, for example
        // onResume after onSyncSystemInfo, cannot open it again.
        CurrentDevice.setDustRemind(mViewModel.deviceDetailsData.value?.deviceMac!!, false)
        runOnUiThread {
            // The message shows dustCleanTime divided by 60 in integer arithmetic. For example,
            // 150 becomes 2.
            NativeDialogUtils.show(
                this, getString(
                    R.string.clean_dust_remind_tip,
                    mViewModel.hd71DeviceInfoData.value!!.dustCleanTime/60
                ),
                "", getString(R.string.clean_dust_already),
                getString(R.string.clean_dust_help), false,
                object : NativeDialogUtils.DialogCallback {
                    // The confirm button records a cleaning and the reminder through the view
                    // model.
                    override fun positiveClick() {
                        mViewModel.setHdCleaning()
                        mViewModel.setDustRemind()
                    }

                    // The other button records the reminder too, then opens the help pages from
                    // the two string arrays.
                    override fun negativeClick() {
                        mViewModel.setDustRemind()
                        AppPopupUtils.showHdHelp(
                            this@Hd71ControlsActivity,
                            resources.getStringArray(R.array.hd_remind_question),
                            resources.getStringArray(R.array.hd_remind_answer),
                            false, null
                        )
                    }

                    override fun onDismiss() {
                    }
                }
            )
        }
    }

    /**
     * Follows the same one-shot pattern as showDustRemind, using the nourish flag.
     */
    private fun showNourishRemind(time: Int) {
        //activity不可见
        if (ActivityUtils.getTopActivity() != this@Hd71ControlsActivity){
            return
        }
        //设备信息为空
        if (mViewModel.hd71DeviceInfoData.value == null){
            return
        }
        //不需要湿化提醒
        if (!CurrentDevice.getNourishRemind(mViewModel.deviceDetailsData.value?.deviceMac!!)) {
            return
        }
        // The flag is cleared first, so the dialog cannot stack.
        CurrentDevice.setNourishRemind(mViewModel.deviceDetailsData.value?.deviceMac!!, false)
        runOnUiThread {
            NativeDialogUtils.show(
                this, getString(
                    R.string.hd_nourish_remind_tip,
                    mViewModel.hdDeviceInfoData.value!!.nourishTime
                ),
                "", getString(R.string.hd_nourish_replace_already),
                getString(R.string.hd_nourish_replace_help), false,
                object : NativeDialogUtils.DialogCallback {
                    // Confirming resets the nourish time to 0 and records the reminder.
                    override fun positiveClick() {
                        mViewModel.setNourishTime(0)
                        mViewModel.setNourishRemind()
                    }

                    override fun negativeClick() {
                        mViewModel.setNourishRemind()
                        AppPopupUtils.showHdHelp(
                            this@Hd71ControlsActivity,
                            resources.getStringArray(R.array.hd_remind_question),
                            resources.getStringArray(R.array.hd_remind_answer),
                            false, null
                        )
                    }

                    override fun onDismiss() {
                    }
                }
            )
        }
    }
    /* Repeated in the former part .6; the declaration above is the one in use:

    /**
     * Indexed by tempValue in hot mode, so tempValue must be 0..2 there. For example, mode 2 with
     * value 1 shows "93℃".
     */
    private val HOT_WIND = listOf("83℃", "93℃", "103℃")
    */
    /* Repeated in the former part .6; the declaration above is the one in use:

    /**
     * Indexed by tempValue in warm mode. For example, mode 1 with value 2 shows "73℃".
     */
    private val WARM_WIND = listOf("53℃", "63℃", "73℃")
    */
    /* Repeated in the former part .6; the declaration above is the one in use:

    private var smartDialog: BaseDialog? = null
    */

    /**
     * Stores the new wind temperature mode and value, then updates the temperature tabs,
     * labels and the animation background on the UI thread.
     */
    private fun refreshWindTemp(tempMode: Int, tempValue: Int) {
        // The new temperature is written into the snapshot bean and the observable fields before
        // the UI block. Tab listeners and the exclusion rule read these fields.
        mViewModel.hd71DeviceInfoData.value?.windTempMode = tempMode
        mViewModel.hd71DeviceInfoData.value?.windTemp = tempValue
        mViewModel.windTempMode.set(tempMode)
        mViewModel.windTemp.set(tempValue)
        runOnUiThread {
            if (smartDialog != null && smartDialog!!.isShowing) {
                smartDialog?.dismiss()
            }

            // Each mode sets its title and state label, moves the matching tab, recolors the
            // labels and swaps the indicators.
            when (tempMode) {
                0 -> {
                    // 常温模式
                    mBinding.tvHdWindTemp.setText(R.string.hd_temp_1)
                    mBinding.tvHdWindTempState.setText(getString(R.string.hd_71_room_temperature))
                    mBinding.windTempWarmTab.setDrawIndicator(false)
                    mBinding.windTempWarmTab.invalidate()
                    mBinding.windTempHotTab.setDrawIndicator(false)
                    mBinding.windTempHotTab.invalidate()
                    mBinding.windTempCold.setSelected(true)
                    mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempCold.setTextColor(getColor(R.color.black))
                    // After 300 ms the background becomes the cold drawable for the current gear,
                    // replacing any switch animation a tab listener started. Gears other than 1 or
                    // 2 use the gear-1 drawable.
                    Handler().postDelayed({
                        mBinding.imvHd.setBackground(
                            when (mViewModel.speedGear.get()) {
                                1 -> getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1_71)
                                2 -> getDrawable(R.drawable.anim_hd_cold_speed_change_gear_2_71)
                                else -> getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1_71)
                            }
                        )
                    }, 300)
                }

                1 -> {
                    // 暖风模式
                    mBinding.tvHdWindTemp.setText(R.string.hd_temp_2)
                    // WARM_WIND is indexed directly, so a value outside 0..2 throws before any
                    // view changes.
                    mBinding.tvHdWindTempState.setText(WARM_WIND[tempValue])

                    // setCurrentItem moves the tab to the reported value without a user action, so
                    // the tab listener only recolors and sends nothing.
                    when(tempValue){
                        0 -> {
                            mBinding.windTempWarmTab.setCurrentItem(0)
                            mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmLow.setTextColor(getColor(R.color.black))
                            mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                        }
                        1->{
                            mBinding.windTempWarmTab.setCurrentItem(1)
                            mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.black))
                            mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                        }
                        2->{
                            mBinding.windTempWarmTab.setCurrentItem(2)
                            mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmHigh.setTextColor(getColor(R.color.black))
                            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                        }
                    }
                    // The warm indicator is turned on after the item moves, and the hot indicator
                    // and cold selection are cleared.
                    mBinding.windTempWarmTab.setDrawIndicator(true)
                    mBinding.windTempWarmTab.invalidate()
                    mBinding.windTempHotTab.setDrawIndicator(false)
                    mBinding.windTempHotTab.invalidate()
                    mBinding.windTempCold.setSelected(false)
                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                    Handler().postDelayed({
                        mBinding.imvHd.setBackground(
                            when (mViewModel.speedGear.get()) {
                                1 -> getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1_71)
                                2 -> getDrawable(R.drawable.anim_hd_warm_speed_change_gear_2_71)
                                else -> getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1_71)
                            }
                        )
                    }, 300)
                }

                2 -> {
                    // 热风模式
                    mBinding.tvHdWindTemp.setText(R.string.hd_temp_3)
                    // HOT_WIND is indexed directly. For example, value 2 shows "103℃", and the
                    // exclusion below then applies.
                    mBinding.tvHdWindTempState.setText(HOT_WIND[tempValue])

                    when(tempValue){
                        0 -> {
                            mBinding.windTempHotTab.setCurrentItem(0)
                            mBinding.windTempHotLow.setTextColor(getColor(R.color.black))
                            mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                        }
                        1->{
                            mBinding.windTempHotTab.setCurrentItem(1)
                            mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotMiddle.setTextColor(getColor(R.color.black))
                            mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                        }
                        2->{
                            mBinding.windTempHotTab.setCurrentItem(2)
                            mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotHigh.setTextColor(getColor(R.color.black))
                            mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                        }
                    }

                    mBinding.windTempWarmTab.setDrawIndicator(false)
                    mBinding.windTempWarmTab.invalidate()
                    mBinding.windTempHotTab.setDrawIndicator(true)
                    mBinding.windTempHotTab.invalidate()
                    mBinding.windTempCold.setSelected(false)
                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                    Handler().postDelayed({
                        mBinding.imvHd.setBackground(
                            when (mViewModel.speedGear.get()) {
                                1 -> getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1_71)
                                2 -> getDrawable(R.drawable.anim_hd_hot_speed_change_gear_2_71)
                                else -> getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1_71)
                            }
                        )
                    }, 300)
                }
            }

            // Hot high and gear-2 high exclude each other. With mode 2 and value 2, gear-2 high is
            // greyed out. Otherwise, gear 2 with speed 2 greys out hot high, and in any other case
            // both are enabled.
            if (mViewModel.hd71DeviceInfoData.value?.windTempMode == 2
                && mViewModel.hd71DeviceInfoData.value?.windTemp == 2
            ) {
                setTabEnable(mBinding.layoutWindTempHotHigh, true);
                setTabEnable(mBinding.layoutWindSpeedGear2High, false)
            } else {
                if (mViewModel.hd71DeviceInfoData.value?.windSpeedGear == 2
                    && mViewModel.hd71DeviceInfoData.value?.windSpeed == 2
                ) {
                    setTabEnable(mBinding.layoutWindTempHotHigh, false);
                    setTabEnable(mBinding.layoutWindSpeedGear2High, true)
                } else {
                    setTabEnable(mBinding.layoutWindTempHotHigh, true);
                    setTabEnable(mBinding.layoutWindSpeedGear2High, true)
                }
            }
        }
    }
    /* Repeated in the former part .7; the declaration above is the one in use:

    private var smartDialog: BaseDialog? = null
    */
    /* Repeated in the former part .7; the declaration above is the one in use:

    /**
     * Index 0..2 is the speed within gear 1, matching the low, middle and high labels.
     */
    private val WIND_SPEED_1 = listOf("72000RPM", "80000RPM", "90000RPM")
    */
    /* Repeated in the former part .7; the declaration above is the one in use:
    /**
     * Gear-2 counterpart of WIND_SPEED_1, also indexed 0..2.
     */
    private val WARM_SPEED_2 = listOf("100000RPM", "110000RPM", "120000RPM")
    */
    /* Repeated in the former part .7; the declaration above is the one in use:
    /**
     * Filled elsewhere. refreshCycleMode indexes entries 0..6 directly.
     */
    private var cycleTempList = ArrayList<HdTempBean>()
    */

    private fun refreshWindSpeed(speedGear: Int, speedValue: Int) {
        // Each field is written only when the snapshot exists; the observable fields below are
        // always set.
        if (mViewModel.hd71DeviceInfoData.value != null) {
            mViewModel.hd71DeviceInfoData.value!!.windSpeedGear = speedGear
        }
        if (mViewModel.hd71DeviceInfoData.value != null) {
            mViewModel.hd71DeviceInfoData.value!!.windSpeed = speedValue
        }
        mViewModel.speedGear.set(speedGear)
        mViewModel.windSpeed.set(speedValue)
        runOnUiThread {
            // Any reported speed closes the mode picker.
            if (smartDialog != null) {
                if (smartDialog!!.isShowing) {
                    smartDialog?.dismiss()
                }
            }
            // Gears other than 1 and 2 change no views, but the exclusion rule below still runs.
            when (speedGear) {
                1 -> {
                    mBinding.tvHdWindGear.setText(R.string.hd_gear_1)
                    mBinding.tvHdWindSpeedState.text = WIND_SPEED_1[speedValue]
                    when (speedValue) {
                        0 -> {
                            mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.black))
                            mBinding.windSpeedGear1Middle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))

                            mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2Middle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                        }
                        1 -> {
                            mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1Middle.setTextColor(getColor(R.color.black))
                            mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))

                            mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2Middle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                        }
                        2 -> {
                            mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1Middle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1High.setTextColor(getColor(R.color.black))

                            mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2Middle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                        }
                    }
                    // The gear-1 tab is moved to the reported speed and takes the indicator from
                    // gear 2.
                    mBinding.windSpeedGear1Tab.setCurrentItem(speedValue)
                    mBinding.windSpeedGear1Tab.drawIndicator = true
                    mBinding.windSpeedGear1Tab.invalidate()
                    mBinding.windSpeedGear2Tab.drawIndicator = false
                    mBinding.windSpeedGear2Tab.invalidate()
                    mBinding.imvHdCycle.setImageResource(R.mipmap.ic_hd_anime_gear_1)
                    // After 300 ms the background becomes the gear-1 drawable for the current
                    // temperature mode, with cold as the fallback.
                    Handler().postDelayed({
                        mBinding.imvHd.background = when (mViewModel.windTempMode.get()) {
                            0 -> getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1_71)
                            1 -> getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1_71)
                            2 -> getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1_71)
                            else -> getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1_71)
                        }
                    }, 300)
                }
                2 -> {
                    mBinding.tvHdWindGear.setText(R.string.hd_gear_2)
                    mBinding.tvHdWindSpeedState.text = WARM_SPEED_2[speedValue]
                    when (speedValue) {
                        0 -> {
                            mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1Middle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))

                            mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.black))
                            mBinding.windSpeedGear2Middle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                        }
                        1 -> {
                            mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1Middle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))

                            mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2Middle.setTextColor(getColor(R.color.black))
                            mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                        }
                        2 -> {
                            mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1Middle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))

                            mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2Middle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2High.setTextColor(getColor(R.color.black))
                        }
                    }
                    // Gear 2 mirrors gear 1: the indicator moves to the gear-2 tab, which is set
                    // to the reported speed.
                    mBinding.windSpeedGear1Tab.drawIndicator = false
                    mBinding.windSpeedGear1Tab.invalidate()
                    mBinding.windSpeedGear2Tab.setCurrentItem(speedValue)
                    mBinding.windSpeedGear2Tab.drawIndicator = true
                    mBinding.windSpeedGear2Tab.invalidate()
                    // The cycle animation image also follows the gear.
                    mBinding.imvHdCycle.setImageResource(R.mipmap.ic_hd_anime_gear_2)
                    Handler().postDelayed({
                        mBinding.imvHd.background = when (mViewModel.windTempMode.get()) {
                            0 -> getDrawable(R.drawable.anim_hd_cold_speed_change_gear_2_71)
                            1 -> getDrawable(R.drawable.anim_hd_warm_speed_change_gear_2_71)
                            2 -> getDrawable(R.drawable.anim_hd_hot_speed_change_gear_2_71)
                            else -> getDrawable(R.drawable.anim_hd_cold_speed_change_gear_2_71)
                        }
                    }, 300)
                }
            }
            // Hot-high temperature and gear-2 high speed cannot be selected together
            if (mViewModel.hd71DeviceInfoData.value?.windTempMode == 2 && mViewModel.hd71DeviceInfoData.value?.windTemp == 2) {
                setTabEnable(mBinding.layoutWindTempHotHigh, true)
                setTabEnable(mBinding.layoutWindSpeedGear2High, false)
            } else if (mViewModel.hd71DeviceInfoData.value?.windSpeedGear == 2 && mViewModel.hd71DeviceInfoData.value?.windSpeed == 2) {
                setTabEnable(mBinding.layoutWindTempHotHigh, false)
                setTabEnable(mBinding.layoutWindSpeedGear2High, true)
            } else {
                setTabEnable(mBinding.layoutWindTempHotHigh, true)
                setTabEnable(mBinding.layoutWindSpeedGear2High, true)
            }
        }

    }
    /**
     * Both the stored values and the labels are written inside the UI block, so a call from a
     * background callback is safe for the views.
     */
    private fun refreshCycleMode(hotWindTemp: Int, hotWindTime: Int, coldWindTemp: Int, coldWindTime: Int) {
        runOnUiThread {
            // Each field is guarded separately because the LiveData value may be null.
            if (mViewModel.hdDeviceInfoData.value != null)
                mViewModel.hdDeviceInfoData.value!!.hotWindTemp = hotWindTemp
            if (mViewModel.hdDeviceInfoData.value != null)
                mViewModel.hdDeviceInfoData.value!!.hotWindTime = hotWindTime
            if (mViewModel.hdDeviceInfoData.value != null)
                mViewModel.hdDeviceInfoData.value!!.coldWindTemp = coldWindTemp
            if (mViewModel.hdDeviceInfoData.value != null)
                mViewModel.hdDeviceInfoData.value!!.coldWindTime = coldWindTime
            // Temperature levels map to cycleTempList in reverse order
            when (hotWindTemp) {
                // Level n shows entry 6 - n. For example, level 6 shows entry 0, the first label
                // string. A level outside 0..6 leaves the label unchanged.
                0 -> mBinding.tvCycleTempHotState.text = cycleTempList[6].tempStr
                1 -> mBinding.tvCycleTempHotState.text = cycleTempList[5].tempStr
                2 -> mBinding.tvCycleTempHotState.text = cycleTempList[4].tempStr
                3 -> mBinding.tvCycleTempHotState.text = cycleTempList[3].tempStr
                4 -> mBinding.tvCycleTempHotState.text = cycleTempList[2].tempStr
                5 -> mBinding.tvCycleTempHotState.text = cycleTempList[1].tempStr
                6 -> mBinding.tvCycleTempHotState.text = cycleTempList[0].tempStr
            }
            // The time is written with an "s" suffix, the same form setCycleModeData and
            // showCycleTimeSelect parse back.
            mBinding.tvCycleTempHotTime.text = hotWindTime.toString() + "s"

            when (coldWindTemp) {
                0 -> mBinding.tvCycleTempColdState.text = cycleTempList[6].tempStr
                1 -> mBinding.tvCycleTempColdState.text = cycleTempList[5].tempStr
                2 -> mBinding.tvCycleTempColdState.text = cycleTempList[4].tempStr
                3 -> mBinding.tvCycleTempColdState.text = cycleTempList[3].tempStr
                4 -> mBinding.tvCycleTempColdState.text = cycleTempList[2].tempStr
                5 -> mBinding.tvCycleTempColdState.text = cycleTempList[1].tempStr
                6 -> mBinding.tvCycleTempColdState.text = cycleTempList[0].tempStr
            }
            mBinding.tvCycleTempColdTime.text = coldWindTime.toString() + "s"
        }
    }
    /* Repeated in the former part .8; the declaration above is the one in use:

    private var firstUploadProperty: Boolean = false
    */

    private fun showHotChange() {
        // Picks the gear-1 drawable only for gear 1 and the gear-2 drawable otherwise, so a null
        // gear also uses gear 2. The cast fails if the resource is not an AnimationDrawable.
        val animationDrawable: AnimationDrawable =
            if (mViewModel.speedGear.get() == 1)
                getDrawable(R.drawable.anim_hd_wind_temp_hot_gear_1_71) as AnimationDrawable
            else
                getDrawable(R.drawable.anim_hd_wind_temp_hot_gear_2_71) as AnimationDrawable
        mBinding.imvHd.background = animationDrawable
        // The animation starts at once and runs until refreshWindTemp or refreshWindSpeed replaces
        // the background.
        animationDrawable.start()
    }

    private fun showWarmChange() {
        val animationDrawable: AnimationDrawable =
            if (mViewModel.speedGear.get() == 1)
                getDrawable(R.drawable.anim_hd_wind_temp_warm_gear_1_71) as AnimationDrawable
            else
                getDrawable(R.drawable.anim_hd_wind_temp_warm_gear_2_71) as AnimationDrawable
        mBinding.imvHd.background = animationDrawable
        animationDrawable.start()
    }

    /**
     * The three speed-change variants follow the same gear rule. Their drawables are also the
     * static backgrounds that the refresh methods set after 300 ms.
     */
    private fun showColdSpeedChange() {
        val animationDrawable: AnimationDrawable =
            if (mViewModel.speedGear.get() == 1)
                getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1_71) as AnimationDrawable
            else
                getDrawable(R.drawable.anim_hd_cold_speed_change_gear_2_71) as AnimationDrawable
        mBinding.imvHd.background = animationDrawable
        animationDrawable.start()
    }

    private fun showHotSpeedChange() {
        val animationDrawable: AnimationDrawable =
            if (mViewModel.speedGear.get() == 1)
                getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1_71) as AnimationDrawable
            else
                getDrawable(R.drawable.anim_hd_hot_speed_change_gear_2_71) as AnimationDrawable
        mBinding.imvHd.background = animationDrawable
        animationDrawable.start()
    }

    private fun showWarmSpeedChange() {
        val animationDrawable: AnimationDrawable =
            if (mViewModel.speedGear.get() == 1)
                getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1_71) as AnimationDrawable
            else
                getDrawable(R.drawable.anim_hd_warm_speed_change_gear_2_71) as AnimationDrawable
        mBinding.imvHd.background = animationDrawable
        animationDrawable.start()
    }

    /**
     * Greys out the controls and shows the reconnect strip. A click on the mask gives a disconnect
     * toast.
     */
    private fun setDisconnectedUi(device: BleDevice?) {
        runOnUiThread {
            // Reminder flags are cleared only for a real device, so a reconnect does not raise
            // reminders that were pending before the drop.
            device?.let {
                CurrentDevice.setDustRemind(it.mac, false)
                CurrentDevice.setNourishRemind(it.mac, false)
            }
            // The visible mask sits over the controls; the reduced alpha only signals that they
            // are unavailable.
            mBinding.mask.visibility = View.VISIBLE
            mBinding.layoutControl.alpha = 0.4f
            mBinding.tvEnterSmartMode.alpha = 0.4f
            mBinding.layoutHdState.alpha = 0.4f
            mBinding.layoutSmartModeState.alpha = 0.4f
            mBinding.tvQuitSmartMode.alpha = 0.4f

            mBinding.layoutHdCycleAnime.visibility = View.GONE
            mBinding.imvHdCycle.visibility = View.GONE
            // The static disconnected image replaces any running animation background.
            mBinding.imvHd.background = AppCompatResources.getDrawable(this, R.mipmap.ic_hd_disconnect_71)
            mBinding.layoutBleConnect.visibility = View.VISIBLE
            mBinding.tvBleConnectState.setText(R.string.ble_disconnected)
            mBinding.tvBleConnect.setText(R.string.ble_connect)
            mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
        }
    }

    /**
     * Reverses setDisconnectedUi, except that the cycle views and the device image are redrawn
     * later by the refresh methods.
     */
    private fun setConnectedUi(device: BleDevice?) {
        runOnUiThread {
            mBinding.mask.visibility = View.GONE
            mBinding.layoutControl.alpha = 1.0f
            mBinding.tvEnterSmartMode.alpha = 1.0f
            mBinding.layoutHdState.alpha = 1.0f
            mBinding.layoutSmartModeState.alpha = 1.0f
            mBinding.tvQuitSmartMode.alpha = 1.0f

            mBinding.layoutBleConnect.visibility = View.GONE
        }
    }

    /**
     * Code 0 means no fault. Each listed code has its own tip string, and every other nonzero code
     * falls back to one generic tip.
     */
    private fun showErrorTip(errorCode: Int) {
        if (errorCode == 0)
            return
        when (errorCode) {
            69 -> ToastUtils.showTips(R.string.error_code_tip_1)
            70 -> ToastUtils.showTips(R.string.error_code_tip_2)
            35 -> ToastUtils.showTips(R.string.error_code_tip_4)

            71 -> ToastUtils.showTips(R.string.error_code_tip_5)

            72 -> ToastUtils.showTips(R.string.error_code_tip_7)

            73 -> ToastUtils.showTips(R.string.error_code_tip_6)

            else -> ToastUtils.showTips(R.string.error_code_tip_3)
        }
    }

    /**
     * The enabled state is stored in the touch listener, which is replaced on every call.
     */
    private fun setTabEnable(tab: RelativeLayout, enabled: Boolean) {
        // When disabled, the listener returns true and consumes touch events delivered to the
        // layout; when enabled it returns false and lets them through.
        tab.setOnTouchListener { v, event -> !enabled }
        tab.alpha = 1.0f
        tab.alpha = if (enabled) 1.0f else 0.4f
    }

    /**
     * Spins the loader once per second around its centre.
     */
    private fun startLoading() {
        val rotateAnimation = RotateAnimation(
            0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 1000
        // A repeat count of -1 is Animation.INFINITE, so it spins until stopLoading clears it.
        rotateAnimation.repeatCount = -1
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.fillAfter = true
        rotateAnimation.fillBefore = true
        mBinding.imvLoading.startAnimation(rotateAnimation)
    }

    /**
     * clearAnimation stops the infinite spin that startLoading began.
     */
    private fun stopLoading() {
        mBinding.imvLoading.clearAnimation()
    }

    /**
     * The title is read from CurrentDevice on every resume, so a name changed on the settings
     * screen appears when returning.
     */
    override fun onResume() {
        super.onResume()
        mBinding.titleBar.middleTextView.text =
            CurrentDevice.getDeviceName(mViewModel.deviceDetailsData.value?.deviceMac!!)
        // The dust reminder is checked again here because reminders that arrived while another
        // screen was on top were skipped.
        if (CurrentDevice.getDustRemind(mViewModel.deviceDetailsData.value?.deviceMac!!))
            showDustRemind(CurrentDevice.getDustRemindTime(mViewModel.deviceDetailsData.value?.deviceMac!!))
    }

    /**
     * onRestart runs before onResume when returning from another activity. State may have changed
     * meanwhile, so a fresh snapshot is requested.
     */
    override fun onRestart() {
        super.onRestart()
        firstUploadProperty = false
        getDeviceSysInfo()
    }

    /**
     * Each time the screen stops, the device info is synced and the recorded standard-mode values
     * are uploaded. The !! calls throw if the MAC or device id is missing.
     */
    override fun onStop() {
        super.onStop()
        PropertyHelper.syncHdInfoAndUploadProperty(
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            "HD71",
            mViewModel.deviceDetailsData.value?.deviceId!!.toLong(),
            mViewModel.isRecordingStandardMode,
            mViewModel.standardWindTempMode,
            mViewModel.standardWindTempValue
        )
    }

    /**
     * Removes exactly the listener instances that initData added, under the same MAC, so no
     * callbacks reach the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        HdDataNotifyManager.getInstance()!!
            .removeBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleListener)
        PublicDataNotifyManager.getInstance()!!
            .removeBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleStateListener)
    }

    /**
     * The scan is stopped after the default back handling, mirroring the title-bar back button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        BleHelpUtils.getInstance().stopBleScan()
    }
    /* Repeated in the former part .8; the declaration above is the one in use:
    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd71ControlsActivity::class.java)
            // The "deviceDetails" key must match the one used when reading the extra. The cast
            // picks the Serializable overload of putExtra.
            intent.putExtra("deviceDetails", deviceDetails as Serializable)
            context.startActivity(intent)
        }
    }
    */
}
