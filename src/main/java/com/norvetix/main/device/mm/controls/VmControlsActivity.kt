/*
 * Shows and edits a Bluetooth LE lighting device's front ("main") and back lamps: power switches,
 * a brightness slider and a colour-temperature slider. initData registers two listeners with
 * singleton notify managers and asks the current device for its state. Device notifications write
 * ControlVmViewModel observables and, depending on work mode and tab, move the sliders. User input
 * goes the other way: it becomes VmDataCommandManager commands, and the view model is written back
 * once the device confirms. The state shared by every path is ConnectedDeviceInfo.currentDevice,
 * the selected tab (0 = front, anything else = back) and the view model's workMode. The listeners
 * stay registered until onDestroy removes them.
 */
package com.norvetix.main.device.mm.controls

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.norvetix.ble.constant.LfContent
import com.norvetix.ble.entity.ConnectedDeviceInfo
import com.norvetix.ble.entity.VmDeviceInfoBean
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.impl.VmBleCallBackImp
import com.norvetix.ble.listen.PublicBleCallBack
import com.norvetix.ble.listen.VmBleCallBack
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.VmDataCommandManager
import com.norvetix.ble.manager.VmDataNotifyManager
import app.base2.BaseMvvmActivity
import app.log.LogUtil
import com.norvetix.framework.popup.PopupVmMenu
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.AppPopupUtils
import com.norvetix.framework.utils.HapticUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityVmControlBinding
import com.norvetix.main.device.mm.controls.viewmodel.ControlVmViewModel
import com.norvetix.main.device.mm.information.VmDeviceSettingActivity
import com.norvetix.main.device.mm.information.VmSceneActivity
import unnamed.PublicDataNotifyManager

/**
 * The same two sliders serve both lamps; which lamp they read from and write to is decided each
 * time from the tab index and the work mode, never stored separately.
 */
class VmControlsActivity : BaseMvvmActivity<ActivityVmControlBinding, ControlVmViewModel>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context, deviceId: String) {
            val intent = Intent(context, VmControlsActivity::class.java)
            // The extra key is the literal "deviceId"; every reader must use exactly this string.
            // The commands below target ConnectedDeviceInfo.currentDevice, not this extra.
            intent.putExtra("deviceId", deviceId)
            context.startActivity(intent)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Hands the view model to the layout binding so the layout's expressions can observe its
        // fields.
        mBinding.viewModel = mViewModel
        mBinding.titleBar.rightImView.setOnClickListener { v ->
            AppPopupUtils.showVmMenu(
                v,
                object : PopupVmMenu.OnClickListener {
                    override fun onAddScene() {

                    }

                    override fun onAllScene() {
                        // Both menu entries open their screens with this activity as the context;
                        // this screen stays on the back stack below them.
                        VmSceneActivity.start(this@VmControlsActivity)
                    }

                    override fun onSetting() {
                        VmDeviceSettingActivity.start(this@VmControlsActivity)
                    }

                }
            )
        }

        // 切换前灯/背灯tab时刷新显示
        mBinding.dslTabLayout.observeIndexChange { _, toIndex, _, _ ->
            if (toIndex == 0) {
                mBinding.imvVm.setImageResource(R.mipmap.ic_vm_front)
                mBinding.cbMainOnOff.visibility = View.VISIBLE
                mBinding.cbBackOnOff.visibility = View.GONE
                // Programmatic progress changes also fire onProgressChanged, but with fromUser
                // false, so a tab switch only refreshes the icons and sends no command. The !!
                // requires these observables to have been filled, e.g. by onSyncSystemInfo.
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

        mBinding.cbMainOnOff.setOnClickListener {
            // Haptic feedback is given before the command is sent, so it happens even when no
            // device is connected.
            HapticUtils.setHaptic(it)
            setMainOnOff()
        }

        mBinding.cbBackOnOff.setOnClickListener {
            HapticUtils.setHaptic(it)
            setBackOnOff()
        }

        mBinding.seekbarColorTemperature.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Sliders are also moved by device notifications, tab switches and
                // refreshWorkMode; this check keeps those moves from being sent back to the device
                // as new commands.
                if (fromUser) {
                    setColorTemp(progress)
                    // Extra haptic tick only at the two end values 0 and 100, so dragging to
                    // either end is felt.
                    if (progress == 0 || progress == 100)
                        HapticUtils.setHaptic(seekBar!!)


                }

                when {
                    // Ten-unit buckets pick the icon, e.g. progress 37 fails <10, <20 and <30 and
                    // matches <40, giving ic_color_temperature_40; any value from 90 up gets the
                    // _100 icon. This runs for user and programmatic changes alike.
                    progress < 10 ->
                        mBinding.imvColorTemperature.setImageResource(R.mipmap.ic_color_temperature_10)
                    progress < 20 ->
                        mBinding.imvColorTemperature.setImageResource(R.mipmap.ic_color_temperature_20)
                    progress < 30 ->
                        mBinding.imvColorTemperature.setImageResource(R.mipmap.ic_color_temperature_30)
                    progress < 40 ->
                        mBinding.imvColorTemperature.setImageResource(R.mipmap.ic_color_temperature_40)
                    progress < 50 ->
                        mBinding.imvColorTemperature.setImageResource(R.mipmap.ic_color_temperature_50)
                    progress < 60 ->
                        mBinding.imvColorTemperature.setImageResource(R.mipmap.ic_color_temperature_60)
                    progress < 70 ->
                        mBinding.imvColorTemperature.setImageResource(R.mipmap.ic_color_temperature_70)
                    progress < 80 ->
                        mBinding.imvColorTemperature.setImageResource(R.mipmap.ic_color_temperature_80)
                    progress < 90 ->
                        mBinding.imvColorTemperature.setImageResource(R.mipmap.ic_color_temperature_90)
                    else ->
                        mBinding.imvColorTemperature.setImageResource(R.mipmap.ic_color_temperature_100)

                }


            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        mBinding.seekbarLuminance.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    setBrightness(progress)
                    if (progress == 0 || progress == 100)
                        HapticUtils.setHaptic(seekBar!!)
                }
                when {
                    // Twenty-unit buckets, e.g. progress 55 matches <60 and shows ic_luminance_60;
                    // 80 and above show ic_luminance_100.
                    progress < 20 -> mBinding.imvLuminance.setImageResource(R.mipmap.ic_luminance_20)
                    progress < 40 -> mBinding.imvLuminance.setImageResource(R.mipmap.ic_luminance_40)
                    progress < 60 -> mBinding.imvLuminance.setImageResource(R.mipmap.ic_luminance_60)
                    progress < 80 -> mBinding.imvLuminance.setImageResource(R.mipmap.ic_luminance_80)
                    else -> mBinding.imvLuminance.setImageResource(R.mipmap.ic_luminance_100)
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

    }

    override fun initData() {
        // Listeners are added before getDeviceSysInfo sends its request, so a reply that arrives
        // at once can still reach onSyncSystemInfo. The casts pick the interface type the
        // managers' add and remove methods take.
        VmDataNotifyManager.getInstance()!!.addBleListener(bleListener as VmBleCallBack)
        PublicDataNotifyManager.getInstance()!!.addBleListener(bleStateListener as PublicBleCallBack)
        getDeviceSysInfo()
    }

    /**
     * Created when the activity object is constructed, so it exists before initData registers it.
     * onDestroy must remove this same instance.
     */
    private val bleListener = object : VmBleCallBackImp() {
        override fun onSyncSystemInfo(vmDeviceInfoBean: VmDeviceInfoBean) {
            val currentActivity = ActivityUtils.getTopActivity()
            // A sync that arrives while another screen is on top is dropped, and this screen keeps
            // its older values until another notification arrives.
            if (currentActivity !== this@VmControlsActivity) {
                // 当前不是这个Activity，不处理
                return
            }
            runOnUiThread {
                mViewModel.electricQuantity = vmDeviceInfoBean.power
                mViewModel.workMode.set(vmDeviceInfoBean.workMode)
                mViewModel.mainPower.set(vmDeviceInfoBean.frontSwitch)
                mViewModel.mainBrightness.set(vmDeviceInfoBean.frontBrightness)
                mViewModel.mainColorTemp.set(vmDeviceInfoBean.frontTemp)
                mViewModel.backPower.set(vmDeviceInfoBean.backSwitch)
                mViewModel.backBrightness.set(vmDeviceInfoBean.backBrightness)
                // All seven observables are set before refreshWorkMode below, because it reads
                // brightness and colour temperature with !!.
                mViewModel.backColorTemp.set(vmDeviceInfoBean.backTemp)

                // 0 hides the charging icon; any other value shows it. onChargingState uses the
                // same rule.
                if(vmDeviceInfoBean.powerState == 0){
                    mBinding.imvCharging.visibility = View.GONE
                }else{
                    mBinding.imvCharging.visibility = View.VISIBLE
                }

                refreshWorkMode(vmDeviceInfoBean.workMode)
            }
        }

        override fun onWorkMode(device: BleDevice, workMode: Byte) {
            runOnUiThread {
                // Stores the new mode, then rebuilds the mode icon, the label, the tab visibility
                // and the slider positions to match it.
                mViewModel.workMode.set(workMode)
                refreshWorkMode(workMode)
            }
        }

        override fun onMainOpen(device: BleDevice, open: Boolean) {
            mViewModel.mainPower.set(open)
        }

        override fun onMainBrightness(device: BleDevice, mainBrightness: Int) {
            mViewModel.mainBrightness.set(mainBrightness)
            // The slider follows the front brightness only in makeup mode with the front tab
            // selected. Otherwise only the view model changes, and the slider catches up on the
            // next tab switch or refreshWorkMode.
            if (mViewModel.workMode.get() != null && mViewModel.workMode.get()!! == LfContent().MODE_MAKEUP
                && mBinding.dslTabLayout.currentItemIndex == 0
            ) {
                mBinding.seekbarLuminance.progress = mainBrightness
            }
        }

        override fun onBackOpen(device: BleDevice, open: Boolean) {

            mViewModel.backPower.set(open)

        }

        override fun onBackBrightness(device: BleDevice, backBrightness: Int) {
            mViewModel.backBrightness.set(backBrightness)
            // Kotlin binds && tighter than ||, so this reads as (mode is MODE_LAMP) or (tab index
            // is 1). With tab 1 selected, the slider takes the back brightness whatever the mode.
            if (mViewModel.workMode.get() != null && mViewModel.workMode.get()!! == LfContent().MODE_LAMP
                || mBinding.dslTabLayout.currentItemIndex == 1
            ) {
                mBinding.seekbarLuminance.progress = backBrightness
            }
        }

        override fun onSceneChange(
            device: BleDevice, workMode: Byte, scene: Int, mainBrightness: Int,
            mainColorTemp: Int, backBrightness: Int, backColorTemp: Int
        ) {
            runOnUiThread {
                // All four values are stored first, so later tab switches show the scene's values
                // for either lamp.
                mViewModel.mainBrightness.set(mainBrightness)
                mViewModel.mainColorTemp.set(mainColorTemp)
                mViewModel.backBrightness.set(backBrightness)
                mViewModel.backColorTemp.set(backColorTemp)
                // Makeup mode shows the lamp of the selected tab. Lamp mode always shows the back
                // lamp, matching refreshWorkMode. For any other mode only the view model changes.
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

        override fun onChargingState(device: BleDevice, state: Int) {
            runOnUiThread {
                if(state == 0){
                    mBinding.imvCharging.visibility = View.GONE
                }else{
                    mBinding.imvCharging.visibility = View.VISIBLE
                }
            }
        }
    }

    private val bleStateListener = object : PublicBleCallBackImp() {
        override fun onConnectStateChange(device: BleDevice?) {
            // A null device is ignored. A device that reports neither connected nor disconnected
            // also changes nothing.
            if (device != null) {
                if (device.isConnected) {
                    setConnectedUi(device)
                } else if (device.isDisconnected) {
                    setDisconnectedUi(device)
                }
            }
        }
    }

    // 前灯开关
    private fun setMainOnOff() {
        // 首先判断是否正常的连接设备
        if (ConnectedDeviceInfo.currentDevice == null) {
            // The click has already toggled the checkbox. It is toggled back so it does not
            // show a state that was never sent.
            mBinding.cbMainOnOff.isChecked = !mBinding.cbMainOnOff.isChecked
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }

        // The value sent is the checkbox state after the click has toggled it. The reply arrives
        // through the callback and is moved onto the UI thread because it may show a toast.
        VmDataCommandManager.getInstance()!!.setMainOnOffData(
            mBinding.cbMainOnOff.isChecked,
            ConnectedDeviceInfo.currentDevice
        ) { success, bleDevice ->
            runOnUiThread {
                if (success) {
                    LogUtil.d("--开关机--")
                } else {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    // 后灯开关
    private fun setBackOnOff() {
        // 首先判断是否正常的连接设备
        if (ConnectedDeviceInfo.currentDevice == null) {
            // Same rollback as the front switch: the click's toggle is undone because no command
            // can be sent.
            mBinding.cbBackOnOff.isChecked = !mBinding.cbBackOnOff.isChecked
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }

        VmDataCommandManager.getInstance()!!.setBackOnOffData(
            mBinding.cbBackOnOff.isChecked,
            ConnectedDeviceInfo.currentDevice
        ) { success, bleDevice ->
            runOnUiThread {
                if (success) {
                    LogUtil.d("--开关机--")
                } else {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
            }
        }
    }

    // 设置色温
    private fun setColorTemp(temp: Int) {
        // Unlike the switches, nothing is rolled back here, so the slider keeps the user's
        // position while the toast appears.
        if (ConnectedDeviceInfo.currentDevice == null) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }

        // Front colour temperature is chosen only when tab 0 is selected and the mode is
        // MODE_MAKEUP. Every other case, including a null mode, goes to the back lamp; e.g. tab 0
        // in lamp mode sets the back lamp.
        if(mBinding.dslTabLayout.currentItemIndex == 0 && mViewModel.workMode.get() != null && mViewModel.workMode.get() == LfContent().MODE_MAKEUP){
            VmDataCommandManager.getInstance()!!.setMainColorTempData(
                temp,
                ConnectedDeviceInfo.currentDevice
            ) { success, bleDevice ->
                runOnUiThread {
                    if (success) {
                        LogUtil.d("--前灯 色温--")
                        // The view model is only updated after the device confirms, so a failed
                        // command leaves the last confirmed value in place for the next tab
                        // switch.
                        mViewModel.mainColorTemp.set(temp)
                    } else {
                        ToastUtils.showTips(StringUtils.getString(R.string.fail))
                    }
                }
            }
        }else{
            VmDataCommandManager.getInstance()!!.setBackColorTempData(
                temp,
                ConnectedDeviceInfo.currentDevice
            ) { success, bleDevice ->
                runOnUiThread {
                    if (success) {
                        mViewModel.backColorTemp.set(temp)
                        LogUtil.d("--背灯 色温--")
                    } else {
                        ToastUtils.showTips(StringUtils.getString(R.string.fail))
                    }
                }
            }
        }
    }

    // 设置亮度
    private fun setBrightness(brightness: Int) {
        if (ConnectedDeviceInfo.currentDevice == null) {
            ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
            return
        }

        // Same front/back rule as setColorTemp: front only for tab 0 in makeup mode, back in every
        // other case.
        if(mBinding.dslTabLayout.currentItemIndex == 0 && mViewModel.workMode.get() != null && mViewModel.workMode.get() == LfContent().MODE_MAKEUP){
            // 前灯 亮度设置
            VmDataCommandManager.getInstance()!!.setMainBrightnessData(
                brightness,
                ConnectedDeviceInfo.currentDevice
            ) { success, bleDevice ->
                runOnUiThread {
                    if (success) {
                        LogUtil.d("--前灯 亮度--")
                        // Storing the confirmed value lets the dslTabLayout handler restore it
                        // when the user comes back to this tab.
                        mViewModel.mainBrightness.set(brightness)
                    } else {
                        ToastUtils.showTips(StringUtils.getString(R.string.fail))
                    }
                }
            }
        }else
        {
            // 背灯 亮度设置
            VmDataCommandManager.getInstance()!!.setBackBrightnessData(
                brightness,
                ConnectedDeviceInfo.currentDevice
            ) { success, bleDevice ->
                runOnUiThread {
                    if (success) {
                        LogUtil.d("--背灯 亮度--")
                        // The back brightness is kept in the view model for tab switches and for
                        // refreshWorkMode in lamp mode.
                        mViewModel.backBrightness.set(brightness)
                    } else {
                        ToastUtils.showTips(StringUtils.getString(R.string.fail))
                    }
                }
            }
        }


    }

    // 获取设备工作状态
    private fun getDeviceSysInfo() {
        // With no current device nothing is requested, and the view model keeps whatever values it
        // started with.
        if (ConnectedDeviceInfo.currentDevice != null) {
            // null is passed as the callback. This screen gets its data from the listeners
            // registered in initData, e.g. onSyncSystemInfo and onChargingState.
            PublicDataCommandManager.getInstance()!!.getDeviceInfo(
                ConnectedDeviceInfo.currentDevice, null
            )
        }
    }

    // 连接断开时
    private fun setDisconnectedUi(device: BleDevice) {
        runOnUiThread {
        }
    }

    // 连接成功时
    private fun setConnectedUi(device: BleDevice) {
        runOnUiThread {
        }
    }

    private fun refreshWorkMode(workMode: Byte) {
        // Makeup mode shows the tabs and lays out the lamp of the selected tab. Lamp mode hides
        // the tabs and always shows the back lamp's switch and values. Any other mode value leaves
        // the views as they are.
        if (workMode == LfContent().MODE_MAKEUP) {
            // 化妆模式
            mBinding.dslTabLayout.visibility = View.VISIBLE
            mBinding.imvVmMode.setImageResource(
                R.mipmap.ic_vm_makeup_mode
            )
            mBinding.tvVmMode.setText(R.string.work_mode_makeup)
            if (mBinding.dslTabLayout.currentItemIndex == 0) {
                mBinding.imvVm.setImageResource(R.mipmap.ic_vm_front)
                mBinding.cbMainOnOff.visibility = View.VISIBLE
                mBinding.cbBackOnOff.visibility = View.GONE
                // These !! reads require the view model fields to be non-null. They are set just
                // before this is called in onSyncSystemInfo, but onWorkMode calls this without
                // setting them.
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
            // 照明模式
            mBinding.dslTabLayout.visibility = View.GONE
            mBinding.imvVmMode.setImageResource(
                R.mipmap.ic_vm_lamp_mode
            )
            mBinding.tvVmMode.setText(R.string.work_mode_lamp)
            mBinding.imvVm.setImageResource(R.mipmap.ic_vm_lamp)
            mBinding.cbMainOnOff.visibility = View.GONE
            mBinding.cbBackOnOff.visibility = View.VISIBLE
            mBinding.seekbarLuminance.progress = mViewModel.backBrightness.get()!!
            mBinding.seekbarColorTemperature.progress = mViewModel.backColorTemp.get()!!

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal uses the same instances and casts as initData. Without it the singleton managers
        // would keep referring to this destroyed activity and would run its callbacks against a
        // dead binding.
        VmDataNotifyManager.getInstance()!!.removeBleListener(bleListener as VmBleCallBack)
        PublicDataNotifyManager.getInstance()!!.removeBleListener(bleStateListener as PublicBleCallBack)
    }


}
