package com.norvetix.main.device.hd.controls

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.HdDeviceInfoBean
import com.norvetix.ble.manager.HdDataCommandManager
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseDialog
import app.base2.BaseMvvmActivity
import com.norvetix.framework.bean.HdTempBean
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityHd51ControlBinding
import com.norvetix.main.device.hd.controls.viewmodel.ControlHdViewModel
import java.io.Serializable

class Hd51ControlsActivity : BaseMvvmActivity<ActivityHd51ControlBinding, ControlHdViewModel>() {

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

    private var smartDialog: BaseDialog? = null
    /**
     * Maps each temperature label shown on screen to the tempType value sent to the device.
     */
    private var cycleTempList = arrayListOf<HdTempBean>()

    fun setCycleModeData() {
        // Without a live connection to this device's MAC nothing is sent and the cached values
        // stay unchanged.
        val isConnect = BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
        if (!isConnect) {
            return
        }

        var hotTemp = 0
        var coldTemp = 0
        for (item in cycleTempList) {
            // Temperatures are matched by display text against tempStr; if no entry matches a
            // label, that side is sent as 0.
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
        // Same rule as the hot label: at least one digit plus one unit character is required, or
        // substring/toInt throws before anything is sent.
        val coldTemperature = mBinding.tvCycleTempColdTime.text
            .substring(0, mBinding.tvCycleTempColdTime.text.length - 1)
            .trim().toInt()
        HdDataCommandManager.getInstance()!!.sendCycleData(
            3, hotTemp, hotTemperature, coldTemp, coldTemperature,
            mViewModel.deviceDetailsData.value?.deviceMac
        ) { isSynchronized, _ ->
            if (isSynchronized) {
                // The sync callback may arrive off the main thread; the cached bean is only
                // updated after the device confirms, so it mirrors what the device accepted.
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

    private fun setChildLock(childLock: Boolean) {
        HdDataCommandManager.getInstance()!!.sendChildLock(
            childLock,
            mViewModel.deviceDetailsData.value?.deviceMac
        ) { isSynchronized, _ ->
            if (isSynchronized) {
                // The lock state on screen changes only once the device reports the command as
                // synchronized.
                refreshChildLock(childLock)
            }
        }
    }

    /**
     * Updates the cached bean and the observable work mode first, then rebuilds the visible layout
     * for that mode on the main thread.
     */
    private fun refreshWorkMode(workMode: Int) {
        // Work mode
        (mViewModel.hdDeviceInfoData.value as? HdDeviceInfoBean)?.workMode = workMode
        mViewModel.workMode.set(workMode)
        // Back in standard mode, the stored wind temperature mode and value are restored, falling
        // back to 0 when no device info bean is cached.
        if (workMode == 0) {
            mViewModel.setRecordingStandardMode(true)
            mViewModel.setStandardWindTempMode((mViewModel.hdDeviceInfoData.value as? HdDeviceInfoBean)?.windTempMode
                                                   ?: 0)
            mViewModel.setStandardWindTempValue((mViewModel.hdDeviceInfoData.value as? HdDeviceInfoBean)?.windTemp
                                                    ?: 0)
        }

        runOnUiThread {
            // The smart mode dialog is closed on any mode change so it never stays over the new
            // layout.
            if (smartDialog != null && smartDialog!!.isShowing) {
                smartDialog?.dismiss()
            }

            when (workMode) {
                0 -> {
                    //关闭智能模式
                    mBinding.layoutHdState.visibility = View.VISIBLE
                    mBinding.layoutSmartModeState.visibility = View.GONE
                    mBinding.layoutControlTitle.visibility = View.VISIBLE
                    mBinding.layoutChildLock.visibility = View.GONE
                    // In standard mode only the panel whose title tab is selected is shown.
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

                1 -> {
                    //儿童模式
                    mBinding.tvHdSmartMode.setText(R.string.hd_smart_mode_child)
                    // INVISIBLE rather than GONE keeps the state area's space, so the layout below
                    // does not shift between modes.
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
                    var speedGear = ""
                    // Gear values other than 1 or 2 leave this empty, so the label then shows only
                    // the brackets around the wind speed.
                    when (mViewModel.speedGear.get()) {
                        1 -> speedGear = getString(R.string.hd_gear_1)
                        2 -> speedGear = getString(R.string.hd_gear_2)
                    }

                    var windSpeed = ""
                    when (mViewModel.windSpeed.get()) {
                        0 -> windSpeed = getString(R.string.hd_wind_speed_low)
                        1 -> windSpeed = getString(R.string.hd_wind_speed_high)
                    }
                    // Label format is gear text, then the wind speed text inside 「」.
                    mBinding.tvHdSmartModeState.text = speedGear + "「" + windSpeed + "」"
                    mBinding.layoutControl.visibility = View.VISIBLE

                    mBinding.layoutHdCycleAnime.visibility = View.GONE
                    mBinding.imvHdCycle.visibility = View.GONE
                    // The handler is created inside runOnUiThread, so the image is set on the main
                    // thread 310 ms later, using the gear read at that moment.
                    Handler().postDelayed({
                        when (mViewModel.speedGear.get()) {
                            1 -> mBinding.imvHd.background = getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_1)
                            2 -> mBinding.imvHd.background = getDrawable(R.mipmap.ic_hd_temp_warm_default_gear_2)
                        }
                    }, 310)
                }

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

                    // Hair care is the only smart mode that hides the control panel.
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

                    // The cycle animation is shown only in mode 3; every other mode hides it.
                    mBinding.layoutHdCycleAnime.visibility = View.VISIBLE
                    mBinding.imvHdCycle.visibility = View.VISIBLE
                }
            }
        }
    }
}
