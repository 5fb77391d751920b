package com.norvetix.main.device.hd.controls

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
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
import com.norvetix.main.databinding.ActivityHd71ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel
import com.norvetix.main.device.hd.information.HdDeviceSettingActivity
import com.norvetix.main.dialog.HdChangeModeDialog

/**
 * Control screen of the HD71 device: wind speed, wind temperature, smart mode,
 * cycle temperature and child lock.
 */
class Hd71ControlsActivity : BaseMvvmActivity<ActivityHd71ControlBinding, ControlHdViewModel>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            context.startActivity(Intent(context, Hd71ControlsActivity::class.java).apply {
                // The key must match the one read in initView.
                putExtra("deviceDetails", deviceDetails)
            })
        }
    }

    private var smartDialog: BaseDialog? = null
    private var cycleTempList = arrayListOf<HdTempBean>()

    override fun initView(savedInstanceState: Bundle?) {
        // This is built here rather than in the field initializer because getString needs the
        // activity's resources, which are not ready while fields are constructed. There are seven
        // entries, and the last field counts down by position: entry 0 carries 6 and entry 6
        // carries 0.
        cycleTempList = arrayListOf(
            HdTempBean(getString(R.string.hd_cycle_temp_1), 2, 93, 6),
            HdTempBean(getString(R.string.hd_cycle_temp_2), 2, 83, 5),
            HdTempBean(getString(R.string.hd_cycle_temp_3), 2, 73, 4),
            HdTempBean(getString(R.string.hd_cycle_temp_4), 1, 58, 3),
            HdTempBean(getString(R.string.hd_cycle_temp_5), 1, 48, 2),
            HdTempBean(getString(R.string.hd_cycle_temp_6), 1, 38, 1),
            HdTempBean(getString(R.string.hd_cycle_temp_7), 0, 25, 0)
        )
        // Lets layout binding expressions read the view model.
        mBinding.viewModel = mViewModel

        // From API 33 the typed overload is used. Older versions fall back to the untyped call,
        // where as? turns a missing or mismatched extra into null.
        val deviceDetails: DeviceDetailsBean? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("deviceDetails", DeviceDetailsBean::class.java)
        } else {
            intent.getSerializableExtra("deviceDetails") as? DeviceDetailsBean
        }
        // Stays null when the extra is absent. Later reads go through deviceDetailsData.
        mViewModel.deviceDetailsData.value = deviceDetails
        mBinding.titleBar.llBackLayer.click {
            // Stops any running BLE scan so it does not outlive this screen.
            BleHelpUtils.getInstance().stopBleScan()
            finish()
        }
        mBinding.titleBar.rightImView.click {
            if (BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                // Only reached after isConnected has accepted the current deviceMac.
                HdDeviceSettingActivity.start(this@Hd71ControlsActivity, mViewModel.deviceDetailsData.value!!)
            } else {
                ToastUtils.showTips(R.string.ble_disconnect)
            }
        }

        /**
         * 底部菜单切换风速和风温
         */
        mBinding.tvWindSpeedTitle.click {
            // The chosen title turns black and selected, and the other one turns grey. Only one of
            // the two layouts is visible at a time.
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

            // The highlight above runs for every index change, including ones set in code to
            // mirror device state, but only a user drag goes on to send a command, so synced state
            // is never echoed back to the device.
            if (!fromUser) {
                return@observeIndexChange
            }
            // This reads windTempMode before setWindTemp runs, so the hot change animation only
            // plays when hot was already the active mode.
            if (mViewModel.windTempMode.get() == 2) {
                showHotChange()
            }
            // Hot, warm and cold are exclusive: only the hot tab keeps its indicator and cold is
            // cleared. invalidate() is needed so the changed drawIndicator is redrawn.
            mBinding.windTempWarmTab.drawIndicator = false
            mBinding.windTempWarmTab.invalidate()
            mBinding.windTempHotTab.drawIndicator = true
            mBinding.windTempHotTab.invalidate()
            mBinding.windTempCold.isSelected = false
            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
            // The first argument is the temperature mode (2 hot, 1 warm, 0 cold) and the second is
            // the tab index. An index outside 0..2 sends nothing.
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

            // Same as the hot tab: colours always follow the index, and commands go out only for
            // user changes.
            if (!fromUser) {
                return@observeIndexChange
            }

            // Read before setWindTemp, so the warm change animation only plays when warm was
            // already the active mode.
            if (mViewModel.windTempMode.get() == 1) {
                showWarmChange()
            }
            mBinding.windTempHotTab.drawIndicator = false
            mBinding.windTempHotTab.invalidate()
            mBinding.windTempWarmTab.drawIndicator = true
            mBinding.windTempWarmTab.invalidate()
            mBinding.windTempCold.isSelected = false
            mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))

            when(index) {
                0 -> setWindTemp(1, 0)
                1 -> setWindTemp(1, 1)
                2 -> setWindTemp(1, 2)
            }

            // Choosing warm, like choosing cold, enables windSpeedGear2High and restores its
            // alpha. The hot tab leaves it as it is.
            mBinding.windSpeedGear2High.isEnabled = true
            mBinding.windSpeedGear2High.alpha = 1f
        }

        /**
         * 冷风模式
         */
        mBinding.layoutWindTempCold.click {
            // Cold has no tab of its own, so both tab indicators are turned off and all tab labels
            // are greyed.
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
            mBinding.imvHd.background = getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1_71)
            setWindTemp(0, 0)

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

            // Programmatic gear changes stop here after recolouring, so no speed command is sent
            // for them.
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

            // The first argument is the gear and the second is the index. An index outside 0..2
            // sends nothing.
            when(index) {
                0 -> setWindSpeed(1, 0)
                1 -> setWindSpeed(1, 1)
                2 -> setWindSpeed(1, 2)
            }

            // Choosing gear 1 enables windTempHotHigh again and restores its alpha.
            mBinding.windTempHotHigh.isEnabled = true
            mBinding.windTempHotHigh.alpha = 1f
        }

        mBinding.windSpeedGear2Tab.observeIndexChange { _, index, _, fromUser ->
            when(index) {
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

            // Programmatic gear changes stop here after recolouring, so no speed command is sent
            // for them.
            if (!fromUser) return@observeIndexChange
            Log.i(TAG, "windTempHotTab setCurrentItem: ")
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
            // The dialog is kept in smartDialog. The mode the user picks in it is passed straight
            // to setWorkMode.
            smartDialog = HdChangeModeDialog.Builder(this)
                .setCurrentMode(mViewModel.workMode.get())
                .setModeChangeCall { mode: Int -> setWorkMode(mode) }
                .show()
        }

        /**
         * 退出智能模式, 恢复手动调节
         */
        mBinding.tvQuitSmartMode.click {
            // Mode 0 is manual adjustment.
            setWorkMode(0)
        }

        /**
         * 循环风温选择
         */
        mBinding.layoutCycleTempHot.click {
            // The first view is the one being chosen and the second is its counterpart. The last
            // argument is 1 for hot and 0 for cold.
            showCycleTempSelect(mBinding.tvCycleTempHotState, mBinding.tvCycleTempColdState, 1)
        }

        mBinding.layoutCycleTempCold.click {
            showCycleTempSelect(mBinding.tvCycleTempColdState, mBinding.tvCycleTempHotState,  0)
        }

        /**
         * 循环时间选择
         */
        mBinding.tvCycleTempHotTime.click {
            // Passes the clicked view so the time picker knows which row it belongs to.
            showCycleTimeSelect(it)
        }

        mBinding.tvCycleTempColdTime.click {
            showCycleTimeSelect(it)
        }

        /**
         * 儿童锁
         */
        mBinding.layoutChildLock.click {
            // Sends the inverse of the current childLock value.
            setChildLock(!mViewModel.childLock.get()!!)
        }

        /**
         * 点击遮罩层, 阻止点击事件进入到下一层, 显示蓝牙未连接提示
         */
        mBinding.mask.setOnClickListener {
            // Having a click listener makes the mask consume taps, so controls underneath get
            // nothing while it is shown.
            ToastUtils.showTips(R.string.ble_disconnect)
        }
        mBinding.imvHdCycleAnime.setUrlGifForHD("file:///android_asset/hd_cycle_anime.gif")
        // 连接按钮: 蓝牙未开启时先提示并请求开启, 否则连接设备
        ClickUtils.applyGlobalDebouncing(mBinding.tvBleConnect) {
            // When Bluetooth is off, the user is prompted and an enable request is made, but no
            // connection is attempted. Connecting needs another tap. The global debouncing also
            // drops rapid repeat taps.
            if (!BleHelpUtils.getInstance().isBleEnable) {
                ToastUtils.showTips(getString(R.string.please_turn_on_bluetooth))
                BleHelpUtils.getInstance().turnOnBlueTooth(this@Hd71ControlsActivity)
                return@applyGlobalDebouncing
            }
            connectDevice()
        }
    }
}
