package com.norvetix.main.device.hd.controls

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.manager.HdDataCommandManager
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import com.norvetix.framework.bean.HdTempBean
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityHd71ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel
import java.io.Serializable

class Hd71ControlsActivity() : BaseMvvmActivity<ActivityHd71ControlBinding, ControlHdViewModel>() {

    private var cycleTempList = ArrayList<HdTempBean>()

    private var smartDialog: BaseDialog? = null

    fun setCycleModeData() {
        // Returns without sending or any feedback when the device is not connected.
        if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            return
        }

        var hotTemp = 0
        var coldTemp = 0

        // A label that matches no entry sends type 0. If several entries match, the last one wins.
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
        // An empty label makes subSequence throw, and text before the last character that is not a
        // whole number makes toInt throw. For example "12X" becomes 12.
        val coldTime = mBinding.tvCycleTempColdTime.text.subSequence(0, mBinding.tvCycleTempColdTime.text.length - 1).toString().trim().toInt()

        // The first argument, 3, is the same value refreshWorkMode treats as cycle mode.
        HdDataCommandManager.getInstance()!!.sendCycleData(
            3, hotTemp, hotTime, coldTemp, coldTime, mViewModel.deviceDetailsData.value?.deviceMac) { isSuccess, _ ->
            if (isSuccess) {
                // The cached device info changes only after the device reports success, so a
                // failed send leaves the old hot and cold values in place.
                runOnUiThread {
                    mViewModel.hdDeviceInfoData.value?.hotWindTemp = hotTemp
                    mViewModel.hdDeviceInfoData.value?.hotWindTime = hotTime
                    mViewModel.hdDeviceInfoData.value?.coldWindTemp = coldTemp
                    mViewModel.hdDeviceInfoData.value?.coldWindTime = coldTime
                }
            }
        }
    }

    private fun setChildLock(isLock: Boolean) {
        // refreshChildLock runs only on success, so a failed send keeps the previous lock state on
        // screen.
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
        // If hdDeviceInfoData holds null, only the observable workMode is updated.
        mViewModel.hdDeviceInfoData.value?.workMode = workMode
        mViewModel.workMode.set(workMode)

        // These view model calls run on the calling thread, before the screen update posted below.
        if (workMode == 0) {
            mViewModel.setRecordingStandardMode(true)
            // A missing wind temperature mode or value falls back to 0.
            mViewModel.setStandardWindTempMode(if (mViewModel.hdDeviceInfoData.value?.windTempMode == null)
                0 else mViewModel.hdDeviceInfoData.value?.windTempMode!!)
            mViewModel.setStandardWindTempValue(if (mViewModel.hdDeviceInfoData.value?.windTemp == null)
                0 else mViewModel.hdDeviceInfoData.value?.windTemp!!)
        }

        runOnUiThread {
            // Any open smart-mode dialog is closed before the layouts switch, whichever mode
            // arrives.
            if (smartDialog != null && smartDialog!!.isShowing) {
                smartDialog?.dismiss()
            }
            // A mode outside 0 to 3 changes no layout; only the dialog is dismissed.
            when (workMode) {
                3 -> {
                    mBinding.tvHdSmartMode.setText(R.string.hd_smart_mode_cycle)
                    // INVISIBLE rather than GONE keeps the space of the state layout, so the views
                    // around it do not shift.
                    mBinding.layoutHdState.visibility = View.INVISIBLE
                    mBinding.layoutSmartModeState.visibility = View.VISIBLE
                    mBinding.layoutControlTitle.visibility = View.GONE
                    mBinding.layoutChildLock.visibility = View.GONE
                    mBinding.layoutWindSpeed.visibility = View.GONE
                    mBinding.layoutWindTemp.visibility = View.GONE
                    mBinding.tvEnterSmartMode.setText(R.string.hd_smart_mode_switch)
                    mBinding.layoutCycleSetting.visibility = View.VISIBLE
                    mBinding.tvQuitSmartMode.visibility = View.VISIBLE
    
                    val gear = mViewModel.speedGear.get()
                    // A gear other than 1 or 2, or a speed other than 0 or 1, leaves its part
                    // empty, so the text shows only the brackets.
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
                    // The runnable reads speedGear when it runs, 310 ms later, not the gear read
                    // above, so a gear change in between is what gets drawn. A gear other than 1
                    // or 2 leaves the background as it was.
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
                    // Same delayed read as the hair-care branch, with the warm-temperature images
                    // for gears 1 and 2.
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

                0 -> {
                    mBinding.layoutHdState.visibility = View.VISIBLE
                    mBinding.layoutSmartModeState.visibility = View.GONE
                    mBinding.layoutControlTitle.visibility = View.VISIBLE
                    mBinding.layoutChildLock.visibility = View.GONE
                    // The selected title decides which of the speed and temperature panels comes
                    // back when leaving a smart mode.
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

}
