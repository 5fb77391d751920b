package com.norvetix.main.device.hd.controls

import android.os.Handler
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityHd51ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel

/**
 * Control screen bound to ActivityHd51ControlBinding and ControlHdViewModel. refreshWindTemp keeps
 * the device info, the observable fields and the wind temperature views in step.
 */
class Hd51ControlsActivity : BaseMvvmActivity<ActivityHd51ControlBinding, ControlHdViewModel>() {

    /**
     * Kept so that a wind temperature update can close it. Null means no dialog has been assigned.
     */
    private var smartDialog: BaseDialog? = null

    /**
     * 调整风温档位
     */
    private fun refreshWindTemp(tempMode: Int, tempValue: Int) {
        // When hdDeviceInfoData holds no value, these two writes are skipped silently, while the
        // observable fields below are still set.
        mViewModel.hdDeviceInfoData.value?.windTempMode = tempMode
        mViewModel.hdDeviceInfoData.value?.windTemp = tempValue

        mViewModel.windTempMode.set(tempMode)
        mViewModel.windTemp.set(tempValue)
        // A missing device info fails this check, so the standard-mode record is updated only for
        // a known workMode of 0.
        if (mViewModel.hdDeviceInfoData.value?.workMode == 0) {
           mViewModel.setRecordingStandardMode(true)
           mViewModel.setStandardWindTempMode(tempMode)
           mViewModel.setStandardWindTempValue(tempValue)
        }
        // View changes are posted to the main thread, so this method may be called from any
        // thread. The Handler created inside this block therefore binds to the main looper.
        runOnUiThread {
            // The dialog is closed on every temperature update, even when tempMode matches no
            // branch below.
            if (smartDialog != null && smartDialog!!.isShowing) {
                smartDialog?.dismiss()
            }
            // Only modes 0 to 2 are handled. Any other mode leaves every view as it was, apart
            // from the dialog.
            when (tempMode) {
                0 -> {
                    mBinding.tvHdWindTemp.setText(R.string.hd_temp_1)
                    // 档位状态
                    mBinding.tvHdWindTempState.text = "--"

                    //温暖档
                    mBinding.windTempWarmTab.setDrawIndicator(false)
                    // invalidate requests a redraw so the changed indicator flag is shown without
                    // waiting for another layout pass.
                    mBinding.windTempWarmTab.invalidate()

                    // 较热档
                    mBinding.windTempHotTab.setDrawIndicator(false)
                    mBinding.windTempHotTab.invalidate()

                    // 冷风
                    mBinding.windTempCold.isSelected = true
                    // Exactly one of the seven level labels is black and the rest use
                    // color_676769. Each level branch resets all seven, so no earlier highlight
                    // survives.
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
                1 -> {
                    // 温暖档Tab
                    mBinding.tvHdWindTemp.setText(R.string.hd_temp_2)

                    // A tempValue outside 0 to 2 keeps the previous state label, selected item and
                    // text colours, although the tab indicators below still switch.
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

                    // The background animation is swapped only in work mode 0, after the same 300
                    // ms delay used in the other temperature modes.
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
}
