/*
 * Shows and adjusts the front ("main") and back lights of one BLE device, whose MAC comes from the
 * DeviceDetailsBean passed in the launch intent. initView stores that bean in the view model and
 * wires up the tab bar, the two on/off checkboxes and the brightness and colour-temperature
 * seekbars. initData registers two notify listeners keyed by the MAC and, if the device is
 * connected, asks it for its info. Device callbacks write values into the view model's observables
 * and mirror them onto the seekbars. User edits go through setMainOnOff, setBackOnOff,
 * setBrightness and setColorTemp, which check the connection, send a command and store the value
 * when the command succeeds. initData reads the MAC with !!, so it relies on initView having set
 * deviceDetailsData first; onDestroy removes the same listener instances under the same MAC.
 */
package com.norvetix.main.device.mm.controls

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.constant.LfContent
import com.norvetix.ble.entity.MmDeviceInfoBean
import com.norvetix.ble.impl.MmBleCallBackImp
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.manager.MmDataCommandManager
import com.norvetix.ble.manager.MmDataNotifyManager
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.PublicDataNotifyManager
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseMvvmActivity
import app.log.LogUtil
import com.norvetix.framework.popup.PopupVmMenu
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.AppPopupUtils
import com.norvetix.framework.utils.HapticUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityMmControlBinding
import com.norvetix.main.device.mm.controls.viewmodel.ControlMmViewModel
import com.norvetix.main.device.mm.information.MmDeviceSettingActivity
import com.norvetix.main.device.mm.information.MmSceneActivity

import java.io.Serializable

import kotlin.jvm.JvmStatic

/**
 * The screen's state is split between ControlMmViewModel observables, which hold the last known
 * value of each light, and the seekbars, which show only one light at a time.
 */
class MmControlsActivity : BaseMvvmActivity<ActivityMmControlBinding, ControlMmViewModel>() {

    companion object {
        /**
         * Only the bean is passed, and initView reads it back under the same "deviceDetails" key.
         */
        @JvmStatic
        fun startActivity(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, MmControlsActivity::class.java)
            // The cast picks the putExtra(String, Serializable) overload, so the bean travels as a
            // serialized extra.
            intent.putExtra("deviceDetails", deviceDetails as Serializable)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        // 页面传参：deviceDetails
        val deviceDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("deviceDetails", DeviceDetailsBean::class.java)
        } else {
            intent.getSerializableExtra("deviceDetails") as? DeviceDetailsBean
        }
        // A null here makes the !! reads of deviceMac in initData and onDestroy throw.
        mViewModel.deviceDetailsData.value = deviceDetails
        // The menu anchored on the title-bar icon opens the scene list or the settings screen.
        mBinding.titleBar.rightImView.setOnClickListener { v: View ->
            AppPopupUtils.showVmMenu(v, object : PopupVmMenu.OnClickListener {
                override fun onAddScene() {
                }
                override fun onAllScene() {
                    MmSceneActivity.start(this@MmControlsActivity)
                }
                override fun onSetting() {
                    // The settings screen gets the same bean that was passed in; !! throws if it
                    // was never set.
                    MmDeviceSettingActivity.start(this@MmControlsActivity, mViewModel.deviceDetailsData.value!!)
                }

            })
        }
        // Index 0 is the front light and any other index is the back light. Switching tabs reloads
        // the seekbars from the view model. A programmatic progress change reaches the seekbar
        // listeners with fromUser false, so it redraws their icons without sending a command.
        mBinding.dslTabLayout.observeIndexChange { fromIndex: Int, toIndex: Int, fromSelect: Boolean, reselect: Boolean ->
            if (toIndex == 0) {// 前灯
                mBinding.imvVm.setImageResource(R.mipmap.ic_vm_front)
                mBinding.cbMainOnOff.visibility = View.VISIBLE
                mBinding.cbBackOnOff.visibility = View.GONE
                mBinding.seekbarLuminance.progress = mViewModel.mainBrightness.get()!!
                mBinding.seekbarColorTemperature.progress = mViewModel.mainColorTemp.get()!!
            } else {
                mBinding.imvVm.setImageResource(R.mipmap.ic_vm_back)
                mBinding.cbMainOnOff.visibility = View.GONE
                mBinding.cbBackOnOff.visibility = View.VISIBLE
                mBinding.seekbarLuminance.progress = mViewModel.backBrightness.get()!!
                mBinding.seekbarColorTemperature.progress = mViewModel.backColorTemp.get()!!
            }
        }
        // The checkbox has already toggled by the time this runs, so setMainOnOff reads isChecked
        // as the requested state.
        mBinding.cbMainOnOff.setOnClickListener { v: View ->
            HapticUtils.setHaptic(v)
            setMainOnOff()
        }
        mBinding.cbBackOnOff.setOnClickListener { v: View ->
            HapticUtils.setHaptic(v)
            setBackOnOff()
        }
        // Only drags and taps by the user send a command, and one is sent for every progress step.
        // The icon is chosen on every change, including programmatic ones.
        mBinding.seekbarColorTemperature.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser){
                    setColorTemp(progress)
                    // Haptic feedback marks the two ends of the range.
                    if (progress == 0 || progress == 100) HapticUtils.setHaptic(seekBar!!)
                }
                // The icon moves in buckets of ten; for example, progress 45 fails every test
                // below 50 and passes < 50, giving ic_color_temperature_50, while anything from 90
                // up gives _100.
                val resource  = if (progress < 10){
                    R.mipmap.ic_color_temperature_10
                } else if (progress < 20){
                    R.mipmap.ic_color_temperature_20
                } else if (progress < 30){
                    R.mipmap.ic_color_temperature_30
                } else if (progress < 40){
                    R.mipmap.ic_color_temperature_40
                } else if (progress < 50){
                    R.mipmap.ic_color_temperature_50
                } else if (progress < 60){
                    R.mipmap.ic_color_temperature_60
                } else if (progress < 70){
                    R.mipmap.ic_color_temperature_70
                } else if (progress < 80){
                    R.mipmap.ic_color_temperature_80
                } else if (progress < 90){
                    R.mipmap.ic_color_temperature_90
                } else {
                    R.mipmap.ic_color_temperature_100
                }
                mBinding.imvColorTemperature.setImageResource(resource)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // Same pattern as the colour-temperature bar: commands only for user changes, with haptics
        // at 0 and 100.
        mBinding.seekbarLuminance.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser){
                    setBrightness(progress)
                    if (progress == 0 || progress == 100) HapticUtils.setHaptic(seekBar!!)
                }
                // The icon moves in buckets of twenty; for example, 59 gives ic_luminance_60, and
                // 80 or more gives ic_luminance_100.
                val resource  = if (progress < 20){
                    R.mipmap.ic_luminance_20
                } else if (progress < 40){
                    R.mipmap.ic_luminance_40
                } else if (progress < 60){
                    R.mipmap.ic_luminance_60
                } else if (progress < 80){
                    R.mipmap.ic_luminance_80
                } else {
                    R.mipmap.ic_luminance_100
                }
                mBinding.imvLuminance.setImageResource(resource)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    override fun initData() {
        // Both listeners are registered for this device's MAC only, and the same instances are
        // removed in onDestroy.
        MmDataNotifyManager.getInstance()!!
            .addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleListener)
        PublicDataNotifyManager.getInstance()!!
            .addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleStateListener)
        getDeviceSysInfo()
    }


    private fun getDeviceSysInfo(){
        // When the device is not connected, no request is sent and the view model keeps whatever
        // values it already holds.
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)){
            PublicDataCommandManager.getInstance()!!.getDeviceInfo(mViewModel.deviceDetailsData.value?.deviceMac,null)
        }
    }


    /**
     * Handles state pushed from the device. onSyncSystemInfo, onWorkMode, onSceneChange and
     * onChargingState post their work to the UI thread. onMainOpen, onMainBrightness, onBackOpen
     * and onBackBrightness run on whatever thread calls them.
     */
    private val bleListener: MmBleCallBackImp = object : MmBleCallBackImp() {
        override fun onSyncSystemInfo(mmDeviceInfoBean: MmDeviceInfoBean) {
            // A sync is dropped whenever another activity is on top, for example while the
            // settings or scene screen is open.
            if (ActivityUtils.getTopActivity() != this@MmControlsActivity) return
            runOnUiThread {
                // 同步设备电量
                mViewModel.electricQuantity = mmDeviceInfoBean.power
                mViewModel.workMode.set(mmDeviceInfoBean.workMode)
                mViewModel.mainPower.set(mmDeviceInfoBean.frontSwitch)
                mViewModel.mainBrightness.set(mmDeviceInfoBean.frontBrightness)
                mViewModel.mainColorTemp.set(mmDeviceInfoBean.frontTemp)
                mViewModel.backPower.set(mmDeviceInfoBean.backSwitch)
                mViewModel.backBrightness.set(mmDeviceInfoBean.backBrightness)
                mViewModel.backColorTemp.set(mmDeviceInfoBean.backTemp)
                // A powerState of 0 hides the charging icon, and any other value shows it;
                // onChargingState applies the same rule.
                if (mmDeviceInfoBean.powerState == 0) {
                    mBinding.imvCharging.setVisibility(View.GONE)
                } else {
                    mBinding.imvCharging.setVisibility(View.VISIBLE)
                }
                // This runs after the observables are set, so the seekbars restored by
                // refreshWorkMode pick up the freshly synced values.
                refreshWorkMode(mmDeviceInfoBean.workMode)
            }
        }

        override fun onWorkMode(device: BleDevice?, workMode: Byte) {
            runOnUiThread {
                mViewModel.workMode.set(workMode)
                refreshWorkMode(workMode)
            }
        }

        override fun onMainOpen(device: BleDevice?, open: Boolean) {
            mViewModel.mainPower.set(open)
        }

        override fun onMainBrightness(device: BleDevice?, mainBrightness: Int) {
            mViewModel.mainBrightness.set(mainBrightness)
            // The front brightness reaches the seekbar only in makeup mode with the front tab
            // selected; otherwise only the view model is updated.
            if ((mViewModel.workMode.get() == LfContent().MODE_MAKEUP) && (mBinding.dslTabLayout.currentItemIndex == 0)) mBinding.seekbarLuminance.progress =
                mainBrightness
        }

        override fun onBackOpen(device: BleDevice?, open: Boolean) {
            mViewModel.backPower.set(open)
        }

        override fun onBackBrightness(device: BleDevice?, backBrightness: Int) {
            mViewModel.backBrightness.set(backBrightness)
            // The infix or evaluates both sides, so the back brightness is shown either in lamp
            // mode or whenever tab 1 is selected. For example, makeup mode with tab 1 updates the
            // bar, while makeup mode with tab 0 does not.
            if ((mViewModel.workMode.get() == LfContent().MODE_LAMP) or (mBinding.dslTabLayout.currentItemIndex == 1)) mBinding.seekbarLuminance.progress =
                backBrightness
        }

        override fun onSceneChange(
            device: BleDevice?,
            workMode: Byte,
            scene: Int,
            mainBrightness: Int,
            mainColorTemp: Int,
            backBrightness: Int,
            backColorTemp: Int
        ) {
            // All four values are stored first. In makeup mode the bars follow the selected tab,
            // in lamp mode they show the back light, and in any other mode nothing on screen
            // changes.
            runOnUiThread {
                mViewModel.mainBrightness.set(mainBrightness)
                mViewModel.mainColorTemp.set(mainColorTemp)
                mViewModel.backBrightness.set(backBrightness)
                mViewModel.backColorTemp.set(backColorTemp)
                if (workMode == LfContent().MODE_MAKEUP) {
                    if (mBinding.dslTabLayout.currentItemIndex == 0) {
                        mBinding.seekbarLuminance.progress = mainBrightness
                        mBinding.seekbarColorTemperature.progress = mainColorTemp
                    } else {
                        mBinding.seekbarLuminance.progress = backBrightness
                        mBinding.seekbarColorTemperature.progress = backColorTemp
                    }
                } else if (workMode == LfContent().MODE_LAMP) {
                    mBinding.seekbarLuminance.progress = backBrightness
                    mBinding.seekbarColorTemperature.progress = backColorTemp
                }
            }
        }

        override fun onChargingState(device: BleDevice?, state: Int) {
            runOnUiThread {
                // State 0 hides the charging icon, and any other value shows it.
                if (state == 0) {
                    mBinding.imvCharging.visibility = View.GONE
                } else {
                    mBinding.imvCharging.visibility = View.VISIBLE
                }
            }
        }
    }
    /**
     * Ignores null devices and picks the UI branch from BleHelpUtils' view of the connection.
     */
    private val bleStateListener: PublicBleCallBackImp = object : PublicBleCallBackImp() {
        // 连接状态回调
        override fun onConnectStateChange(device: BleDevice?) {
            if (device == null) return
            if (BleHelpUtils.getInstance().isConnected(device)) {
                setConnectedUi(device)
            } else {
                setDisconnectedUi(device)
            }
        }
    }
    private fun setDisconnectedUi(device: BleDevice) {
        runOnUiThread {
        }
    }

    private fun setConnectedUi(device: BleDevice) {
        runOnUiThread {
        }
    }

    private fun setMainOnOff(){
        // When connected, the checkbox's new state is sent. On success the result is only logged;
        // on failure a toast is shown.
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac))
            MmDataCommandManager.getInstance()!!.setMainOnOffData(mBinding.cbMainOnOff.isChecked, mViewModel.deviceDetailsData.value?.deviceMac) { b: Boolean, bleDevice: BleDevice? ->
                runOnUiThread(Runnable {
                    if (b) {
                        LogUtil.d("--开关机--")
                    } else {
                        ToastUtils.showTips(StringUtils.getString(R.string.fail))
                    }
                })
            }
        else{
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            // When not connected, the checkbox is flipped back so it again shows the state it had
            // before the click.
            mBinding.cbMainOnOff.isChecked = !mBinding.cbMainOnOff.isChecked
        }
    }

    private fun setBackOnOff(){
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac))
            MmDataCommandManager.getInstance()!!.setBackOnOffData(mBinding.cbBackOnOff.isChecked, mViewModel.deviceDetailsData.value?.deviceMac) { b: Boolean, bleDevice: BleDevice? ->
                runOnUiThread {
                    if (b) {
                        LogUtil.d("--开关机--")
                    } else {
                        ToastUtils.showTips(StringUtils.getString(R.string.fail))
                    }
                }
            }
        else{
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            mBinding.cbBackOnOff.isChecked = !mBinding.cbBackOnOff.isChecked
        }
    }

    private fun setColorTemp(temp: Int) {
        var mac = mViewModel.deviceDetailsData.value?.deviceMac
        if (BleHelpUtils.getInstance().isConnected(mac)) {
            // The front command is used only with tab 0 in makeup mode. Every other case,
            // including lamp mode where the tabs are hidden, sends the back-light command.
            if ((mBinding.dslTabLayout.currentItemIndex==0) && (mViewModel.workMode.get() == LfContent().MODE_MAKEUP)) {
                MmDataCommandManager.getInstance()!!.setMainColorTempData(temp, mViewModel.deviceDetailsData.value?.deviceMac) { b: Boolean, bleDevice: BleDevice? ->
                    runOnUiThread {
                        if (b) {
                            LogUtil.d("--前灯 色温--")
                            // The view model is updated only after the device confirms, so a
                            // failed command leaves the stored value unchanged while the seekbar
                            // keeps the dragged position.
                            mViewModel.mainColorTemp.set(temp)
                        } else {
                            ToastUtils.showTips(StringUtils.getString(R.string.fail))
                        }
                    }
                }
            } else {
                MmDataCommandManager.getInstance()!!.setBackColorTempData(temp, mViewModel.deviceDetailsData.value?.deviceMac) { b: Boolean, bleDevice: BleDevice? ->
                    runOnUiThread {
                        if (b) {
                            mViewModel.backColorTemp.set(temp)
                            LogUtil.d("--背灯 色温--")
                        } else {
                            ToastUtils.showTips(StringUtils.getString(R.string.fail))
                        }
                    }
                }
            }
        } else {
            // Because the listener calls this on every progress step, dragging while disconnected
            // shows one toast per step.
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
        }
    }

    private fun setBrightness(brightness: Int) {
        var mac = mViewModel.deviceDetailsData.value?.deviceMac
        if (BleHelpUtils.getInstance().isConnected(mac)) {
            // The same front/back choice as setColorTemp: front only for tab 0 in makeup mode,
            // back otherwise.
            if ((mBinding.dslTabLayout.currentItemIndex == 0) && (mViewModel.workMode.get() == LfContent().MODE_MAKEUP)) {
                MmDataCommandManager.getInstance()!!.setMainBrightnessData(brightness, mViewModel.deviceDetailsData.value?.deviceMac) { b: Boolean, bleDevice: BleDevice? ->
                    runOnUiThread {
                        if (b) {
                            LogUtil.d("--前灯 亮度--")
                            // The brightness is stored only once the device confirms; the seekbar
                            // itself is not touched here.
                            mViewModel.mainBrightness.set(brightness)
                        } else {
                            ToastUtils.showTips(StringUtils.getString(R.string.fail))
                        }
                    }
                }
            } else {
                MmDataCommandManager.getInstance()!!.setBackBrightnessData(brightness,  mViewModel.deviceDetailsData.value?.deviceMac) { b: Boolean, bleDevice: BleDevice? ->
                        runOnUiThread {
                            if (b) {
                                LogUtil.d("--背灯 亮度--")
                                mViewModel.backBrightness.set(brightness)
                            } else {
                                ToastUtils.showTips(StringUtils.getString(R.string.fail))
                            }
                        }
                    }
            }
        } else {
            // As with colour temperature, each drag step while disconnected produces a toast.
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
        }
    }


    /**
     * Makeup mode shows the tabs and restores whichever light the selected tab points at. Lamp
     * mode hides the tabs and shows only the back switch and back values. Any other mode leaves
     * the screen as it was.
     */
    private fun refreshWorkMode(workMode: Byte) {
        if (workMode == LfContent().MODE_MAKEUP) {
            mBinding.dslTabLayout.visibility = View.VISIBLE
            mBinding.imvVmMode.setImageResource(R.mipmap.ic_vm_makeup_mode)
            mBinding.tvVmMode.setText(R.string.work_mode_makeup)
            if (mBinding.dslTabLayout.currentItemIndex == 0) {
                mBinding.imvVm.setImageResource(R.mipmap.ic_vm_front)
                mBinding.cbMainOnOff.visibility = View.VISIBLE
                mBinding.cbBackOnOff.visibility = View.GONE
                // The !! requires the observables to hold a value; they are filled by the view
                // model or by a sync.
                mBinding.seekbarLuminance.progress = mViewModel.mainBrightness.get()!!
                mBinding.seekbarColorTemperature.progress = mViewModel.mainColorTemp.get()!!
            } else {
                mBinding.imvVm.setImageResource(R.mipmap.ic_vm_back)
                mBinding.cbMainOnOff.visibility = View.GONE
                mBinding.cbBackOnOff.visibility = View.VISIBLE
                mBinding.seekbarLuminance.progress = mViewModel.backBrightness.get()!!
                mBinding.seekbarColorTemperature.progress = mViewModel.backColorTemp.get()!!
            }
        } else if (workMode == LfContent().MODE_LAMP) {
            mBinding.dslTabLayout.visibility = View.GONE
            mBinding.imvVmMode.setImageResource(R.mipmap.ic_vm_lamp_mode)
            mBinding.tvVmMode.setText(R.string.work_mode_lamp)
            mBinding.imvVm.setImageResource(R.mipmap.ic_vm_lamp)
            mBinding.cbMainOnOff.visibility = View.GONE
            mBinding.cbBackOnOff.visibility = View.VISIBLE
            // In lamp mode the bars always show the back light, matching the else branches of
            // setBrightness and setColorTemp.
            mBinding.seekbarLuminance.progress = mViewModel.backBrightness.get()!!
            mBinding.seekbarColorTemperature.progress = mViewModel.backColorTemp.get()!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal uses the same MAC and listener instances as initData, so both registrations are
        // undone; the !! throws if no bean was set.
        MmDataNotifyManager.getInstance()!!.removeBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleListener)
        PublicDataNotifyManager.getInstance()!!.removeBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleStateListener)
    }

}
