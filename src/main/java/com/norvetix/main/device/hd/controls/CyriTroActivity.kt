/*
 * Runs a control screen for one BLE device. Taps on the temperature tabs, speed tabs, the mode
 * dialog, the cycle pickers and the child lock become commands sent through HdDataCommandManager,
 * and each command's success callback feeds the same refresh methods that device notifications
 * use. Data comes in through two listeners that initData registers and onDestroy removes:
 * bleListener gets the device's state reports, and bleStateListener gets connect, disconnect and
 * fault events. The refresh methods store values in mViewModel.hdDeviceInfoData and the view
 * model's observable fields, then redraw labels, tab indicators and the background animation on
 * the UI thread. ConnectedDeviceInfo is shared global state holding the current device, the fault
 * state and the reminder flags, and its current device is passed to each command. When the screen
 * stops, the standard-mode temperature snapshot kept in the view model is uploaded through
 * PropertyHelper.
 */
package com.norvetix.main.device.hd.controls

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.blankj.utilcode.util.ActivityUtils
import com.norvetix.ble.entity.ConnectedDeviceInfo
import com.norvetix.ble.entity.HdDeviceInfoBean
import com.norvetix.ble.impl.HdBleCallBackImp
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.listen.HdBleCallBack
import com.norvetix.ble.listen.PublicBleCallBack
import com.norvetix.ble.manager.HdDataCommandManager
import com.norvetix.ble.manager.HdDataNotifyManager
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.notifyDate.DevicesVersionData
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import com.norvetix.framework.bean.HdTempData
import com.norvetix.framework.ext.click
import com.norvetix.framework.helper.NorveTixAppHelper
import app.log.LogUtil
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.AppPopupUtils
import com.norvetix.framework.utils.CommPopupUtils
import com.norvetix.glide.setUrlGifForHD
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityHdControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel
import com.norvetix.main.device.hd.information.HdDeviceSettingActivity
import com.norvetix.main.dialog.HdChangeModeDialog
import com.norvetix.main.utils.CacheHelper
import com.norvetix.main.utils.PropertyHelper

import unnamed.PublicDataNotifyManager

/**
 * A screen bound to ActivityHdControlBinding and ControlHdViewModel. The view model's observables
 * windTempMode, windTemp, speedGear, windSpeed, workMode and childLock are the state that the
 * handlers here compare against before choosing an animation or a follow-up command.
 */
class CyriTroActivity : BaseMvvmActivity<ActivityHdControlBinding, ControlHdViewModel>() {

    /**
     * Makes the disconnect branch of onConnectStateChange fetch the property list only once per
     * disconnect. A later connect event resets it to false.
     */
    private var disconnectUploadProperty = false
    /**
     * Makes the first onSyncSystemInfo after a connect or restart schedule exactly one delayed
     * getPropertyList. It is reset to false in onConnectStateChange (connected) and in onRestart.
     */
    private var firstUploadProperty = false
    /**
     * Holds the open mode dialog so that refreshWorkMode, refreshChildLock, refreshWindTemp and
     * refreshWindSpeed can dismiss it when the device reports a new state.
     */
    private var smartDialog: BaseDialog? = null
    /**
     * Cycle-mode temperature choices, filled in initView. Index order matters: refreshCycleMode
     * maps device code n to index 6 - n, so code 6 shows the first entry and code 0 shows the
     * last.
     */
    var cycleTempList: ArrayList<HdTempData> = arrayListOf()

    /**
     * Filled by onDeviceVersion with the reported BLE firmware version, together with the two
     * fields below.
     */
    private var deviceVersion = ""
    private var deviceNo = ""
    private var productCode = ""

    /**
     * Launch helper. It puts the caller's id under the intent key "deviceId".
     */
    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceId: String) {
            val intent = Intent(context, CyriTroActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            context.startActivity(intent)
        }
    }

    /**
     * Wires every click and tab listener. Nothing is sent to the device here; commands go out only
     * when the user acts on one of these views.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {

        // Built here, not at field initialisation, because getString needs the activity's
        // resources. Hot-side pickers use entries 0..4 and cold-side pickers use entries 5..6 (see
        // showCycleTempSelect). The last constructor argument runs 6 down to 0, matching the 6 - n
        // index rule in refreshCycleMode.
        cycleTempList = arrayListOf(
            HdTempData(getString(R.string.hd_cycle_temp_1), 2, 93, 6),
            HdTempData(getString(R.string.hd_cycle_temp_2), 2, 83, 5),
            HdTempData(getString(R.string.hd_cycle_temp_3), 2, 73, 4),
            HdTempData(getString(R.string.hd_cycle_temp_4), 1, 58, 3),
            HdTempData(getString(R.string.hd_cycle_temp_5), 1, 48, 2),
            HdTempData(getString(R.string.hd_cycle_temp_6), 1, 38, 1),
            HdTempData(getString(R.string.hd_cycle_temp_7), 0, 25, 0),
        )

        // Hands the view model to the layout so data-bound views read its observable fields.
        mBinding.viewModel = mViewModel
        // Opens device settings only while the current device reports connected; otherwise it
        // shows the disconnected tip.
        mBinding.titleBar.rightImView.click {
            if (ConnectedDeviceInfo.currentDevice != null && ConnectedDeviceInfo.currentDevice!!.isConnected) {
                HdDeviceSettingActivity.start(this)
            } else {
                ToastUtils.showTips(R.string.ble_disconnect)
            }
        }



        // Switches the control area to the speed panel. The isSelected flag set below is what
        // refreshWorkMode later reads to restore this panel when the device returns to standard
        // mode.
        mBinding.tvWindSpeedTitle.click {
            mBinding.tvWindSpeedTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
            mBinding.tvWindTempTitle.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_8e8e93
                )
            )
            mBinding.layoutWindSpeed.visibility = View.VISIBLE
            mBinding.layoutWindTemp.visibility = View.GONE

            mBinding.tvWindSpeedTitle.isSelected = true
            mBinding.tvWindTempTitle.isSelected = false
        }
        mBinding.tvWindTempTitle.click {
            mBinding.tvWindSpeedTitle.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_8e8e93
                )
            )
            mBinding.tvWindTempTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
            mBinding.layoutWindSpeed.visibility = View.GONE
            mBinding.layoutWindTemp.visibility = View.VISIBLE

            mBinding.tvWindSpeedTitle.isSelected = false
            mBinding.tvWindTempTitle.isSelected = true
        }

        // Handles index changes on the hot temperature tab, whether from the user or from
        // refreshWindTemp calling setCurrentItem. The colour update runs in both cases; only user
        // changes go on to send a command. Index 0, 1 and 2 map to low, middle and high.
        mBinding.windTempHotTab.observeIndexChange { oldIndex, newIndex, isOk, isFormUser ->
            when (newIndex) {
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
            // Stops programmatic changes here. refreshWindTemp calls setCurrentItem after every
            // device report, and without this return each report would send the same setting back
            // to the device.
            if (!isFormUser) return@observeIndexChange
            // The hot temperature animation plays only when the stored temperature mode is already
            // 2 (hot), meaning the user is changing level within hot rather than entering hot from
            // warm or cold.
            val workMode = mViewModel.windTempMode.get()
            if (workMode != null && workMode == 2) {
                showHotChange()
            }
            // Moves the visible indicator from the warm tab to the hot tab and clears the cold
            // option before the device has confirmed anything.
            mBinding.windTempWarmTab.drawIndicator = false
            mBinding.windTempWarmTab.invalidate()
            mBinding.windTempHotTab.drawIndicator = true
            mBinding.windTempHotTab.invalidate()
            mBinding.windTempCold.isSelected = false

            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))

            // The tab index is sent unchanged as the temperature value with mode 2. For example,
            // tapping the middle item sends setWindTemp(2, 1).
            when (newIndex) {
                0 -> {
                    setWindTemp(2, 0)
                }
                1 -> {
                    setWindTemp(2, 1)
                }
                2 -> {
                    setWindTemp(2, 2)
                }
            }

        }
        // Mirror of the hot tab handler for the warm tab. It sends temperature mode 1 with the tab
        // index as the value.
        mBinding.windTempWarmTab.observeIndexChange { oldIndex, newIndex, isOk, isFormUser ->
            when (newIndex) {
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

            // Same guard as on the hot tab, so setCurrentItem calls from refreshWindTemp recolour
            // labels without sending a command.
            if (!isFormUser) return@observeIndexChange

            // The warm temperature animation plays only when the stored temperature mode is
            // already 1 (warm).
            val workMode = mViewModel.windTempMode.get()
            if (workMode != null && workMode == 1) {
                showWarmChange()
            }
            mBinding.windTempHotTab.drawIndicator = false
            mBinding.windTempHotTab.invalidate()
            mBinding.windTempWarmTab.drawIndicator = true
            mBinding.windTempWarmTab.invalidate()
            mBinding.windTempCold.isSelected = false
            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))

            // Index maps to value, so tapping the last warm item sends setWindTemp(1, 2).
            when (newIndex) {
                0 -> {
                    setWindTemp(1, 0)
                }
                1 -> {
                    setWindTemp(1, 1)
                }
                2 -> {
                    setWindTemp(1, 2)
                }
            }
            // Re-enables the gear-2 high speed button and restores its full opacity after a warm
            // selection.
            mBinding.windSpeedGear2High.isEnabled = true
            mBinding.windSpeedGear2High.alpha = 1F
        }
        // Cold has a single level, so it always sends mode 0 with value 0. The cold gear-1
        // animation drawable is set as background at once, before the device replies.
        mBinding.layoutWindTempCold.click {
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
            // Unlike the tab handlers, this sets the background directly, without checking the
            // current speed gear.
            mBinding.imvHd.background = getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1)
            setWindTemp(0, 0)
            // Re-enables the gear-2 high speed button, as the warm tab handler does.
            mBinding.windSpeedGear2High.isEnabled = true
            mBinding.windSpeedGear2High.alpha = 1F
        }

        // Handles the gear-1 speed tab; index 0 is low and 1 is high. Recolouring runs for
        // programmatic changes too, because refreshWindSpeed calls setCurrentItem on this tab.
        mBinding.windSpeedGear1Tab.observeIndexChange { oldIndex, newIndex, isOk, isFormUser ->

            when (newIndex) {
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

            // Programmatic changes from refreshWindSpeed stop here, so a device report never
            // triggers a resend.
            if (!isFormUser) return@observeIndexChange
            mBinding.windSpeedGear2Tab.drawIndicator = false
            mBinding.windSpeedGear2Tab.invalidate()
            mBinding.windSpeedGear1Tab.drawIndicator = true
            mBinding.windSpeedGear1Tab.invalidate()

            // An animation plays only when the stored gear is already 1, so switching low and high
            // within the same gear animates. The stored temperature mode picks the animation: 0
            // cold, 1 warm, 2 hot.
            val workMode = mViewModel.speedGear.get()
            if (workMode != null && workMode == 1) {
                val currentWorkMode = mViewModel.windTempMode.get()
                if (currentWorkMode != null && currentWorkMode == 0) {
                    showColdSpeedChange()
                } else if (currentWorkMode != null && currentWorkMode == 1) {
                    showWarmSpeedChange()
                } else if (currentWorkMode != null && currentWorkMode == 2) {
                    showHotSpeedChange()
                }
            }


            // Sends gear 1 with the tab index as speed value. For example, tapping high sends
            // setWindSpeed(1, 1).
            when (newIndex) {
                0 -> {
                    setWindSpeed(

                        1,
                        0
                    )
                }
                1 -> {
                    setWindSpeed(

                        1,
                        1
                    )
                }
            }

            // Re-enables the hot-high temperature button and restores its full opacity after a
            // gear-1 selection.
            mBinding.windTempHotHigh.isEnabled = true
            mBinding.windTempHotHigh.alpha = 1F
        }

        // Gear-2 counterpart of the handler above; it sends gear 2 with the tab index as speed
        // value.
        mBinding.windSpeedGear2Tab.observeIndexChange { oldIndex, newIndex, isOk, isFormUser ->
            when (newIndex) {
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
            if (!isFormUser) return@observeIndexChange
            // Debug log line written for each user change on this tab.
            Log.i(TAG, "windTempHotTab setCurrentItem: ")
            mBinding.windSpeedGear1Tab.drawIndicator = false
            mBinding.windSpeedGear1Tab.invalidate()
            mBinding.windSpeedGear2Tab.drawIndicator = true
            mBinding.windSpeedGear2Tab.invalidate()

            // Animates only when the stored gear is already 2, choosing by stored temperature mode
            // exactly as the gear-1 handler does.
            val workMode = mViewModel.speedGear.get()
            if (workMode != null && workMode == 2) {
                val currentWorkMode = mViewModel.windTempMode.get()
                if (currentWorkMode != null && currentWorkMode == 0) {
                    showColdSpeedChange()
                } else if (currentWorkMode != null && currentWorkMode == 1) {
                    showWarmSpeedChange()
                } else if (currentWorkMode != null && currentWorkMode == 2) {
                    showHotSpeedChange()
                }
            }

            // For example, tapping low on this tab sends setWindSpeed(2, 0).
            when (newIndex) {
                0 -> {
                    setWindSpeed(

                        2,
                        0
                    )
                }
                1 -> {
                    setWindSpeed(

                        2,
                        1
                    )
                }
            }
        }

        // 选择智能模式
        mBinding.tvEnterSmartMode.click {
            // Opens the mode dialog preset to the stored work mode and keeps it in smartDialog so
            // refresh methods can close it. Modes 0, 1 and 2 go through setWorkMode. Mode 3
            // instead calls setCycleModeData, which sends the cycle temperatures and times shown
            // on screen together with mode 3.
            smartDialog = HdChangeModeDialog.Builder(this)
                .setCurrentMode(mViewModel.workMode.get())
                .setModeChangeCall { mode ->

                    when (mode) {
                        0 -> {
                            setWorkMode(0)
                        }
                        1 -> {
                            setWorkMode(1)
                        }
                        3 -> {
                            setCycleModeData()
                        }
                        2 -> {
                            setWorkMode(2)
                        }
                    }

                }.show()
        }

        // 退出智能模式
        mBinding.tvQuitSmartMode.click {
            // Quitting smart mode is the same command as choosing mode 0 in the dialog.
            setWorkMode(0)
        }
        // Type 1 limits the hot-side picker to the first five cycleTempList entries; the cold-side
        // call below uses type 0 and gets the last two.
        mBinding.layoutCycleTempHot.click {
            showCycleTempSelect(mBinding.tvCycleTempHotState, mBinding.tvCycleTempColdState, 1)
        }
        mBinding.layoutCycleTempCold.click {
            showCycleTempSelect(mBinding.tvCycleTempColdState, mBinding.tvCycleTempHotState, 0)
        }
        // Both time rows open the same wheel picker, which writes the chosen value back into the
        // tapped text view.
        mBinding.tvCycleTempHotTime.click {
            showCycleTimeSelect(it)
        }
        mBinding.tvCycleTempColdTime.click {
            showCycleTimeSelect(it)
        }

        // Toggles the lock by sending the opposite of the last value stored by refreshChildLock.
        // The stored value changes only after the device confirms, through setChildLock's
        // callback.
        mBinding.layoutChildLock.click {
            val result = mViewModel.childLock.get()!!
            setChildLock(!result)
        }

        // The mask is shown by setDisconnectedUi over the controls, so taps while disconnected
        // land here and only show the tip.
        mBinding.mask.setOnClickListener {
            ToastUtils.showTips(R.string.ble_disconnect)
        }

        // Loads the cycle-mode GIF from the app's assets once. refreshWorkMode and
        // setDisconnectedUi only toggle its container's visibility.
        mBinding.imvHdCycleAnime.setUrlGifForHD("file:///android_asset/hd_cycle_anime.gif")

    }

    /**
     * Receives the device's state reports. Most handlers forward straight to the refresh methods,
     * so a report and a confirmed command of the same setting produce the same screen.
     */
    @SuppressLint("MissingPermission")
    private val bleListener: HdBleCallBack = object : HdBleCallBackImp() {

        @SuppressLint("SetTextI18n")
        override fun onDeviceVersion(
            device: BleDevice,
            devicesVersionData: DevicesVersionData
        ) {
            // Version reports are ignored while another activity is on top, so the firmware check
            // runs only for this visible screen.
            if (ActivityUtils.getTopActivity() != this@CyriTroActivity) return

            LogUtil.d("$TAG----版本---" + devicesVersionData.bleVersion)
            // Posts to the UI thread before touching fields and the view model. deviceNo is taken
            // from the current device's BLE name, which must be set by then.
            runOnUiThread {
                deviceVersion = devicesVersionData.bleVersion
                LogUtil.i("onDeviceVersion: ${ConnectedDeviceInfo.currentDevice}")
                deviceNo = ConnectedDeviceInfo.currentDevice!!.bleName
                // The same product code literal is passed to getPropertyList and to PropertyHelper
                // in onStop.
                productCode = "HD51"
                // Firmware lookup is skipped while a fault is recorded. onConnectStateChange
                // resets faultState to 0 on every connect, so a reconnect allows the check again.
                // The result arrives through bleUpdateInfo, observed in initData.
                if (ConnectedDeviceInfo.faultState == 0) {
                    mViewModel.getLatestFirmware(
                        devicesVersionData.bleVersion,
                        deviceNo,
                        productCode
                    )
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onSyncSystemInfo(hdDeviceInfoBean: HdDeviceInfoBean) {
            if (ActivityUtils.getTopActivity() != this@CyriTroActivity) return
            runOnUiThread {
                // Replaces the whole bean. Later refresh methods mutate fields of this object in
                // place rather than replacing it.
                hdDeviceInfoBean.let {
                    mViewModel.hdDeviceInfoData.value = it
                }

                // The reminder flags live in ConnectedDeviceInfo. showDustRemind and
                // showNourishRemind clear them before showing, so each flag produces at most one
                // popup.
                if (ConnectedDeviceInfo.showDustRemind) {
                    showDustRemind(ConnectedDeviceInfo.dustRemindTime)
                }

                if (ConnectedDeviceInfo.showNourishRemind) {
                    showNourishRemind(ConnectedDeviceInfo.nourishRemindTime)
                }
            }
            // Only the first sync after a connect or restart fetches the property list, 200 ms
            // later on the main looper. Later syncs skip this until firstUploadProperty is reset.
            if (!firstUploadProperty) {
                firstUploadProperty = true
                Handler(mainLooper).postDelayed({ mViewModel.getPropertyList("HD51") }, 200)
            }
            // Order matters: refreshWindSpeed stores speedGear and windSpeed, and refreshWorkMode,
            // called last, reads those two fields to build the smart-mode status text.
            refreshWindTemp(hdDeviceInfoBean.windTempMode, hdDeviceInfoBean.windTemp)
            refreshWindSpeed(hdDeviceInfoBean.windSpeedGear, hdDeviceInfoBean.windSpeed)
            refreshChildLock(hdDeviceInfoBean.childLock)
            refreshCycleMode(
                hdDeviceInfoBean.hotWindTemp,
                hdDeviceInfoBean.hotWindTime,
                hdDeviceInfoBean.coldWindTemp,
                hdDeviceInfoBean.coldWindTime
            )
            refreshWorkMode(hdDeviceInfoBean.workMode)
        }

        // Single temperature report; same path as a confirmed setWindTemp.
        override fun onWindTemp(tempMode: Int, tempValue: Int) {
            refreshWindTemp(tempMode, tempValue)
        }

        // Single speed report; same path as a confirmed setWindSpeed.
        override fun onWindSpeed(speedGear: Int, speedValue: Int) {
            refreshWindSpeed(speedGear, speedValue)
        }

        override fun onStandardMode(
            tempMode: Int,
            tempValue: Int,
            speedGear: Int,
            speedValue: Int
        ) {
            // A standard-mode report carries temperature and speed, then switches the layout to
            // mode 0. refreshWorkMode(0) then snapshots the temperature just stored.
            refreshWindTemp(tempMode, tempValue)
            refreshWindSpeed(speedGear, speedValue)
            refreshWorkMode(0)
        }

        // Child or hair-care report: only the gear is given, so windSpeed keeps its previous
        // value. The status text built in refreshWorkMode combines the new gear with that earlier
        // speed.
        override fun onChildOrCareMode(workMode: Int, speedGear: Int) {
            mViewModel.hdDeviceInfoData.value?.windSpeedGear = speedGear
            mViewModel.speedGear.set(speedGear)
            refreshWorkMode(workMode)
        }

        override fun onCycleMode(
            speedGear: Int,
            hotWindTemp: Int,
            hotWindTime: Int,
            coldWindTemp: Int,
            coldWindTime: Int
        ) {
            // Cycle report: it stores the gear, fills the cycle rows, then switches the layout to
            // mode 3. Mode 3 is only entered through here and onSyncSystemInfo.
            mViewModel.hdDeviceInfoData.value?.windSpeedGear = speedGear
            mViewModel.speedGear.set(speedGear)
            refreshCycleMode(hotWindTemp, hotWindTime, coldWindTemp, coldWindTime)
            refreshWorkMode(3)
        }

        // Lock report; it updates icon and text through refreshChildLock.
        override fun onChildLock(lock: Boolean) {
            refreshChildLock(lock)
        }

        // Both reminder handlers ignore the time argument beyond passing it on; the popup text is
        // built from the bean's stored values.
        override fun onDustRemind(time: Int) {
            showDustRemind(time)
        }

        override fun onNourishRemind(time: Int) {
            showNourishRemind(time)
        }

    }

    /**
     * Suppresses the first fault code received while this screen exists. Only later codes show a
     * tip, and nothing here sets it back to true.
     */
    private var isFirstError = true

    private val bleStateListener: PublicBleCallBack = object : PublicBleCallBackImp() {

        // Events for a device other than the current one are dropped. When no current device is
        // set, any device's event is handled.
        override fun onConnectStateChange(device: BleDevice?) {
            if (ConnectedDeviceInfo.currentDevice != null && ConnectedDeviceInfo.currentDevice!!.bleAddress != device!!.bleAddress) {
                return
            }
            if (device == null) return
            // On connect: clear the fault state and both property-upload flags, restore the
            // controls, then request a state snapshot after 800 ms. The request goes out only if
            // this screen is on top.
            if (device.isConnected) {
                ConnectedDeviceInfo.faultState = 0
                disconnectUploadProperty = false
                firstUploadProperty = false
                setConnectedUi(device)
                // The UI is restored before this check, so the screen is correct even when it is
                // reconnected while hidden.
                if (ActivityUtils.getTopActivity() != this@CyriTroActivity) return
                Handler().postDelayed({
                    getDeviceSysInfo()
                }, 800)
            } else if (device.isDisconnected) {
                // On disconnect: dim and mask the controls, then fetch the property list once.
                // Repeated disconnect events do nothing more until a connect resets the flag.
                setDisconnectedUi(device)
                if (!disconnectUploadProperty) {
                    disconnectUploadProperty = true
                    mViewModel.getPropertyList("HD51")
                }

                // 连接断开
                // device 连接断开的设备
            }
        }

        override fun onFaultCode(device: BleDevice?, faultCode: Int) {
            // Faults arriving while another activity is on top are dropped without touching
            // isFirstError, so the first fault seen on top is the one suppressed.
            if (ActivityUtils.getTopActivity() != this@CyriTroActivity) return
            Log.i(TAG, "onFaultCode: $faultCode")
            if (!isFirstError) {
                showErrorTip(faultCode)
            }
            isFirstError = false
        }
    }

    /**
     * Asks for firmware version; the reply arrives in bleListener.onDeviceVersion. Nothing is sent
     * when the current device is missing or not connected.
     */
    private fun getDeviceVersion() {
        if (ConnectedDeviceInfo.currentDevice != null && ConnectedDeviceInfo.currentDevice!!.isConnected) {
            PublicDataCommandManager.getInstance()!!.getFwVersion(ConnectedDeviceInfo.currentDevice, null)
        }
    }

    /**
     * Asks for a full state snapshot; the reply arrives in bleListener.onSyncSystemInfo. It is
     * called from initData, onRestart and the connect branch of onConnectStateChange.
     */
    private fun getDeviceSysInfo() {
        if (ConnectedDeviceInfo.currentDevice != null && ConnectedDeviceInfo.currentDevice!!.isConnected) {
            PublicDataCommandManager.getInstance()!!.getDeviceInfo(ConnectedDeviceInfo.currentDevice, null)
        }
    }

    /**
     * Listeners are registered before the first requests below so their replies are delivered
     * here. onDestroy removes both.
     */
    override fun initData() {
        HdDataNotifyManager.getInstance()!!.addBleListener(bleListener)
        PublicDataNotifyManager.getInstance()!!.addBleListener(bleStateListener)

        // Shows the firmware upgrade popup only when the device is connected, the result is
        // non-null, upgraded is true and displayed equals 1. The boolean passed to the popup is
        // true only when upgradeType is 2.
        mViewModel.bleUpdateInfo.observe(this) {
            if (ConnectedDeviceInfo.currentDevice == null || !ConnectedDeviceInfo.currentDevice!!.isConnected) {
                ToastUtils.showTips(R.string.ble_disconnect)
                return@observe
            }
            if (it == null) {
                return@observe
            }
            if (!it.upgraded) {
                return@observe
            }
            if (it.firmware.displayed == 1) {
                CommPopupUtils.show(
                    getString(R.string.upgrade_found),
                    Html.fromHtml(it.firmware.content, Html.FROM_HTML_MODE_LEGACY),
                    getString(R.string.main_pop_cancel),
                    getString(R.string.upgrade_now),
                    it.firmware.upgradeType == 2,
                    UpgradeListener(this, "HD51", it)
                )
            }
        }

        // State snapshot first, version request 300 ms later, posted on a Handler bound to the
        // current thread's looper.
        getDeviceSysInfo()

        Handler().postDelayed({
            getDeviceVersion()
        }, 300)
    }

    /**
     * Sends a temperature change. The view model is updated only in the success callback, so a
     * failed send leaves stored state unchanged even though the tab handler has already recoloured
     * the labels.
     */
    private fun setWindTemp(tempMode: Int, tempValue: Int) {
        if (ConnectedDeviceInfo.currentDevice != null && ConnectedDeviceInfo.currentDevice!!.isConnected) {
            HdDataCommandManager.getInstance()!!
                .sendWindTemp(tempMode, tempValue, ConnectedDeviceInfo.currentDevice) { success, bleDevice ->
                    if (success) {
                        mViewModel.windTempMode.set(tempMode)
                        refreshWindTemp(tempMode, tempValue)
                    }
                }
        }
    }

    /**
     * Sends a speed change. On success it warns when the gear differs from the stored gear, then
     * redraws.
     */
    private fun setWindSpeed(speedGear: Int, speedValue: Int) {
        if (ConnectedDeviceInfo.currentDevice != null && ConnectedDeviceInfo.currentDevice!!.isConnected) {
            HdDataCommandManager.getInstance()!!
                .sendWindSpeed(speedGear, speedValue, ConnectedDeviceInfo.currentDevice) { success, bleDevice ->
                    if (success) {
                        runOnUiThread {
                            // This compare must run before refreshWindSpeed, which overwrites
                            // speedGear. For example, with stored gear 1 a confirmed
                            // setWindSpeed(2, 0) shows the tip naming gear 2 and then redraws gear
                            // 2 low.
                            if (mViewModel.speedGear.get() == null || mViewModel.speedGear.get() != speedGear) {
                                val content = getString(
                                    R.string.wind_speed_tip,
                                    getString(
                                        if (speedGear == 1) R.string.hd_gear_1 else R.string.hd_gear_2
                                    )
                                )
                                CommPopupUtils.show(
                                    content,
                                    "",
                                    "",
                                    getString(com.norvetix.framework.R.string.xpop_emergency_know),
                                    true,
                                    WindSpeedTipListener(this)
                                )
                            }
                            refreshWindSpeed(speedGear, speedValue)
                        }
                    }
                }
        }
    }

    /**
     * Sends the work mode; the screen layout changes only when the device reports the new mode
     * through bleListener.
     */
    private fun setWorkMode(workMode: Int) {
        if (ConnectedDeviceInfo.currentDevice != null && ConnectedDeviceInfo.currentDevice!!.isConnected) {
            HdDataCommandManager.getInstance()!!
                .sendWorkMode(workMode, ConnectedDeviceInfo.currentDevice) { success, bleDevice ->
                    if (success){
                        // Reads the mode stored at callback time, which is the mode before the
                        // switch unless a report has already updated it. For example, leaving mode
                        // 1 with the lock on sends an unlock.
                        if (mViewModel.workMode.get() != null && mViewModel.workMode.get() == 1 && mViewModel.childLock.get()!!) {
                            setChildLock(false)
                        }
                    }
                }
        }
    }

    private fun setStanderModeData() {
        if (ConnectedDeviceInfo.currentDevice != null && ConnectedDeviceInfo.currentDevice!!.isConnected) {

        }
    }

    /**
     * Builds cycle settings from what the screen shows. Each label is matched against
     * cycleTempList to recover its type; a label that matches nothing leaves its type at 0.
     */
    private fun setCycleModeData() {
        if (ConnectedDeviceInfo.currentDevice != null && ConnectedDeviceInfo.currentDevice!!.isConnected) {
            var hotWindTemp = 0
            var coldWindTemp = 0
            cycleTempList.forEach {
                if (it.tempStr == mBinding.tvCycleTempHotState.text) {
                    hotWindTemp = it.tempType
                }
                if (it.tempStr == mBinding.tvCycleTempColdState.text) {
                    coldWindTemp = it.tempType
                }
            }

            // Times are shown as digits plus a trailing "s", so the last character is dropped
            // before parsing. For example, "7s" gives 7.
            val hotWindTime = mBinding.tvCycleTempHotTime.text.subSequence(
                0, mBinding.tvCycleTempHotTime.text.length - 1
            ).toString().trim().toInt()

            val coldWindTime = mBinding.tvCycleTempColdTime.text.subSequence(
                0, mBinding.tvCycleTempColdTime.text.length - 1
            ).toString().trim().toInt()

            // Sends mode 3 with the cycle settings. On success only the bean's cycle fields are
            // updated. The layout switches to cycle mode only through refreshWorkMode(3), reached
            // from onCycleMode or onSyncSystemInfo.
            HdDataCommandManager.getInstance()!!.sendCycleData(
                3,
                hotWindTemp,
                hotWindTime,
                coldWindTemp,
                coldWindTime,
                ConnectedDeviceInfo.currentDevice
            ) { success, bleDevice ->
                if (success) {
                    runOnUiThread {
                        mViewModel.hdDeviceInfoData.value?.hotWindTemp = hotWindTemp
                        mViewModel.hdDeviceInfoData.value?.hotWindTime = hotWindTime
                        mViewModel.hdDeviceInfoData.value?.coldWindTemp = coldWindTemp
                        mViewModel.hdDeviceInfoData.value?.coldWindTime = coldWindTime
                    }

                }
            }
        }

    }

    /**
     * Sends the lock state; the icon and text change only after the device confirms.
     */
    private fun setChildLock(lock: Boolean) {
        HdDataCommandManager.getInstance()!!.sendChildLock(lock, ConnectedDeviceInfo.currentDevice) { success, bleDevice ->
            if (success) refreshChildLock(lock)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshWorkMode(workMode: Int) {
        mViewModel.hdDeviceInfoData.value?.workMode = workMode
        mViewModel.workMode.set(workMode)
        // The snapshot feeds the upload in onStop. With no bean, both snapshot values fall back to
        // 0.
        if (workMode == 0) {
            mViewModel.isRecordingStandardMode = true
            mViewModel.standardWindTempMode = mViewModel.hdDeviceInfoData.value?.windTempMode?:0
            mViewModel.standardWindTempValue = mViewModel.hdDeviceInfoData.value?.windTemp?:0
        }
        runOnUiThread {
            // Closes an open mode dialog so it never shows a mode the device has already left.
            if (smartDialog != null && smartDialog!!.isShowing) {
                smartDialog!!.dismiss()
            }
            when (workMode) {
                // Standard mode: state header and control title are shown and the child lock row
                // hidden. The speed or temperature panel is restored according to which title the
                // user last selected.
                0 -> {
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
                    mBinding.layoutCycleSetting.visibility = View.GONE
                    mBinding.layoutControl.visibility = View.VISIBLE
                    mBinding.tvQuitSmartMode.visibility = View.GONE

                    mBinding.layoutHdCycleAnime.visibility = View.GONE
                    mBinding.imvHdCycle.visibility = View.GONE
                }
                // Child mode: shows the child lock row and the quit button, and hides both control
                // panels and cycle settings.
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
                    mBinding.layoutControl.visibility = View.VISIBLE
                    mBinding.tvQuitSmartMode.visibility = View.VISIBLE

                    mBinding.layoutHdCycleAnime.visibility = View.GONE
                    mBinding.imvHdCycle.visibility = View.GONE

                    // Builds the status text from stored gear and speed. For example, gear 2 with
                    // speed 1 shows the gear-2 label followed by the high label in corner
                    // brackets. Unknown values leave that part empty.
                    var speedLow = ""
                    var result = ""
                    when (mViewModel.speedGear.get()) {
                        1 -> {
                            speedLow = getString(R.string.hd_gear_1)
                        }
                        2 -> {
                            speedLow = getString(R.string.hd_gear_2)
                        }
                    }
                    when (mViewModel.windSpeed.get()) {
                        0 -> {
                            result = getString(R.string.hd_wind_speed_low)
                        }
                        1 -> {
                            result = getString(R.string.hd_wind_speed_high)
                        }
                    }

                    mBinding.tvHdSmartModeState.text = speedLow + "「" + result + "」"
                    mBinding.layoutControl.visibility = View.VISIBLE

                    // The static gear background is posted 310 ms later and reads speedGear when
                    // it runs, not when posted.
                    Handler(mainLooper).postDelayed({
                        when (mViewModel.speedGear.get()) {
                            1 -> {
                                mBinding.imvHd.background =
                                    getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_1)
                            }
                            2 -> {
                                mBinding.imvHd.background =
                                    getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_2)
                            }
                        }
                    }, 310)
                }
                // Cycle mode: shows the cycle settings, the GIF container and the cycle image. It
                // is the only branch that makes those two views visible.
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

                    var speedLow = ""
                    var result = ""
                    when (mViewModel.speedGear.get()) {
                        1 -> {
                            speedLow = getString(R.string.hd_gear_1)
                        }
                        2 -> {
                            speedLow = getString(R.string.hd_gear_2)
                        }
                    }
                    when (mViewModel.windSpeed.get()) {
                        0 -> {
                            result = getString(R.string.hd_wind_speed_low)
                        }
                        1 -> {
                            result = getString(R.string.hd_wind_speed_high)
                        }
                    }

                    mBinding.tvHdSmartModeState.text = speedLow + "「" + result + "」"
                    mBinding.layoutControl.visibility = View.VISIBLE

                    mBinding.layoutHdCycleAnime.visibility = View.VISIBLE
                    mBinding.imvHdCycle.visibility = View.VISIBLE
                }
                // Hair-care mode: hides the whole control area, leaving only the status text and
                // the quit button.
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
                    mBinding.layoutControl.visibility = View.GONE
                    mBinding.tvQuitSmartMode.visibility = View.VISIBLE

                    mBinding.layoutHdCycleAnime.visibility = View.GONE
                    mBinding.imvHdCycle.visibility = View.GONE

                    var speedLow = ""
                    var result = ""
                    when (mViewModel.speedGear.get()) {
                        1 -> {
                            speedLow = getString(R.string.hd_gear_1)
                        }
                        2 -> {
                            speedLow = getString(R.string.hd_gear_2)
                        }
                    }
                    when (mViewModel.windSpeed.get()) {
                        0 -> {
                            result = getString(R.string.hd_wind_speed_low)
                        }
                        1 -> {
                            result = getString(R.string.hd_wind_speed_high)
                        }
                    }

                    mBinding.tvHdSmartModeState.text = speedLow + "「" + result + "」"
                    mBinding.layoutControl.visibility = View.GONE
                    // Same delayed background as child mode, using the hair-care images keyed by
                    // gear.
                    Handler(mainLooper).postDelayed({
                        when (mViewModel.speedGear.get()) {
                            1 -> {
                                mBinding.imvHd.background =
                                    getDrawable(R.mipmap.ic_hd_hair_care_gear_1)
                            }
                            2 -> {
                                mBinding.imvHd.background =
                                    getDrawable(R.mipmap.ic_hd_hair_care_gear_2)
                            }
                        }
                    }, 310)
                }
            }
        }
    }

    /**
     * Stores the lock state, then updates the row. The icon shows the current state and the text
     * offers the opposite action.
     */
    private fun refreshChildLock(lock: Boolean) {
        mViewModel.hdDeviceInfoData.value?.childLock = lock
        mViewModel.childLock.set(lock)
        runOnUiThread {
            if (smartDialog != null && smartDialog!!.isShowing) {
                smartDialog!!.dismiss()
            }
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
     * Opens a wheel of "2s" to "10s" (nine entries), preselecting the current value. The index is
     * seconds minus 2, clamped at 0; for example "7s" gives index 5, whose entry is "7s".
     */
    private fun showCycleTimeSelect(tv: TextView) {
        val list = arrayListOf<String>()
        var curInt =
            tv.text.subSequence(0, tv.text.length - 1).toString().trim().toInt() - 2
        if (curInt < 0) curInt = 0

        for (i in 2..10) {
            list.add("${i}s")
        }

        AppPopupUtils.showOptionWheelSelect(
            list,
            list[curInt],
            curInt,
            CycleTimeSelectListener(tv, this)
        )
    }

    /**
     * Type 0 offers the two cold entries (indices 5 and 6), any other type the five hot entries (0
     * to 4). The picker always starts at its first item, and the listener writes the choice into
     * targetTv.
     */
    private fun showCycleTempSelect(targetTv: TextView, otherTv: TextView, type: Int) {
        var list = arrayListOf<HdTempData>()
        if (type == 0) {
            list = cycleTempList.slice(5..6) as ArrayList<HdTempData>
        } else {
            list = cycleTempList.slice(0..4) as ArrayList<HdTempData>
        }
        AppPopupUtils.showHdTempSelect(list, 0, CycleTempSelectListener(targetTv, this))
    }


    /**
     * Four guards must pass: this screen is on top, a state bean exists, and the global flag is
     * still set. The flag is cleared before posting, so repeated calls from onResume and
     * onSyncSystemInfo show one popup. The text uses dustCleanTime divided by 60, so 120 shows as
     * 2.
     */
    private fun showDustRemind(time: Int) {
        if (ActivityUtils.getTopActivity() != this@CyriTroActivity) return
        if (mViewModel.hdDeviceInfoData.value == null) return
        if (!ConnectedDeviceInfo.showDustRemind) return
        ConnectedDeviceInfo.showDustRemind = false
        runOnUiThread {
            CommPopupUtils.show(
                getString(R.string.clean_dust_remind_tip, mViewModel.hdDeviceInfoData.value!!.dustCleanTime / 60),
                "",
                getString(R.string.clean_dust_already),
                getString(R.string.clean_dust_help),
                false,
                DustRemindListener(this)
            )

        }
    }

    /**
     * Same guards and one-shot flag as the dust reminder, but the text uses nourishTime unscaled.
     */
    private fun showNourishRemind(time: Int) {
        if (ActivityUtils.getTopActivity() != this@CyriTroActivity) return
        if (mViewModel.hdDeviceInfoData.value == null) return
        if (!ConnectedDeviceInfo.showNourishRemind) return
        ConnectedDeviceInfo.showNourishRemind = false
        runOnUiThread {

            CommPopupUtils.show(
                getString(R.string.hd_nourish_remind_tip, mViewModel.hdDeviceInfoData.value!!.nourishTime),
                "",
                getString(R.string.hd_nourish_replace_already),
                getString(R.string.hd_nourish_replace_help),
                false,
                NourishRemindListener(this)
            )

        }
    }

    /**
     * Stores the temperature in the bean and the observables. In standard mode it also refreshes
     * the snapshot uploaded in onStop, then redraws labels, tabs and background.
     */
    private fun refreshWindTemp(tempMode: Int, tempValue: Int) {
        mViewModel.hdDeviceInfoData.value?.windTempMode = tempMode
        mViewModel.hdDeviceInfoData.value?.windTemp = tempValue

        mViewModel.windTempMode.set(tempMode)
        mViewModel.windTemp.set(tempValue)

        if (mViewModel.hdDeviceInfoData.value?.workMode == 0) {
            mViewModel.isRecordingStandardMode = true
            mViewModel.standardWindTempMode = tempMode
            mViewModel.standardWindTempValue = tempValue
        }
        runOnUiThread {
            if (smartDialog != null && smartDialog!!.isShowing) {
                smartDialog!!.dismiss()
            }
            // Mode 0 is cold: no level text, neither tab shows an indicator, and the cold option
            // is selected. Its animation is set 300 ms later only in standard mode.
            when (tempMode) {
                0 -> {
                    mBinding.tvHdWindTemp.setText(R.string.hd_temp_1)
                    mBinding.tvHdWindTempState.text = "--"
                    mBinding.windTempWarmTab.drawIndicator = false
                    mBinding.windTempWarmTab.invalidate()
                    mBinding.windTempHotTab.drawIndicator = false
                    mBinding.windTempHotTab.invalidate()
                    mBinding.windTempCold.isSelected = true

                    mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))

                    mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))

                    mBinding.windTempCold.setTextColor(getColor(R.color.black))

                    if (mViewModel.hdDeviceInfoData.value?.workMode == 0) {
                        Handler().postDelayed({
                            mBinding.imvHd.background =
                                getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1)
                        }, 300)
                    }
                }
                // Mode 1 is warm; the value picks the label and tab item. setCurrentItem recolours
                // through the tab observer but sends nothing, since that observer returns early
                // for non-user changes.
                1 -> {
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
                    // The indicator moves to the warm tab even when tempValue is outside 0..2, in
                    // which case the state label keeps its previous text.
                    mBinding.windTempWarmTab.drawIndicator = true
                    mBinding.windTempWarmTab.invalidate()
                    mBinding.windTempHotTab.drawIndicator = false
                    mBinding.windTempHotTab.invalidate()
                    mBinding.windTempCold.isSelected = false
                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                    // Standard mode only: after 300 ms the warm animation matching the stored gear
                    // is set, falling back to gear 1 when the gear is null or unknown.
                    if (mViewModel.hdDeviceInfoData.value?.workMode == 0) {
                        Handler().postDelayed({
                            mBinding.imvHd.background = getDrawable(when (mViewModel.speedGear.get()) {
                                1 -> {
                                    R.drawable.anim_hd_warm_speed_change_gear_1
                                }
                                2 -> {
                                    R.drawable.anim_hd_warm_speed_change_gear_2
                                }
                                else -> R.drawable.anim_hd_warm_speed_change_gear_1
                            })
                        }, 300)
                    }
                }
                // Mode 2 is hot, with the same level mapping as warm but on the hot tab.
                2 -> {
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
                    mBinding.windTempWarmTab.drawIndicator = false
                    mBinding.windTempWarmTab.invalidate()
                    mBinding.windTempHotTab.drawIndicator = true
                    mBinding.windTempHotTab.invalidate()
                    mBinding.windTempCold.isSelected = false

                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                    // Same delayed, gear-keyed background as warm, using the hot drawables.
                    if (mViewModel.hdDeviceInfoData.value?.workMode == 0) {
                        Handler().postDelayed({
                            mBinding.imvHd.background = getDrawable(when (mViewModel.speedGear.get()) {
                                1 -> {
                                    R.drawable.anim_hd_hot_speed_change_gear_1
                                }
                                2 -> {

                                    R.drawable.anim_hd_hot_speed_change_gear_2
                                }
                                else -> R.drawable.anim_hd_hot_speed_change_gear_1

                            })
                        }, 300)
                    }
                }
            }
        }

    }

    /**
     * Stores gear and speed, then redraws both the standard-mode speed label and the smart-mode
     * status text. refreshWorkMode can then reuse whichever text is current.
     */
    private fun refreshWindSpeed(speedGear: Int, speedValue: Int) {
        mViewModel.hdDeviceInfoData.value?.windSpeedGear = speedGear
        mViewModel.hdDeviceInfoData.value?.windSpeed = speedValue

        mViewModel.speedGear.set(speedGear)
        mViewModel.windSpeed.set(speedValue)

        runOnUiThread {
            if (smartDialog != null && smartDialog!!.isShowing) {
                smartDialog!!.dismiss()
            }
            when (speedGear) {

                1 -> {
                    mBinding.tvHdWindGear.setText(R.string.hd_gear_1)
                    when (speedValue) {
                        0 -> {
                            mBinding.tvHdWindSpeedState.setText(R.string.hd_wind_speed_low)
                            mBinding.tvHdSmartModeState.text =
                                getString(R.string.hd_gear_1) + "「" + getString(R.string.hd_wind_speed_low) + "」"

                            mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.black))
                            mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))

                            mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))

                        }
                        1 -> {
                            mBinding.tvHdWindSpeedState.setText(R.string.hd_wind_speed_high)
                            mBinding.tvHdSmartModeState.text =
                                getString(R.string.hd_gear_1) + "「" + getString(R.string.hd_wind_speed_high) + "」"

                            mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1High.setTextColor(getColor(R.color.black))

                            mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))

                        }
                    }
                    // Moves the gear-1 tab to the reported speed. Its observer recolours but does
                    // not resend, because isFormUser is false for this call.
                    mBinding.windSpeedGear1Tab.setCurrentItem(speedValue)
                    mBinding.windSpeedGear1Tab.drawIndicator = true
                    mBinding.windSpeedGear1Tab.invalidate()
                    mBinding.windSpeedGear2Tab.drawIndicator = false
                    mBinding.windSpeedGear2Tab.invalidate()


                    // The cycle image follows the gear even outside cycle mode, so entering cycle
                    // mode later shows the right gear.
                    mBinding.imvHdCycle.setImageResource(R.mipmap.ic_hd_anime_gear_1)
                    // The background depends on work mode. Mode 0 gets, after 300 ms, the
                    // animation for the stored temperature mode, falling back to cold. Modes 1 and
                    // 2 get static images at once, and mode 3 leaves the background unchanged.
                    if (mViewModel.hdDeviceInfoData.value?.workMode == 0) {
                        Handler().postDelayed({
                            mBinding.imvHd.background = getDrawable(
                                when (mViewModel.windTempMode.get()) {
                                    0 -> {
                                        R.drawable.anim_hd_cold_speed_change_gear_1
                                    }
                                    1 -> {

                                        R.drawable.anim_hd_warm_speed_change_gear_1
                                    }
                                    2 -> {

                                        R.drawable.anim_hd_hot_speed_change_gear_1
                                    }
                                    else -> R.drawable.anim_hd_cold_speed_change_gear_1

                                }
                            )
                        }, 300)
                    } else if (mViewModel.hdDeviceInfoData.value?.workMode == 1) {
                        mBinding.imvHd.background =
                            getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_1)
                    } else if (mViewModel.hdDeviceInfoData.value?.workMode == 2) {
                        mBinding.imvHd.background =
                            getDrawable(R.mipmap.ic_hd_hair_care_gear_1)
                    }
                }


                // Gear 2 mirrors gear 1 using the gear-2 labels, tab and drawables.
                2 -> {
                    mBinding.tvHdWindGear.setText(R.string.hd_gear_2)
                    when (speedValue) {
                        0 -> {
                            mBinding.tvHdWindSpeedState.setText(R.string.hd_wind_speed_low)
                            mBinding.tvHdSmartModeState.text =
                                getString(R.string.hd_gear_2) + "「" + getString(R.string.hd_wind_speed_low) + "」"

                            mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))

                            mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.black))
                            mBinding.windSpeedGear2High.setTextColor(getColor(R.color.color_676769))
                        }
                        1 -> {
                            mBinding.tvHdWindSpeedState.setText(R.string.hd_wind_speed_high)
                            mBinding.tvHdSmartModeState.text =
                                getString(R.string.hd_gear_2) + "「" + getString(R.string.hd_wind_speed_high) + "」"

                            mBinding.windSpeedGear1Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear1High.setTextColor(getColor(R.color.color_676769))

                            mBinding.windSpeedGear2Low.setTextColor(getColor(R.color.color_676769))
                            mBinding.windSpeedGear2High.setTextColor(getColor(R.color.black))
                        }
                    }
                    mBinding.windSpeedGear1Tab.drawIndicator = false
                    mBinding.windSpeedGear1Tab.invalidate()
                    mBinding.windSpeedGear2Tab.setCurrentItem(speedValue)
                    mBinding.windSpeedGear2Tab.drawIndicator = true
                    mBinding.windSpeedGear2Tab.invalidate()
                    mBinding.imvHdCycle.setImageResource(R.mipmap.ic_hd_anime_gear_2)
                    if (mViewModel.hdDeviceInfoData.value?.workMode == 0) {
                        Handler().postDelayed({
                            mBinding.imvHd.background =
                                getDrawable(when (mViewModel.windTempMode.get()) {
                                    0 -> {
                                        R.drawable.anim_hd_cold_speed_change_gear_2
                                    }
                                    1 -> {

                                        R.drawable.anim_hd_warm_speed_change_gear_2
                                    }
                                    2 -> {

                                        R.drawable.anim_hd_hot_speed_change_gear_2
                                    }
                                    else -> {
                                        R.drawable.anim_hd_cold_speed_change_gear_2
                                    }
                                })
                        }, 300)
                    } else if (mViewModel.hdDeviceInfoData.value?.workMode == 1) {
                        mBinding.imvHd.background =
                            getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_2)
                    } else if (mViewModel.hdDeviceInfoData.value?.workMode == 2) {
                        mBinding.imvHd.background =
                            getDrawable(R.mipmap.ic_hd_hair_care_gear_2)
                    }
                }
            }
        }

    }

    /**
     * Copies cycle settings into the bean and the cycle rows, all on the UI thread. Device code n
     * shows cycleTempList[6 - n]; for example, hot code 4 shows entry 2. Codes outside 0..6 leave
     * the label unchanged.
     */
    private fun refreshCycleMode(
        hotWindTemp: Int,
        hotWindTime: Int,
        coldWindTemp: Int,
        coldWindTime: Int
    ) {
        runOnUiThread {
            mViewModel.hdDeviceInfoData.value?.hotWindTemp = hotWindTemp
            mViewModel.hdDeviceInfoData.value?.hotWindTime = hotWindTime
            mViewModel.hdDeviceInfoData.value?.coldWindTemp = coldWindTemp
            mViewModel.hdDeviceInfoData.value?.coldWindTime = coldWindTime
            when (hotWindTemp) {
                0 -> {

                    mBinding.tvCycleTempHotState.text = cycleTempList[6].tempStr
                }
                1 -> {

                    mBinding.tvCycleTempHotState.text = cycleTempList[5].tempStr
                }
                2 -> {

                    mBinding.tvCycleTempHotState.text = cycleTempList[4].tempStr
                }
                3 -> {

                    mBinding.tvCycleTempHotState.text = cycleTempList[3].tempStr
                }
                4 -> {

                    mBinding.tvCycleTempHotState.text = cycleTempList[2].tempStr
                }
                5 -> {

                    mBinding.tvCycleTempHotState.text = cycleTempList[1].tempStr
                }
                6 -> {

                    mBinding.tvCycleTempHotState.text = cycleTempList[0].tempStr
                }
            }
            // Times are written as the number plus "s", the exact format that setCycleModeData and
            // showCycleTimeSelect parse back by dropping the last character.
            mBinding.tvCycleTempHotTime.text = "${hotWindTime}s"
            when (coldWindTemp) {
                0 -> {

                    mBinding.tvCycleTempColdState.text = cycleTempList[6].tempStr
                }
                1 -> {

                    mBinding.tvCycleTempColdState.text = cycleTempList[5].tempStr
                }
                2 -> {

                    mBinding.tvCycleTempColdState.text = cycleTempList[4].tempStr
                }
                3 -> {

                    mBinding.tvCycleTempColdState.text = cycleTempList[3].tempStr
                }
                4 -> {

                    mBinding.tvCycleTempColdState.text = cycleTempList[2].tempStr
                }
                5 -> {

                    mBinding.tvCycleTempColdState.text = cycleTempList[1].tempStr
                }
                6 -> {

                    mBinding.tvCycleTempColdState.text = cycleTempList[0].tempStr
                }
            }
            mBinding.tvCycleTempColdTime.text = "${coldWindTime}s"
        }
    }


    /**
     * Stored gear 1 selects the gear-1 animation, and any other or null gear selects gear 2. The
     * drawable must be an AnimationDrawable for the cast. It is started right after being set as
     * background.
     */
    private fun showHotChange() {
        val hotAnimationDrawable =
            if (mViewModel.speedGear.get() == null || mViewModel.speedGear.get() != 1)
                getDrawable(R.drawable.anim_hd_wind_temp_hot_gear_2) as AnimationDrawable else getDrawable(
                R.drawable.anim_hd_wind_temp_hot_gear_1
            ) as AnimationDrawable
        mBinding.imvHd.background = hotAnimationDrawable
        hotAnimationDrawable.start()
    }

    /**
     * Warm counterpart of showHotChange with the same gear rule.
     */
    private fun showWarmChange() {
        val warmAnimationDrawable =
            if (mViewModel.speedGear.get() == null || mViewModel.speedGear.get() != 1)
                getDrawable(R.drawable.anim_hd_wind_temp_warm_gear_2) as AnimationDrawable else getDrawable(
                R.drawable.anim_hd_wind_temp_warm_gear_1
            ) as AnimationDrawable
        mBinding.imvHd.background = warmAnimationDrawable
        warmAnimationDrawable.start()
    }

    /**
     * Speed-change animation for hot mode; called from the speed tabs when the gear is unchanged.
     */
    private fun showHotSpeedChange() {
        val hotAnimationDrawable =
            if (mViewModel.speedGear.get() == null || mViewModel.speedGear.get() != 1)
                getDrawable(R.drawable.anim_hd_hot_speed_change_gear_2) as AnimationDrawable else getDrawable(
                R.drawable.anim_hd_hot_speed_change_gear_1
            ) as AnimationDrawable
        mBinding.imvHd.background = hotAnimationDrawable
        hotAnimationDrawable.start()
    }

    /**
     * Speed-change animation for warm mode, same gear rule.
     */
    private fun showWarmSpeedChange() {
        val warmAnimationDrawable =
            if (mViewModel.speedGear.get() == null || mViewModel.speedGear.get() != 1)
                getDrawable(R.drawable.anim_hd_warm_speed_change_gear_2) as AnimationDrawable else getDrawable(
                R.drawable.anim_hd_warm_speed_change_gear_1
            ) as AnimationDrawable
        mBinding.imvHd.background = warmAnimationDrawable
        warmAnimationDrawable.start()
    }

    /**
     * Speed-change animation for cold mode, same gear rule.
     */
    private fun showColdSpeedChange() {
        val coldAnimationDrawable =
            if (mViewModel.speedGear.get() == null || mViewModel.speedGear.get() != 1)
                getDrawable(R.drawable.anim_hd_cold_speed_change_gear_2) as AnimationDrawable else getDrawable(
                R.drawable.anim_hd_cold_speed_change_gear_1
            ) as AnimationDrawable
        mBinding.imvHd.background = coldAnimationDrawable
        coldAnimationDrawable.start()
    }

    @SuppressLint("SetTextI18n")
    private fun setDisconnectedUi(device: BleDevice?) {
        runOnUiThread {
            ConnectedDeviceInfo.showDustRemind = false
            ConnectedDeviceInfo.showNourishRemind = false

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
        }
    }

    // 已连接UI
    @SuppressLint("SetTextI18n")
    private fun setConnectedUi(device: BleDevice?) {
        // Also stores the device as ConnectedDeviceInfo.currentDevice, which every command sender
        // and getter here reads. Because this is posted, commands issued right after a connect
        // event can still see the previous value.
        runOnUiThread {
            ConnectedDeviceInfo.currentDevice = device

            mBinding.mask.visibility = View.GONE
            mBinding.layoutControl.alpha = 1f
            mBinding.tvEnterSmartMode.alpha = 1f

            mBinding.layoutHdState.alpha = 1f
            mBinding.layoutSmartModeState.alpha = 1f
            mBinding.tvQuitSmartMode.alpha = 1f
        }
    }

    /**
     * Code 0 shows nothing. Codes 69, 70 and 35 each pick their own tip string, and any other code
     * shows the generic one.
     */
    private fun showErrorTip(code: Int) {
        if (code == 0)
            return
        when (code) {
            69 -> {
                ToastUtils.showTips(R.string.error_code_tip_1)
            }
            70 -> {
                ToastUtils.showTips(R.string.error_code_tip_2)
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
     * Shows the user name in the title. Any reminder flagged while this screen was hidden is shown
     * on return, subject to the guards in the reminder methods.
     */
    open override fun onResume() {
        super.onResume()

        mBinding.titleBar.middleTextView.text = NorveTixAppHelper.getUserName()
        if (ConnectedDeviceInfo.showDustRemind) {
            showDustRemind(ConnectedDeviceInfo.dustRemindTime)
        }
        if (ConnectedDeviceInfo.showNourishRemind) {
            showNourishRemind(ConnectedDeviceInfo.nourishRemindTime)
        }
    }

    /**
     * Resets firstUploadProperty so the sync requested here triggers a fresh property fetch in
     * onSyncSystemInfo.
     */
    override fun onRestart() {
        super.onRestart()
        firstUploadProperty = false
        getDeviceSysInfo()
    }

    /**
     * Uploads on each stop, using the standard-mode snapshot kept by refreshWorkMode and
     * refreshWindTemp. The cached device id is converted to a string and then to Long.
     */
    override fun onStop() {
        super.onStop()
        PropertyHelper.syncHdInfoAndUploadProperty(
            "HD51",
            CacheHelper.getDeviceId().toString().toLong(),
            mViewModel.isRecordingStandardMode,
            mViewModel.standardWindTempMode,
            mViewModel.standardWindTempValue
        )
    }

    /**
     * Unregisters both listeners added in initData, so device callbacks stop reaching this
     * activity after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()

        HdDataNotifyManager.getInstance()!!.removeBleListener(bleListener)
        PublicDataNotifyManager.getInstance()!!.removeBleListener(bleStateListener)
    }
}
