/*
 * Shows and edits the settings of one toothbrush, identified by the MAC address in the device bean
 * from the launching intent. initView wires the controls. Each write action first checks the BLE
 * connection, then sends a command through the OldTb managers when the product code is "T91" and
 * through the Tb and Public managers for any other code. Three listeners registered per MAC
 * receive device replies and fill deviceVersion, deviceLevel, isAirPlane and isConstantPower,
 * which the click handlers read later. A version reply asks the view model for the latest
 * firmware, and the observers in initData turn that answer into the update badge. onDestroy
 * removes the listeners and cancels the job behind the 1 s and 2.5 s timers.
 */
package com.norvetix.main.device.tb.information

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.CurrentDevice
import com.norvetix.ble.entity.DeviceInfoBean
import com.norvetix.ble.impl.OldTbBleCallBackImp
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.impl.TbBleCallBackImp
import com.norvetix.ble.listen.OldBleCallBack
import com.norvetix.ble.listen.PublicBleCallBack
import com.norvetix.ble.listen.TbBleCallBack
import com.norvetix.ble.manager.OldTbCommandManager
import com.norvetix.ble.manager.OldTbDataNotifyManager
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.PublicDataNotifyManager
import com.norvetix.ble.manager.TbDataCommandManager
import com.norvetix.ble.manager.TbDataNotifyManager
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.provider.MainServiceProvider
import app.base2.BaseMvvmActivity
import com.norvetix.framework.ext.click
import app.log.LogUtil
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.CommPopupUtils
import com.norvetix.framework.utils.HapticUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityTbSettingBinding
import com.norvetix.main.device.InstructionsActivity
import com.norvetix.main.device.tb.calibrate.CalibrateFirstActivity
import com.norvetix.main.device.tb.information.viewmodel.TbSettingViewModel
import com.norvetix.main.ota.BleOtaActivity
import com.norvetix.main.utils.CacheHelper

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.PopupFrkFirmwareUpgrade

/**
 * Holds per-screen state that comes partly from intent extras and partly from BLE notifications,
 * so a field's value depends on which of those arrived last.
 */
class TbDeviceSettingActivity : BaseMvvmActivity<ActivityTbSettingBinding, TbSettingViewModel>() {

    /**
     * Mirrors the upgraded flag from detailsLiveData; in this class it is only written in initData
     * and logged in the update click.
     */
    private var upgraded = false
    /**
     * Version text from the last version reply, or null until one arrives. The update click, the
     * emergency switch and the post-reset reconnect all read it, and the emergency switch refuses
     * to act while it is null.
     */
    var deviceVersion: String? = null
    private var popupFirmwareUpgrade: PopupFrkFirmwareUpgrade? = null
    private var upgradeVersion: String? = null
    private val mTag = "TbDeviceSettingActivity"
    /**
     * Starts at 50, so when there is no "level" extra and no sync yet, the OTA battery check
     * passes.
     */
    private var deviceLevel: Int = 50//电动牙刷剩余电量

    /**
     * true means constant-power, which refreshMode draws as the clean icon; false is drawn as
     * gentle. It is set from the intent and again on each sync.
     */
    private var isConstantPower: Boolean = false

    /**
     * When true, the next disconnect seen by bleStateListener is reported as a finished factory
     * reset, and the flag is cleared.
     */
    var isRecover: Boolean = false
    /**
     * Last airplane flag from a system sync; while it is true, both mode buttons refuse to switch.
     */
    private var isAirPlane: Boolean = false

    /**
     * Debounce lock for the two mode buttons: it is set when a mode command is sent and cleared by
     * a 1 s timer, so taps within that second are dropped.
     */
    private var isSwitchConstanPower = false


    /**
     * The default is replaced in initView by the device's product code. "T91" routes commands to
     * the OldTb managers, and "TB32" hides emergency charging.
     */
    private var productCode = "T91"
    /**
     * Shortened serial sent to the firmware queries. A 12-character number keeps characters 0–5
     * and 8–11, so ABCDEF12GHIJ becomes ABCDEFGHIJ.
     */
    private var deviceNo: String? = null

    /**
     * The scope runs on the main dispatcher under this job, so timer actions run on the UI thread
     * and are all cancelled when onDestroy cancels the job.
     */
    private val job: CompletableJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    companion object {
        // Builds the intent that initView reads: the device bean under "deviceDetails", read back
        // with getSerializableExtra, plus the battery level and the power mode.
        fun start(
            context: Context,
            deviceDetails: DeviceDetailsBean,
            level: Int,
            isConstantPower: Boolean
        ) {
            val intent = Intent(context, TbDeviceSettingActivity::class.java)
            intent.putExtra("deviceDetails", deviceDetails)
            intent.putExtra("level", level)
            intent.putExtra("isConstantPower", isConstantPower)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Android 13 (TIRAMISU) and later use the typed getSerializableExtra; older versions cast
        // the untyped result, which yields null on a type mismatch.
        val parcelable =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "deviceDetails", DeviceDetailsBean::class.java
                )
            } else {//使用过时API
                intent.getSerializableExtra("deviceDetails") as? DeviceDetailsBean
            }
        // From here on, deviceDetailsData supplies the MAC, product code, serial and id for every
        // handler. Most handlers dereference it with !!, so these steps require the extra to carry
        // a MAC and a product code.
        mViewModel.deviceDetailsData.value = parcelable

        // The connection listener is added first so that disconnects and reconnects while this
        // screen is open are seen; onDestroy removes it with the same MAC.
        PublicDataNotifyManager.getInstance()!!
            .addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleStateListener)
        productCode = mViewModel.deviceDetailsData.value?.productCode!!
        isConstantPower = intent.getBooleanExtra("isConstantPower", false)
        deviceLevel = intent.getIntExtra("level", deviceLevel)
        (intent.getStringExtra("deviceId") ?: mViewModel.deviceDetailsData.value?.deviceId)?.let {
            CacheHelper.saveDeviceId(it.toString())
        }

        // Sends a version read only if the device is connected; the reply arrives later on
        // oldBleTbListener or bleListener.
        getDeviceVersion()
        //蓝牙升级
        mBinding.layoutBleUpdate.click {
            // Without a version, no firmware query has run yet, so the tap is ignored silently.
            if (TextUtils.isEmpty(deviceVersion)) return@click
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@click
            }
            // OTA is refused at 20% battery or below. deviceLevel holds the level passed in, or
            // 50, until the first system sync.
            if (deviceLevel <= 20) {
                ToastUtils.showTips(getString(R.string.update_low_power))
                return@click
            }
            // An upgradable driver package takes priority; otherwise the BLE firmware info is
            // used, and if that is null the tap does nothing. The two calls differ only in which
            // info argument is set and in the first boolean.
            if (mViewModel.driverUpdateInfo.value?.upgraded == true) {
                BleOtaActivity.start(
                    this,
                    mViewModel.deviceDetailsData.value?.deviceMac!!,
                    mViewModel.deviceDetailsData.value?.deviceNo!!,
                    mViewModel.deviceDetailsData.value?.deviceId!!,
                    productCode,
                    deviceVersion,
                    null,
                    mViewModel.driverUpdateInfo.value!!,
                    true,
                    false,
                    ""
                )
            } else {
                mViewModel.bleUpdateInfo.value?.let {
                    BleOtaActivity.start(
                        this,
                        mViewModel.deviceDetailsData.value?.deviceMac!!,
                        mViewModel.deviceDetailsData.value?.deviceNo!!,
                        mViewModel.deviceDetailsData.value?.deviceId!!,
                        productCode,
                        deviceVersion,
                        mViewModel.bleUpdateInfo.value!!,
                        null,
                        false,
                        false,
                        ""
                    )
                }
            }
            Log.d("mira", "---upgraded---" + upgraded + "------" + deviceLevel)
        }
        //自检
        mBinding.layoutTbCalibrate.click {
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@click
            }

            CalibrateFirstActivity.start(this, mViewModel.deviceDetailsData.value)
        }

        //紧急充电
        mBinding.cbOnOffEmergency.setOnClickListener {
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                mBinding.cbOnOffEmergency.isChecked = !mBinding.cbOnOffEmergency.isChecked
                return@setOnClickListener
            }

            if (deviceVersion == null) {
                mBinding.cbOnOffEmergency.isChecked = !mBinding.cbOnOffEmergency.isChecked
                return@setOnClickListener
            }

            Log.d("mira", "--固件---$deviceVersion")

            // On a T91, firmware whose text contains 2.0.7 or 2.0.8 is refused, and the switch is
            // forced off instead of being flipped back.
            if (deviceVersion!!.contains("2.0.7") || deviceVersion!!.contains("2.0.8")) {
                //T91牙刷
                if (mViewModel.deviceDetailsData.value?.productCode == "T91") {
                    mBinding.cbOnOffEmergency.isChecked = false
                    ToastUtils.showTips(R.string.fir_not_supported)
                    return@setOnClickListener
                }
            }

            // Sends the checked state as it is after the tap.
            setOnOff()

        }

        // Shows the serial from the intent bean right away, before any BLE reply.
        getDeviceName()

        //设备名称编辑
        mBinding.layoutDeviceEdit.click {
            TbInformationAddActivity.start(
                this,
                2,
                mViewModel.deviceDetailsData.value?.deviceId!!,
                mViewModel.deviceDetailsData.value?.productCode!!,
                mViewModel.deviceDetailsData.value?.deviceMac!!
            )
        }

        //恢复出厂设置
        mBinding.layoutReset.click {
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@click
            }

            val title = getString(R.string.factory_data_reset_hint)
            val content = getString(R.string.factory_data_reset_tip)
            CommPopupUtils.show(title, content, false, RecoverSettingConfirmListener(this))
        }
        //删除设备
        mBinding.layoutDelete.click {
            val title = getString(R.string.confirm_delete_device)
            CommPopupUtils.show(title, "", false, DeleteDeviceConfirmListener(this))
        }


        /**
         *
         * 普通模式
         */
        mBinding.layoutModeGentle.click {

            // Checks run in this order: debounce lock, mode already selected, connection, nonzero
            // error code stored in CurrentDevice for this MAC, airplane mode, emergency charging.
            // The lock is taken only after all of them pass.
            if (isSwitchConstanPower) return@click

            if (mBinding.imvModeGentleState.isSelected) {
                return@click
            }
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@click
            }

            val errorCode = CurrentDevice.getErrorCode(mViewModel.deviceDetailsData.value?.deviceMac!!)

            if (errorCode != 0) {
                ToastUtils.showTips(getString(R.string.toothbrush_failure))
                return@click
            }

            if (isAirPlane) {
                ToastUtils.showTips(getString(R.string.please_turn_off_airplane_mode_first))
                return@click
            }
            if (mBinding.cbOnOffEmergency.isChecked) {
                ToastUtils.showTips(getString(R.string.energenc_totals))
                return@click
            }
            // The 1 s timer releases the lock whether or not the command succeeds. The selected
            // icon changes only when a later sync calls refreshMode.
            isSwitchConstanPower = true

            HapticUtils.setHaptic(it)
            // false requests the gentle mode, matching refreshMode, where false highlights gentle.
            setMode(false)
            startTimer(
                coroutineScope,
                1 * 1000L //延迟1s
            ) { isSwitchConstanPower = false }
        }


        /**
         * 清洁模式
         */
        mBinding.layoutModeClean.click {

            // Same checks and lock as the gentle button, but this one sends true, the
            // constant-power mode.
            if (isSwitchConstanPower) return@click

            if (mBinding.imvModeCleanState.isSelected) {
                return@click
            }

            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@click
            }

            val errorCode = CurrentDevice.getErrorCode(mViewModel.deviceDetailsData.value?.deviceMac!!)
            if (errorCode != 0) {
                ToastUtils.showTips(getString(R.string.toothbrush_failure))
                return@click
            }

            if (isAirPlane) {
                ToastUtils.showTips(getString(R.string.please_turn_off_airplane_mode_first))
                return@click
            }
            if (mBinding.cbOnOffEmergency.isChecked) {
                ToastUtils.showTips(getString(R.string.energenc_totals))
                return@click
            }
            isSwitchConstanPower = true
            HapticUtils.setHaptic(it)
            setMode(true)
            startTimer(
                coroutineScope,
                1 * 1000L //延迟1s
            ) { isSwitchConstanPower = false }

        }

        //设备说明书
        mBinding.layoutDeviceInstructions.setOnClickListener {
            InstructionsActivity.start(
                this@TbDeviceSettingActivity, mViewModel.deviceDetailsData.value?.productCode!!
            )
        }


        //LFTB02-S 系列显示供电模式
        if (mViewModel.deviceDetailsData.value?.deviceNo?.contains(
                "LFTB02-S-"
            ) == true || mViewModel.deviceDetailsData.value?.deviceNo?.contains("LFTB02-SE") == true
        ) {
            mBinding.tvPowerCompensation.visibility = View.VISIBLE
            mBinding.layoutPowerCompensation.visibility = View.VISIBLE
            mBinding.tvPowerCompensationTip.visibility = View.VISIBLE
            refreshMode(isConstantPower)
        }
        //TB32不支持紧急充电
        if (productCode == "TB32") {
            mBinding.dividerEmergency.visibility = View.GONE
            mBinding.layoutEmergency.visibility = View.GONE
        }
    }

    // 获取设备版本号
    private fun getDeviceVersion() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            if (mViewModel.deviceDetailsData.value?.productCode == "T91") {
                OldTbCommandManager.getInstance()!!.readVersionInfo(
                    mViewModel.deviceDetailsData.value?.deviceMac,
                    null
                )
                OldTbDataNotifyManager.getInstance()!!
                    .addBleListener(
                        mViewModel.deviceDetailsData.value?.deviceMac!!,
                        oldBleTbListener
                    )
            } else {

                PublicDataCommandManager.getInstance()!!.getFwVersion(
                    mViewModel.deviceDetailsData.value?.deviceMac,
                    null
                )
                TbDataNotifyManager.getInstance()!!
                    .addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleListener)
            }
        }
    }


    /**
     * 设备名称
     */
    private fun getDeviceName() {

        if (mViewModel.deviceDetailsData.value == null || mViewModel.deviceDetailsData.value!!.deviceNo == null || mViewModel.deviceDetailsData.value!!.deviceNo!!.length != 12) {
            mBinding.tvSettingDeviceNo.text = mViewModel.deviceDetailsData.value?.deviceNo
            return
        }
        mBinding.tvSettingDeviceNo.text =
            "${mViewModel.deviceDetailsData.value?.deviceNo?.substring(0..5)}${
                mViewModel.deviceDetailsData.value?.deviceNo?.substring(
                    8..11
                )
            }"

    }


    /**
     * Details and driver info set the update badge. BLE update info either shows the badge or
     * chains to the driver query. The delete result either reports failure or removes the device
     * and returns to the main screen.
     */
    override fun initData() {
        mViewModel.detailsLiveData.observe(this) {
            if (it != null) {
                upgraded = it.upgraded
                if (upgraded) {
                    mBinding.tvBleUpdate.visibility = View.VISIBLE

                } else {
                    mBinding.tvBleUpdate.visibility = View.GONE
                }
            }
        }
        mViewModel.delLiveData.observe(this) {
            // A non-null value means the delete failed; null means it succeeded.
            if (it != null) {
                ToastUtils.showTips(R.string.main_delete_fail)
            } else {
                ToastUtils.showTips(R.string.txt_device_delete)
                // On success, the cached device entry is removed before disconnecting, and then
                // the main screen opens at index 0.
                CurrentDevice.removeDevice(mViewModel.deviceDetailsData.value?.deviceMac!!)
                BleHelpUtils.getInstance().disconnect(mViewModel.deviceDetailsData.value?.deviceMac)
                MainServiceProvider.toMain(this@TbDeviceSettingActivity, 0)
            }
        }
        //蓝牙固件更新信息
        mViewModel.bleUpdateInfo.observe(this) {
            // Both update observers drop results that arrive after a disconnect and show a toast
            // instead of touching the badge.
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(R.string.ble_disconnect)
                return@observe
            }
            if (it == null) return@observe
            if (it.upgraded) {
                mBinding.tvBleUpdate.visibility = View.VISIBLE
            } else {
                // With no BLE firmware update, the driver query follows. It uses the version and
                // shortened serial stored by the version listener before that listener started the
                // firmware query.
                mViewModel.getLatestDriver(
                    deviceVersion!!,
                    deviceNo!!, productCode
                )

            }
        }

        mViewModel.driverUpdateInfo.observe(this) {
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(R.string.ble_disconnect)
                return@observe
            }
            if (it == null) return@observe
            if (it.upgraded) {
                mBinding.tvBleUpdate.visibility = View.VISIBLE
            } else {
                mBinding.tvBleUpdate.visibility = View.GONE
            }
        }

    }


    /**
     * The name is read again each time the screen returns to the front, so a name changed while
     * the screen was hidden shows on return.
     */
    override fun onResume() {
        super.onResume()
        mBinding.tvSettingDevicesName.text =
            CurrentDevice.getDeviceName(mViewModel.deviceDetailsData.value!!.deviceMac!!)
    }

    //开关
    private fun setOnOff() {
        if (mViewModel.deviceDetailsData.value?.productCode == "T91") {
            OldTbCommandManager.getInstance()!!
                .setDeviceEmergencySwitch(
                    mViewModel.deviceDetailsData.value?.deviceMac,
                    mBinding.cbOnOffEmergency.isChecked
                ) { b, _ ->
                    runOnUiThread {
                        if (b) {
                            if (mBinding.cbOnOffEmergency.isChecked) {
                                CommPopupUtils.showBlueToothPermission()
                            }
                        } else {
                            ToastUtils.showTips(StringUtils.getString(R.string.fail))
                        }
                    }
                }
        } else {
            TbDataCommandManager.getInstance()!!
                .setEmergencyData(
                    mBinding.cbOnOffEmergency.isChecked,
                    mViewModel.deviceDetailsData.value?.deviceMac
                ) { b, _ ->
                    runOnUiThread {
                        if (b) {
                            if (mBinding.cbOnOffEmergency.isChecked) {
                                CommPopupUtils.showBlueToothPermission()
                            }
                        } else {
                            ToastUtils.showTips(StringUtils.getString(R.string.fail))
                        }
                    }
                }
        }
    }

    //模式
    fun setMode(powerMode: Boolean) {
        if (mViewModel.deviceDetailsData.value?.productCode == "T91") {
            OldTbCommandManager.getInstance()!!
                .setDeviceConstanPowerSwitch(
                    mViewModel.deviceDetailsData.value?.deviceMac,
                    powerMode
                ) { b, _ ->
                    runOnUiThread {
                        if (!b) {

                            ToastUtils.showTips(StringUtils.getString(R.string.fail))
                        }
                    }
                }
        } else {
            TbDataCommandManager.getInstance()!!
                .setPowerCompenData(mViewModel.deviceDetailsData.value?.deviceMac, powerMode) { b, _ ->
                    runOnUiThread {
                        if (!b) {
                            ToastUtils.showTips(StringUtils.getString(R.string.fail))
                        }
                    }
                }

        }
    }

    /**
     * Changes only icons and selected flags. The selected flag is what the mode buttons test to
     * ignore a tap on the current mode.
     */
    fun refreshMode(state: Boolean) {
        if (state) {
            //恒功率模式
            mBinding.imvModeGentle.setImageResource(R.mipmap.ic_device_mode_gentle_unselect)
            mBinding.imvModeGentleState.isSelected = false
            mBinding.imvModeClean.setImageResource(R.mipmap.ic_device_mode_clean_select)
            mBinding.imvModeCleanState.isSelected = true
        } else {
            //补偿供电模式
            mBinding.imvModeGentle.setImageResource(R.mipmap.ic_device_mode_gentle_select)
            mBinding.imvModeGentleState.isSelected = true
            mBinding.imvModeClean.setImageResource(R.mipmap.ic_device_mode_clean_unselect)
            mBinding.imvModeCleanState.isSelected = false
        }
    }


    /**
     * Returning from another screen, such as OTA or calibration, reads the version again, so a
     * firmware change shows and a fresh update check runs.
     */
    override fun onRestart() {
        super.onRestart()
        getDeviceVersion()
    }

    /**
     * Listeners are removed with the same MAC and objects they were added with. Cancelling the job
     * stops pending timers so they cannot touch the views after destruction.
     */
    override fun onDestroy() {
        TbDataNotifyManager.getInstance()!!.removeBleListener(
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            bleListener
        )
        OldTbDataNotifyManager.getInstance()!!.removeBleListener(
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            oldBleTbListener
        )
        PublicDataNotifyManager.getInstance()!!.removeBleListener(
            mViewModel.deviceDetailsData.value?.deviceMac!!,
            bleStateListener
        )
        job.cancel()
        super.onDestroy()
    }

    /**
     * Runs the action once after the delay on the given scope; with coroutineScope that is the
     * main thread, and cancelling job drops the pending action.
     */
    fun startTimer(scope: CoroutineScope, delayTimeMillis: Long, action: () -> Unit) {
        scope.launch {
            delay(delayTimeMillis)
            action()
        }
    }

    /**
     * Ignores events unless this screen is on top. On connect, it hides the loading indicator,
     * refreshes the serial and waits 2.5 s before asking for the version. On disconnect, it
     * replaces the serial and version text with the not-connected message.
     */
    private val bleStateListener: PublicBleCallBack = object : PublicBleCallBackImp() {


        override fun onConnectStateChange(bleDevice: BleDevice?) {
            if (ActivityUtils.getTopActivity() != this@TbDeviceSettingActivity) return
            if (bleDevice != null) {
                if (BleHelpUtils.getInstance().isConnected(bleDevice)) {
                    dismissLoading()
                    getDeviceName()
                    startTimer(coroutineScope, 2500L) {
                        getDeviceVersion()
                    }
                } else {
                    //断开连接
                    runOnUiThread {
                        mBinding.tvSettingDeviceNo.text = getString(R.string.device_not_connected)
                        mBinding.tvSettingVersion.text = getString(R.string.device_not_connected)
                        //恢复出厂设置后断开
                        if (isRecover) {
                            isRecover = false
                            ToastUtils.showTips(StringUtils.getString(R.string.factory_data_reset_success_new))
                            dismissLoading()

                            if (!deviceVersion!!.contains("2.0.7") && !deviceVersion!!.contains("2.0.8")) {
                                Handler().postDelayed({
                                    showLoading(R.string.connecting)
                                    BleHelpUtils.getInstance()
                                        .connectBleDevice(mViewModel.deviceDetailsData.value?.deviceMac,
                                            null)
                                }, 1000L)

                            }

                        }
                    }

                }
            }
        }
    }

    /**
     * Handles notifications for non-T91 devices. onSyncSystemInfo copies the device's flags into
     * the fields the click handlers read, and onDeviceVersion stores the version and starts the
     * firmware query.
     */
    private val bleListener: TbBleCallBack = object : TbBleCallBackImp() {
        override fun onSyncSystemInfo(
            bleDevice: BleDevice?,
            deviceInfoBean: DeviceInfoBean
        ) {
            runOnUiThread {
                mBinding.cbOnOffEmergency.isChecked = deviceInfoBean.isEmergencyPower
                isConstantPower = deviceInfoBean.isConstantPower
                deviceLevel = deviceInfoBean.leavel
                isAirPlane = deviceInfoBean.isAirPlane
                refreshMode(deviceInfoBean.isConstantPower)
            }
        }

        override fun onDeviceVersion(
            bleDevice: BleDevice,
            functionCode: String,
            devicesVersionData: DevicesVersionData
        ) {
            if (ActivityUtils.getTopActivity() != this@TbDeviceSettingActivity) return
            LogUtil.d("$mTag----版本---${devicesVersionData.bleVersion}")
            runOnUiThread {
                mBinding.tvSettingVersion.text = devicesVersionData.bleVersion
                deviceVersion = devicesVersionData.bleVersion
                // deviceVersion and deviceNo are set before the query because the bleUpdateInfo
                // observer reads both with !!.
                deviceNo = mViewModel.deviceDetailsData.value?.deviceNo
                if (deviceNo?.length == 12) {
                    deviceNo = "${deviceNo!!.substring(0..5)}${deviceNo!!.substring(8..11)}"
                }
                mViewModel.getLatestFirmware(devicesVersionData.bleVersion, deviceNo!!, productCode)
            }
        }
    }

    private val oldBleTbListener: OldBleCallBack = object : OldTbBleCallBackImp() {

        //T91
        override fun onVersionInfo(bleDevice: BleDevice?, key: MutableList<Byte>) {
            if (ActivityUtils.getTopActivity() != this@TbDeviceSettingActivity) return
            var v1 = ""
            var v2 = ""
            var v3 = ""
            var v4 = ""
            var v5 = ""
            var v6 = ""
            if (key.size == 19) {
                v1 = "${key[0].toInt()}.${key[1].toInt()}.${key[2].toInt()}${key[3].toInt()}."
                v2 = "${key[4].toChar()}${key[5].toChar()}${key[6].toChar()}."
                v3 = "${key[7].toChar()}${key[8].toInt()}${key[9].toInt()}."
                v4 = "${key[10].toChar()}${key[11].toInt()}${key[12].toInt()}."
                v5 = "${key[13].toChar()}${key[14].toInt()}${key[15].toInt()}."
                v6 = "${key[16].toInt()}${key[17].toInt()}${key[18].toInt()}"
            } else if (key.size == 9) {
                v1 = "${key[0].toInt()}.${key[1].toInt()}.${key[2].toInt()}."
                v5 = "${key[3].toChar()}${key[4].toInt()}${key[5].toInt()}."
                v6 = "${key[6].toInt()}${key[7].toInt()}${key[8].toInt()}"
            }

            // For 19 bytes, all six groups are joined; for 9 bytes, v3 is empty and the result is
            // V plus v1, v5 and v6. For example, the bytes 2, 0, 9, 'A', 1, 2, 3, 4, 5 give
            // V2.0.9.A12.345.
            deviceVersion = if (v3.isNotEmpty()) {
                if (v2.isNotEmpty()) {
                    "V$v1$v2$v3$v4$v5$v6"
                } else {
                    "V$v1$v3$v4$v5$v6"
                }
            } else {
                "V$v1$v5$v6"
            }

            runOnUiThread {
                mBinding.tvSettingVersion.text = deviceVersion
                deviceNo = mViewModel.deviceDetailsData.value?.deviceNo
                if (deviceNo?.length == 12) {
                    deviceNo = "${deviceNo!!.substring(0..5)}${deviceNo!!.substring(8..11)}"
                }
                mViewModel.getLatestFirmware(deviceVersion!!, deviceNo!!, productCode)
            }

            // A version containing none of the listed substrings reveals the power-mode section
            // and draws the current mode, even for a T91 whose serial did not match in initView.
            if (!deviceVersion!!.contains("2.0.8") && !deviceVersion!!.contains("2.0.9") && !deviceVersion!!
                    .contains("2.0.7") && !deviceVersion!!.contains("2.0.5") && !deviceVersion!!.contains(
                    "V1."
                ) && !deviceVersion!!.contains("0.2.5")
            ) {

                runOnUiThread {
                    mBinding.tvPowerCompensation.visibility = View.VISIBLE
                    mBinding.layoutPowerCompensation.visibility = View.VISIBLE
                    mBinding.tvPowerCompensationTip.visibility = View.VISIBLE
                    refreshMode(isConstantPower)
                }
            }
        }

        //T91
        override fun onSyncSystemInfo(
            bleDevice: BleDevice?,
            deviceInfoBean: DeviceInfoBean
        ) {
            // Same copy as the non-T91 sync, so the emergency checkbox, battery level, airplane
            // flag and mode icons always follow the device's latest report.
            runOnUiThread {
                isConstantPower = deviceInfoBean.isConstantPower
                deviceLevel = deviceInfoBean.leavel
                refreshMode(deviceInfoBean.isConstantPower)
                isAirPlane = deviceInfoBean.isAirPlane
                mBinding.cbOnOffEmergency.isChecked = deviceInfoBean.isEmergencyPower
            }
        }
    }
}
