package com.norvetix.main.device.hd.controls

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import com.norvetix.framework.bean.HdTempBean
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityHd51ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel

class Hd51ControlsActivity : BaseMvvmActivity<ActivityHd51ControlBinding, ControlHdViewModel>() {

    private var cycleTempList = ArrayList<HdTempBean>()

    private var smartDialog: BaseDialog? = null

    /**
     * Stores the new gear and speed in both the cached device info and the observable fields, then
     * redraws on the UI thread. Only gears 1 and 2 change the views; any other gear only updates
     * the stored values.
     */
    private fun refreshWindSpeed(speedGear: Int, windSpeedValue: Int) {
        mViewModel.let { viewModel ->
            viewModel.hdDeviceInfoData.value?.windSpeedGear = speedGear
            viewModel.hdDeviceInfoData.value?.windSpeed = windSpeedValue
            viewModel.speedGear.set(speedGear)
            viewModel.windSpeed.set(windSpeedValue)
        }
        // This block runs on the main thread, so the no-argument Handler below binds to the main
        // looper.
        runOnUiThread {
            // An open smart dialog is closed whenever the wind speed changes.
            smartDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            when (speedGear) {
                1 -> {
                    mBinding.tvHdWindGear.setText(R.string.hd_gear_1)
                    // 0 means low and 1 means high. Any other value leaves the labels and colours
                    // as they were, but is still passed to the tab as its current item.
                    when (windSpeedValue) {
                        0 -> {
                            mBinding.tvHdWindSpeedState.setText(R.string.hd_wind_speed_low)
                            // Combined label, e.g. the gear 1 text followed by the low text in 「」
                            // brackets.
                            mBinding.tvHdSmartModeState.text = "${getString(R.string.hd_gear_1)}「${getString(R.string.hd_wind_speed_low)}」"
                            // Exactly one of the four speed labels is black; the other three are
                            // grey.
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

                    mBinding.windSpeedGear1Tab.setCurrentItem(windSpeedValue)
                    // Only the active gear's tab draws its indicator. The other tab is hidden and
                    // invalidated so the old indicator disappears.
                    mBinding.windSpeedGear1Tab.setDrawIndicator(true)
                    mBinding.windSpeedGear1Tab.invalidate()
                    mBinding.windSpeedGear2Tab.setDrawIndicator(false)
                    mBinding.windSpeedGear2Tab.invalidate()
                    mBinding.imvHdCycle.setImageResource(R.mipmap.ic_hd_anime_gear_1)
                    mViewModel.hdDeviceInfoData.value?.let {
                        if (it.workMode == 0) {
                            // In work mode 0 the background swap waits 300 ms. windTempMode is
                            // read when the delay ends, not when it is posted. 1 picks warm, 2
                            // picks hot, and any other value picks cold.
                            Handler().postDelayed({
                                mBinding.imvHd.background = when (mViewModel.windTempMode.get()) {
                                    1 -> getDrawable(R.drawable.anim_hd_warm_speed_change_gear_1)
                                    2 -> getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1)
                                    else -> getDrawable(R.drawable.anim_hd_cold_speed_change_gear_1)
                                }
                            }, 300)
                        } else if (it.workMode == 1) {
                            // Work modes 1 and 2 swap the background at once, with no delay and no
                            // animation.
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

    private fun refreshCycleMode(hotTemp: Int, hotTime: Int, coldTemp: Int, coldTime: Int) {
        runOnUiThread {
            // The cached device info is updated on the UI thread and before the labels. Nothing is
            // written when hdDeviceInfoData has no value.
            mViewModel.hdDeviceInfoData.value?.hotWindTemp = hotTemp
            mViewModel.hdDeviceInfoData.value?.hotWindTime = hotTime
            mViewModel.hdDeviceInfoData.value?.coldWindTemp = coldTemp
            mViewModel.hdDeviceInfoData.value?.coldWindTime = coldTime
            // Temperature codes map to the list in reverse: code 0 shows cycleTempList[6] and code
            // 6 shows cycleTempList[0]. The list must hold at least 7 entries before this runs.
            // Codes outside 0..6 leave the label unchanged.
            when (hotTemp) {
                0 -> mBinding.tvCycleTempHotState.text = cycleTempList[6].tempStr
                1 -> mBinding.tvCycleTempHotState.text = cycleTempList[5].tempStr
                2 -> mBinding.tvCycleTempHotState.text = cycleTempList[4].tempStr
                3 -> mBinding.tvCycleTempHotState.text = cycleTempList[3].tempStr
                4 -> mBinding.tvCycleTempHotState.text = cycleTempList[2].tempStr
                5 -> mBinding.tvCycleTempHotState.text = cycleTempList[1].tempStr
                6 -> mBinding.tvCycleTempHotState.text = cycleTempList[0].tempStr
            }
            // Shown as seconds with a suffix, e.g. hotTime 30 gives "30s".
            mBinding.tvCycleTempHotTime.text = "${hotTime}s"

            // Same reversed mapping as the hot temperature, e.g. coldTemp 2 shows
            // cycleTempList[4].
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

    private fun showHotChange() {
        // Any gear other than 1, including an unset value, uses the gear 2 frames. The cast throws
        // if the resource is not an animation list.
        val animationDrawable = when (mViewModel.speedGear.get()) {
            1 -> getDrawable(R.drawable.anim_hd_wind_temp_hot_gear_1) as AnimationDrawable

            else -> getDrawable(R.drawable.anim_hd_wind_temp_hot_gear_2) as AnimationDrawable
        }
        // The drawable becomes the background before it is started, so the first frame shows in
        // the image view.
        mBinding.imvHd.background = animationDrawable
        animationDrawable.start()
    }

    private fun showWarmChange() {
        val animationDrawable = when (mViewModel.speedGear.get()) {
            1 -> getDrawable(R.drawable.anim_hd_wind_temp_warm_gear_1) as AnimationDrawable

            else -> getDrawable(R.drawable.anim_hd_wind_temp_warm_gear_2) as AnimationDrawable
        }
        mBinding.imvHd.background = animationDrawable
        animationDrawable.start()
    }

    private fun showHotSpeedChange() {
        val animationDrawable = when (mViewModel.speedGear.get()) {
            1 -> getDrawable(R.drawable.anim_hd_hot_speed_change_gear_1) as AnimationDrawable

            else -> getDrawable(R.drawable.anim_hd_hot_speed_change_gear_2) as AnimationDrawable
        }
        mBinding.imvHd.background = animationDrawable
        animationDrawable.start()
    }
}
