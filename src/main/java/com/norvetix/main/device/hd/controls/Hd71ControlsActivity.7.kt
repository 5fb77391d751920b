package com.norvetix.main.device.hd.controls

import android.os.Handler
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import com.norvetix.framework.bean.HdTempBean
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityHd71ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel

class Hd71ControlsActivity : BaseMvvmActivity<ActivityHd71ControlBinding, ControlHdViewModel>() {

    private var smartDialog: BaseDialog? = null

    /**
     * Index 0..2 is the speed within gear 1, matching the low, middle and high labels.
     */
    private val WIND_SPEED_1 = listOf("72000RPM", "80000RPM", "90000RPM")
    /**
     * Gear-2 counterpart of WIND_SPEED_1, also indexed 0..2.
     */
    private val WARM_SPEED_2 = listOf("100000RPM", "110000RPM", "120000RPM")
    /**
     * Filled elsewhere. refreshCycleMode indexes entries 0..6 directly.
     */
    private var cycleTempList = ArrayList<HdTempBean>()

    /**
     * Applies a new gear and speed to the stored device data, the bound fields and the screen.
     * speedValue must be 0..2, since it indexes the three-entry label lists; any other value
     * throws. A gear other than 1 or 2 updates no labels but still re-evaluates the tab locks.
     */
    private fun refreshWindSpeed(speedGear: Int, speedValue: Int) {
        // Written before the UI block is posted, so the hot-high and gear-2-high lock check below
        // reads the new gear and speed.
        if (mViewModel.hd71DeviceInfoData.value != null) {
            mViewModel.hd71DeviceInfoData.value!!.windSpeedGear = speedGear
        }
        if (mViewModel.hd71DeviceInfoData.value != null) {
            mViewModel.hd71DeviceInfoData.value!!.windSpeed = speedValue
        }
        mViewModel.speedGear.set(speedGear)
        mViewModel.windSpeed.set(speedValue)
        runOnUiThread {
            // An open smartDialog is closed before the controls are redrawn.
            if (smartDialog != null) {
                if (smartDialog!!.isShowing) {
                    smartDialog?.dismiss()
                }
            }
            when (speedGear) {
                1 -> {
                    mBinding.tvHdWindGear.setText(R.string.hd_gear_1)
                    // Label is the list entry at speedValue, e.g. gear 1 with speedValue 2 shows
                    // "90000RPM".
                    mBinding.tvHdWindSpeedState.text = WIND_SPEED_1[speedValue]
                    // Exactly one of the six speed labels is drawn black, and it is always the
                    // chosen speed of the chosen gear.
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
                    // Only the active gear's tab moves and shows its indicator. The other tab
                    // keeps its old item, but its indicator is hidden.
                    mBinding.windSpeedGear1Tab.setCurrentItem(speedValue)
                    mBinding.windSpeedGear1Tab.drawIndicator = true
                    mBinding.windSpeedGear1Tab.invalidate()
                    mBinding.windSpeedGear2Tab.drawIndicator = false
                    mBinding.windSpeedGear2Tab.invalidate()
                    mBinding.imvHdCycle.setImageResource(R.mipmap.ic_hd_anime_gear_1)
                    // The Handler is created inside runOnUiThread, so it binds to the main looper.
                    // windTempMode is read when the 300 ms delay ends, not when the speed was set.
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
                    mBinding.windSpeedGear1Tab.drawIndicator = false
                    mBinding.windSpeedGear1Tab.invalidate()
                    mBinding.windSpeedGear2Tab.setCurrentItem(speedValue)
                    mBinding.windSpeedGear2Tab.drawIndicator = true
                    mBinding.windSpeedGear2Tab.invalidate()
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
                // When the stored data holds both hot-high temperature and gear-2 high speed, this
                // first branch wins: hot-high stays selectable and gear-2 high is locked.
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
     * Stores the cycle settings in hdDeviceInfoData and shows them. Temperature levels 0..6 pick
     * cycleTempList[6 - level], so the list must already hold at least seven entries. While it is
     * still empty, any level in range throws. Levels outside 0..6 leave the label unchanged.
     */
    private fun refreshCycleMode(hotWindTemp: Int, hotWindTime: Int, coldWindTemp: Int, coldWindTime: Int) {
        runOnUiThread {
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
                // Level 0 shows the last entry. For example, level 2 shows cycleTempList[4].
                0 -> mBinding.tvCycleTempHotState.text = cycleTempList[6].tempStr
                1 -> mBinding.tvCycleTempHotState.text = cycleTempList[5].tempStr
                2 -> mBinding.tvCycleTempHotState.text = cycleTempList[4].tempStr
                3 -> mBinding.tvCycleTempHotState.text = cycleTempList[3].tempStr
                4 -> mBinding.tvCycleTempHotState.text = cycleTempList[2].tempStr
                5 -> mBinding.tvCycleTempHotState.text = cycleTempList[1].tempStr
                6 -> mBinding.tvCycleTempHotState.text = cycleTempList[0].tempStr
            }
            // Seconds are shown with an "s" suffix, e.g. 15 becomes "15s".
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

}
