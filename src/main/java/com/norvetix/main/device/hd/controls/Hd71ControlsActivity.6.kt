package com.norvetix.main.device.hd.controls

import android.os.Handler
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityHd71ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel

class Hd71ControlsActivity : BaseMvvmActivity<ActivityHd71ControlBinding, ControlHdViewModel>() {

    /**
     * Indexed by tempValue in hot mode, so tempValue must be 0..2 there. For example, mode 2 with
     * value 1 shows "93℃".
     */
    private val HOT_WIND = listOf("83℃", "93℃", "103℃")

    /**
     * Indexed by tempValue in warm mode. For example, mode 1 with value 2 shows "73℃".
     */
    private val WARM_WIND = listOf("53℃", "63℃", "73℃")

    private var smartDialog: BaseDialog? = null

    /**
     * Stores the new wind temperature mode and value, then updates the temperature tabs,
     * labels and the animation background on the UI thread.
     */
    private fun refreshWindTemp(tempMode: Int, tempValue: Int) {
        // Writes into the current LiveData value in place, so observers are not notified. If the
        // value is null both writes are skipped, and the check at the end then sees no mode and
        // enables both tabs.
        mViewModel.hd71DeviceInfoData.value?.windTempMode = tempMode
        mViewModel.hd71DeviceInfoData.value?.windTemp = tempValue
        // These observable fields are set on the calling thread, before any view work. Only the
        // view updates below are moved to the UI thread.
        mViewModel.windTempMode.set(tempMode)
        mViewModel.windTemp.set(tempValue)
        // Views may only be touched on the UI thread, and this method may be called from
        // elsewhere.
        runOnUiThread {
            // An open smart dialog is closed whenever a new temperature arrives.
            if (smartDialog != null && smartDialog!!.isShowing) {
                smartDialog?.dismiss()
            }

            // A tempMode other than 0, 1 or 2 leaves the labels, tabs and background unchanged.
            // The dialog is still dismissed and the tab enable rules below are still applied.
            when (tempMode) {
                0 -> {
                    // 常温模式
                    mBinding.tvHdWindTemp.setText(R.string.hd_temp_1)
                    mBinding.tvHdWindTempState.setText(getString(R.string.hd_71_room_temperature))
                    mBinding.windTempWarmTab.setDrawIndicator(false)
                    mBinding.windTempWarmTab.invalidate()
                    mBinding.windTempHotTab.setDrawIndicator(false)
                    mBinding.windTempHotTab.invalidate()
                    // Cold is shown by selecting its own view and turning off both tab indicators.
                    mBinding.windTempCold.setSelected(true)
                    mBinding.windTempHotLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempHotHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmLow.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmMiddle.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempWarmHigh.setTextColor(getColor(R.color.color_676769))
                    mBinding.windTempCold.setTextColor(getColor(R.color.black))
                    // The no-argument Handler binds to this thread's looper, which is the main
                    // looper inside runOnUiThread. speedGear is read when the 300 ms delay ends,
                    // not now. Any gear other than 1 or 2 uses the gear-1 animation.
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
                    // Throws IndexOutOfBoundsException for tempValue outside 0..2, before the
                    // inner when. The inner when has no else branch.
                    mBinding.tvHdWindTempState.setText(WARM_WIND[tempValue])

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
                    // Only the tab of the active mode draws its indicator. Each tab is invalidated
                    // so the changed indicator is redrawn.
                    mBinding.windTempWarmTab.setDrawIndicator(true)
                    mBinding.windTempWarmTab.invalidate()
                    mBinding.windTempHotTab.setDrawIndicator(false)
                    mBinding.windTempHotTab.invalidate()
                    // Leaving room-temperature mode clears the cold selection.
                    mBinding.windTempCold.setSelected(false)
                    mBinding.windTempCold.setTextColor(getColor(R.color.color_676769))
                    // Same delayed background swap as cold mode, using the warm animations.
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
                    // Same delayed background swap, using the hot animations.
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

            // This reads the fields written at the top, so those writes must come first. Hot mode
            // at level 2 disables the gear-2 high speed tab. Gear 2 at speed 2 disables the hot
            // high tab. If both conditions hold, this first branch wins. Otherwise both tabs are
            // enabled.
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

}
