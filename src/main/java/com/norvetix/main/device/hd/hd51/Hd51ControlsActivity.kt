/*
 * Runs the control screen for one HD51 device, picked by the MAC in the "deviceDetails" intent
 * extra. Device reports reach deviceEventListener and faultCodeListener, which initListeners
 * registers and onDestroy removes. They call the companion's update methods, which write both the
 * deviceSettings value and the view model's observable fields, then post a UI task. User input
 * goes the other way through the send methods, which check the connection, make sure
 * HdDataCommands.instance exists and send with a callback. initData must set deviceDetails before
 * initListeners runs, because initListeners and the lifecycle methods read its MAC with !!.
 */
package com.norvetix.main.device.hd.hd51

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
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
import android.widget.TextView
import com.norvetix.glide.setUrlGifForHD
import androidx.core.content.ContextCompat
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import app.ble2.BleHelper
import app.ble2.DeviceUpdateTask as DeviceSyncTask
import cache.DeviceCache
import app.ble.callback2.DevicesModelCallbackAdapter
import app.ble.callback2.HdCallbackAdapter
import app.click.ClickDispatcher
import com.angcyo.tablayout.DslTabLayout
import com.blankj.utilcode.util.ActivityUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.framework.popup.PopupHdTempSelect
import com.norvetix.framework.popup.PopupOptionWheelSelect
import com.zalberex.norvetix.R
import app.ble.BleDeviceListenerRegistry
import app.ble.DataCommandManager
import app.ble.HdDataCommands
import app.ble.ListenerRegistry
import app.control.ui.ColorTintHelper
import app.control.ui.ConnectCallback
import app.control.ui.HairGearUpdater
import app.control.ui.ApplyWindSettingsAction as CycleTempCommandCallback
import app.control.ui.WindSpeedTask as CycleTempUiTask
import app.control.ui.DurationSelectCallback
import app.control.ui.UpdateDisplayTask as GearTabsUiTask
import app.control.ui.HdActionTask as HotTempTask
import app.control.ui.ThermalIconTask
import app.control.ui.BleDisconnectClickListener as ModeTipClickListener
import app.control.ui.ConnectSuccessAction as PowerCommandCallback
import app.control.ui.LockStateTask as PowerStateUiTask
import app.control.ui.SetPowerLevelAction as SpeedGearCommandCallback
import app.control.ui.TempSelectCallback
import app.control.ui.DeviceSyncTask as VersionUiTask
import app.control.ui.HdTipTask as WarmTempTask
import app.control.ui.CheckHeatingStateAction as WindModeCommandCallback
import app.control.ui.SetTempValueAction as WindTempCommandCallback
import app.control.ui.WindTempUpdater as WindTempUiTask
import app.control.ui.ControlStateRunnable as WorkModeUiTask
import app.binding2.HdControlBinding
import app.dialog.DialogHelper
import ext.singleClick
import app.log.LogUtil
import app.model.DeviceDetails
import model.TempData
import com.lxj.xpopup.core.PopupInfo
import app.toothbrush.settings.ModeSelectorDialog
import app.device.ApplianceSettings
import app.toast.TipToaster
import app.property.PropertyHelper
import app.ble.device.DeviceVersionData
import app.viewmodel3.PropertyListJob
import app.viewmodel3.ClearListAction
import app.viewmodel3.SettingsViewModel
import kotlin.jvm.internal.Ref

import com.blankj.utilcode.util.ClickUtils
/**
 * HD51 吹风机控制界面
 *
 * 负责：
 * - 电源控制（开机/关机）
 * - 工作模式、风温、风速档位设置
 * - 循环温度与时长设置
 * - 设备状态监控（连接状态、故障码提示）
 * - 固件升级提示
 *
 * 该Activity继承自BaseMvvmActivity，使用MVVM架构模式
 */

class Hd51ControlsActivity : BaseMvvmActivity<HdControlBinding, SettingsViewModel>() {
    /** Log tag of this screen. */
    val tag = "Hd51ControlsActivity"
    companion object{
        /** The index the Java tasks of this screen read before their switch (always 0). */
        const val DEFAULT_INDEX = 0
        /**
         * 静态方法：更新电源状态
         * @param activity Hd51ControlsActivity实例
         * @param lase 电源状态（true开机/false关机）
         */
        @JvmStatic
        fun updatePowerState(activity: Hd51ControlsActivity, lase: Boolean){
            // The power flag is kept in the settings' isChildLock field, which is why
            // onDeviceResult reads isChildLock back as the power state. The ?. skips the write
            // while no settings have arrived, but powerOn below is still set.
            activity.viewModel.deviceSettings.value?.isChildLock = lase
            // layoutPower's click reads powerOn with !! and sends its opposite, so this field is
            // the toggle's source of truth.
            activity.viewModel.powerOn.set(lase)
            // runOnUiThread runs the task at once on the main thread and posts it otherwise, so
            // BLE callbacks on other threads can call this method.
            activity.runOnUiThread(PowerStateUiTask(activity, lase))
        }
        
        /**
         * 静态方法：更新风速档位及档位级别
         * @param activity Hd51ControlsActivity实例
         * @param left 风速档位
         * @param right 档位级别
         */
        @JvmStatic
        fun updateCycleTemp(activity: Hd51ControlsActivity,left:Int,right:Int){
            // Despite its name, this method stores the wind speed: left is the gear (1 or 2, as
            // the gear tabs send it) and right is the level within that gear (0 or 1).
            activity.viewModel.deviceSettings.value?.windSpeedGear = left
            activity.viewModel.deviceSettings.value?.windSpeed = right
            // The gear in speedGear chooses between the gear-1 and gear-2 animation drawables, in
            // the set*SpeedAnimation methods and in the tab listeners.
            activity.viewModel.speedGear.set(left)
            activity.viewModel.speedLevel.set(right)
            activity.runOnUiThread(CycleTempUiTask(activity, left, right, 0))
        }
        /**
         * 静态方法：更新风温设置
         * @param activity Hd51ControlsActivity实例
         * @param windSpeed1 风温
         * @param windSpeed2 风温级别
         */
        @JvmStatic
        fun updateWindTemp(activity: Hd51ControlsActivity,windSpeed1:Int,windSpeed2:Int){
            // windSpeed1 is the wind temperature mode (the listeners send 0 for cold, 1 for warm
            // and 2 for hot), and windSpeed2 is the level inside that mode.
            activity.viewModel.deviceSettings.value?.windTempMode = windSpeed1
            activity.viewModel.deviceSettings.value?.windTemp = windSpeed2
            activity.viewModel.windTemp.set(windSpeed1)
            activity.viewModel.windTempLevel.set(windSpeed2)
            // Records the values for onStop's upload only while the work mode is 0. If no settings
            // are loaded, null == 0 is false and nothing is recorded.
            if (activity.viewModel.deviceSettings.value?.workMode == 0) {
                activity.viewModel.recordPending = true
                activity.viewModel.recordWindTemp = windSpeed1
                activity.viewModel.recordWindLevel = windSpeed2
            }
            activity.runOnUiThread(WindTempUiTask(activity, windSpeed1, windSpeed2, 0))
        }

        /**
         * 静态方法：更新工作模式
         * @param activity Hd51ControlsActivity实例
         * @param workModel 工作模式
         */
        @JvmStatic
        fun updateWorkMode(activity: Hd51ControlsActivity,workModel:Int){
            activity.viewModel.deviceSettings.value?.workMode = workModel
            activity.viewModel.workMode.set(workModel)
            // Entering mode 0 records the wind temperature already stored, using 0 for each
            // missing value. A later updateWindTemp in mode 0 overwrites the record with newer
            // values.
            if (workModel == 0){
                activity.viewModel.recordPending = true
                activity.viewModel.recordWindTemp = activity.viewModel.deviceSettings.value?.windTempMode ?: 0
                activity.viewModel.recordWindLevel = activity.viewModel.deviceSettings.value?.windTemp ?: 0
            }
            activity.runOnUiThread(WorkModeUiTask(activity, workModel, 0))
        }
        /**
         * 静态方法：发送电源控制命令
         * @param activity Hd51ControlsActivity实例
         * @param result 要发送的电源状态（true开机/false关机）
         */
        @JvmStatic
        fun sendPowerCommand(activity: Hd51ControlsActivity, result: Boolean) {

            // Creates the shared HdDataCommands instance on first use, with the check and the
            // creation both under the class monitor so two threads cannot each create one. Every
            // send method in this companion repeats this block before its call.
            synchronized(HdDataCommands::class.java) {
                if (HdDataCommands.instance == null) {
                    HdDataCommands.instance = HdDataCommands()
                }
            }
            // Unlike the other send methods, this one does not check the connection first. The MAC
            // is passed as it stands, so it is null when no deviceDetails value is set.
            HdDataCommands.sendModeOn57(
                activity.viewModel.deviceDetails.value?.mac,
                PowerCommandCallback(activity, result),
                result
            )

        }

        /**
         * 静态方法：发送循环温度设置命令
         * @param activity Hd51ControlsActivity实例
         */
        @JvmStatic
        fun sendCycleTempCommand(activity: Hd51ControlsActivity) {
            // 检查BLE连接状态
            if (BleHelper.isMacConnected(activity.viewModel.deviceDetails.value?.mac)) {
                // The codes sit in IntRef boxes because the same holders are handed to
                // CycleTempCommandCallback. Each code stays 0 when no entry in tempItems matches
                // the label's text.
                val hotTempCode = Ref.IntRef()
                val coldTempCode = Ref.IntRef()
                // Maps each label back to a code by comparing display text with every temperature
                // entry, and the last match wins. For example, a hot label equal to the
                // hd_cycle_temp_2 string takes that entry's maxValue.
                for (tempData in activity.tempItems) {
                    if (tempData.text == activity.binding.tvCycleTempHotState.text) {
                        hotTempCode.element = tempData.maxValue
                    }
                    if (tempData.text == activity.binding.tvCycleTempColdState.text) {
                        coldTempCode.element = tempData.maxValue
                    }
                }
                val hotTime = Ref.IntRef()
                // Drops the last character (the "s" unit) and parses the rest, so "5s" gives 5.
                // The label must hold an integer followed by one suffix character, the form
                // showTimePopup's options use, or parsing throws.
                hotTime.element = activity.binding.tvCycleTempHotTime.text.subSequence(0,activity.binding.tvCycleTempHotTime.text.length-1).trim().toString().toInt()
                val coldTime = Ref.IntRef()
                coldTime.element = activity.binding.tvCycleTempColdTime.text.subSequence(0,activity.binding.tvCycleTempColdTime.text.length-1).trim().toString().toInt()
                synchronized(HdDataCommands::class.java) {
                    if (HdDataCommands.instance == null) {
                        HdDataCommands.instance = HdDataCommands()
                    }
                }
                // After the leading constant, the arguments go in a fixed order: hot code, hot
                // seconds, cold code, cold seconds, then the MAC. The callback receives the same
                // four holders.
                HdDataCommands.sendFiveBytes56( 3,
                    hotTempCode.element,  hotTime.element,  coldTempCode.element,  coldTime.element,  activity.viewModel.deviceDetails.value?.mac,
                    CycleTempCommandCallback(activity, hotTempCode, hotTime, coldTempCode, coldTime))
            }
        }
        /**
         * 静态方法：发送风速档位设置命令
         * @param activity Hd51ControlsActivity实例
         * @param left 风速档位
         * @param right 档位级别
         */
        @JvmStatic
        fun sendSpeedGear1Command(activity: Hd51ControlsActivity,left:Int,right:Int){
            // 检查BLE连接状态
            if (BleHelper.isMacConnected(activity.viewModel.deviceDetails.value?.mac)) {

                synchronized(HdDataCommands::class.java) {
                    if (HdDataCommands.instance == null) {
                        HdDataCommands.instance = HdDataCommands()
                    }
                }
                // left is the gear (1 or 2) and right is the tab index (0 or 1), as the two wind
                // speed tab listeners pass them.
                HdDataCommands.sendTwoBytes51(left, right, activity.viewModel.deviceDetails.value?.mac, SpeedGearCommandCallback(activity, left, right))
            }
        }
        /**
         * 静态方法：发送风温设置命令
         * @param activity Hd51ControlsActivity实例
         * @param left 风温
         * @param right 风温级别
         */
        @JvmStatic
        fun sendWindTempCommand(activity: Hd51ControlsActivity,left:Int,right:Int){
            // 检查BLE连接状态
            if (BleHelper.isMacConnected(activity.viewModel.deviceDetails.value?.mac)) {

                synchronized(HdDataCommands::class.java) {
                    if (HdDataCommands.instance == null) {
                        HdDataCommands.instance = HdDataCommands()
                    }
                }
                // left is the temperature mode (2 from the hot tab, 1 from the warm tab, 0 from
                // the cold button) and right is the level index, which is 0 for cold.
                HdDataCommands.sendTwoBytes52(left, right, activity.viewModel.deviceDetails.value?.mac, WindTempCommandCallback(activity, left, right))
            }
        }
        /**
         * 静态方法：发送工作模式控制命令
         * @param activity Hd51ControlsActivity实例
         * @param type 工作模式类型
         */
        @JvmStatic
        fun sendWindModeCommand(activity: Hd51ControlsActivity, type: Int) {
            // 检查BLE连接状态
            if (BleHelper.isMacConnected(activity.viewModel.deviceDetails.value?.mac)) {

                synchronized(HdDataCommands::class.java) {
                    if (HdDataCommands.instance == null) {
                        HdDataCommands.instance = HdDataCommands()
                    }
                }
                // tvExitMode is the only caller shown here, and it passes type 0.
                HdDataCommands.sendOneByte53(type, activity.viewModel.deviceDetails.value?.mac, WindModeCommandCallback(activity))
            }
        }

        /**
         * 静态方法：设置冷风动画效果
         * @param activity Hd51ControlsActivity实例
         */
        @JvmStatic
        fun setColdSpeedAnimation(activity: Hd51ControlsActivity): Unit {
            var background1: AnimationDrawable? =null
            // Chooses the gear-1 frames only when speedGear is exactly 1. Any other value,
            // including an unset one, gets the gear-2 frames.
            if (activity.viewModel.speedGear.get()?.toInt() == 1){
                background1 = (activity.getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1) as AnimationDrawable)
            }else{
                background1 = (activity.getDrawable(R.drawable.anim_hd_cold_speed_change_gear_2) as AnimationDrawable)
            }
            activity.binding.imvHdWindAnime.background = background1
            // The drawable is started after it becomes the view's background, so the frames play
            // on imvHdWindAnime.
            background1.start()
        }
        /**
         * 静态方法：显示温度选择弹窗
         * @param activity Hd51ControlsActivity实例
         * @param tv 目标温度显示TextView
         * @param type 为0时取第6~7项，否则取第1~5项
         */
        @JvmStatic
        fun showTempPopup(activity: Hd51ControlsActivity, tv: TextView,type:Int) {
            val left: ArrayList<TempData>
            // The indices are fixed by initData's list. Type 0 takes indices 5 and 6
            // (hd_cycle_temp_6 and hd_cycle_temp_7), and any other type takes indices 0 to 4
            // (hd_cycle_temp_1 to hd_cycle_temp_5).
            if (type == 0){
                left = activity.tempItems.slice(5..6) as ArrayList<TempData>
            }else{
                left = activity.tempItems.slice(0..4) as ArrayList<TempData>
            }
            // The listener is given the target TextView and the activity, so one popup class
            // serves both the hot label and the cold label.
            val listener = TempSelectCallback(tv, activity)
            // The popup is built on ActivityUtils.getTopActivity(), which is the current top
            // activity rather than the activity argument.
            val popup = PopupHdTempSelect(
                ActivityUtils.getTopActivity(),
                left
            )
            popup.setOnClickListener(listener)
            val options = PopupInfo()
            // The popup can only be closed through its own controls, not by a touch outside it.
            options.isDismissOnTouchOutside = false
            popup.popupInfo = options
            popup.show()
        }
        /**
         * 静态方法：显示时间选择弹窗
         * @param tv 时间显示TextView
         * @param activity Hd51ControlsActivity实例
         */
        @JvmStatic
        fun showTimePopup(tv: TextView,activity: Hd51ControlsActivity) {
            val arrayOfString = ArrayList<String>()
            // The wheel starts at 2s, so position = seconds − 2: "5s" gives 3, and index 3 is
            // "5s". Values below 2 are clamped to 0, and the label must stay within 2 to 10 for
            // the lookup below to remain inside the list.
            var defaultPosition:Int = (tv.text.subSequence(0,tv.text.length-1).trim().toString().toInt() - 2)
            if (defaultPosition < 0){
                defaultPosition = 0
            }
            // Builds nine options, "2s" through "10s", at indices 0 to 8.
            for (i in 2..10) {
                arrayOfString.add("${i}s")
            }
            // The option at the start position is given to the popup as the checked entry, and it
            // matches the label's current value.
            val checkedDuration = arrayOfString[defaultPosition]
            val listener = DurationSelectCallback(tv, activity)
            PopupOptionWheelSelect(
                ActivityUtils.getTopActivity(),
                arrayOfString,
                defaultPosition
            ).apply {
                setCheckedDuration(checkedDuration)
                setOnClickListener(listener)
                val options = PopupInfo()
                options.isDismissOnTouchOutside = false
                popupInfo = options
                show()
            }
        }
        /**
         * 静态方法：设置热风动画效果
         * @param activity Hd51ControlsActivity实例
         */
        @JvmStatic
        fun setHotSpeedAnimation(activity: Hd51ControlsActivity): Unit {
            var background1: AnimationDrawable? =null
            if (activity.viewModel.speedGear.get()?.toInt() == 1){
                background1 = (activity.getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1) as AnimationDrawable)
            }else{
                background1 = (activity.getDrawable(R.drawable.anim_hd_hot_speed_change_gear_2) as AnimationDrawable)
            }
            activity.binding.imvHdWindAnime.background = background1
            background1.start()
        }
        /**
         * 静态方法：设置暖风动画效果
         * @param activity Hd51ControlsActivity实例
         */
        @JvmStatic
        fun setWarmSpeedAnimation(activity: Hd51ControlsActivity): Unit {
            var background1: AnimationDrawable? =null
            if (activity.viewModel.speedGear.get()?.toInt() == 1){
                background1 = (activity.getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1) as AnimationDrawable)
            }else{
                background1 = (activity.getDrawable(R.drawable.anim_hd_warm_speed_change_gear_2) as AnimationDrawable)
            }
            activity.binding.imvHdWindAnime.background = background1
            background1.start()
        }
    }

    /** 模式选择弹窗 */
    var popupWindow: BaseDialog?= null

    /**
     * Makes onDeviceResult post HotTempTask(3) only for the first full report. A connect in
     * onGattDevice and onRestart both clear it so the task can run again.
     */
    var hasRetriedConnect = false

    /** Set when the OTA-mode scan after a failed connect (cleared as each one starts) found the device and the upgrade tip is up (ConnectFailureCallback). */
    @JvmField
    var isPendingUpdate = false

    /**
     * Lets each disconnect reload the property list only once. It is cleared when onGattDevice
     * sees the device connected again.
     */
    var isConnectDialogShown = false

    var stateFlag = false

    /** 循环温度选项列表 */
    @JvmField
    var tempItems = arrayListOf<TempData>()
    @JvmField
    var hotTempText = ""
    @JvmField
    var coldTempText = ""
    @JvmField
    var cycleTempText = ""

    /** 首次上报的故障码不提示 */
    var isFirstFaultReport = true

    /**
     * 设备事件监听器
     * 监听设备参数更新、版本信息等事件
     */
    val deviceEventListener = object : HdCallbackAdapter() {
        // Any status code only triggers the dust reminder check, and stopDevice decides whether
        // the reminder shows.
        override fun onStatusCode(status: Int) {
            stopDevice()
        }

        // Stores only the speed gear, passes the four levels to the tab refresh, then switches the
        // screen to work mode 3.
        override fun onRangeUpdate(speedGear: Int, gear1Level: Int, gear2Level: Int, hotLevel: Int, warmLevel: Int) {
            viewModel.deviceSettings.value?.windSpeedGear = speedGear
            viewModel.speedGear.set(speedGear)
            runOnUiThread(GearTabsUiTask(this@Hd51ControlsActivity, gear1Level, gear2Level, hotLevel, warmLevel))
            updateWorkMode(this@Hd51ControlsActivity,3)
        }

        override fun onDeviceInfo(backInfo: BleDevice?, device: DeviceVersionData) {
            // Reports are ignored while another activity is on top, so no version UI is shown over
            // other screens.
            if (ActivityUtils.getTopActivity() != this@Hd51ControlsActivity){
                return
            }
            LogUtil.printLog("${tag}----版本---${device.bleVersion}")
            runOnUiThread(VersionUiTask(0, this@Hd51ControlsActivity, device, backInfo))
        }

        // func is handled as the work mode and speedGear as the wind speed gear. The gear is
        // stored before the mode update runs.
        override fun onIntPair(func: Int, speedGear: Int) {
            viewModel.deviceSettings.value?.windSpeedGear = speedGear
            viewModel.speedGear.set(speedGear)
            updateWorkMode(this@Hd51ControlsActivity,func)
        }

        // The value is not used; the report only triggers the nourish reminder check.
        override fun onIntResult(width: Int) {
            stopDeviceWarm()
        }

        override fun onIntPairAlt(hotTemp: Int, warmTemp: Int) {
            // The two values are stored as speed gear and level through updateCycleTemp.
            updateCycleTemp(this@Hd51ControlsActivity,hotTemp,warmTemp)
        }

        override fun onDeviceResult(backInfo: BleDevice?, hdDeviceInfoBean: ApplianceSettings) {
            if (ActivityUtils.getTopActivity() != this@Hd51ControlsActivity){
                return
            }
            // When this callback runs off the main thread, the settings swap is posted and may
            // land after the update calls below. Those calls then write into the previous settings
            // object, and the posted swap puts in hdDeviceInfoBean, which already holds the same
            // values.
            runOnUiThread { viewModel.deviceSettings.value = hdDeviceInfoBean; stopDevice(); stopDeviceWarm() }
            // The 200 ms delay lets the posted swap and the updates below happen before
            // HotTempTask(3) runs. The flag keeps the task to one per connection or restart.
            if (!hasRetriedConnect) {
                hasRetriedConnect = true
                val handler = Handler(mainLooper)
                handler.postDelayed(HotTempTask(this@Hd51ControlsActivity, 3), 200L)
            }
            // Wind temperature is applied before the work mode, so updateWindTemp's mode-0 check
            // still reads the earlier mode. The final updateWorkMode then records again from the
            // settings if the mode is 0.
            updateWindTemp(this@Hd51ControlsActivity,hdDeviceInfoBean.windTempMode,hdDeviceInfoBean.windTemp)
            updateCycleTemp(this@Hd51ControlsActivity,hdDeviceInfoBean.windSpeedGear,hdDeviceInfoBean.windSpeed)
            updatePowerState(this@Hd51ControlsActivity,hdDeviceInfoBean.isChildLock)
            // The four cycle fields go to GearTabsUiTask in the same slot order that onRangeUpdate
            // uses for its levels.
            val gear1Level = hdDeviceInfoBean.hotWindTemp
            val gear2Level = hdDeviceInfoBean.hotWindTime
            val hotLevel = hdDeviceInfoBean.coldWindTemp
            val warmLevel = hdDeviceInfoBean.coldWindTime
            runOnUiThread(GearTabsUiTask(this@Hd51ControlsActivity, gear1Level, gear2Level, hotLevel, warmLevel))
            updateWorkMode(this@Hd51ControlsActivity,hdDeviceInfoBean.workMode)
        }

        // The power report goes through updatePowerState, which stores it as isChildLock and in
        // powerOn.
        override fun onBooleanResult(powerState: Boolean) {
            updatePowerState(this@Hd51ControlsActivity, powerState)
        }

        override fun onQuadResult(windTemp: Int, windTempLevel: Int, speedGear: Int, speedLevel: Int) {
            // The mode is set to 0 first, so updateWindTemp's mode-0 check passes and records the
            // new wind temperature. For example, a report of (2, 1, …) leaves recordWindTemp = 2
            // and recordWindLevel = 1.
            updateWorkMode(this@Hd51ControlsActivity, 0)
            updateWindTemp(this@Hd51ControlsActivity, windTemp, windTempLevel)
            updateCycleTemp(this@Hd51ControlsActivity, speedGear, speedLevel)
        }

        override fun onPairUpdate(windTemp: Int, windTempLevel: Int) {
            // Only the wind temperature pair changes. The recording rule in updateWindTemp still
            // applies.
            updateWindTemp(this@Hd51ControlsActivity, windTemp, windTempLevel)
        }
    }

    /**
     * 故障码及连接状态监听器
     */
    val faultCodeListener = object : DevicesModelCallbackAdapter() {
        override fun onGattError(backInfo: BleDevice, statusCode: Int, functionCode: String) {
            // Fault reports that arrive while another screen is on top return here before
            // isFirstFaultReport is cleared, so the first report shown on this screen is still the
            // one that gets skipped.
            if (ActivityUtils.getTopActivity() != this@Hd51ControlsActivity) {
                return
            }
            Log.i(tag,"onFaultCode: $statusCode")
            // The first report after the screen opens is always skipped. After that, code 0 shows
            // nothing, codes 35, 69, 70 and 71 each show their own tip, and any other code shows
            // the general tip.
            if (!isFirstFaultReport) {
                if (statusCode != 0) {
                    when (statusCode) {
                        35 -> TipToaster.show(R.string.error_code_tip_4)
                        69 -> TipToaster.show(R.string.error_code_tip_1)
                        70 -> TipToaster.show(R.string.error_code_tip_2)
                        71 -> TipToaster.show(R.string.error_code_tip_5)
                        else -> TipToaster.show(R.string.error_code_tip_3)
                    }
                }
            }
            // Cleared after every report handled here, including a skipped first one and reports
            // with code 0.
            isFirstFaultReport = false
        }

        override fun onGattDevice(backInfo: BleDevice?) {
            if (backInfo != null) {
                // On a connect, the cached state is marked connected and both flags are reset, so
                // a later disconnect reloads the list again and the next full report reposts
                // HotTempTask(3).
                if (BleHelper.isDeviceConnected(backInfo)) {
                    DeviceCache.updateConnectState(backInfo.mac, true)
                    isConnectDialogShown = false
                    hasRetriedConnect = false
                    runOnUiThread(ThermalIconTask(this@Hd51ControlsActivity, 1))
                    if (ActivityUtils.getTopActivity() == this@Hd51ControlsActivity) {
                        // Handler() with no argument binds to the calling thread's Looper, so this
                        // branch must run on a thread that has one. The update runs 800 ms after
                        // the connect and only when this screen is on top.
                        val handler = Handler()
                        val runnable = HairGearUpdater(this@Hd51ControlsActivity, 2)
                        handler.postDelayed(runnable, 800L)
                    }
                } else {
                    // On a disconnect, the UI task runs each time, but the property-list reload
                    // below runs only once until the next connect.
                    runOnUiThread(DeviceSyncTask(backInfo, this@Hd51ControlsActivity, 8))
                    if (!isConnectDialogShown) {
                        isConnectDialogShown = true
                        val model = viewModel
                        // Passes a clear step and the HD51 list job to the view model's launchUI
                        // in that order.
                        model.launchUI(
                            ClearListAction(model),
                            PropertyListJob(model, "HD51")
                        )
                    }
                }
            }
        }
    }
    
    /**
     * 初始化数据方法
     * 初始化温度列表、设置设备信息、配置UI监听器
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Order matters: showTempPopup slices indices 0 to 4 for the hot side and 5 to 6 for the
        // cold side. Because sendCycleTempCommand matches labels by text, the seven strings need
        // to be distinct.
        tempItems = arrayListOf(
            TempData(2, getString(R.string.hd_cycle_temp_1), 93,6),
            TempData(2, getString(R.string.hd_cycle_temp_2), 83,5),
            TempData(2, getString(R.string.hd_cycle_temp_3), 73,4),
            TempData(1, getString(R.string.hd_cycle_temp_4), 58,3),
            TempData(1, getString(R.string.hd_cycle_temp_5), 48,2),
            TempData(1, getString(R.string.hd_cycle_temp_6), 38,1),
            TempData(0, getString(R.string.hd_cycle_temp_7), 25,0)
        )


        // Flushes pending data-binding work so bound views hold their values before the listeners
        // below are attached.
        binding.executePendingBindings()
        val intent = getIntent()
        // On API 33 and above the typed getSerializableExtra is used. Below that, the untyped form
        // with as? gives null when the extra is missing or has another type.
        viewModel.detailsData()
            .setValue(if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra("deviceDetails"
                , DeviceDetails::class.java
            ) else intent.getSerializableExtra(
                "deviceDetails"
            ) as? DeviceDetails)

        //视图相关
        //返回上一级设备列表
        singleClick(binding.titleBar.llBackLayer) {
            // Stops any running BLE scan before the screen closes.
            BleHelper.SingletonHolder.INSTANCE.stopScan()
            finish()
        }
        //跳转到二级设置界面
        singleClick(binding.titleBar.rightImView) {
            // Settings open only while connected. The same deviceDetails object is passed on under
            // the same extra key.
            if (!BleHelper.isMacConnected(viewModel.deviceDetails.value?.mac)) {
                TipToaster.show(R.string.ble_disconnect)
            } else {
                val deviceDetails = viewModel.deviceDetails.value!!
                val settingIntent = Intent(this, Hd51DeviceSettingActivity::class.java)
                settingIntent.putExtra("deviceDetails", deviceDetails)
                startActivity(settingIntent)
            }
        }
        //切换某种模式界面
        singleClick(binding.tvModeWind) {
            // Shows the wind pane and hides the cycle pane. The colour and selected state of the
            // two mode labels mark the active one.
            binding.tvModeWind.setTextColor(ContextCompat.getColor(this,  R.color.black))
            binding.tvModeCycle.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e93))
            binding.layoutWindSettings.visibility = View.VISIBLE
            binding.layoutCycleSettings.visibility = View.GONE
            binding.tvModeWind.setSelected(true)
            binding.tvModeCycle.setSelected(false)

        }
        // The mirror of the wind switch: it shows the cycle pane and greys the wind label.
        singleClick(binding.tvModeCycle) {
            binding.tvModeWind.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e93))
            binding.tvModeCycle.setTextColor(ContextCompat.getColor(this,  R.color.black))
            binding.layoutWindSettings.visibility = View.GONE
            binding.layoutCycleSettings.visibility = View.VISIBLE
            binding.tvModeWind.setSelected(false)
            binding.tvModeCycle.setSelected(true)
        }
        //tabLayout下标监听
        binding.windTempHotTab.observeIndexChange { _, index, _, fromUser ->
            when(index){
                // Each tint call's result is cast to HdControlBinding and used as the binding for
                // the next call. Index 0 colours hot level 1 black and every other level label and
                // the cold label grey.
                0->{
                    var tinted = ColorTintHelper.tint(this, R.color.black, binding.tvWindTempHot1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempHot2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempHot3) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm3) as HdControlBinding
                    tinted.tvWindTempCold.setTextColor(getColor(R.color.color_676769))
                }
                // Index 1 colours only hot level 2 black.
                1->{
                    var tinted = ColorTintHelper.tint(this, R.color.color_676769, binding.tvWindTempHot1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.black, tinted.tvWindTempHot2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempHot3) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm3) as HdControlBinding
                    tinted.tvWindTempCold.setTextColor(getColor(R.color.color_676769))
                }
                // Index 2 colours only hot level 3 black.
                2->{
                    var tinted = ColorTintHelper.tint(this, R.color.color_676769, binding.tvWindTempHot1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempHot2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.black, tinted.tvWindTempHot3) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm3) as HdControlBinding
                    tinted.tvWindTempCold.setTextColor(getColor(R.color.color_676769))
                }
            }
            // Only index changes made by the user move the indicator, play an animation and send a
            // command. Other index changes only recolour the labels.
            if (fromUser){
                // The hot animation plays only when the view model already holds wind temperature
                // 2. speedGear chooses the gear-1 or gear-2 frames.
                if (viewModel.windTemp.get()?.toInt() == 2){
                    var background1: AnimationDrawable? =null
                    if (viewModel.speedGear.get()?.toInt() == 1){
                        background1 = (getDrawable(R.drawable.anim_hd_wind_temp_hot_gear_1) as AnimationDrawable)
                    }else{
                        background1 = (getDrawable(R.drawable.anim_hd_wind_temp_hot_gear_2) as AnimationDrawable)
                    }
                    binding.imvHdWindAnime.background = background1
                    background1.start()
                }
                // Only one of the two temperature tabs shows its indicator at a time, and the cold
                // button is deselected.
                binding.windTempWarmTab.setDrawIndicator(false)
                binding.windTempWarmTab.invalidate()
                binding.windTempHotTab.setDrawIndicator(true)
                binding.windTempHotTab.invalidate()
                binding.tvWindTempCold.setSelected(false)
                binding.tvWindTempCold.setTextColor(getColor(R.color.color_676769))

                // Sends mode 2 (hot) with the tab index as the level, so index 1 sends (2, 1).
                when(index){
                    0-> sendWindTempCommand(this,2,0)
                    1-> sendWindTempCommand(this,2,1)
                    2-> sendWindTempCommand(this,2,2)
                }
            }
        }
        //tabLayout下标监听
        binding.windTempWarmTab.observeIndexChange { _, index, _, fromUser ->
            when(index){
                // The same recolouring as the hot tab, applied to the three warm level labels.
                0->{
                    var tinted = ColorTintHelper.tint(this, R.color.color_676769, binding.tvWindTempHot1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempHot2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempHot3) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.black, tinted.tvWindTempWarm1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm3) as HdControlBinding
                    tinted.tvWindTempCold.setTextColor(getColor(R.color.color_676769))
                }
                1->{
                    var tinted = ColorTintHelper.tint(this, R.color.color_676769, binding.tvWindTempHot1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempHot2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempHot3) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.black, tinted.tvWindTempWarm2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm3) as HdControlBinding
                    tinted.tvWindTempCold.setTextColor(getColor(R.color.color_676769))
                }
                2->{
                    var tinted = ColorTintHelper.tint(this, R.color.color_676769, binding.tvWindTempHot1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempHot2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempHot3) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.black, tinted.tvWindTempWarm3) as HdControlBinding
                    tinted.tvWindTempCold.setTextColor(getColor(R.color.color_676769))
                }
            }
            if (fromUser){
                // The warm animation plays only when the view model already holds wind temperature
                // 1.
                if (viewModel.windTemp.get()?.toInt() == 1){
                    var background1: AnimationDrawable? =null
                    if (viewModel.speedGear.get()?.toInt() == 1){
                        background1 = (getDrawable(R.drawable.anim_hd_wind_temp_warm_gear_1) as AnimationDrawable)
                    }else{
                        background1 = (getDrawable(R.drawable.anim_hd_wind_temp_warm_gear_2) as AnimationDrawable)
                    }
                    binding.imvHdWindAnime.background = background1
                    background1.start()
                }
                binding.windTempHotTab.setDrawIndicator(false)
                binding.windTempHotTab.invalidate()
                binding.windTempWarmTab.setDrawIndicator(true)
                binding.windTempWarmTab.invalidate()
                binding.tvWindTempCold.setSelected(false)
                binding.tvWindTempCold.setTextColor(getColor(R.color.color_676769))
                // Sends mode 1 (warm) with the tab index as the level.
                when(index){
                    0-> sendWindTempCommand(this,1,0)
                    1-> sendWindTempCommand(this,1,1)
                    2-> sendWindTempCommand(this,1,2)
                }
                // A warm choice by the user sets tvSpeedGear2Level2 back to enabled at full
                // opacity.
                binding.tvSpeedGear2Level2.setEnabled(true)
                binding.tvSpeedGear2Level2.alpha = 1.0f
            }
        }
        // Cold has no levels: both tab indicators are hidden, the cold label is selected, and the
        // command is (0, 0).
        singleClick(binding.layoutWindTempCold) {
            binding.windTempWarmTab.setDrawIndicator(false)
            binding.windTempWarmTab.invalidate()
            binding.windTempHotTab.setDrawIndicator(false)
            binding.windTempHotTab.invalidate()
            binding.tvWindTempCold.setSelected(true)
            binding.tvWindTempCold.setTextColor(getColor(R.color.black))
            binding.tvWindTempHot1.setTextColor(getColor(R.color.color_676769))
            var tinted = ColorTintHelper.tint(this, R.color.color_676769, binding.tvWindTempHot2) as HdControlBinding
            tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempHot3) as HdControlBinding
            tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm1) as HdControlBinding
            tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm2) as HdControlBinding
            tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvWindTempWarm3) as HdControlBinding
            // The cold gear-1 drawable is set as the background but start() is not called on it
            // here.
            tinted.imvHdWindAnime.background = getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1)
            sendWindTempCommand(this,0,0)
            binding.tvSpeedGear2Level2.setEnabled(true)
            // The cold choice also sets speed gear 2 level 2 back to enabled at full opacity.
            binding.tvSpeedGear2Level2.alpha = 1.0f
        }
        //tabLayout下标监听
        binding.windSpeedGear1Tab.observeIndexChange { _, index, _, fromUser ->
            when(index){
                // Index 0 highlights gear 1 level 1, and index 1 highlights gear 1 level 2. The
                // gear-2 labels are greyed in both cases.
                0->{
                    var tinted = ColorTintHelper.tint(this, R.color.black, binding.tvSpeedGear1Level1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvSpeedGear1Level2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvSpeedGear2Level1) as HdControlBinding
                    tinted.tvSpeedGear2Level2.setTextColor(getColor(R.color.color_676769))
                }
                1->{
                    var tinted = ColorTintHelper.tint(this, R.color.color_676769, binding.tvSpeedGear1Level1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.black, tinted.tvSpeedGear1Level2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvSpeedGear2Level1) as HdControlBinding
                    tinted.tvSpeedGear2Level2.setTextColor(getColor(R.color.color_676769))
                }
            }
            // A user choice moves the indicator to the gear-1 tab.
            if (fromUser){
                binding.windSpeedGear2Tab.setDrawIndicator(false)
                binding.windSpeedGear2Tab.invalidate()
                binding.windSpeedGear1Tab.setDrawIndicator(true)
                binding.windSpeedGear1Tab.invalidate()
                // The speed animation replays only when the stored gear is already 1, and the
                // stored temperature mode picks cold, warm or hot.
                if (viewModel.speedGear.get()?.toInt() == 1){
                    when(viewModel.windTemp.get()?.toInt()){
                        0-> setColdSpeedAnimation(this@Hd51ControlsActivity)
                        1-> setWarmSpeedAnimation(this@Hd51ControlsActivity)
                        2-> setHotSpeedAnimation(this@Hd51ControlsActivity)
                    }

                }
                // Sends gear 1 with the tab index as the level.
                when(index){
                    0-> sendSpeedGear1Command(this,1,0)
                    1-> sendSpeedGear1Command(this,1,1)
                }
                // A gear-1 choice sets hot level 3 back to enabled at full opacity.
                binding.tvWindTempHot3.setEnabled(true)
                binding.tvWindTempHot3.alpha = 1.0f
            }
        }
        //tabLayout下标监听
        binding.windSpeedGear2Tab.observeIndexChange { _, index, _, fromUser ->
            when(index){
                // Highlights the chosen gear-2 level and greys the gear-1 labels.
                0->{
                    var tinted = ColorTintHelper.tint(this, R.color.color_676769, binding.tvSpeedGear1Level1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvSpeedGear1Level2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.black, tinted.tvSpeedGear2Level1) as HdControlBinding
                    tinted.tvSpeedGear2Level2.setTextColor(getColor(R.color.color_676769))
                }
                1->{
                    var tinted = ColorTintHelper.tint(this, R.color.color_676769, binding.tvSpeedGear1Level1) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvSpeedGear1Level2) as HdControlBinding
                    tinted = ColorTintHelper.tint(this, R.color.color_676769, tinted.tvSpeedGear2Level1) as HdControlBinding
                    tinted.tvSpeedGear2Level2.setTextColor(getColor(R.color.black))
                }
            }
            // A user choice moves the indicator to the gear-2 tab.
            if (fromUser){
                binding.windSpeedGear1Tab.setDrawIndicator(false)
                binding.windSpeedGear1Tab.invalidate()
                binding.windSpeedGear2Tab.setDrawIndicator(true)
                binding.windSpeedGear2Tab.invalidate()
                // The speed animation replays only when the stored gear is already 2.
                if (viewModel.speedGear.get()?.toInt() == 2){
                    when(viewModel.windTemp.get()?.toInt()){
                        0-> setColdSpeedAnimation(this@Hd51ControlsActivity)
                        1-> setWarmSpeedAnimation(this@Hd51ControlsActivity)
                        2-> setHotSpeedAnimation(this@Hd51ControlsActivity)
                    }}
                // Sends gear 2 with the tab index as the level.
                when(index){
                    0-> sendSpeedGear1Command(this,2,0)
                    1-> sendSpeedGear1Command(this,2,1)
                }
            }
        }
        //模式弹窗切换
        singleClick(binding.tvWorkMode) {
            // The dialog opens on the current work mode. Its choices go to Hd51LevelChangeHandler,
            // and the shown dialog is kept in popupWindow.
            val dialog = ModeSelectorDialog(this)
            dialog.updateMode(viewModel.workMode.get())
            dialog.modeListener = Hd51LevelChangeHandler(this)
            popupWindow = dialog.show()
        }
        //发送工作模式 0
        singleClick(binding.tvExitMode) {
            // Sends work mode 0. The screen's mode changes only when updateWorkMode is later
            // called with the device's report.
            sendWindModeCommand(this,0)
        }
        //展示热风侧温度弹窗
        singleClick(binding.layoutCycleTempHot) {
            // The hot side passes type 1, so it offers the five entries at indices 0 to 4.
            showTempPopup(this, binding.tvCycleTempHotState,1)
        }
        //展示冷风侧温度弹窗
        singleClick(binding.layoutCycleTempCold) {
            // The cold side passes type 0, so it offers the two entries at indices 5 and 6.
            showTempPopup(this,  binding.tvCycleTempColdState,0)
        }
        singleClick(binding.tvCycleTempHotTime){
            // Both time labels open the same 2–10 s wheel, which starts at the clicked label's
            // current value.
            showTimePopup(it,this)
        }
        singleClick(binding.tvCycleTempColdTime){
            showTimePopup(it,this)
        }
        singleClick(binding.layoutPower) {
            // Sends the opposite of powerOn without changing it. powerOn changes only through
            // updatePowerState, and the !! throws if powerOn was never set.
            sendPowerCommand(this,!viewModel.powerOn.get()!!)
        }
        // The click listener is created with 0 as its argument.
        binding.layoutModeTip.setOnClickListener(ModeTipClickListener(0))
        // The cycle pane's animated image is loaded from the app's assets.
        binding.imvHdCycleAnime.setUrlGifForHD("file:///android_asset/hd_cycle_anime.gif")
        // Debounces the reconnect button so that rapid taps are collapsed before they reach
        // ClickDispatcher.
        ClickUtils.applySingleDebouncing(binding.btnReconnect, ClickDispatcher(this, 10))
    }

    /** The wind-speed tip's "I know" (UpgradeDialogCallback): the tip is only read, it just closes. */
    fun onDialogConfirm() {}

    /**
     * 设备已连接时请求设备信息
     */
    fun startDevice() {
        BleHelper.SingletonHolder.INSTANCE.let {
            // Nothing is sent while the device is disconnected. In that case initListeners takes
            // the scan-and-connect path instead.
            if (BleHelper.isMacConnected(viewModel.deviceDetails.value?.mac)) {
                // Lazily creates the shared DataCommandManager, using the same locked check as the
                // HdDataCommands sends.
                synchronized(DataCommandManager::class.java) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = DataCommandManager()
                    }
                }
                DataCommandManager.queryDeviceInfo(viewModel.deviceDetails.value?.mac)
            }
        }
    }

    /**
     * 停止设备（冷风/热风模式）
     */
    fun stopDevice() {
        // The dust reminder needs three things: this screen on top, loaded settings, and the
        // cached flag set for this MAC.
        if (ActivityUtils.getTopActivity() != this){
            return
        }
        viewModel.deviceSettings.value ?: return
        
        if (!DeviceCache.isShowDustRemind(viewModel.deviceDetails.value?.mac!!)) {
            return
        }
        
        // The flag is cleared before the task is posted, so each time the flag is set the reminder
        // shows once.
        DeviceCache.setShowDustRemind(viewModel.deviceDetails.value?.mac!!,false)
        
        // Posts HotTempTask with 0, one of the codes passed to that task alongside 2 and 3
        // elsewhere on this screen.
        runOnUiThread(HotTempTask(this@Hd51ControlsActivity, 0))
    }

    /**
     * 停止暖风设备
     */
    fun stopDeviceWarm() {
        // Uses the same three conditions as stopDevice, but checks the nourish reminder flag.
        if (ActivityUtils.getTopActivity() != this){
            return
        }
        viewModel.deviceSettings.value ?: return
        
        if (!DeviceCache.isShowNourishRemind(viewModel.deviceDetails.value?.mac!!)) {
            return
        }
        
        // Clears the nourish flag first, so WarmTempTask(0) runs once for each time the flag is
        // set.
        DeviceCache.setShowNourishRemind(viewModel.deviceDetails.value?.mac!!,false)

        runOnUiThread(WarmTempTask(this@Hd51ControlsActivity, 0))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Stops any scan once the back press has been handled by the superclass.
        BleHelper.SingletonHolder.INSTANCE.stopScan()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes both listeners with the same MAC they were added under in initListeners, so no
        // reports reach this screen after it is destroyed.
        BleDeviceListenerRegistry.removeListenerForMac(viewModel.deviceDetails.value?.mac, deviceEventListener)
        
        ListenerRegistry.removeListener(viewModel.deviceDetails.value?.mac, faultCodeListener)
    }
    
    override fun onRestart() {
        super.onRestart()
        // Clears the flag so the next full report reposts HotTempTask(3), then asks for device
        // info again if connected.
        hasRetriedConnect = false
        startDevice()
    }

    override fun onResume() {
        super.onResume()
        val middleTextView = binding.titleBar.middleTextView
        // The title comes from the name cached for this MAC. Both !! throw if no deviceDetails or
        // MAC is set.
        middleTextView.text = DeviceCache.getDeviceName(viewModel.deviceDetails.value!!.mac!!)
        // Only flags that are already set lead to the stop* calls, which check the top activity
        // and settings again.
        if (DeviceCache.isShowDustRemind(viewModel.deviceDetails.value?.mac!!)) {
            stopDevice()
        }
        if (DeviceCache.isShowNourishRemind(viewModel.deviceDetails.value?.mac!!)) {
            stopDeviceWarm()
        }
    }

    override fun onStop() {
        super.onStop()
        // Passes the recorded wind values and recordPending to the property upload each time the
        // screen stops. deviceId must parse as a Long.
        PropertyHelper.syncHdInfoAndUploadProperty(viewModel.deviceDetails.value?.mac!!, "HD51",  viewModel.deviceDetails.value?.deviceId!!.toLong(), viewModel.recordPending,  viewModel.recordWindTemp,  viewModel.recordWindLevel)
    }

    override fun initListeners() {
        // Both listeners are added under the device's MAC, and onDestroy removes them with the
        // same key.
        BleDeviceListenerRegistry.addListenerForMac(viewModel.deviceDetails.value?.mac!!, deviceEventListener)
        ListenerRegistry.addListener(viewModel.deviceDetails.value?.mac!!,faultCodeListener)
        
        viewModel.firmwareInfo.observe(this) {
            // Every firmware emission while the device is disconnected shows the disconnect tip
            // instead of a dialog.
            if (!BleHelper.isMacConnected(viewModel.deviceDetails.value?.mac)) {
                TipToaster.show(R.string.ble_disconnect)
            } else if (it != null && it.isUpgraded) {
                // The upgrade dialog appears only when the info says isUpgraded and the firmware's
                // displayed value is 1.
                if (it.firmware.displayed == 1) {
                    val name = Ref.ObjectRef<String>()
                    name.element = "HD51"
                    // The release notes are shown as compact HTML. upgradeType == 2 is passed as
                    // the dialog's boolean flag, and the start listener gets the "HD51" name in an
                    // ObjectRef.
                    DialogHelper.INSTANCE.showBlackConfirm(this@Hd51ControlsActivity, getString(R.string.upgrade_found), Html.fromHtml(it.firmware.content, Html.FROM_HTML_MODE_COMPACT)
                        , getString(R.string.main_pop_cancel),
                        getString(R.string.upgrade_now),
                        it.firmware.upgradeType == 2,Hd51OtaStartListener(this@Hd51ControlsActivity, name, it))
                }
            }
        }
        // When connected, the screen asks for info now and runs HotTempTask(2) after 300 ms on the
        // main looper.
        if (BleHelper.isMacConnected(viewModel.deviceDetails.value?.mac)) {
            startDevice()
            val handler = Handler(Looper.getMainLooper())
            val runnable = HotTempTask(this, 2)
            handler.postDelayed(runnable, 300L)
        } else {
            // When not connected, a UI task runs with no device, then the scan-and-connect starts.
            runOnUiThread(DeviceSyncTask(null, this, 8))
            requestDeviceStatus()
        }
    }
    
    /**
     * 显示连接中状态并扫描连接设备
     */
    fun requestDeviceStatus() {
        // Shows the connecting layout and spinner, and hides the reconnect button while the
        // attempt runs.
        binding.layoutConnecting.visibility = View.VISIBLE
        binding.tvConnectState.setText(R.string.ble_connecting)
        binding.btnReconnect.visibility = View.GONE
        binding.imvConnectLoading.visibility = View.VISIBLE
        
        // Spins the loader around its own centre, one turn per 1000 ms with linear speed. A repeat
        // count of -1 makes it repeat without end.
        val rotateAnimation: Animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = -1
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.fillAfter = true
        rotateAnimation.fillBefore = true
        binding.imvConnectLoading.startAnimation(rotateAnimation)
        
        val devicesModel = BleHelper.SingletonHolder.INSTANCE
        val backDeviceMac = viewModel.deviceDetails.value?.mac
        // Scans for this MAC and connects, with a 5000 ms limit. The result goes to
        // ConnectCallback with 0, and the !! throws if no MAC is set.
        BleHelper.scanAndConnectMac(devicesModel, backDeviceMac!!, 5000L, ConnectCallback(this, 0))
    }

}
