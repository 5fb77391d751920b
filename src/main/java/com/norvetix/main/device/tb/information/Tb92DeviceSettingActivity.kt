/*
 * Shows and changes the settings of one TB92 toothbrush, identified by the DeviceDetailsBean
 * passed in the launching Intent and addressed by its MAC through the BLE command and notify
 * managers. Commands go out through PublicDataCommandManager and TbDataCommandManager, and replies
 * come back through the two listeners registered in initData. A system-info request leads to
 * onSyncSystemInfo, which fills the switches and local flags and may request the firmware version.
 * The version reply enables the switches and the update row and starts the firmware lookup in the
 * view model, whose LiveData results show or hide the update marker. Each switch handler checks
 * the connection and the cached device flags before sending a command.
 */
package com.norvetix.main.device.tb.information

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.constant.LfContent
import com.norvetix.ble.entity.CurrentDevice
import com.norvetix.ble.entity.Tb92DeviceInfoBean
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.impl.TbBleCallBackImp
import com.norvetix.ble.listen.PublicBleCallBack
import com.norvetix.ble.listen.TbBleCallBack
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
import com.norvetix.framework.utils.CommPopupListener
import com.norvetix.framework.utils.CommPopupUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityTb92SettingBinding
import com.norvetix.main.device.InstructionsActivity
import com.norvetix.main.device.tb.calibrate.CalibrateFirstActivity
import com.norvetix.main.device.tb.information.viewmodel.TbSettingViewModel
import com.norvetix.main.ota.dfu.DfuOtaActivity
import java.util.Calendar

class Tb92DeviceSettingActivity : BaseMvvmActivity<ActivityTb92SettingBinding, TbSettingViewModel>() {


    private val mTag = "TbNewDeviceSettingActivity"
    /**
     * True only while the last reported charging state is 1; it blocks the vibration, flight,
     * high-frequency and knapsack switches.
     */
    private var isChangeLever = false
    /**
     * Level from the last system-info sync; it stays 0 until the first sync, which keeps the
     * firmware update blocked until then.
     */
    private var deviceLevel = 0
    /**
     * Copied from isAirPlane and powerCompensation on each sync; they gate the vibration and
     * high-frequency switches.
     */
    private var isFlightMode=false
    private var isDeepClean=false


    /**
     * Null until onDeviceVersion runs; every switch handler and the update row refuse to act while
     * it is null or empty.
     */
    private var deviceVersion: String? = null
    private var deviceNo: String? = null

    private var productCode = "TB92"
    /**
     * Set on the first version reply so getLatestFirmware runs once per activity instance, even
     * though each answering sync asks for the version again.
     */
    private var checkBleOta = false
    /**
     * Set when the factory-reset command succeeds; the next disconnect event reads and clears it
     * to reconnect.
     */
    var isRecover = false


    companion object {
        /**
         * The bean must be Serializable and carry deviceMac, since initData and onResume
         * dereference it with !!.
         */
        fun start(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, Tb92DeviceSettingActivity::class.java)
            intent.putExtra("deviceDetails", deviceDetails)
            context.startActivity(intent)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {

        // API 33 adds the typed getSerializableExtra overload; older versions use the untyped call
        // with a safe cast, which yields null if the extra is missing or of another type.
        mViewModel.deviceDetailsData.value =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("deviceDetails", DeviceDetailsBean::class.java)
            } else {
                intent.getSerializableExtra("deviceDetails") as? DeviceDetailsBean
            }



        productCode = "TB92"

        // Only one of the two update paths runs per tap, and every check before them returns early
        // with a tip or silently.
        mBinding.layoutBleUpdate.click {
            if(TextUtils.isEmpty(deviceVersion)){
                return@click
            }
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@click
            }
            // A level of 20 is refused and 21 is allowed; the level comes from the cached sync
            // value, not a fresh read.
            if (deviceLevel <= 20) {
                ToastUtils.showTips(getString(R.string.update_low_power))
                return@click
            }
            // A driver update marked upgraded takes priority and is passed as the driver argument
            // with the final flag true; the !! on MAC, number and id assume a fully filled bean.
            if (mViewModel.driverUpdateInfo.value!=null && mViewModel.driverUpdateInfo.value!!.upgraded) {
                DfuOtaActivity.start(
                    this@Tb92DeviceSettingActivity,
                    mViewModel.deviceDetailsData.value?.deviceMac!!,
                    mViewModel.deviceDetailsData.value?.deviceNo!!,
                    mViewModel.deviceDetailsData.value?.deviceId!!,
                    productCode,
                    deviceVersion,
                    null,
                    mViewModel.driverUpdateInfo.value!!, true
                )
                return@click
            }
            // Otherwise any non-null firmware result starts the DFU screen with it as the firmware
            // argument and the final flag false.
            if (mViewModel.bleUpdateInfo.value!=null) {
                DfuOtaActivity.start(
                    this@Tb92DeviceSettingActivity,
                    mViewModel.deviceDetailsData.value?.deviceMac!!,
                    mViewModel.deviceDetailsData.value?.deviceNo!!,
                    mViewModel.deviceDetailsData.value?.deviceId!!,
                    productCode,
                    deviceVersion,
                    mViewModel.bleUpdateInfo.value!!,
                    null,
                    false
                )
            }
        }

        mBinding.layoutTbCalibrate.click {
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@click
            }
            CalibrateFirstActivity.start(this@Tb92DeviceSettingActivity,mViewModel.deviceDetailsData.value)
        }

        // A CheckBox has already toggled itself when this listener runs, so assigning the negated
        // value undoes the tap on a rejected attempt; the setter later reads the new state.
        mBinding.cbVibrationWarning.setOnClickListener {
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                mBinding.cbVibrationWarning.isChecked=!mBinding.cbVibrationWarning.isChecked
                return@setOnClickListener
            }
            // While charging the box is forced to unchecked instead of reverted, so a tap that
            // tried to turn the feature off still shows it off.
            if (isChangeLever) {
                mBinding.cbVibrationWarning.isChecked=false
                ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
                return@setOnClickListener
            }
            if(isFlightMode){
                ToastUtils.showTips(getString(R.string.please_turn_off_airplane_mode_first))
                mBinding.cbVibrationWarning.isChecked=!mBinding.cbVibrationWarning.isChecked
                return@setOnClickListener
            }
            if(deviceVersion==null){
                mBinding.cbVibrationWarning.isChecked=!mBinding.cbVibrationWarning.isChecked
                return@setOnClickListener
            }
            setVibrationWarning()
        }

        // Has only the connection and version checks; charging and flight mode do not block it.
        mBinding.cbStressReminder.setOnClickListener {
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                mBinding.cbStressReminder.isChecked=!mBinding.cbStressReminder.isChecked
                return@setOnClickListener
            }
            if(deviceVersion==null){
                mBinding.cbStressReminder.isChecked=!mBinding.cbStressReminder.isChecked
                return@setOnClickListener
            }
            setPressReminder()
        }
        mBinding.cbFlightMode.setOnClickListener {
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                mBinding.cbFlightMode.isChecked=!mBinding.cbFlightMode.isChecked
                return@setOnClickListener
            }
            if (isChangeLever) {
                mBinding.cbFlightMode.isChecked=false
                ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
                return@setOnClickListener
            }
            if(deviceVersion==null){
                mBinding.cbFlightMode.isChecked=!mBinding.cbFlightMode.isChecked
                return@setOnClickListener
            }
            setFlightMode()
        }

        // Checks run in order: connection, charging, flight mode, deep clean, then version, so the
        // first failing one decides which tip appears.
        mBinding.cbHighFreq.setOnClickListener {
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                mBinding.cbHighFreq.isChecked=!mBinding.cbHighFreq.isChecked
                return@setOnClickListener
            }
            if (isChangeLever) {
                mBinding.cbHighFreq.isChecked=false
                ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
                return@setOnClickListener
            }
            if(isFlightMode){
                ToastUtils.showTips(getString(R.string.please_turn_off_airplane_mode_first))
                mBinding.cbHighFreq.isChecked=!mBinding.cbHighFreq.isChecked
                return@setOnClickListener
            }
            // Deep clean forces the box to unchecked, like the charging case, rather than
            // reverting it.
            if(isDeepClean){
                ToastUtils.showTips(getString(R.string.please_close_deep_clean))
                mBinding.cbHighFreq.isChecked=false
                return@setOnClickListener
            }
            if(deviceVersion==null){
                mBinding.cbHighFreq.isChecked=!mBinding.cbHighFreq.isChecked
                return@setOnClickListener
            }
            setHighFrequency()
        }
        mBinding.cbKnapsack.setOnClickListener {
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                mBinding.cbKnapsack.isChecked=!mBinding.cbKnapsack.isChecked
                return@setOnClickListener
            }
            if (isChangeLever) {
                mBinding.cbKnapsack.isChecked=false
                ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
                return@setOnClickListener
            }
            if(deviceVersion==null){
                mBinding.cbKnapsack.isChecked=!mBinding.cbKnapsack.isChecked
                return@setOnClickListener
            }
            setKnapsackMode()
        }
        getDeviceName()

        mBinding.layoutDeviceEdit.click {
            Tb92InformationAddActivity.start(
                this@Tb92DeviceSettingActivity,
                2,
                mViewModel.deviceDetailsData.value?.deviceId!!,
                mViewModel.deviceDetailsData.value?.productCode!!,
                mViewModel.deviceDetailsData.value?.deviceMac!!
            )
        }

        mBinding.layoutReset.click {
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@click
            }

            // Needs a live connection; the loading dialog opened on confirm stays up after success
            // and is closed by the disconnect handling in bleStateListener.
            CommPopupUtils.show(
                getString(R.string.factory_data_reset_hint),
                getString(R.string.factory_data_reset_tip),
                false,
                object : CommPopupListener {
                    override fun onConfirm() {
                        showLoading()
                        PublicDataCommandManager.getInstance()!!.setRecoverSetting(
                            mViewModel.deviceDetailsData.value?.deviceMac
                        ) { success, bleDevice ->
                            runOnUiThread {
                                // Success only marks the flag; the tip and reconnect wait for the
                                // connection drop.
                                if (success) {
                                    isRecover=true
                                } else {
                                    dismissLoading()
                                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                                }
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        }


        mBinding.layoutDelete.click {
            var msg = getString(R.string.confirm_delete_device)
            // Deletion is confirmed first; the result arrives through delLiveData observed in
            // initData.
            CommPopupUtils.show(msg, "", false, object : CommPopupListener {
                override fun onConfirm() {
                    mViewModel.delDevicesList(mViewModel.deviceDetailsData.value?.deviceId!!)
                }

                override fun onCancel() {}
            })
        }
        mBinding.layoutDeviceInstructions.setOnClickListener {
            InstructionsActivity.start(this@Tb92DeviceSettingActivity,"TB92")
        }

    }

    override fun initData() {
        // Both listeners are registered for this MAC before the first system-info request so its
        // reply is not missed; a null bean or MAC throws here.
        PublicDataNotifyManager.getInstance()!!
            .addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleStateListener)
        TbDataNotifyManager.getInstance()!!
            .addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleListener)
        getDeviceSysInfo()
        // A non-null value means the delete failed; null means success, after which the device is
        // removed from CurrentDevice, disconnected and the main screen opens.
        mViewModel.delLiveData.observe(this) {
            if (it != null) {
                ToastUtils.showTips(R.string.main_delete_fail)
            } else {
                ToastUtils.showTips(R.string.txt_device_delete)
                CurrentDevice
                    .removeDevice(mViewModel.deviceDetailsData.value?.deviceMac!!)
                BleHelpUtils.getInstance()
                    .disconnect(mViewModel.deviceDetailsData.value?.deviceMac)
                MainServiceProvider.toMain(this@Tb92DeviceSettingActivity,0)

            }

        }


        // Disconnection is checked before the null check, so a tip shows even for a null result.
        // When the firmware result is not upgraded, a driver lookup follows.
        mViewModel.bleUpdateInfo.observe(this) {
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                ToastUtils.showTips(R.string.ble_disconnect)
                return@observe
            }
            if (it == null) return@observe
            if (it.upgraded) {
                mBinding.tvBleUpdate.visibility = View.VISIBLE
            } else {
                // Both !! values are set in onDeviceVersion just before getLatestFirmware is
                // called there.
                mViewModel.getLatestDriver(deviceVersion!!, deviceNo!!,productCode)
            }
        }

        // This observer alone hides the update marker, when the driver result is not upgraded.
        mViewModel.driverUpdateInfo.observe(this) {
            if (!BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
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
     * Sends nothing when disconnected; no callback is passed, and the version reply is handled by
     * bleListener.onDeviceVersion.
     */
    private fun getDeviceVersion() {
        if (BleHelpUtils.getInstance()
                .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
        ) {
            PublicDataCommandManager.getInstance()!!.getFwVersion(
                mViewModel.deviceDetailsData.value?.deviceMac,
                null
            )
        }
    }

    /**
     * Same pattern as getDeviceVersion; the reply is handled by bleListener.onSyncSystemInfo.
     */
    private fun getDeviceSysInfo() {
        if (BleHelpUtils.getInstance()
                .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
        ) {
            PublicDataCommandManager.getInstance()!!.getDeviceInfo(
                mViewModel.deviceDetailsData.value?.deviceMac,
                null
            )
        }
    }

    /**
     * Sends the box's already toggled state; no result callback, so a failed write shows no tip.
     */
    private fun setFlightMode() {
        TbDataCommandManager.getInstance()!!.setFlyData(
            mBinding.cbFlightMode.isChecked,
            mViewModel.deviceDetailsData.value?.deviceMac,
            null
        )
    }

    /**
     * Any failure only shows a tip; the box keeps its toggled state until the next sync overwrites
     * it.
     */
    private fun setVibrationWarning() {
        TbDataCommandManager.getInstance()!!.setVibrationData(
            mBinding.cbVibrationWarning.isChecked,
            mViewModel.deviceDetailsData.value?.deviceMac
        ) { result: Boolean, bleDevice: BleDevice? ->
            runOnUiThread {
            if (!result) {
                ToastUtils.showTips(StringUtils.getString(R.string.fail))
            }
            }
        }
    }

    private fun setHighFrequency() {
        TbDataCommandManager.getInstance()!!
            .setHighModeData(
                mBinding.cbHighFreq.isChecked,
                mViewModel.deviceDetailsData.value?.deviceMac
            ) { success, bleDevice ->
                runOnUiThread {
                if (success) {
                    // Turning high frequency off while in mode 3 falls back to mode 2
                    if (!mBinding.cbHighFreq.isChecked) {
                        // Uses the cached sync data, so with no sync yet or any mode other than 3
                        // no switch happens; for example, mode 3 with the box turned off sends
                        // switchMode(2).
                        if (mViewModel.tb92SystemInfoData.value!=null&&mViewModel.tb92SystemInfoData.value!!.mode==3) {
                            switchMode(2)
                        }
                    }
                } else {
                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                }
                }
            }
    }

    private fun setKnapsackMode() {
        TbDataCommandManager.getInstance()!!
            .setKnapsackModeData(
            mBinding.cbKnapsack.isChecked,
            if(mViewModel.tb92SystemInfoData.value?.knapsackTime==null) 5 else mViewModel.tb92SystemInfoData.value?.knapsackTime!!,
            mViewModel.deviceDetailsData.value?.deviceMac,
            null
        )
    }


    /**
     * Shows the number from the bean, not a value read from the device.
     */
    private fun getDeviceName() {
        mBinding.tvSettingDeviceNo.text=mViewModel.deviceDetailsData.value?.deviceNo
    }


    private fun setPressReminder() {

    }




    private val bleStateListener: PublicBleCallBack = object : PublicBleCallBackImp() {
        override fun onConnectStateChange(bleDevice: BleDevice?) {
            // Events are ignored unless this screen is on top; onRestart requests system info
            // again to cover anything missed meanwhile.
            if (ActivityUtils.getTopActivity() !== this@Tb92DeviceSettingActivity) return
            if (bleDevice != null) {
                if (BleHelpUtils.getInstance().isConnected(bleDevice)) {
                    dismissLoading()
                    getDeviceName()
                    // On connect, system info is requested after 2000 ms rather than at once.
                    Handler().postDelayed({ getDeviceSysInfo() }, 2000)
                } else {
                    runOnUiThread {
                        mBinding.tvSettingDeviceNo.text=  getString(R.string.device_not_connected)
                        mBinding.tvSettingVersion.text=  getString(R.string.device_not_connected)
                        // The device drops the connection after a factory reset; reconnect to it
                        if (isRecover) {
                            isRecover=false
                            ToastUtils.showTips(StringUtils.getString(R.string.factory_data_reset_success_new))
                            dismissLoading()
                            // After the reset tip, it waits 1000 ms, shows the connecting dialog
                            // and reconnects to the same MAC; the connect event then closes it.
                            Handler().postDelayed({
                                showLoading(R.string.connecting)
                                BleHelpUtils.getInstance().connectBleDevice(
                                    mViewModel.deviceDetailsData.value?.deviceMac,
                                    null
                                )
                            },1000)
                        }
                    }
                }
            }
        }
    }

    private val bleListener: TbBleCallBack = object : TbBleCallBackImp() {

        override fun onSyncSystemInfo(
            device: BleDevice?,
            answerFunctionCode: String,
            tb92DeviceInfoBean: Tb92DeviceInfoBean
        ) {
            // Ignored unless this screen is on top; the flag and switch updates are posted to the
            // UI thread, while the version request below runs on the calling thread.
            if (ActivityUtils.getTopActivity() !== this@Tb92DeviceSettingActivity) return
            runOnUiThread {
                mViewModel.tb92SystemInfoData.value = tb92DeviceInfoBean
                // Sync data overwrites all five switches and the cached flags, replacing any local
                // toggle that did not reach the device.
                isChangeLever=tb92DeviceInfoBean.chargingState==1
                isFlightMode=tb92DeviceInfoBean.isAirPlane
                deviceLevel=tb92DeviceInfoBean.level
                isDeepClean=tb92DeviceInfoBean.powerCompensation
                mBinding.cbVibrationWarning.isChecked = tb92DeviceInfoBean.isShake
                mBinding.cbStressReminder.isChecked = tb92DeviceInfoBean.pressureOpen
                mBinding.cbFlightMode.isChecked = tb92DeviceInfoBean.isAirPlane
                mBinding.cbHighFreq.isChecked = tb92DeviceInfoBean.isHighFre
                mBinding.cbKnapsack.isChecked = tb92DeviceInfoBean.knapsackSwitch
            }
            // Only a reply whose function code matches FUNCTION_CODE_ANSWER leads to a version
            // request, so other sync codes refresh the switches only.
            if (answerFunctionCode == LfContent().FUNCTION_CODE_ANSWER) {
                getDeviceVersion()
            }
        }

        override fun onDeviceVersion(
            device: BleDevice,
            answerFunctionCode: String,
            devicesVersionData: DevicesVersionData
        ) {
            if (ActivityUtils.getTopActivity() !== this@Tb92DeviceSettingActivity) return
            LogUtil.d(
                mTag + "----版本---" + devicesVersionData.bleVersion
            )
            runOnUiThread {
                mBinding.tvSettingVersion.text=  devicesVersionData.bleVersion
                deviceVersion=devicesVersionData.bleVersion
                deviceNo=mViewModel.deviceDetailsData.value?.deviceNo
                // Later version replies still update the label and deviceVersion but do not repeat
                // the firmware lookup.
                if(!checkBleOta){
                    checkBleOta=true
                    mViewModel.getLatestFirmware(devicesVersionData.bleVersion,deviceNo!!,productCode)
                }


            }

        }


        // Has no top-activity check, so the flag stays current while another screen is shown.
        // States 0 and 2 clear it, 1 sets it with a tip, and any other value leaves it unchanged.
        override fun onChargingState(device: BleDevice?, bleChargingState: Int) {
            runOnUiThread {
                when (bleChargingState) {
                    0 -> {
                        isChangeLever=false
                    }
                    1 -> {
                        ToastUtils.showTips(getString(R.string.the_toothbrush_is_charging_it_s_not_working))
                        isChangeLever=true
                    }
                    2 -> {
                        isChangeLever=false
                    }
                }
            }
        }

    }

    fun sendTime(bleDevice: BleDevice?) {
        if (bleDevice == null) return
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so January is 0 and is sent as 1; the other fields are
        // sent as they are, with the hour on a 24-hour clock.
        val mouth = c[Calendar.MONTH] + 1
        val day = c[Calendar.DAY_OF_MONTH]
        val hour = c[Calendar.HOUR_OF_DAY]
        val min = c[Calendar.MINUTE]
        val second = c[Calendar.SECOND]
        TbDataCommandManager.getInstance()!!.setTimeData(
            year, mouth, day, hour, min, second,
            bleDevice.mac, null
        )
    }



    override fun onResume() {
        super.onResume()
        // Reads the name on each resume, so a name edited in Tb92InformationAddActivity shows on
        // return; a null bean or MAC throws here.
        mBinding.tvSettingDevicesName.text= CurrentDevice
            .getDeviceName(mViewModel.deviceDetailsData.value!!.deviceMac!!)
    }


    private fun switchMode(mode: Int) {
        // The result of the mode switch is ignored.
        TbDataCommandManager.getInstance()!!.switchMode(mode, mViewModel.deviceDetailsData.value?.deviceMac
        ) { _: Boolean, _: BleDevice? -> }
    }



    override fun onRestart() {
        super.onRestart()
        // Refreshes the switches after another screen, such as calibration or update, was on top
        // and its events were skipped.
        getDeviceSysInfo()
    }

    override fun onDestroy() {
        // The same listener instances and MAC used in initData must be passed, so the managers
        // stop calling into this destroyed activity.
        TbDataNotifyManager.getInstance()!!.removeBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!,bleListener)
        PublicDataNotifyManager.getInstance()!!.removeBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!,bleStateListener)
        super.onDestroy()

    }
}
