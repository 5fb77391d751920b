package com.norvetix.main.device.hd.controls

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import com.norvetix.framework.bean.HdTempBean
import com.norvetix.framework.ext.click
import app.toast.TipToaster as ToastUtils
import com.norvetix.glide.setUrlGifForHD
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityHd51ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel
import com.norvetix.main.device.hd.information.HdDeviceSettingActivity
import com.norvetix.main.dialog.HdChangeModeDialog

class Hd51ControlsActivity : BaseMvvmActivity<ActivityHd51ControlBinding, ControlHdViewModel>() {

    companion object {

        /**
         * Values passed to showCycleTempSelect to tell the hot cycle from the cold one.
         */
        const val CYCLE_TEMP_HOT = 1 // 热档
        const val CYCLE_TEMP_COLD = 0 // 冷档

        /**
         * Codes compared against windTempMode and passed to setWindTemp.
         */
        const val WIND_TEMP_COLD = 0 // 冷风
        const val WIND_TEMP_WARM = 1 // 暖风
        const val WIND_TEMP_HOT = 2 // 热风

        /**
         * Codes compared against speedGear and passed to setWindSpeed.
         */
        const val WIND_SPEED_GEAR_1 = 1
        const val WIND_SPEED_GEAR_2 = 2

        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Hd51ControlsActivity::class.java)
            // The key must match the one read in initView. The bean goes in as a Serializable
            // extra.
            intent.putExtra("deviceDetails", deviceDetails)
            context.startActivity(intent)
        }
    }

    private var smartDialog: BaseDialog? = null

    private var cycleTempList: ArrayList<HdTempBean> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {
        // Built here rather than in the field initializer because getString needs the activity's
        // resources, which are not attached when the object is constructed.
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
        val deviceDetails: DeviceDetailsBean?
        if (Build.VERSION.SDK_INT >= 33) {
            deviceDetails = intent.getSerializableExtra("deviceDetails", DeviceDetailsBean::class.java)
        } else {
            deviceDetails =
                intent.getSerializableExtra("deviceDetails") as? DeviceDetailsBean
        }
        // May be null when the extra was absent. Later non-null assertions on this value would
        // then throw.
        mViewModel.deviceDetailsData.value = deviceDetails

        mBinding.titleBar.llBackLayer.click {
            // Any running BLE scan is stopped before leaving, so it does not outlive this screen.
            BleHelpUtils.getInstance().stopBleScan()
            finish()
        }

        mBinding.titleBar.rightImView.click {
            if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                // The !! throws if the activity was started without device details.
                HdDeviceSettingActivity.start(this, mViewModel.deviceDetailsData.value!!)
            } else {
                ToastUtils.showTips(R.string.ble_disconnect)
            }
        }

        // The speed and temperature tabs are exclusive. Selecting one shows its layout and hides
        // the other.
        mBinding.tvWindSpeedTitle.click {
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


        // 设置热风时改变
        mBinding.windTempHotTab.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            when (toIndex) {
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
            // Text colours follow every index change, including ones set from code to mirror the
            // device. Only user taps go past this point, so a synced state is never sent back as a
            // new command.
            if (!fromUser) {
                return@observeIndexChange
            }
            // The change effect runs only when the device is already in hot mode, that is, when
            // the level moves inside hot mode rather than coming from another mode.
            if (mViewModel.windTempMode.get() == WIND_TEMP_HOT) {
                showHotChange()
            }
            // Only one of the hot and warm tabs may draw its indicator. Each flag change is
            // followed by invalidate so the tab redraws.
            mBinding.windTempWarmTab.drawIndicator = false
            mBinding.windTempWarmTab.invalidate()
            mBinding.windTempHotTab.drawIndicator = true
            mBinding.windTempHotTab.invalidate()
            mBinding.windTempCold.isSelected = false
            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
            when (toIndex) {
                // The tab index is passed through unchanged as the level, 0 to 2.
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
            // As in the hot tab: colours update on every change, but commands are sent only for
            // user taps.
            if (!fromUser) {
                return@observeIndexChange
            }
            // Runs only when warm mode is already active, so switching in from hot or cold skips
            // it.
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
            // Hot selection leaves this view as it is. Warm and cold both restore it to enabled
            // and fully opaque.
            mBinding.windSpeedGear2High.isEnabled = true
            mBinding.windSpeedGear2High.alpha = 1f
        }
        // 设置冷风时改变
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
            // Cold always resets the image to the gear-1 cold animation, whatever speed gear is
            // active.
            mBinding.imvHd.background = getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1)
            // Cold has no levels, so 0 is always sent as its level.
            setWindTemp(WIND_TEMP_COLD, 0)
            // Cold restores the second gear's high speed, the same as warm does.
            mBinding.windSpeedGear2High.isEnabled = true
            mBinding.windSpeedGear2High.alpha = 1f
        }
        // 设置风速档位1时改变
        mBinding.windSpeedGear1Tab.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            when (toIndex) {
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
            // Programmatic changes stop here after recolouring, so only user taps reach
            // setWindSpeed.
            if (!fromUser) {
                return@observeIndexChange
            }
            mBinding.windSpeedGear2Tab.drawIndicator = false
            mBinding.windSpeedGear2Tab.invalidate()
            mBinding.windSpeedGear1Tab.drawIndicator = true
            mBinding.windSpeedGear1Tab.invalidate()
            // The speed-change effect plays only when the tapped tab belongs to the gear already
            // active. The effect chosen follows the current wind temperature mode.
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
            when (toIndex) {
                // The tab index 0 or 1 is passed as the speed within the gear.
                0 -> setWindSpeed(WIND_SPEED_GEAR_1, 0)
                1 -> setWindSpeed(WIND_SPEED_GEAR_1, 1)
            }
            // Gear 1 restores the hot-high option. Gear 2 leaves it unchanged.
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
            // Same rule as the first gear tab: only user taps send a speed command.
            if (!fromUser) {
                return@observeIndexChange
            }
            mBinding.windSpeedGear1Tab.drawIndicator = false
            mBinding.windSpeedGear1Tab.invalidate()
            mBinding.windSpeedGear2Tab.drawIndicator = true
            mBinding.windSpeedGear2Tab.invalidate()
            // Plays only when gear 2 is already the active gear.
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

        mBinding.tvEnterSmartMode.click {
            // The dialog is kept in smartDialog. The chosen mode is applied through setWorkMode.
            smartDialog = HdChangeModeDialog.Builder(this)
                .setCurrentMode(mViewModel.workMode.get())
                .setModeChangeCall { mode -> setWorkMode(mode) }
                .show()
        }

        mBinding.tvQuitSmartMode.click {
            // Work mode 0 is sent to leave smart mode.
            setWorkMode(0)
        }

        mBinding.layoutCycleTempHot.click {
            showCycleTempSelect(mBinding.tvCycleTempHotState, mBinding.tvCycleTempColdState, CYCLE_TEMP_HOT)
        }

        mBinding.layoutCycleTempCold.click {
            showCycleTempSelect(mBinding.tvCycleTempColdState, mBinding.tvCycleTempHotState, CYCLE_TEMP_COLD)
        }

        mBinding.tvCycleTempHotTime.click {
            showCycleTimeSelect(it)
        }

        mBinding.tvCycleTempColdTime.click {
            showCycleTimeSelect(it)
        }

        mBinding.layoutChildLock.click {
            // Toggles the current value. The !! throws if childLock has not been set yet.
            setChildLock(!mViewModel.childLock.get()!!)
        }
        // Taps on the mask only show the disconnect tip.
        mBinding.mask.setOnClickListener {
            ToastUtils.showTips(R.string.ble_disconnect)
        }

        mBinding.imvHdCycleAnime.setUrlGifForHD("file:///android_asset/hd_cycle_anime.gif")

        // Debounced so that rapid taps do not start several connection attempts.
        ClickUtils.applyGlobalDebouncing(mBinding.tvBleConnect){
            if (!BleHelpUtils.getInstance().isBleEnable()) {
                ToastUtils.showTips(getString(R.string.please_turn_on_bluetooth))
                BleHelpUtils.getInstance().turnOnBlueTooth(this)
                // When Bluetooth is off, the app asks to turn it on and returns. The user must tap
                // again to connect.
                return@applyGlobalDebouncing
            }
            connectDevice()
        }
    }

}
