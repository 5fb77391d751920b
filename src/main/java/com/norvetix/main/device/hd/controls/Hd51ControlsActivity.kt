/*
 * Runs the control screen for one BLE device whose details arrive in the launching intent. It
 * connects by MAC and, when that fails, scans for a device by the name listed in findOTA, offering
 * ScanUpdateActivity if one answers; it sends wind temperature, wind speed, work mode, cycle and
 * child lock commands. Device state comes back through two listeners that initData registers per
 * MAC and onDestroy removes. Their callbacks and most command replies feed the refresh methods,
 * which write the cached HdDeviceInfoBean and the view model's observable fields first and then
 * repaint the views on the UI thread. Tab handlers send commands only for user input, and onStop
 * uploads the recorded standard mode values.
 */
package com.norvetix.main.device.hd.controls

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.HdDeviceInfoBean
import com.norvetix.ble.impl.HdBleCallBackImp
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import com.norvetix.framework.bean.HdTempBean
import app.log.LogUtil
import com.norvetix.main.databinding.ActivityHd51ControlBinding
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
import com.norvetix.common.model.BleUpdateInfo
import com.norvetix.framework.utils.LogUtils
import com.norvetix.framework.utils.NativeDialogUtils
import com.norvetix.main.device.upgrade.DeviceUpgradeActivity
import com.norvetix.main.device.upgrade.ScanUpdateActivity
import java.io.Serializable
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils as UtilToastUtils
import com.norvetix.framework.popup.PopupHdTempSelect
import com.norvetix.framework.popup.PopupOptionWheelSelect
import com.norvetix.framework.utils.AppPopupUtils
import com.norvetix.framework.utils.DateUtils
import android.graphics.drawable.AnimationDrawable
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.content.res.AppCompatResources
import com.norvetix.main.utils.PropertyHelper
import kotlin.jvm.JvmStatic

// Hd51ControlsActivity was split over the numbered files Hd51ControlsActivity.2.kt to .8.kt; their
// members now stand here. The section notes below are those of each former part; a member they
// call "in other sections" is in this file. Declarations a part repeated are kept in comments.

// This file holds one section of the HD51 controls activity: its companion launcher,
// its state fields, and the two BLE callback listeners that push device updates to the UI.
// The members below are declared in other sections of the same class and are used here:
//   fun getDeviceSysInfo()
//   private fun refreshWorkMode(workMode: Int)
//   private fun refreshChildLock(lock: Boolean)
//   private fun showDustRemind(time: Int)
//   private fun showNourishRemind(time: Int)
//   private fun refreshWindTemp(tempMode: Int, tempValue: Int)
//   private fun refreshWindSpeed(speedGear: Int, speedValue: Int)
//   private fun refreshCycleMode(hotWindTemp: Int, hotWindTime: Int, coldWindTemp: Int, coldWindTime: Int)
//   private fun setDisconnectedUi(device: BleDevice)
//   private fun setConnectedUi(device: BleDevice)
//   private fun showErrorTip(code: Int)
// ---- section notes of the former part .3 ----
/**
 * Controls screen for the HD51 device: BLE connection flow, OTA lookup,
 * device info queries and the wind and work mode commands.
 */
// ---- section notes of the former part .6 ----
/**
 * Control screen bound to ActivityHd51ControlBinding and ControlHdViewModel. refreshWindTemp keeps
 * the device info, the observable fields and the wind temperature views in step.
 */
// ---- section notes of the former part .8 ----
// This file shows one part of the Hd51ControlsActivity class. This part covers the speed-change
// animations, the connected and disconnected screen states, error tips, the loading spinner and
// the activity lifecycle callbacks. Members of the class used here that live in other parts:
//   private val bleListener
//   private val bleStateListener
//   fun getDeviceSysInfo()
//   private fun showDustRemind(time: Int)
//   private fun showNourishRemind(time: Int)
class Hd51ControlsActivity : BaseMvvmActivity<ActivityHd51ControlBinding, ControlHdViewModel>() {

    /**
     * Set by findOTA's scan callback once a device with the listed name is found, so that onFinish
     * does not repaint the failure state a second time; reset to false at the start of every
     * findOTA call.
     */
    private var isReUpgrade: Boolean = false
    /**
     * Holds the last HdChangeModeDialog opened from tvEnterSmartMode. refreshWorkMode,
     * refreshWindTemp, refreshWindSpeed and refreshChildLock dismiss it when it is still showing,
     * so a device update closes a mode picker that no longer matches the device.
     */
    private var smartDialog: BaseDialog? = null
    /**
     * True once a property list fetch has been made for the current disconnection.
     * bleStateListener clears it on reconnect, so each drop triggers at most one getPropertyList
     * call.
     */
    private var disconnectUploadProperty = false
    /**
     * Seven cycle temperature choices, filled in initView. Order matters: refreshCycleMode shows
     * device value v with entry 6 - v, and showCycleTempSelect offers entries 5..6 for the cold
     * phase and 0..4 for the hot phase.
     */
    var cycleTempList = ArrayList<HdTempBean>()
    /**
     * Guards the delayed getPropertyList in onSyncSystemInfo so it runs once per connection; it is
     * cleared on reconnect and in onRestart, so the next system info sync fetches again.
     */
    private var firstUploadProperty = false
    /**
     * Filled in onDeviceVersion together with deviceNo and productCode; these are the values
     * handed to getLatestFirmware.
     */
    private var deviceVersion = ""
    private var deviceNo = ""
    private var productCode = ""
    /**
     * The first fault code reported to this activity instance is swallowed and only later ones
     * reach showErrorTip. Nothing in this class sets it back to true.
     */
    private var isFirstError = true

    /**
     * Receives HD-specific notifications for this device's MAC; registered in initData and removed
     * in onDestroy. Each callback hands its values to a refresh method, which writes the cached
     * bean and the observable fields and then repaints on the UI thread.
     */
    private val bleListener: HdBleCallBackImp = object : HdBleCallBackImp() {
        override fun onDeviceVersion(device: BleDevice?, devicesVersionData: DevicesVersionData) {
            // Version replies are ignored while another activity is on top, so the firmware lookup
            // only starts while this screen is visible.
            if(ActivityUtils.getTopActivity()!=this@Hd51ControlsActivity){
                return
            }
            LogUtil.d("$TAG----版本---" + devicesVersionData.bleVersion)
            // The field writes and the firmware request run on the main thread.
            runOnUiThread {
                deviceVersion = devicesVersionData.bleVersion
                // deviceNo comes from the launch details; the !! throws if initView did not
                // receive a DeviceDetailsBean with a number.
                deviceNo = mViewModel.getDeviceDetailsData().value?.deviceNo!!
                productCode = "HD51"
                // The firmware lookup is made only when the stored error code for this MAC is 0;
                // bleStateListener sets it to 0 on each connect. The result arrives through
                // mViewModel.bleUpdateInfo, which initData observes.
                if (CurrentDevice.getErrorCode(device!!.mac) == 0) {
                    //ota版本查询
                    mViewModel.getLatestFirmware(devicesVersionData.bleVersion, deviceNo, productCode)
                }
            }
        }

        // Full state sync requested by getDeviceSysInfo. The bean replaces the view model copy on
        // the UI thread and any pending reminders are offered. After that each section of the
        // screen is refreshed from the bean's values: wind temperature, speed, child lock, cycle
        // settings and work mode.
        override fun onSyncSystemInfo(device: BleDevice?, hdDeviceInfoBean: HdDeviceInfoBean) {
            if(ActivityUtils.getTopActivity()!=this@Hd51ControlsActivity){
                return
            }
            // Assigning the LiveData value needs the main thread, hence runOnUiThread. The refresh
            // calls below may run on the callback thread because each one does its own view work
            // through runOnUiThread.
            runOnUiThread {
                mViewModel.getHdDeviceInfoData().value = hdDeviceInfoBean
                if (CurrentDevice.getDustRemind(device!!.mac)) {
                    showDustRemind(CurrentDevice.getDustRemindTime(device.mac))
                }

                if (CurrentDevice.getNourishRemind(device.mac)) {
                    showNourishRemind(CurrentDevice.getNourishRemindTime(device.mac))
                }
            }
            // Only the first sync after a connect or onRestart schedules the property list fetch,
            // posted on the main looper 200 ms later; later syncs skip it.
            if(!firstUploadProperty){
                firstUploadProperty = true
                Handler(mainLooper).postDelayed({
                    mViewModel.getPropertyList("HD51")
                }, 200)
            }
            // refreshWorkMode runs last, so the panel layout it chooses is applied after the wind
            // temperature and speed views, and its 310 ms image post comes after their 300 ms
            // posts.
            refreshWindTemp(hdDeviceInfoBean.windTempMode,hdDeviceInfoBean.windTemp)
            refreshWindSpeed(hdDeviceInfoBean.windSpeedGear,hdDeviceInfoBean.windSpeed)
            refreshChildLock(hdDeviceInfoBean.childLock)
            refreshCycleMode(hdDeviceInfoBean.hotWindTemp,hdDeviceInfoBean.hotWindTime,hdDeviceInfoBean.coldWindTemp,hdDeviceInfoBean.coldWindTime)
            refreshWorkMode(hdDeviceInfoBean.workMode)
        }

        override fun onWindTemp(device: BleDevice?, tempMode: Int, tempValue: Int) {
            refreshWindTemp(tempMode,tempValue)
        }

        override fun onWindSpeed(device: BleDevice?, speedGear: Int, speedValue: Int) {
            refreshWindSpeed(speedGear,speedValue)
        }

        // A switch back to standard mode reports mode, temperature and speed together. Mode 0 is
        // applied first, so that refreshWindTemp and refreshWindSpeed see workMode 0 in the bean
        // and queue the standard-mode animations.
        override fun onStandardMode(device: BleDevice?, tempMode: Int, tempValue: Int, speedGear: Int, speedValue: Int) {
            refreshWorkMode(0)
            refreshWindTemp(tempMode,tempValue)
            refreshWindSpeed(speedGear,speedValue)
        }

        // Only the gear is reported here. It is written to the bean and to speedGear before
        // refreshWorkMode runs, because that method reads speedGear for the summary text and for
        // the 310 ms image choice.
        override fun onChildOrCareMode(device: BleDevice?, workMode: Int, speedGear: Int) {
            mViewModel.getHdDeviceInfoData().value?.windSpeedGear = speedGear
            mViewModel.speedGear.set(speedGear)
            refreshWorkMode(workMode)
        }

        // Cycle mode is work mode 3. The cycle labels are refreshed before the mode, so the cycle
        // settings panel that refreshWorkMode reveals already shows the new values.
        override fun onCycleMode(device: BleDevice?, speedGear: Int, hotWindTemp: Int, hotWindTime: Int, coldWindTemp: Int, coldWindTime: Int) {
            mViewModel.getHdDeviceInfoData().value?.windSpeedGear = speedGear
            mViewModel.speedGear.set(speedGear)
            refreshCycleMode(hotWindTemp,hotWindTime,coldWindTemp,coldWindTime)
            refreshWorkMode(3)
        }

        override fun onChildLock(device: BleDevice?, lock: Boolean) {
            refreshChildLock(lock)
        }

        override fun onDustRemind(device: BleDevice?, time: Int) {
            showDustRemind(time)
        }

        override fun onNourishRemind(device: BleDevice?, time: Int) {
            showNourishRemind(time)
        }

    }

    /**
     * Connection state and fault notifications for the same MAC, registered and removed alongside
     * bleListener.
     */
    private val bleStateListener: PublicBleCallBackImp = object : PublicBleCallBackImp() {
        override fun onConnectStateChange(device: BleDevice?) {
            if (device != null) {
                if (BleHelpUtils.getInstance().isConnected(device)) {
                    // A fresh connection clears the stored error code, which is what lets
                    // onDeviceVersion start a firmware lookup, and re-arms both property fetch
                    // flags.
                    CurrentDevice.setErrorCode(device.mac, 0)
                    disconnectUploadProperty = false
                    firstUploadProperty = false
                    setConnectedUi(device)
                    // The 800 ms wait before asking for system info is scheduled only when this
                    // screen is on top; otherwise no request is made here, and onRestart asks for
                    // state when the activity comes back from a stop.
                    if(ActivityUtils.getTopActivity()==this@Hd51ControlsActivity){
                        Handler().postDelayed({
                            getDeviceSysInfo()
                        }, 800)
                    }
                } else {
                    // On a drop the screen is masked and the property list is fetched once;
                    // further disconnect callbacks before the next connect do not fetch again.
                    setDisconnectedUi(device)
                    if (!disconnectUploadProperty) {
                        disconnectUploadProperty = true
                        mViewModel.getPropertyList("HD51")
                    }
                }
            }
        }

        override fun onFaultCode(device: BleDevice?, faultCode: Int, functionCode: String) {
            if(ActivityUtils.getTopActivity()!=this@Hd51ControlsActivity){
                return
            }
            Log.i(TAG, "onFaultCode: $faultCode")
            // Only showErrorTip depends on the check, while isFirstError is cleared on every call,
            // so the first fault is skipped and every later one is shown. Code 0 is then ignored
            // inside showErrorTip.
            if(!isFirstError)
            showErrorTip(faultCode)
            isFirstError = false
        }
    }

    companion object {
        /**
         * Launch entry point. The bean travels as a Serializable extra under the key that initView
         * reads back with getSerializableExtra.
         */
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd51ControlsActivity::class.java)
            intent.putExtra("deviceDetails", deviceDetails)
            context.startActivity(intent)
        }

        /**
         * Cycle phase selectors passed to showCycleTempSelect: 0 picks the cold-phase choices and
         * any other value picks the hot-phase ones.
         */
        const val CYCLE_TEMP_HOT = 1 // 热档
        const val CYCLE_TEMP_COLD = 0 // 冷档

        /**
         * Wind temperature modes as sent by setWindTemp and compared against windTempMode;
         * refreshWindTemp branches on the same 0, 1 and 2.
         */
        const val WIND_TEMP_COLD = 0 // 冷风
        const val WIND_TEMP_WARM = 1 // 暖风
        const val WIND_TEMP_HOT = 2 // 热风

        /**
         * Wind speed gears. Each gear has two levels, 0 low and 1 high, which are sent through
         * setWindSpeed.
         */
        const val WIND_SPEED_GEAR_1 = 1
        const val WIND_SPEED_GEAR_2 = 2
    }

    /* Repeated in the former part .2; the declaration above is the one in use:
    companion object {

        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd51ControlsActivity::class.java)
            // The key must match the one read in initView. The bean goes in as a Serializable
            // extra.
            intent.putExtra("deviceDetails", deviceDetails)
            context.startActivity(intent)
        }
    }
    */
    /* Repeated in the former part .2; the declaration above is the one in use:

    private var smartDialog: BaseDialog? = null
    */
    /* Repeated in the former part .2; the declaration above is the one in use:

    private var cycleTempList: ArrayList<HdTempBean> = arrayListOf()
    */

    override fun initView(savedInstanceState: Bundle?) {
        // initView builds the cycle temperature table, loads the launch details into the view
        // model and wires every control. Handlers send commands through setWindTemp, setWindSpeed,
        // setWorkMode, setCycleModeData and setChildLock. The labels and images that reflect
        // device state are repainted from command replies and notifications. The entry order here
        // must match refreshCycleMode's 6 - v mapping.
        cycleTempList = arrayListOf(
            HdTempBean(getString(R.string.hd_cycle_temp_1), 2, 93, 6),
            HdTempBean(getString(R.string.hd_cycle_temp_2), 2, 83, 5),
            HdTempBean(getString(R.string.hd_cycle_temp_3), 2, 73, 4),
            HdTempBean(getString(R.string.hd_cycle_temp_4), 1, 58, 3),
            HdTempBean(getString(R.string.hd_cycle_temp_5), 1, 48, 2),
            HdTempBean(getString(R.string.hd_cycle_temp_6), 1, 38, 1),
            HdTempBean(getString(R.string.hd_cycle_temp_7), 0, 25, 0)
        )
        mBinding.viewModel = mViewModel
        // API 33 and above use the typed getSerializableExtra, and older versions use the untyped
        // call with a safe cast; a missing extra yields null in both paths.
        val deviceDetails: DeviceDetailsBean?
        if (Build.VERSION.SDK_INT >= 33) {
            deviceDetails = intent.getSerializableExtra("deviceDetails", DeviceDetailsBean::class.java)
        } else {
            deviceDetails =
                intent.getSerializableExtra("deviceDetails") as? DeviceDetailsBean
        }
        // Every later MAC lookup reads deviceDetailsData, and many of them use !!, so the screen
        // depends on this value being present.
        mViewModel.deviceDetailsData.value = deviceDetails

        // Leaving through the title bar stops any scan that connectDevice or findOTA may have
        // started; onBackPressed does the same for the system back button.
        mBinding.titleBar.llBackLayer.click {
            BleHelpUtils.getInstance().stopBleScan()
            finish()
        }

        // Settings open only while the device is connected; otherwise a disconnected toast is
        // shown.
        mBinding.titleBar.rightImView.click {
            if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                HdDeviceSettingActivity.start(this, mViewModel.deviceDetailsData.value!!)
            } else {
                ToastUtils.showTips(R.string.ble_disconnect)
            }
        }

        // Switches the lower panel to wind speed. The isSelected flag set here is what
        // refreshWorkMode reads to restore the same panel when leaving a smart mode.
        mBinding.tvWindSpeedTitle.click {
            mBinding.tvWindSpeedTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
            mBinding.tvWindTempTitle.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e93))
            mBinding.layoutWindSpeed.visibility = View.VISIBLE
            mBinding.layoutWindTemp.visibility = View.GONE
            mBinding.tvWindSpeedTitle.isSelected = true
            mBinding.tvWindTempTitle.isSelected = false
        }

        // Mirror of the speed title handler, showing the wind temperature panel instead.
        mBinding.tvWindTempTitle.click {
            mBinding.tvWindSpeedTitle.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e93))
            mBinding.tvWindTempTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
            mBinding.layoutWindSpeed.visibility = View.GONE
            mBinding.layoutWindTemp.visibility = View.VISIBLE
            mBinding.tvWindSpeedTitle.isSelected = false
            mBinding.tvWindTempTitle.isSelected = true
        }

        // 设置热风时改变
        mBinding.windTempHotTab.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            when (toIndex) {
                // Recolours the seven temperature labels so that the one for the new hot index is
                // black. This part runs for programmatic index changes as well as for taps.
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
            // Non-user index changes stop here, so repainting from device state never sends a
            // command back to the device.
            if (!fromUser) {
                return@observeIndexChange
            }
            // The level change animation plays only when the device is already in hot mode, that
            // is when the user moves between hot levels; a switch from another mode gets no
            // animation here.
            if (mViewModel.windTempMode.get() == WIND_TEMP_HOT) {
                showHotChange()
            }
            // The indicator moves to the hot tab at once, before the device replies;
            // refreshWindTemp sets it again from the reply.
            mBinding.windTempWarmTab.drawIndicator = false
            mBinding.windTempWarmTab.invalidate()
            mBinding.windTempHotTab.drawIndicator = true
            mBinding.windTempHotTab.invalidate()
            mBinding.windTempCold.isSelected = false
            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
            // The tab index is the level value, so index 1 sends hot mode level 1.
            when (toIndex) {
                0 -> setWindTemp(WIND_TEMP_HOT, 0)
                1 -> setWindTemp(WIND_TEMP_HOT, 1)
                2 -> setWindTemp(WIND_TEMP_HOT, 2)
            }
        }
        // 设置暖风时改变
        mBinding.windTempWarmTab.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            when (toIndex) {
                0 -> {
                    mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmLow.setTextColor(getColor(R.color.black))
                    mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                }

                1 -> {
                    mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.black))
                    mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                }

                2 -> {
                    mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmHigh.setTextColor(getColor(R.color.black))
                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                }

            }
            // Same gate as the hot tab: only user taps go on to animate and send.
            if (!fromUser) {
                return@observeIndexChange
            }
            if (mViewModel.windTempMode.get() == WIND_TEMP_WARM) {
                showWarmChange()
            }
            mBinding.windTempHotTab.drawIndicator = false
            mBinding.windTempHotTab.invalidate()
            mBinding.windTempWarmTab.drawIndicator = true
            mBinding.windTempWarmTab.invalidate()
            mBinding.windTempCold.isSelected = false
            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
            when (toIndex) {
                0 -> setWindTemp(WIND_TEMP_WARM, 0)
                1 -> setWindTemp(WIND_TEMP_WARM, 1)
                2 -> setWindTemp(WIND_TEMP_WARM, 2)
            }
            // Choosing a warm level sets the gear 2 high option enabled at full opacity; the cold
            // handler does the same.
            mBinding.windSpeedGear2High.isEnabled = true
            mBinding.windSpeedGear2High.alpha = 1f
        }
        // 设置冷风时改变
        mBinding.layoutWindTempCold.click {
            // Cold has a single level, so a tap clears both tab indicators, marks the cold label
            // selected and black, sets the cold gear 1 drawable as the background without starting
            // it, and sends mode 0 level 0.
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
            mBinding.imvHd.background = getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1)
            setWindTemp(WIND_TEMP_COLD, 0)
            mBinding.windSpeedGear2High.isEnabled = true
            mBinding.windSpeedGear2High.alpha = 1f
        }
        // 设置风速档位1时改变
        mBinding.windSpeedGear1Tab.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            when (toIndex) {
                // Recolours the four speed labels for gear 1; as with the temperature tabs, this
                // also runs for programmatic changes.
                0 -> {
                    mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.black))
                    mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                }

                1 -> {
                    mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear1High.setTextColor(getColor(R.color.black))
                    mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                }

            }
            // Below here only user taps continue.
            if (!fromUser) {
                return@observeIndexChange
            }
            mBinding.windSpeedGear2Tab.drawIndicator = false
            mBinding.windSpeedGear2Tab.invalidate()
            mBinding.windSpeedGear1Tab.drawIndicator = true
            mBinding.windSpeedGear1Tab.invalidate()
            // The speed change animation for the current temperature mode plays only when gear 1
            // was already active, so moving between its levels animates while a switch from gear 2
            // does not.
            if (mViewModel.speedGear.get() == WIND_SPEED_GEAR_1) {
                when (mViewModel.windTempMode.get()) {
                    WIND_TEMP_COLD -> {
                        showColdSpeedChange()
                    }

                    WIND_TEMP_WARM -> {
                        showWarmSpeedChange()
                    }

                    WIND_TEMP_HOT -> {
                        showHotSpeedChange()
                    }
                }
            }
            // The index is the level, so index 1 sends gear 1 level 1, the high setting.
            when (toIndex) {
                0 -> setWindSpeed(WIND_SPEED_GEAR_1, 0)
                1 -> setWindSpeed(WIND_SPEED_GEAR_1, 1)
            }
            // Choosing a gear 1 level sets the hot high option enabled at full opacity.
            mBinding.windTempHotHigh.isEnabled = true
            mBinding.windTempHotHigh.alpha = 1f
        }
        // 设置风速档位2时改变
        mBinding.windSpeedGear2Tab.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            when (toIndex) {
                0 -> {
                    mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.black))
                    mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                }

                1 -> {
                    mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                    mBinding.windSpeedGear2High.setTextColor(getColor(R.color.black))
                }

            }
            if (!fromUser) {
                return@observeIndexChange
            }
            mBinding.windSpeedGear1Tab.drawIndicator = false
            mBinding.windSpeedGear1Tab.invalidate()
            mBinding.windSpeedGear2Tab.drawIndicator = true
            mBinding.windSpeedGear2Tab.invalidate()
            // The same rule applies to gear 2: animate only when gear 2 was already active.
            if (mViewModel.speedGear.get() == WIND_SPEED_GEAR_2) {
                when (mViewModel.windTempMode.get()) {
                    WIND_TEMP_COLD -> {
                        showColdSpeedChange()
                    }

                    WIND_TEMP_WARM -> {
                        showWarmSpeedChange()
                    }

                    WIND_TEMP_HOT -> {
                        showHotSpeedChange()
                    }
                }
            }
            when (toIndex) {
                0 -> setWindSpeed(WIND_SPEED_GEAR_2, 0)
                1 -> setWindSpeed(WIND_SPEED_GEAR_2, 1)
            }
        }

        // The dialog is kept in smartDialog so that device updates can close it. Its mode callback
        // goes straight to setWorkMode, and the screen changes only when the device reports the
        // new mode.
        mBinding.tvEnterSmartMode.click {
            smartDialog = HdChangeModeDialog.Builder(this)
                .setCurrentMode(mViewModel.workMode.get())
                .setModeChangeCall { mode -> setWorkMode(mode) }
                .show()
        }

        // Leaving smart mode means sending work mode 0, the standard mode.
        mBinding.tvQuitSmartMode.click {
            setWorkMode(0)
        }

        // Hot phase picker: it edits tvCycleTempHotState using the hot-phase choices, and the cold
        // label is passed as the other view.
        mBinding.layoutCycleTempHot.click {
            showCycleTempSelect(mBinding.tvCycleTempHotState, mBinding.tvCycleTempColdState, CYCLE_TEMP_HOT)
        }

        mBinding.layoutCycleTempCold.click {
            showCycleTempSelect(mBinding.tvCycleTempColdState, mBinding.tvCycleTempHotState, CYCLE_TEMP_COLD)
        }

        // Both time labels share one picker; the view passed in is the one that gets rewritten.
        mBinding.tvCycleTempHotTime.click {
            showCycleTimeSelect(it)
        }

        mBinding.tvCycleTempColdTime.click {
            showCycleTimeSelect(it)
        }

        // Sends the opposite of the lock state held in the view model; the lock view changes once
        // the device confirms through setChildLock.
        mBinding.layoutChildLock.click {
            setChildLock(!mViewModel.childLock.get()!!)
        }
        // setDisconnectedUi makes the mask visible, and it then catches taps on the controls it
        // covers while the device is disconnected.
        mBinding.mask.setOnClickListener {
            ToastUtils.showTips(R.string.ble_disconnect)
        }

        mBinding.imvHdCycleAnime.setUrlGifForHD("file:///android_asset/hd_cycle_anime.gif")

        // Debounced so repeated taps do not start overlapping scans. With Bluetooth off, the user
        // is told, asked to enable it, and no scan starts.
        ClickUtils.applyGlobalDebouncing(mBinding.tvBleConnect){
            if (!BleHelpUtils.getInstance().isBleEnable()) {
                ToastUtils.showTips(getString(R.string.please_turn_on_bluetooth))
                BleHelpUtils.getInstance().turnOnBlueTooth(this)
                return@applyGlobalDebouncing
            }
            connectDevice()
        }
    }
    /* Repeated in the former part .3; the declaration above is the one in use:
    companion object {

        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd51ControlsActivity::class.java)
            intent.putExtra("deviceDetails", deviceDetails as Serializable)
            context.startActivity(intent)
        }
    }
    */

    override fun initData() {

        // Listeners are keyed by the device MAC and must be removed with the same MAC in
        // onDestroy; the !! calls require deviceDetailsData to hold a MAC.
        HdDataNotifyManager.getInstance()!!.addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleListener)
        PublicDataNotifyManager.getInstance()!!.addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleStateListener)
        // Receives the firmware lookup results from getLatestFirmware. A dialog appears only when
        // the device is still connected, the info is non-null, an upgrade is flagged, and the
        // firmware is marked for display with displayed == 1.
        mViewModel.bleUpdateInfo.observe(
            this
        ) { bleUpdateInfo: BleUpdateInfo? ->
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                // Checked before the null test, so a disconnected device shows the toast even when
                // no update info is present.
                ToastUtils.showTips(R.string.ble_disconnect)
                return@observe
            }
            if (bleUpdateInfo == null) {
                return@observe
            }
            if (bleUpdateInfo.upgraded) {
                if (bleUpdateInfo.firmware.displayed == 1) {
                    // title is never reassigned, so the check in onConfirm always passes.
                    var title: String = "HD51"
                    // The release notes are HTML, rendered in compact mode. The sixth argument is
                    // true only when upgradeType is 2.
                    NativeDialogUtils.show(
                        this,
                        getString(R.string.upgrade_found),
                        Html.fromHtml(bleUpdateInfo.firmware.content, Html.FROM_HTML_MODE_COMPACT),
                        getString(R.string.main_pop_cancel),
                        getString(R.string.upgrade_now),
                        if (bleUpdateInfo.firmware.upgradeType == 2) true else false,
                        object : NativeDialogUtils.DialogCallback {
                            override fun onConfirm() {
                                LogUtils.e(title)
                                if(title =="HD51"){
                                    // The firmware's version, checksum, device name, upgrade type,
                                    // URL and size are handed to DeviceUpgradeActivity, and any
                                    // running scan is stopped afterwards.
                                    DeviceUpgradeActivity.startActivity(
                                        this@Hd51ControlsActivity,
                                        bleUpdateInfo.firmware.firmwareVersion, bleUpdateInfo.firmware.checksum, bleUpdateInfo.firmware.deviceName, bleUpdateInfo.firmware.upgradeType, bleUpdateInfo.firmware.url, bleUpdateInfo.firmware.size
                                    )
                                    BleHelpUtils.getInstance().stopBleScan()
                                }
                            }
                            override fun onCancel() {}
                        })
                }
            }
        }
        // When already connected, the full state is requested now and the firmware version 300 ms
        // later, spacing the two requests. When not connected, the masked state is shown and a
        // connect attempt starts.
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            getDeviceSysInfo()
            Handler(Looper.getMainLooper()).postDelayed({
                getDeviceVersion()
            },300)
        } else {
            // null skips the reminder flag reset that setDisconnectedUi performs for a known
            // device.
            setDisconnectedUi(null)
            connectDevice()
        }
    }

    /**
     * Shows the connecting bar and spinner, then scans for the stored MAC with 5000 passed to the
     * helper as the limit. Success only hides the bar; the connected view itself is applied by
     * bleStateListener. Failure falls through to findOTA, which keeps the spinner running until
     * its own scan ends.
     */
    private fun connectDevice() {
        mBinding.layoutBleConnect.setVisibility(View.VISIBLE)
        mBinding.tvBleConnectState.setText(R.string.ble_connecting)
        mBinding.tvBleConnect.setVisibility(View.GONE)
        mBinding.imvLoading.visibility = View.VISIBLE
        startLoading()
        BleHelpUtils.getInstance().startBleScanByMacConnect(mViewModel.deviceDetailsData.value?.deviceMac!!, 5000) { b: Boolean, bleDevice: BleDevice? ->
            runOnUiThread {
                // The result is handled inside runOnUiThread, so the view changes run on the main
                // thread whatever thread the helper reports on.
                if (b) {
                    stopLoading()
                    mBinding.tvBleConnect.setVisibility(View.VISIBLE)
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.layoutBleConnect.setVisibility(View.GONE)

                } else {
                    findOTA();
                }
            }

        }
    }

    /**
     * Same flow as connectDevice, but it matches the device by its deviceNo used as a name, and it
     * neither shows the connecting bar nor starts the spinner itself.
     */
    private fun connectDeviceByName() {
        BleHelpUtils.getInstance().startBleScanByNameConnect(mViewModel.deviceDetailsData.value?.deviceNo!!, 5000) { b: Boolean, bleDevice: BleDevice? ->
            runOnUiThread {
                if (b) {
                    stopLoading()
                    mBinding.tvBleConnect.setVisibility(View.VISIBLE)
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.layoutBleConnect.setVisibility(View.GONE)

                } else {

                    findOTA()

                }
            }

        }

    }

    /**
     * Runs after a failed connect. It scans for devices named in the array with the same 5000
     * limit, and if one is found the scan stops and a dialog offers ScanUpdateActivity for that
     * device's MAC. Both outcomes end in the failed state with a reconnect button.
     */
    fun findOTA(){
        isReUpgrade = false
        BleHelpUtils.getInstance().startBleScanForName(arrayOf("LFHD04-SW-OTA") , 5000, object : BleScanCallBack(){
            override fun onFinish() {
                // Skipped when onDevice has already shown the failed state.
                if(!isReUpgrade){
                    stopLoading()
                    mBinding.tvBleConnect.setVisibility(View.VISIBLE)
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.tvBleConnectState.setText(com.norvetix.main.R.string.ble_connect_failed)
                    mBinding.tvBleConnect.setText(com.norvetix.main.R.string.ble_reconnect)
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_F97316))
                }

            }

            // b reports whether a matching device was seen; false results are ignored, and the
            // scan continues until onFinish.
            override fun onDevice(b: Boolean, bleDevice: BleDevice?) {
                if(b){
                    isReUpgrade=true
                    // Stopping the scan here ends the search at the first match.
                    BleHelpUtils.getInstance().stopBleScan()
                    NativeDialogUtils.show(
                        this@Hd51ControlsActivity,
                        getString(R.string.home_ble_upgrade_tip),
                        "",
                        getString(R.string.main_pop_cancel),
                        getString(R.string.go_to_upgrade),
                        true,
                        object : NativeDialogUtils.DialogCallback {
                            override fun onConfirm() {
                                // The confirm callback runs later, after the scan has stopped,
                                // using the bleDevice captured from this scan callback.
                                ScanUpdateActivity.startActivity(this@Hd51ControlsActivity,bleDevice!!.mac,"HD51")
                            }
                            override fun onCancel() {}
                        })
                    // The connection itself still failed, so the reconnect state is shown even
                    // when an upgrade is offered.
                    stopLoading()
                    mBinding.tvBleConnect.setVisibility(View.VISIBLE)
                    mBinding.imvLoading.visibility = View.GONE
                    mBinding.tvBleConnectState.setText(com.norvetix.main.R.string.ble_connect_failed)
                    mBinding.tvBleConnect.setText(com.norvetix.main.R.string.ble_reconnect)
                    mBinding.tvBleConnect.setTextColor(getColor(R.color.color_F97316))
                }

            }
        }

        )
    }

    /**
     * Asks for the firmware version with no reply callback; the screen handles the version in
     * bleListener.onDeviceVersion. Does nothing while disconnected.
     */
    private fun getDeviceVersion() {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            return
        }
        PublicDataCommandManager.getInstance()!!.getFwVersion(mViewModel.deviceDetailsData.value?.deviceMac, null)
    }
    /* Repeated in the former part .3; the declaration above is the one in use:

    private var isReUpgrade=false
    */

    internal fun getDeviceSysInfo() {
        // Asks for the full device state; it is called from initData, from onRestart and 800 ms
        // after a reconnect. The screen handles the state in bleListener.onSyncSystemInfo, and
        // nothing is sent while disconnected.
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            return
        }
        PublicDataCommandManager.getInstance()!!.getDeviceInfo(mViewModel.deviceDetailsData.value?.deviceMac, null)
    }

    /**
     * Sends a temperature mode and level. Nothing is repainted on failure. On success windTempMode
     * is updated first and then refreshWindTemp repaints, so the tabs match what the device
     * accepted.
     */
    private fun setWindTemp(tempMode: Int, tempValue: Int) {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            return
        }
        HdDataCommandManager.getInstance()!!.sendWindTemp(tempMode, tempValue, mViewModel.deviceDetailsData.value?.deviceMac) { b: Boolean, bleDevice: BleDevice? ->
            if (!b) {
                return@sendWindTemp
            }
            mViewModel.windTempMode.set(tempMode)
            refreshWindTemp(tempMode, tempValue)
        }
    }

    /**
     * Sends a gear and level. On success, a notice dialog names the new gear when no gear was
     * known before (speedGear null) or when the gear differs from the current one; a level change
     * within the same gear shows no dialog. For example, going from gear 1 low to gear 2 high
     * shows the gear 2 notice, then refreshWindSpeed(2, 1) repaints.
     */
    private fun setWindSpeed(gear: Int, level: Int) {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            return
        }
        HdDataCommandManager.getInstance()!!.sendWindSpeed(gear, level, mViewModel.deviceDetailsData.value?.deviceMac) { b: Boolean, bleDevice: BleDevice? ->
            if (!b) {
                return@sendWindSpeed
            }
            runOnUiThread {
                if (mViewModel.speedGear.get() == null) {
                    //第一次设置风速
                    NativeDialogUtils.show(
                        this,
                        getString(R.string.wind_speed_tip, if (gear == 1) getString(R.string.hd_gear_1) else getString(R.string.hd_gear_2)),
                        "",
                        "",
                        getString(com.norvetix.framework.R.string.xpop_emergency_know),
                        true,
                        object : NativeDialogUtils.DialogCallback {
                            override fun onConfirm() {}
                            override fun onCancel() {}
                        })
                } else {
                    // Read before refreshWindSpeed below overwrites speedGear with the new gear.
                    val nowGear = mViewModel.speedGear.get()!!
                    if (nowGear != gear) {
                        //修改风速档位
                        NativeDialogUtils.show(
                            this,
                            getString(R.string.wind_speed_tip, if (gear == 1) getString(R.string.hd_gear_1) else getString(R.string.hd_gear_2)),
                            "",
                            "",
                            getString(com.norvetix.framework.R.string.xpop_emergency_know),
                            true,
                            object : NativeDialogUtils.DialogCallback {
                                override fun onConfirm() {}
                                override fun onCancel() {}
                            })
                    }
                }
                refreshWindSpeed(gear, level)
            }
        }
    }

    /**
     * Sends a work mode. On a confirmed reply, if the view model still holds child mode (1) and
     * the lock is on, an unlock is sent. The new mode itself is applied when the device reports it
     * through the bleListener callbacks.
     */
    internal fun setWorkMode(mode: Int) {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            return
        }
        HdDataCommandManager.getInstance()!!.sendWorkMode(mode, mViewModel.deviceDetailsData.value?.deviceMac) { b: Boolean, bleDevice: BleDevice? ->
            if (!b) {
                return@sendWorkMode
            }
            if (mViewModel.workMode.get() != null && mViewModel.workMode.get() == 1) {
                if (mViewModel.childLock.get()!!) {
                    setChildLock(false)
                }
            }
        }
    }

    private fun setStanderModeData() {
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            return
        }
    }
    /* Repeated in the former part .4; the declaration above is the one in use:
    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd51ControlsActivity::class.java)
            // The cast selects the Serializable overload of putExtra; the "deviceDetails" key must
            // match the one used to read the extra back.
            intent.putExtra("deviceDetails", deviceDetails as Serializable)
            context.startActivity(intent)
        }
    }
    */
    /* Repeated in the former part .4; the declaration above is the one in use:

    private var smartDialog: BaseDialog? = null
    */
    /* Repeated in the former part .4; the declaration above is the one in use:
    /**
     * Maps each temperature label shown on screen to the tempType value sent to the device.
     */
    private var cycleTempList = arrayListOf<HdTempBean>()
    */

    fun setCycleModeData() {
        // setCycleModeData sends work mode 3 with the hot phase code and seconds, followed by the
        // cold phase code and seconds. It sends nothing while disconnected, and the picker labels
        // keep their edits even then.
        val isConnect = BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
        if (!isConnect) {
            return
        }

        // Each label is matched against the tempStr values in the table; a label that matches no
        // entry leaves its value at 0.
        var hotTemp = 0
        var coldTemp = 0
        for (item in cycleTempList) {
            if (item.tempStr == mBinding.tvCycleTempHotState.text) {
                hotTemp = item.tempType
            }

            if (item.tempStr == mBinding.tvCycleTempColdState.text) {
                coldTemp = item.tempType
            }
        }

        // The time labels end with a unit character, which is cut off before parsing
        val hotTemperature = mBinding.tvCycleTempHotTime.text
            .substring(0, mBinding.tvCycleTempHotTime.text.length - 1)
            .trim().toInt()
        // Example: a cold time label of "6s" loses its last character and parses to 6.
        val coldTemperature = mBinding.tvCycleTempColdTime.text
            .substring(0, mBinding.tvCycleTempColdTime.text.length - 1)
            .trim().toInt()
        // On a confirmed reply, the cached bean takes the sent values on the UI thread; the labels
        // already show them.
        HdDataCommandManager.getInstance()!!.sendCycleData(
            3, hotTemp, hotTemperature, coldTemp, coldTemperature,
            mViewModel.deviceDetailsData.value?.deviceMac
        ) { isSynchronized, _ ->
            if (isSynchronized) {
                runOnUiThread {
                    (mViewModel.hdDeviceInfoData.value as? HdDeviceInfoBean)?.hotWindTemp = hotTemp
                    (mViewModel.hdDeviceInfoData.value as? HdDeviceInfoBean)?.hotWindTime =
                        hotTemperature
                    (mViewModel.hdDeviceInfoData.value as? HdDeviceInfoBean)?.coldWindTemp = coldTemp
                    (mViewModel.hdDeviceInfoData.value as? HdDeviceInfoBean)?.coldWindTime =
                        coldTemperature
                }
            }
        }
    }

    /**
     * Sends the lock state with no connection check; the lock icon and text change only on a
     * confirmed reply.
     */
    private fun setChildLock(childLock: Boolean) {
        HdDataCommandManager.getInstance()!!.sendChildLock(
            childLock,
            mViewModel.deviceDetailsData.value?.deviceMac
        ) { isSynchronized, _ ->
            if (isSynchronized) {
                refreshChildLock(childLock)
            }
        }
    }

    /**
     * refreshWorkMode applies a work mode: 0 is standard, 1 and 2 are the smart modes shown with
     * hd_smart_mode_child and hd_smart_mode_hair_care, and 3 is cycle. The bean and workMode are
     * written at once, and the view changes go through runOnUiThread.
     */
    private fun refreshWorkMode(workMode: Int) {
        // Work mode
        (mViewModel.hdDeviceInfoData.value as? HdDeviceInfoBean)?.workMode = workMode
        mViewModel.workMode.set(workMode)
        // Entering standard mode records that mode together with the bean's current wind
        // temperature mode and value, each defaulting to 0 when there is no bean; onStop uploads
        // these.
        if (workMode == 0) {
            mViewModel.setRecordingStandardMode(true)
            mViewModel.setStandardWindTempMode((mViewModel.hdDeviceInfoData.value as? HdDeviceInfoBean)?.windTempMode
                                                   ?: 0)
            mViewModel.setStandardWindTempValue((mViewModel.hdDeviceInfoData.value as? HdDeviceInfoBean)?.windTemp
                                                    ?: 0)
        }

        runOnUiThread {
            // Any open mode picker is closed, because the mode it was opened for is out of date.
            if (smartDialog != null && smartDialog!!.isShowing) {
                smartDialog?.dismiss()
            }

            when (workMode) {
                // Standard mode: the state block and control title come back, the lower panel
                // follows whichever title is selected, and the cycle panel and cycle animation are
                // hidden.
                0 -> {
                    //关闭智能模式
                    mBinding.layoutHdState.visibility = View.VISIBLE
                    mBinding.layoutSmartModeState.visibility = View.GONE
                    mBinding.layoutControlTitle.visibility = View.VISIBLE
                    mBinding.layoutChildLock.visibility = View.GONE
                    if (mBinding.tvWindSpeedTitle.isSelected) {
                        mBinding.layoutWindSpeed.visibility = View.VISIBLE
                        mBinding.layoutWindTemp.visibility = View.GONE
                    } else {
                        mBinding.layoutWindSpeed.visibility = View.GONE
                        mBinding.layoutWindTemp.visibility = View.VISIBLE
                    }

                    mBinding.tvEnterSmartMode.setText(R.string.enter_smart_mode)

                    //取消循环模式设置界面
                    mBinding.layoutCycleSetting.visibility = View.GONE

                    mBinding.layoutControl.visibility = View.VISIBLE
                    mBinding.tvQuitSmartMode.visibility = View.GONE

                    mBinding.layoutHdCycleAnime.visibility = View.GONE
                    mBinding.imvHdCycle.visibility = View.GONE
                }

                // Child mode hides the speed and temperature panels, shows the child lock and the
                // quit button, and shows the current gear and level in the smart mode line.
                1 -> {
                    //儿童模式
                    mBinding.tvHdSmartMode.setText(R.string.hd_smart_mode_child)
                    mBinding.layoutHdState.visibility = View.INVISIBLE
                    mBinding.layoutSmartModeState.visibility = View.VISIBLE
                    mBinding.layoutControlTitle.visibility = View.GONE
                    mBinding.layoutChildLock.visibility = View.VISIBLE
                    mBinding.layoutWindSpeed.visibility = View.GONE
                    mBinding.layoutWindTemp.visibility = View.GONE
                    mBinding.tvEnterSmartMode.setText(R.string.hd_smart_mode_switch)

                    //取消循环模式设置界面
                    mBinding.layoutCycleSetting.visibility = View.GONE

                    mBinding.tvQuitSmartMode.visibility = View.VISIBLE
                    // The summary reads the view model's gear and level. For example, gear 2 with
                    // level 0 gives the hd_gear_2 text followed by the hd_wind_speed_low text in
                    // corner brackets, and unknown values give empty parts.
                    var speedGear = ""
                    when (mViewModel.speedGear.get()) {
                        1 -> speedGear = getString(R.string.hd_gear_1)
                        2 -> speedGear = getString(R.string.hd_gear_2)
                    }

                    var windSpeed = ""
                    when (mViewModel.windSpeed.get()) {
                        0 -> windSpeed = getString(R.string.hd_wind_speed_low)
                        1 -> windSpeed = getString(R.string.hd_wind_speed_high)
                    }
                    mBinding.tvHdSmartModeState.text = speedGear + "「" + windSpeed + "」"
                    mBinding.layoutControl.visibility = View.VISIBLE

                    mBinding.layoutHdCycleAnime.visibility = View.GONE
                    mBinding.imvHdCycle.visibility = View.GONE
                    // The gear image is set 310 ms later, after any 300 ms background post that
                    // refreshWindTemp or refreshWindSpeed queued just before, and it reads
                    // speedGear at that time.
                    Handler().postDelayed({
                        when (mViewModel.speedGear.get()) {
                            1 -> mBinding.imvHd.background = getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_1)
                            2 -> mBinding.imvHd.background = getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_2)
                        }
                    }, 310)
                }

                // Hair care mode is laid out like child mode, except that the child lock stays
                // hidden and the whole control area is hidden too.
                2 -> {
                    //护发模式
                    mBinding.tvHdSmartMode.setText(R.string.hd_smart_mode_hair_care)
                    mBinding.layoutHdState.visibility = View.INVISIBLE
                    mBinding.layoutSmartModeState.visibility = View.VISIBLE
                    mBinding.layoutControlTitle.visibility = View.GONE
                    mBinding.layoutChildLock.visibility = View.GONE
                    mBinding.layoutWindSpeed.visibility = View.GONE
                    mBinding.layoutWindTemp.visibility = View.GONE
                    mBinding.tvEnterSmartMode.setText(R.string.hd_smart_mode_switch)

                    //取消循环模式设置界面
                    mBinding.layoutCycleSetting.visibility = View.GONE

                    mBinding.tvQuitSmartMode.visibility = View.VISIBLE
                    var speedGear = ""
                    when (mViewModel.speedGear.get()) {
                        1 -> speedGear = getString(R.string.hd_gear_1)
                        2 -> speedGear = getString(R.string.hd_gear_2)
                    }

                    var windSpeed = ""
                    when (mViewModel.windSpeed.get()) {
                        0 -> windSpeed = getString(R.string.hd_wind_speed_low)
                        1 -> windSpeed = getString(R.string.hd_wind_speed_high)
                    }
                    mBinding.tvHdSmartModeState.text = speedGear + "「" + windSpeed + "」"

                    mBinding.layoutControl.visibility = View.GONE

                    mBinding.layoutHdCycleAnime.visibility = View.GONE
                    mBinding.imvHdCycle.visibility = View.GONE
                    Handler().postDelayed({
                        when (mViewModel.speedGear.get()) {
                            1 -> mBinding.imvHd.background = getDrawable(R.mipmap.ic_hd_hair_care_gear_1)
                            2 -> mBinding.imvHd.background = getDrawable(R.mipmap.ic_hd_hair_care_gear_2)
                        }
                    }, 310)
                }

                // Cycle mode reveals the cycle settings panel and the cycle animation views; it
                // sets no image on imvHd.
                3 -> {
                    //循环模式
                    mBinding.tvHdSmartMode.setText(R.string.hd_smart_mode_cycle)
                    mBinding.layoutHdState.visibility = View.INVISIBLE
                    mBinding.layoutSmartModeState.visibility = View.VISIBLE
                    mBinding.layoutControlTitle.visibility = View.GONE
                    mBinding.layoutChildLock.visibility = View.GONE
                    mBinding.layoutWindSpeed.visibility = View.GONE
                    mBinding.layoutWindTemp.visibility = View.GONE
                    mBinding.tvEnterSmartMode.setText(R.string.hd_smart_mode_switch)

                    //显示设置循环模式的界面
                    mBinding.layoutCycleSetting.visibility = View.VISIBLE

                    mBinding.tvQuitSmartMode.visibility = View.VISIBLE
                    var speedGear = ""
                    when (mViewModel.speedGear.get()) {
                        1 -> speedGear = getString(R.string.hd_gear_1)
                        2 -> speedGear = getString(R.string.hd_gear_2)
                    }

                    var windSpeed = ""
                    when (mViewModel.windSpeed.get()) {
                        0 -> windSpeed = getString(R.string.hd_wind_speed_low)
                        1 -> windSpeed = getString(R.string.hd_wind_speed_high)
                    }
                    mBinding.tvHdSmartModeState.text = speedGear + "「" + windSpeed + "」"

                    mBinding.layoutControl.visibility = View.VISIBLE

                    mBinding.layoutHdCycleAnime.visibility = View.VISIBLE
                    mBinding.imvHdCycle.visibility = View.VISIBLE
                }
            }
        }
    }
    /* Repeated in the former part .5; the declaration above is the one in use:

    private var smartDialog: BaseDialog?= null
    */
    /* Repeated in the former part .5; the declaration above is the one in use:
    private val cycleTempList = ArrayList<HdTempBean>()
    */

    private fun refreshChildLock(childLock: Boolean){
        // The bean and the observable are updated right away, and the views follow on the UI
        // thread.
        mViewModel.hdDeviceInfoData.value?.childLock = childLock
        mViewModel.childLock.set(childLock)
        runOnUiThread {
            if (smartDialog != null && smartDialog!!.isShowing){
                smartDialog!!.dismiss()
            }
            // The text names the action the tap will perform, so a locked device shows
            // hd_child_unlock.
            if (childLock){
                mBinding.imvChildLock.setImageResource(R.mipmap.ic_hd_lock)
                mBinding.tvChildLock.setText(R.string.hd_child_unlock)
            }else{
                mBinding.imvChildLock.setImageResource(R.mipmap.ic_hd_unlock)
                mBinding.tvChildLock.setText(R.string.hd_child_lock)
            }
        }
    }

    /**
     * showCycleTimeSelect opens a wheel from 2s to 10s with the label's current value preselected:
     * "5s" gives 5 - 2 = 3, the fourth entry. Values below 2 clamp to the first entry, so "1s"
     * gives -1 and then 0.
     */
    private fun showCycleTimeSelect(tv: TextView){
        // The text is the seconds value followed by "s"; options start at 2s
        var index = tv.text.subSequence(0, tv.text.length-1).toString().trim().toInt()-2
        if (index < 0){
            index = 0
        }
        // Nine entries, "2s" through "10s", in the same format the labels use, so the chosen
        // string can be written straight into tv.
        val values = ArrayList<String>()
        for (i in 2 .. 10){
            values.add("${i}s")
        }
        AppPopupUtils.showOptionWheelSelect(values, values[index], index, object : PopupOptionWheelSelect.OnClickListener{
            override fun onValueSelect(value: String, position: Int) {
                // Selections are refused while the view model's execute flag is set.
                if (mViewModel.execute.get()){
                    UtilToastUtils.showShort(R.string.tips_is_working)
                    return
                }
                tv.text = value
                when (tv.id) {
                    R.id.tvDefrostCycle -> mViewModel.defrostLastTime.set(Integer.valueOf(value.substring(0, value.length-1)))
                    R.id.tvMistCycleTime -> mViewModel.mistLastTime.set(Integer.valueOf(value.substring(0, value.length-1)))
                    R.id.tvHumidityCycle -> mViewModel.humidityLastTime.set(Integer.valueOf(value.substring(0, value.length-1)))
                    R.id.tvSterilizeCycle -> mViewModel.sterilizeLastTime.set(Integer.valueOf(value.substring(0, value.length-1)))
                }
                // setCycleModeData reads both times and temperatures from the labels, so the
                // device gets the new value together with the unchanged ones.
                setCycleModeData()
            }
        })
    }

    /**
     * showCycleTempSelect offers a slice of cycleTempList: cycle 0 gets entries 5 and 6, and any
     * other value gets entries 0 to 4. The popup starts at index 0 of the slice, and the chosen
     * tempStr replaces targetTv's text.
     */
    private fun showCycleTempSelect(targetTv: TextView, otherTv: TextView, cycle: Int){
        var defTempBeans = ArrayList<HdTempBean>()
        when(cycle){
            0 ->{
                defTempBeans.addAll(cycleTempList.slice(5..6))
            }
            else ->{
                defTempBeans.addAll(cycleTempList.slice(0..4))
            }
        }

        AppPopupUtils.showHdTempSelect(defTempBeans, 0, object : PopupHdTempSelect.OnClickListener {
            override fun onValueSelect(tempBean: HdTempBean) {
                // Same execute gate as the time picker.
                if (mViewModel.execute.get()) {
                    UtilToastUtils.showShort(R.string.tips_is_working)
                    return
                }
                targetTv.text = tempBean.tempStr
                when (targetTv.id) {
                    R.id.tvDefrostTemp -> {
                        mViewModel.defrostTemp.set(tempBean.tempValue!!)
                        if (mViewModel.defrostTemp.get() > mViewModel.humidityTemp.get()){
                            mViewModel.defrostTemp.set(tempBean.tempValueCelsius!!)
                            mViewModel.humidityTemp.set(tempBean.tempValueFahrenheit!!)
                            checkedTempBean(64, tempBean)
                        }
                    }
                    R.id.tvHumidityTemp -> {
                        mViewModel.humidityTemp.set(tempBean.tempValue!!)
                        if (mViewModel.defrostTemp.get() > mViewModel.humidityTemp.get()){
                            mViewModel.defrostTemp.set(tempBean.tempValueFahrenheit!!)
                            mViewModel.humidityTemp.set(tempBean.tempValueCelsius!!)
                            checkedTempBean(63, tempBean)
                        }
                    }
                }
                // Sends the new cycle settings whether or not a branch above matched targetTv.
                setCycleModeData()
            }
        })
    }

    /**
     * showDustRemind shows the dust cleaning reminder once. It returns unless this screen is on
     * top, a bean is loaded and the stored flag for this MAC is set, and it clears the flag before
     * showing. The message uses the bean's dustCleanTime divided by 60, so 180 shows 3; the
     * parameter is not read.
     */
    private fun showDustRemind(totalDustTime: Int) {
        if (ActivityUtils.getTopActivity() != this) return
        if (mViewModel.hdDeviceInfoData.value == null) return
        if (!CurrentDevice.getDustRemind(mViewModel.deviceDetailsData.value?.deviceMac!!)){
            return
        }
        CurrentDevice.setDustRemind(mViewModel.deviceDetailsData.value?.deviceMac!!, false)
        runOnUiThread {
            NativeDialogUtils.show(this,
                getString(R.string.clean_dust_remind_tip, (mViewModel.hdDeviceInfoData.value!!.dustCleanTime/60)),
                "", getString(R.string.clean_dust_already), getString(R.string.clean_dust_help), false,object : NativeDialogUtils.DialogCallback {
                    // Confirm opens help page 0, and cancel is the answer that the dust is already
                    // cleaned.
                    override fun onConfirm() = onCallback(2)
                    override fun onCancel() = onCallback(1)
                    fun onCallback(result: Int?) {
                        when (result) {
                            2//see
                            -> jumpToHelp(0)
                            // Restarts the dust timer: nowCleanTime becomes 0, specialTime becomes
                            // the current full time and dustTime becomes 60, then setCleanTime
                            // runs and cleanDust is set.
                            1 -> {    //already
                                mViewModel.hdDeviceInfoData.value?.nowCleanTime = 0    //开始定时除尘
                                mViewModel.hdDeviceInfoData.value?.specialTime = DateUtils.date2FullTime()
                                mViewModel.dustTime.set(60)
                                mViewModel.setCleanTime()
                                mViewModel.cleanDust.set(true)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Same one-shot pattern as showDustRemind, for the nourish reminder, using the bean's
     * nourishTime with no conversion.
     */
    private fun showNourishRemind(filterTime: Int) {
        if (ActivityUtils.getTopActivity() != this) return
        if (mViewModel.hdDeviceInfoData.value == null) return
        if (!CurrentDevice.getNourishRemind(mViewModel.deviceDetailsData.value?.deviceMac!!)){
            return
        }
        CurrentDevice.setNourishRemind(mViewModel.deviceDetailsData.value?.deviceMac!!, false)
        runOnUiThread {

            NativeDialogUtils.show(this,
                getString(R.string.hd_nourish_remind_tip, (mViewModel.hdDeviceInfoData.value!!.nourishTime)),
                "", getString(R.string.hd_nourish_replace_already), getString(R.string.hd_nourish_replace_help), false,object : NativeDialogUtils.DialogCallback {
                    override fun onConfirm() = onCallback(2)
                    override fun onCancel() = onCallback(1)
                    fun onCallback(result: Int?) {
                        when (result) {
                            2//see
                            -> jumpToHelp(1)
                            // Resets the nourish counter in the bean and in nourish, stamps
                            // specialTime with the short time format, and then calls
                            // setNourishTime.
                            1 -> {
                                mViewModel.hdDeviceInfoData.value?.nourishTime = 0
                                mViewModel.hdDeviceInfoData.value?.specialTime = DateUtils.date2ShortTime()
                                mViewModel.nourish.set("0")
                                // Reassigning the same bean makes the LiveData notify its
                                // observers of the in-place edits above.
                                mViewModel.hdDeviceInfoData.value = mViewModel.hdDeviceInfoData.value
                                mViewModel.setNourishTime()
                            }
                        }
                    }
                })
        }
    }
    /* Repeated in the former part .6; the declaration above is the one in use:

    /**
     * Kept so that a wind temperature update can close it. Null means no dialog has been assigned.
     */
    private var smartDialog: BaseDialog? = null
    */

    /**
     * 调整风温档位
     */
    private fun refreshWindTemp(tempMode: Int, tempValue: Int) {
        // The cached bean is patched in place and the observables are set before any view work, so
        // code that reads them right after this call sees the new values.
        mViewModel.hdDeviceInfoData.value?.windTempMode = tempMode
        mViewModel.hdDeviceInfoData.value?.windTemp = tempValue

        mViewModel.windTempMode.set(tempMode)
        mViewModel.windTemp.set(tempValue)
        // In standard mode each temperature change is recorded for the upload in onStop; smart
        // modes leave the recorded values alone.
        if (mViewModel.hdDeviceInfoData.value?.workMode == 0) {
           mViewModel.setRecordingStandardMode(true)
           mViewModel.setStandardWindTempMode(tempMode)
           mViewModel.setStandardWindTempValue(tempValue)
        }
        runOnUiThread {
            if (smartDialog != null && smartDialog!!.isShowing) {
                smartDialog?.dismiss()
            }
            when (tempMode) {
                // Mode 0, cold: no level text, both tab indicators off, and the cold label
                // selected and black.
                0 -> {
                    mBinding.tvHdWindTemp.setText(R.string.hd_temp_1)
                    // 档位状态
                    mBinding.tvHdWindTempState.text = "--"

                    //温暖档
                    mBinding.windTempWarmTab.setDrawIndicator(false)
                    mBinding.windTempWarmTab.invalidate()

                    // 较热档
                    mBinding.windTempHotTab.setDrawIndicator(false)
                    mBinding.windTempHotTab.invalidate()

                    // 冷风
                    mBinding.windTempCold.isSelected = true
                    mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempCold.setTextColor(getColor(R.color.black))
                    //   冷风启动   适配动画挡位
                    if (mViewModel.hdDeviceInfoData.value?.workMode == 0) {
                        //   标准模式风速变化
                        Handler().postDelayed({
                            // After 300 ms the cold speed drawable for the current gear becomes
                            // the background, with an unknown gear falling back to gear 1. The
                            // drawable is set but not started here.
                            mBinding.imvHd.background =
                                when (mViewModel.speedGear.get()) {
                                    1 -> {
                                        getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1)
                                    }
                                    2 -> getDrawable(R.drawable.anim_hd_cold_speed_change_gear_2)
                                    else -> getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1)
                                }
                        }, 300)
                    }
                }
                // Mode 1, warm: tempValue 0 to 2 picks the level text, the warm tab item and the
                // black label.
                1 -> {
                    // 温暖档Tab
                    mBinding.tvHdWindTemp.setText(R.string.hd_temp_2)

                    when (tempValue) {
                        0 -> {
                            mBinding.tvHdWindTempState.setText(R.string.hd_warm_low)
                            mBinding.windTempWarmTab.setCurrentItem(0)

                            mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmLow.setTextColor(getColor(R.color.black))
                            mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                        }
                        1 -> {
                            mBinding.tvHdWindTempState.setText(R.string.hd_warm_middle)
                            mBinding.windTempWarmTab.setCurrentItem(1)

                            mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.black))
                            mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                        }
                        2 -> {
                            mBinding.tvHdWindTempState.setText(R.string.hd_warm_high)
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

                    // 档位指示器
                    mBinding.windTempWarmTab.setDrawIndicator(true)
                    mBinding.windTempWarmTab.invalidate()

                    //其他档位Tab
                    mBinding.windTempHotTab.setDrawIndicator(false)
                    mBinding.windTempHotTab.invalidate()

                    // 冷风
                    mBinding.windTempCold.isSelected = false
                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))

                    // Warm counterpart of the cold case, picking the warm speed drawable for the
                    // gear after 300 ms.
                    if (mViewModel.hdDeviceInfoData.value?.workMode == 0) {
                        //  标准模式风速变化
                        Handler().postDelayed({
                            mBinding.imvHd.background =
                                when (mViewModel.speedGear.get()) {
                                    1 -> getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1)
                                    2 -> getDrawable(R.drawable.anim_hd_warm_speed_change_gear_2)
                                    else -> getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1)
                                }
                        }, 300)
                    }
                }
                // Mode 2, hot: the same layout as warm, using the hot tab, hot labels and hot
                // drawables.
                2 -> {
                    // 较热档Tab
                    mBinding.tvHdWindTemp.setText(R.string.hd_temp_3)

                    when (tempValue) {
                        0 -> {

                            mBinding.tvHdWindTempState.setText(R.string.hd_hot_low)
                            mBinding.windTempHotTab.setCurrentItem(0)

                            mBinding.windTempHotLow.setTextColor(getColor(R.color.black))
                            mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                        }
                        1 -> {
                            mBinding.tvHdWindTempState.setText(R.string.hd_hot_middle)
                            mBinding.windTempHotTab.setCurrentItem(1)

                            mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempHotMiddle.setTextColor(getColor(R.color.black))
                            mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                        }
                        2 -> {
                            mBinding.tvHdWindTempState.setText(R.string.hd_hot_high)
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

                    // 其他档位Tab
                    mBinding.windTempWarmTab.setDrawIndicator(false)
                    mBinding.windTempWarmTab.invalidate()

                    // 档位指示器
                    mBinding.windTempHotTab.setDrawIndicator(true)
                    mBinding.windTempHotTab.invalidate()

                    // 冷风
                    mBinding.windTempCold.isSelected = false
                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))

                    if (mViewModel.hdDeviceInfoData.value?.workMode == 0) {
                        //                 标准模式风速变化
                        Handler().postDelayed({
                            mBinding.imvHd.background =
                                when (mViewModel.speedGear.get()) {
                                    1 -> getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1)
                                    2 -> getDrawable(R.drawable.anim_hd_hot_speed_change_gear_2)
                                    else -> getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1)
                                }
                        }, 300)
                    }
                }

            }
        }
    }
    /* Repeated in the former part .7; the declaration above is the one in use:

    private var cycleTempList = ArrayList<HdTempBean>()
    */
    /* Repeated in the former part .7; the declaration above is the one in use:

    private var smartDialog: BaseDialog? = null
    */

    private fun refreshWindSpeed(speedGear: Int, windSpeedValue: Int) {
        // refreshWindSpeed writes gear and level to the bean and the observables first, then
        // repaints on the UI thread. It also rewrites the smart mode summary line, so that line
        // stays current while a smart mode is shown.
        mViewModel.let { viewModel ->
            viewModel.hdDeviceInfoData.value?.windSpeedGear = speedGear
            viewModel.hdDeviceInfoData.value?.windSpeed = windSpeedValue
            viewModel.speedGear.set(speedGear)
            viewModel.windSpeed.set(windSpeedValue)
        }
        runOnUiThread {
            smartDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            // Only gears 1 and 2 are handled; any other gear updates the stored values but, apart
            // from closing the mode picker, leaves the views unchanged.
            when (speedGear) {
                1 -> {
                    mBinding.tvHdWindGear.setText(R.string.hd_gear_1)
                    when (windSpeedValue) {
                        0 -> {
                            mBinding.tvHdWindSpeedState.setText(R.string.hd_wind_speed_low)
                            mBinding.tvHdSmartModeState.text = "${getString(R.string.hd_gear_1)}「${getString(R.string.hd_wind_speed_low)}」"
                            mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.black))
                            mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                        }

                        1 -> {
                            mBinding.tvHdWindSpeedState.setText(R.string.hd_wind_speed_high)
                            mBinding.tvHdSmartModeState.text = "${getString(R.string.hd_gear_1)}「${getString(R.string.hd_wind_speed_high)}」"
                            mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1High.setTextColor(getColor(R.color.black))
                            mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                        }
                    }

                    // The gear's tab gets the level as its item and the indicator, and the other
                    // gear's indicator is turned off.
                    mBinding.windSpeedGear1Tab.setCurrentItem(windSpeedValue)
                    mBinding.windSpeedGear1Tab.setDrawIndicator(true)
                    mBinding.windSpeedGear1Tab.invalidate()
                    mBinding.windSpeedGear2Tab.setDrawIndicator(false)
                    mBinding.windSpeedGear2Tab.invalidate()
                    // The cycle animation overlay shows the image for this gear.
                    mBinding.imvHdCycle.setImageResource(R.mipmap.ic_hd_anime_gear_1)
                    // The background depends on the bean's work mode. Standard mode sets, after
                    // 300 ms, the speed drawable for the temperature mode (1 warm, 2 hot, anything
                    // else cold). Child and hair care modes set their gear images at once, and
                    // cycle mode leaves the background as it is.
                    mViewModel.hdDeviceInfoData.value?.let {
                        if (it.workMode == 0) {
                            Handler().postDelayed({
                                mBinding.imvHd.background = when (mViewModel.windTempMode.get()) {
                                    1 -> getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1)
                                    2 -> getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1)
                                    else -> getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1)
                                }
                            }, 300)
                        } else if (it.workMode == 1) {
                            mBinding.imvHd.background = getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_1)
                        } else if (it.workMode == 2) {
                            mBinding.imvHd.background = getDrawable(R.mipmap.ic_hd_hair_care_gear_1)
                        }
                    }
                }

                2 -> {
                    mBinding.tvHdWindGear.setText(R.string.hd_gear_2)
                    when (windSpeedValue) {
                        0 -> {
                            mBinding.tvHdWindSpeedState.setText(R.string.hd_wind_speed_low)
                            mBinding.tvHdSmartModeState.text = "${getString(R.string.hd_gear_2)}「${getString(R.string.hd_wind_speed_low)}」"
                            mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.black))
                            mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                        }

                        1 -> {
                            mBinding.tvHdWindSpeedState.setText(R.string.hd_wind_speed_high)
                            mBinding.tvHdSmartModeState.text = "${getString(R.string.hd_gear_2)}「${getString(R.string.hd_wind_speed_high)}」"
                            mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2High.setTextColor(getColor(R.color.black))
                        }
                    }
                    // Gear 2 mirrors gear 1, with the indicators swapped.
                    mBinding.windSpeedGear1Tab.setDrawIndicator(false)
                    mBinding.windSpeedGear1Tab.invalidate()
                    mBinding.windSpeedGear2Tab.setCurrentItem(windSpeedValue)
                    mBinding.windSpeedGear2Tab.setDrawIndicator(true)
                    mBinding.windSpeedGear2Tab.invalidate()
                    mBinding.imvHdCycle.setImageResource(R.mipmap.ic_hd_anime_gear_2)
                    mViewModel.hdDeviceInfoData.value?.let {
                        if (it.workMode == 0) {
                            Handler().postDelayed({
                                mBinding.imvHd.background = when (mViewModel.windTempMode.get()) {
                                    1 -> getDrawable(R.drawable.anim_hd_warm_speed_change_gear_2)
                                    2 -> getDrawable(R.drawable.anim_hd_hot_speed_change_gear_2)
                                    else -> getDrawable(R.drawable.anim_hd_cold_speed_change_gear_2)
                                }
                            }, 300)
                        } else if (it.workMode == 1) {
                            mBinding.imvHd.background = getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_2)
                        } else if (it.workMode == 2) {
                            mBinding.imvHd.background = getDrawable(R.mipmap.ic_hd_hair_care_gear_2)
                        }
                    }
                }
            }
        }
    }

    /**
     * refreshCycleMode stores the four cycle values in the bean and shows them. Device temperature
     * value v is shown as cycleTempList[6 - v], so 0 shows the last entry and 6 the first; values
     * outside 0 to 6 leave the label unchanged. Times are shown as the number plus "s", the format
     * that setCycleModeData and showCycleTimeSelect parse.
     */
    private fun refreshCycleMode(hotTemp: Int, hotTime: Int, coldTemp: Int, coldTime: Int) {
        runOnUiThread {
            mViewModel.hdDeviceInfoData.value?.hotWindTemp = hotTemp
            mViewModel.hdDeviceInfoData.value?.hotWindTime = hotTime
            mViewModel.hdDeviceInfoData.value?.coldWindTemp = coldTemp
            mViewModel.hdDeviceInfoData.value?.coldWindTime = coldTime
            when (hotTemp) {
                0 -> mBinding.tvCycleTempHotState.text = cycleTempList[6].tempStr
                1 -> mBinding.tvCycleTempHotState.text = cycleTempList[5].tempStr
                2 -> mBinding.tvCycleTempHotState.text = cycleTempList[4].tempStr
                3 -> mBinding.tvCycleTempHotState.text = cycleTempList[3].tempStr
                4 -> mBinding.tvCycleTempHotState.text = cycleTempList[2].tempStr
                5 -> mBinding.tvCycleTempHotState.text = cycleTempList[1].tempStr
                6 -> mBinding.tvCycleTempHotState.text = cycleTempList[0].tempStr
            }
            mBinding.tvCycleTempHotTime.text = "${hotTime}s"

            when (coldTemp) {
                0 -> mBinding.tvCycleTempColdState.text = cycleTempList[6].tempStr
                1 -> mBinding.tvCycleTempColdState.text = cycleTempList[5].tempStr
                2 -> mBinding.tvCycleTempColdState.text = cycleTempList[4].tempStr
                3 -> mBinding.tvCycleTempColdState.text = cycleTempList[3].tempStr
                4 -> mBinding.tvCycleTempColdState.text = cycleTempList[2].tempStr
                5 -> mBinding.tvCycleTempColdState.text = cycleTempList[1].tempStr
                6 -> mBinding.tvCycleTempColdState.text = cycleTempList[0].tempStr
            }
            mBinding.tvCycleTempColdTime.text = "${coldTime}s"
        }
    }

    /**
     * The hot and warm level animations pick the gear 1 drawable for gear 1 and the gear 2
     * drawable for anything else, including no gear yet, then start it on imvHd.
     */
    private fun showHotChange() {
        val animationDrawable = when (mViewModel.speedGear.get()) {
            1 -> getDrawable(R.drawable.anim_hd_wind_temp_hot_gear_1) as AnimationDrawable

            else -> getDrawable(R.drawable.anim_hd_wind_temp_hot_gear_2) as AnimationDrawable
        }
        mBinding.imvHd.background = animationDrawable
        animationDrawable.start()
    }

    /**
     * Warm counterpart of showHotChange, with the same gear rule.
     */
    private fun showWarmChange() {
        val animationDrawable = when (mViewModel.speedGear.get()) {
            1 -> getDrawable(R.drawable.anim_hd_wind_temp_warm_gear_1) as AnimationDrawable

            else -> getDrawable(R.drawable.anim_hd_wind_temp_warm_gear_2) as AnimationDrawable
        }
        mBinding.imvHd.background = animationDrawable
        animationDrawable.start()
    }

    /**
     * Speed change animation for hot mode, chosen by gear in the same way and started at once,
     * whereas the delayed backgrounds in the refresh methods are set without being started.
     */
    private fun showHotSpeedChange() {
        val animationDrawable = when (mViewModel.speedGear.get()) {
            1 -> getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1) as AnimationDrawable

            else -> getDrawable(R.drawable.anim_hd_hot_speed_change_gear_2) as AnimationDrawable
        }
        mBinding.imvHd.background = animationDrawable
        animationDrawable.start()
    }
    /* Repeated in the former part .8; the declaration above is the one in use:

    private var firstUploadProperty: Boolean = false
    */

    private fun showWarmSpeedChange() {
        // A gear other than 1, or no gear, selects the gear 2 animation.
        val animDrawable: AnimationDrawable = if (getMViewModel().getSpeedGear().get() != 1) {
            getDrawable(R.drawable.anim_hd_warm_speed_change_gear_2) as AnimationDrawable
        } else {
            getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1) as AnimationDrawable
        }
        mBinding.imvHd.background = animDrawable
        animDrawable.start()
    }

    /**
     * Cold counterpart of showWarmSpeedChange, with the same gear rule.
     */
    private fun showColdSpeedChange() {
        val animDrawable: AnimationDrawable = if (getMViewModel().getSpeedGear().get() != 1) {
            getDrawable(R.drawable.anim_hd_cold_speed_change_gear_2) as AnimationDrawable
        } else {
            getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1) as AnimationDrawable
        }
        mBinding.imvHd.background = animDrawable
        animDrawable.start()
    }

    /**
     * setDisconnectedUi clears the dust and nourish reminder flags for a known device, so
     * showDustRemind and showNourishRemind stay silent until the flags are set again; null skips
     * this. The controls are dimmed to 0.4 and covered by the mask, the cycle views are hidden,
     * the disconnect image is shown and the connect bar offers to connect.
     */
    private fun setDisconnectedUi(bleDevice: BleDevice?) {
        runOnUiThread {
            if (bleDevice != null) {
                CurrentDevice.setDustRemind(bleDevice.mac, false)
                CurrentDevice.setNourishRemind(bleDevice.mac, false)
            }
            mBinding.mask.visibility = View.VISIBLE
            mBinding.layoutControl.alpha = 0.4f
            mBinding.tvEnterSmartMode.alpha = 0.4f
            mBinding.layoutHdState.alpha = 0.4f
            mBinding.layoutSmartModeState.alpha = 0.4f
            mBinding.tvQuitSmartMode.alpha = 0.4f
            mBinding.layoutHdCycleAnime.visibility = View.GONE
            mBinding.imvHdCycle.visibility = View.GONE
            mBinding.imvHd.background =
                AppCompatResources.getDrawable(this, R.mipmap.ic_hd_disconnect)
            mBinding.layoutBleConnect.visibility = View.VISIBLE
            mBinding.tvBleConnectState.setText(R.string.ble_disconnected)
            mBinding.tvBleConnect.setText(R.string.ble_connect)
            mBinding.tvBleConnect.setTextColor(getColor(R.color.color_3b82f6))
        }
    }

    /**
     * Undoes the dimming and the mask and hides the connect bar. It does not restore the cycle
     * views or the device image; those are set again when the device state is next refreshed.
     */
    private fun setConnectedUi(bleDevice: BleDevice?) {
        runOnUiThread {
            mBinding.mask.visibility = View.GONE
            mBinding.layoutControl.alpha = 1f
            mBinding.tvEnterSmartMode.alpha = 1f
            mBinding.layoutHdState.alpha = 1f
            mBinding.layoutSmartModeState.alpha = 1f
            mBinding.tvQuitSmartMode.alpha = 1f
            mBinding.layoutBleConnect.visibility = View.GONE
        }
    }

    /**
     * Code 0 means no fault and shows nothing. Codes 69, 70, 71 and 35 have their own tip strings,
     * and any other code gets error_code_tip_3.
     */
    private fun showErrorTip(code: Int) {
        if (code == 0) return
        when (code) {
            69 -> {
                ToastUtils.showTips(R.string.error_code_tip_1)
            }

            70 -> {
                ToastUtils.showTips(R.string.error_code_tip_2)
            }

            71 -> {
                ToastUtils.showTips(R.string.error_code_tip_5)
            }

            35 -> {
                ToastUtils.showTips(R.string.error_code_tip_4)
            }

            else -> {
                ToastUtils.showTips(R.string.error_code_tip_3)
            }
        }
    }

    /**
     * Spins imvLoading about its centre, one full turn per 1000 ms at constant speed, repeating
     * until stopLoading clears the animation.
     */
    private fun startLoading() {
        val animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 1000
        animation.repeatCount = Animation.INFINITE
        animation.interpolator = LinearInterpolator() // 均匀速度
        animation.fillAfter = true // 保持最后状态
        animation.fillBefore = true

        mBinding.imvLoading.startAnimation(animation)

    }

    private fun stopLoading() {
        mBinding.imvLoading.clearAnimation()
    }
    /* Repeated in the former part .8; the declaration above is the one in use:
    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd51ControlsActivity::class.java)
            // The "deviceDetails" key must match the key the screen reads back.
            intent.putExtra("deviceDetails", deviceDetails)
            context.startActivity(intent)
        }
    }
    */

    override fun onResume() {
        // The title shows the stored name for this MAC and is refreshed on each resume.
        super.onResume()
        mBinding.titleBar.middleTextView.text =
            CurrentDevice.getDeviceName(
                getMViewModel().getDeviceDetailsData().value!!.deviceMac!!
            )

        // Reminders flagged while the screen was hidden are offered on return; each show method
        // clears its flag, so each reminder appears once.
        if (CurrentDevice.getDustRemind(
                getMViewModel().getDeviceDetailsData().value?.deviceMac!!
            )
        ) {
            showDustRemind(
                CurrentDevice.getDustRemindTime(
                    getMViewModel().getDeviceDetailsData().value?.deviceMac!!
                )
            )
        }
        if (CurrentDevice.getNourishRemind(
                getMViewModel().getDeviceDetailsData().value?.deviceMac!!
            )
        ) {
            showNourishRemind(
                CurrentDevice.getNourishRemindTime(
                    getMViewModel().getDeviceDetailsData().value?.deviceMac!!
                )
            )
        }
    }

    /**
     * Coming back from a stop re-arms the property fetch and asks for fresh state, which arrives
     * in onSyncSystemInfo.
     */
    override fun onRestart() {
        super.onRestart()
        firstUploadProperty = false
        getDeviceSysInfo()
    }

    override fun onStop() {
        super.onStop()
        // On each stop, the stored info for this MAC is synced and its properties are uploaded
        // along with the recorded standard mode flag and the wind temperature mode and value.
        PropertyHelper.syncHdInfoAndUploadProperty(
            getMViewModel().getDeviceDetailsData().value?.deviceMac!!,
            "HD51",
            getMViewModel().getDeviceDetailsData().value?.deviceId!!.toLong(),
            getMViewModel().isRecordingStandardMode(),
            getMViewModel().getStandardWindTempMode(),
            getMViewModel().getStandardWindTempValue()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes both listeners using the MAC they were registered with in initData.
        HdDataNotifyManager.getInstance()!!
            .removeBleListener(getMViewModel().getDeviceDetailsData().value?.deviceMac, bleListener)
        PublicDataNotifyManager.getInstance()!!.removeBleListener(
            getMViewModel().getDeviceDetailsData().value?.deviceMac, bleStateListener
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Stops any connect or OTA scan after the activity has handled back, matching the title
        // bar back button.
        BleHelpUtils.getInstance().stopBleScan()
    }
}
