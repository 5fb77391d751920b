/*
 * Shows and edits the settings of one HD51 or HD71 device over BLE, keyed by the device MAC taken
 * from the DeviceDetailsBean passed in the launch intent. initView stores that bean in the view
 * model, wires every control and shows the hall or nourish section for the product code. initData
 * registers two notify listeners for the MAC and starts a chain: the system-info reply fills the
 * switches and times, then requests the firmware version, whose reply records the version and
 * bleName and asks the view model for the latest firmware. The bleUpdateInfo observer then shows
 * the update badge. Each listener callback except onDeviceVersion returns early unless this
 * activity is on top, and onDestroy removes both listeners.
 */
package com.norvetix.main.device.hd.information

import android.annotation.SuppressLint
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
import com.norvetix.ble.entity.Hd71DeviceInfoBean
import com.norvetix.ble.entity.HdDeviceInfoBean
import com.norvetix.ble.impl.HdBleCallBackImp
import com.norvetix.ble.impl.PublicBleCallBackImp
import com.norvetix.ble.manager.HdDataCommandManager
import com.norvetix.ble.manager.HdDataNotifyManager
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.PublicDataNotifyManager
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.provider.MainServiceProvider
import app.base2.BaseMvvmActivity
import com.norvetix.framework.ext.click
import app.log.LogUtil
import com.norvetix.framework.popup.PopupOptionWheelSelect
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.AppPopupUtils
import com.norvetix.framework.utils.NativeDialogUtils
import com.norvetix.main.R
import com.norvetix.main.databinding.ActivityHdSettingBinding
import com.norvetix.main.device.InstructionsActivity
import com.norvetix.main.device.hd.information.viewmodel.HdSettingViewModel
import com.norvetix.main.ota.BleOtaActivity

class HdDeviceSettingActivity : BaseMvvmActivity<ActivityHdSettingBinding, HdSettingViewModel>() {

    companion object {
        /**
         * Puts the bean under the key "deviceDetails", which initView reads back as a
         * Serializable, so DeviceDetailsBean must be serializable for the launch to work.
         */
        fun start(context: Context, deviceDetails: DeviceDetailsBean) {
            val intent = Intent(context, HdDeviceSettingActivity::class.java)
            intent.putExtra("deviceDetails", deviceDetails)
            context.startActivity(intent)
        }
    }

    /**
     * Holds "HD51" until initView replaces it with the device's product code. It decides which
     * section is visible, which help and edit screens open and which info bean supplies deviceNo;
     * any value other than HD51 or HD71 matches none of those branches.
     */
    private var productCode: String? = "HD51"
    /**
     * Filled in onDeviceVersion from the bleName of the info bean for the current product, then
     * passed to getLatestFirmware.
     */
    private var deviceNo:String?=null
    /**
     * Stays null until the firmware version reply arrives, and the update row ignores clicks while
     * it is empty.
     */
    private var deviceVersion:String ?=null

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // From API 33 the typed getSerializableExtra overload is used; older releases cast the
        // result with as?, which yields null when the extra is missing or has another type.
        val deviceDetails =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "deviceDetails",
                DeviceDetailsBean::class.java
            )
            else intent.getSerializableExtra("deviceDetails") as? DeviceDetailsBean
        // Every handler below reads the MAC, id and product code back from this view-model value,
        // not from the local variable.
        mViewModel.deviceDetailsData.value = deviceDetails
        // The checkbox has already flipped its checked state when this listener runs, so when the
        // device is not connected the listener flips it back to undo the tap and sends nothing.
        mBinding.cbTiming.setOnClickListener {
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                mBinding.cbTiming.isChecked = !mBinding.cbTiming.isChecked
                return@setOnClickListener
            }
            // The time row is visible only while the switch is on; setTimerSwitch then sends the
            // new checked state to the device.
            mBinding.layoutTimingContent.visibility =
                if (mBinding.cbTiming.isChecked) View.VISIBLE else View.GONE
            setTimerSwitch()
        }
        mBinding.cbDustClean.setOnClickListener {
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                mBinding.cbDustClean.isChecked = !mBinding.cbDustClean.isChecked
                return@setOnClickListener
            }
            mBinding.layoutDustCleanTimeContent.visibility =
                if (mBinding.cbDustClean.isChecked) View.VISIBLE else View.GONE
            setDustCleanSwitch()
        }
        mBinding.cbNourish.setOnClickListener {
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                mBinding.cbNourish.isChecked = !mBinding.cbNourish.isChecked
                return@setOnClickListener
            }
            // The nourish switch has no time row, so it only sends the command.
            setNourishSwitch()
        }
        // The picker rows check the connection before opening and again when an option is chosen,
        // because the link can drop while the wheel is shown.
        mBinding.layoutScheduledTime.click {
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@click
            }
            autoOffTimeSelectDialog()
        }
        mBinding.layoutDustCleanTime.click {
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@click
            }
            dustCleanTimeSelectDialog()
        }
        mBinding.layoutDustCleanHelp.click {
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@click
            }
            // Only HD51 and HD71 have a dust-clean help screen; other codes do nothing on this
            // click.
            if (productCode == "HD51") {
                Hd51DustCleanActivity.start(this)
            } else if (productCode == "HD71") {
                Hd71DustCleanActivity.start(this)
            }
        }
        mBinding.layoutNourishHelp.click {
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@click
            }
            HdNourishActivity.start(this)
        }
        mBinding.layoutReset.setOnClickListener {
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@setOnClickListener
            }

            // Factory reset asks for confirmation first, then calls setRecoverSetting. Its
            // callback is wrapped in runOnUiThread before the views and loading state are touched.
            // On success the system info is requested again so the switches show the values after
            // the reset.
            NativeDialogUtils.show(
                this,
                getString(R.string.factory_data_reset_hint),
                getString(R.string.factory_data_reset_tip),
                isInfoDialog = false,
                object : NativeDialogUtils.DialogCallback {
                    override fun onConfirm() {
                        showLoading()
                        PublicDataCommandManager.getInstance()!!
                            .setRecoverSetting(mViewModel.deviceDetailsData.value?.deviceMac) { succeed, _ ->
                                runOnUiThread {
                                    if (succeed) {
                                        ToastUtils.showTips(StringUtils.getString(R.string.factory_data_reset_success_new))
                                        dismissLoading()
                                        getDeviceSysInfo()
                                    } else {
                                        dismissLoading()
                                        ToastUtils.showTips(StringUtils.getString(R.string.fail))
                                    }
                                }
                            }
                    }

                    override fun onCancel() {
                    }
                })
        }
        // Deleting does not need a connection; the result comes back through the delLiveData
        // observer registered in initData.
        mBinding.layoutDelete.click {
            NativeDialogUtils.show(
                this,
                getString(R.string.confirm_delete_device),
                "",
                isInfoDialog = false,
                object : NativeDialogUtils.DialogCallback {
                    override fun onConfirm() {
                        mViewModel.delDevicesList(mViewModel.deviceDetailsData.value?.deviceId!!)
                    }

                    override fun onCancel() {
                    }
                })
        }
        mBinding.layoutDeviceEdit.click {
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@click
            }
            // Opens the edit screen for the device's model with the id, product code and MAC from
            // the details bean; each !! throws if that field is null.
            if (productCode == "HD51") {
                Hd51InformationAddActivity.start(
                    this,
                    2,
                    mViewModel.deviceDetailsData.value?.deviceId!!,
                    mViewModel.deviceDetailsData.value?.productCode!!,
                    mViewModel.deviceDetailsData.value?.deviceMac!!
                )
            } else if (productCode == "HD71") {
                Hd71InformationAddActivity.start(
                    this,
                    2,
                    mViewModel.deviceDetailsData.value?.deviceId!!,
                    mViewModel.deviceDetailsData.value?.productCode!!,
                    mViewModel.deviceDetailsData.value?.deviceMac!!
                )
            }
        }
        mBinding.layoutDeviceInstructions.setOnClickListener {
            InstructionsActivity.start(this@HdDeviceSettingActivity, productCode!!)

        }
        mBinding.layoutUpdate.click {
            // Updating is blocked until onDeviceVersion has stored the current firmware version.
            if(TextUtils.isEmpty(deviceVersion)){
                return@click
            }
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                return@click
            }

            // Besides the connection, this needs bleUpdateInfo to hold a value, which is set after
            // getLatestFirmware answers; the value is passed straight into the OTA screen together
            // with the current version.
            BleOtaActivity.start(this,mViewModel.deviceDetailsData.value?.deviceMac!!,mViewModel.deviceDetailsData.value?.deviceNo!!,mViewModel.deviceDetailsData.value?.deviceId!!,productCode!!,deviceVersion,mViewModel.bleUpdateInfo.value!!,null,false,false,"")
        }
        mBinding.cbHall.setOnClickListener {
            if (!BleHelpUtils.getInstance()
                    .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
            ) {
                ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                mBinding.cbHall.isChecked = !mBinding.cbHall.isChecked
                return@setOnClickListener
            }
            // Any stored error code other than 0 or 72 blocks the hall toggle: the code is shown
            // through showErrorTip and the tap is undone.
            if (CurrentDevice.getErrorCode(deviceDetails!!.deviceMac!!) != 0 && CurrentDevice.getErrorCode(
                    deviceDetails.deviceMac!!
                ) != 72
            ) {
                showErrorTip(CurrentDevice.getErrorCode(deviceDetails.deviceMac!!))
                mBinding.cbHall.isChecked = !mBinding.cbHall.isChecked
                return@setOnClickListener
            }
            // This check applies only once an HD71 info bean has arrived. Switching hall off is
            // refused while hallOnRealTime is below 300: with a value of 120 and the box just
            // unchecked, the tip is shown and the box is checked again.
            if (mViewModel.hd71DeviceInfoData.value != null) {
                if (mViewModel.hd71DeviceInfoData.value!!.hallOnRealTime < 300 && !mBinding.cbHall.isChecked) {
                    ToastUtils.showTips(StringUtils.getString(R.string.hall_close_tip))
                    mBinding.cbHall.isChecked = !mBinding.cbHall.isChecked
                    return@setOnClickListener
                }
            }
            setHallSwitch()
        }
        // HD51 shows the nourish section and hides hall; HD71 does the opposite. The listeners
        // above read productCode only when clicked, so they see the value set here.
        productCode = mViewModel.deviceDetailsData.value?.productCode!!
        if (productCode == "HD51") {
            mBinding.tvHallTitle.visibility = View.GONE
            mBinding.layoutHall.visibility = View.GONE
            mBinding.tvNourishTitle.visibility = View.VISIBLE
            mBinding.layoutNourish.visibility = View.VISIBLE
        } else if (productCode == "HD71") {
            mBinding.tvHallTitle.visibility = View.VISIBLE
            mBinding.layoutHall.visibility = View.VISIBLE
            mBinding.tvNourishTitle.visibility = View.GONE
            mBinding.layoutNourish.visibility = View.GONE
        }
    }

    override fun initData() {
        // Both listeners are registered under the device MAC, and onDestroy removes the same
        // instances under the same MAC.
        PublicDataNotifyManager.getInstance()!!
            .addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleStateListener)
        HdDataNotifyManager.getInstance()!!
            .addBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleListener)
        // Starts the chain system info, then firmware version, then latest-firmware lookup; the
        // replies arrive through bleListener.
        getDeviceSysInfo()
        getDeviceName()
        // A non-null message means the delete failed. Null means success: the device is dropped
        // from CurrentDevice, the BLE link is closed and the app returns to the main screen.
        mViewModel.delLiveData.observe(this) { errMsg ->
            if (errMsg != null) {
                ToastUtils.showTips(R.string.main_delete_fail)
            } else {
                ToastUtils.showTips(R.string.txt_device_delete)
                CurrentDevice.removeDevice(mViewModel.deviceDetailsData.value?.deviceMac!!)
                BleHelpUtils.getInstance()
                    .disconnect(mViewModel.deviceDetailsData.value?.deviceMac)
                MainServiceProvider.toMain(this, 0)
            }
        }
        // The badge is shown only when connected and the result says upgraded is true; this
        // observer never hides it again.
        mViewModel.bleUpdateInfo.observe(this) {
            if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
                if (it?.upgraded == true) {
                    mBinding.imvUpdate.visibility = View.VISIBLE
                }
            } else {
                ToastUtils.showTips(R.string.ble_disconnect)
                return@observe
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so a name changed on the edit screen is shown on return.
        mBinding.tvSettingDevicesName.text =
            CurrentDevice.getDeviceName(mViewModel.deviceDetailsData.value!!.deviceMac!!)
    }

    /**
     * On reconnect this dismisses the loading state, shows the device number and asks for system
     * info again 1000 ms later. On disconnect the number and version fields both show the
     * not-connected text.
     */
    private val bleStateListener = object : PublicBleCallBackImp() {
        override fun onConnectStateChange(bleDevice: BleDevice?) {

            //通过唯一标识判断
            if (ActivityUtils.getTopActivity() !== this@HdDeviceSettingActivity) {
                return
            }
            bleDevice?.let {
                if (BleHelpUtils.getInstance().isConnected(it)) {
                    dismissLoading()
                    getDeviceName()
                    Handler().postDelayed({
                        getDeviceSysInfo()
                    }, 1000)
                } else {
                    runOnUiThread {
                        mBinding.tvSettingDeviceNo.text =
                            (getString(R.string.device_not_connected))
                        mBinding.tvSettingVersion.text =
                            getString(R.string.device_not_connected)
                    }
                }
            }
        }

        // Fault codes are shown through the same mapping used by the hall check, and only while
        // this screen is on top.
        override fun onFaultCode(bleDevice: BleDevice?, faultCode: Int, functionCode: String) {
            if (ActivityUtils.getTopActivity() !== this@HdDeviceSettingActivity) {
                return
            }
            showErrorTip(faultCode)
        }

    }

    /**
     * The two onSyncSystemInfo overloads handle the HD51-style and HD71 info beans. Each stores
     * its bean in the view model, mirrors the fields into the views on the UI thread, then
     * requests the firmware version.
     */
    private val bleListener = object : HdBleCallBackImp() {
        override fun onSyncSystemInfo(bleDevice: BleDevice?, hdDeviceInfoBean: HdDeviceInfoBean) {
            if (ActivityUtils.getTopActivity() !== this@HdDeviceSettingActivity) {
                return
            }
            runOnUiThread {
                mViewModel.hdDeviceInfoData.value = hdDeviceInfoBean
                mBinding.cbTiming.isChecked = hdDeviceInfoBean.autoPowerOff
                mBinding.layoutTimingContent.visibility =
                    if (hdDeviceInfoBean.autoPowerOff) View.VISIBLE else View.GONE
                // The auto-off time is shown as a bare number, while the picker writes labels such
                // as "15min" into the same view.
                mBinding.tvScheduledTime.text = hdDeviceInfoBean.autoPowerOffTime.toString()
                mBinding.cbDustClean.isChecked = hdDeviceInfoBean.dustClean
                mBinding.layoutDustCleanTimeContent.visibility =
                    if (hdDeviceInfoBean.dustClean) View.VISIBLE else View.GONE
                // The dust-clean picker sends hours times 60, so dividing by 60 turns the stored
                // value back into hours: 1800 shows as "30h". Integer division drops any
                // remainder, so 1830 also shows as "30h".
                mBinding.tvDustCleanTime.text = "${hdDeviceInfoBean.dustCleanTime / 60}h"
                mBinding.cbNourish.isChecked = hdDeviceInfoBean.nourishSwitch
            }
            getDeviceVersion()
        }

        override fun onSyncSystemInfo(
            bleDevice: BleDevice?,
            hd71DeviceInfoBean: Hd71DeviceInfoBean
        ) {
            if (ActivityUtils.getTopActivity() !== this@HdDeviceSettingActivity) {
                return
            }
            runOnUiThread {
                mViewModel.hd71DeviceInfoData.value = hd71DeviceInfoBean
                mBinding.cbDustClean.isChecked = hd71DeviceInfoBean.dustClean
                mBinding.layoutDustCleanTimeContent.visibility =
                    if (hd71DeviceInfoBean.dustClean) View.VISIBLE else View.GONE
                mBinding.tvDustCleanTime.text = "${hd71DeviceInfoBean.dustCleanTime / 60}h"
                mBinding.cbHall.isChecked = hd71DeviceInfoBean.hallSwitch
            }
            getDeviceVersion()
        }

        // There is no top-activity check here. The !! on the info bean relies on the version
        // request having been sent from onSyncSystemInfo after that bean was stored for the
        // current product.
        override fun onDeviceVersion(bleDevice: BleDevice?, versionBean: DevicesVersionData) {
            LogUtil.d(TAG + "----版本---" + versionBean.bleVersion)
            runOnUiThread {
                mBinding.tvSettingVersion.text = versionBean.bleVersion
                deviceVersion = versionBean.bleVersion
                if(productCode=="HD51"){
                    deviceNo=mViewModel.hdDeviceInfoData.value!!.bleName
                }else if(productCode=="HD71"){
                    deviceNo=mViewModel.hd71DeviceInfoData.value!!.bleName
                }
                mViewModel.getLatestFirmware(
                    versionBean.bleVersion,
                    this@HdDeviceSettingActivity.deviceNo!!,
                    productCode!!
                )
            }
        }
    }

    //同步系统信息
    fun getDeviceSysInfo() {
        // Nothing is sent while disconnected. The callback is null because the reply arrives
        // through bleListener.onSyncSystemInfo.
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            PublicDataCommandManager.getInstance()!!
                .getDeviceInfo(mViewModel.deviceDetailsData.value?.deviceMac, null)
        }
    }

    private fun getDeviceVersion() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            PublicDataCommandManager.getInstance()!!
                .getFwVersion(mViewModel.deviceDetailsData.value?.deviceMac, null)
        }
    }

    //定时器开关
    private fun setTimerSwitch() {
        // Sends the checkbox's current state, so it must run after the tap has flipped the box;
        // the three switch senders below follow the same rule.
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            HdDataCommandManager.getInstance()!!
                .sendAutoPowerOff(
                    mBinding.cbTiming.isChecked,
                    mViewModel.deviceDetailsData.value?.deviceMac,
                    null
                )
        }
    }

    //吸尘模式开关
    private fun setDustCleanSwitch() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            HdDataCommandManager.getInstance()!!
                .sendDustOnOff(
                    mBinding.cbDustClean.isChecked,
                    mViewModel.deviceDetailsData.value?.deviceMac,
                    null
                )
        }
    }

    //滋养模式开关
    private fun setNourishSwitch() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            HdDataCommandManager.getInstance()!!
                .sendNourishOnOff(
                    mBinding.cbNourish.isChecked,
                    mViewModel.deviceDetailsData.value?.deviceMac,
                    null
                )
        }
    }

    //霍尔开关
    private fun setHallSwitch() {
        if (BleHelpUtils.getInstance().isConnected(mViewModel.deviceDetailsData.value?.deviceMac)) {
            HdDataCommandManager.getInstance()!!
                .sendHallOnOff(
                    mBinding.cbHall.isChecked,
                    mViewModel.deviceDetailsData.value?.deviceMac,
                    null
                )
        }
    }

    /**
     * Shows deviceNo from the details bean, not the bleName later read from the device.
     */
    private fun getDeviceName() {
        mBinding.tvSettingDeviceNo.text = mViewModel.deviceDetailsData.value?.deviceNo
    }

    /**
     * Shows an info dialog with cancel and acknowledge buttons whose callbacks both do nothing.
     */
    private fun showRecoverSuccessDialog() {
        NativeDialogUtils.show(
            this,
            getString(R.string.hd_recover_tip),
            "",
            getString(R.string.main_pop_cancel), getString(
                com.norvetix.framework.R.string.xpop_emergency_know
            ), true, object : NativeDialogUtils.DialogCallback {
                override fun onConfirm() {

                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Both the initial selection and the index are the first option, 15min.
     */
    private fun autoOffTimeSelectDialog() {
        val data = arrayListOf<String>("15min", "30min", "45min", "60min")
        AppPopupUtils.showOptionWheelSelect(data, data[0], 0,
            object : PopupOptionWheelSelect.OnClickListener {
                override fun onClick(key: String) {
                    if (!BleHelpUtils.getInstance()
                            .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
                    ) {
                        ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                        return
                    }
                    // Drops the three-letter suffix before parsing: "45min" becomes "45", so 45 is
                    // sent. On success the label shows the chosen key unchanged; on failure it
                    // keeps its old text.
                    val autoOffTime =
                        key.substring(0, key.length - 3).trim().toInt()
                    LogUtil.i("autoOffTime:" + autoOffTime)
                    HdDataCommandManager.getInstance()!!
                        .sendPowerOffTime(
                            autoOffTime,
                            mViewModel.deviceDetailsData.value?.deviceMac
                        ) { succeed, _ ->
                            runOnUiThread {
                                if (succeed) {
                                    runOnUiThread {
                                        mBinding.tvScheduledTime.text = key
                                    }
                                } else {
                                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                                }
                            }
                        }
                }
            })
    }

    private fun dustCleanTimeSelectDialog() {
        // Both the initial selection and the index are the first option, 25h.
        val data = arrayListOf<String>("25h", "30h", "35h", "40h")
        AppPopupUtils.showOptionWheelSelect(data, data[0], 0,
            object : PopupOptionWheelSelect.OnClickListener {
                override fun onClick(key: String) {
                    if (!BleHelpUtils.getInstance()
                            .isConnected(mViewModel.deviceDetailsData.value?.deviceMac)
                    ) {
                        ToastUtils.showTips(StringUtils.getString(R.string.device_not_connected))
                        return
                    }
                    // Drops the trailing "h" before parsing: "35h" becomes 35, which is sent as 35
                    // * 60 = 2100, the unit that onSyncSystemInfo divides by 60.
                    val dustCleanTime =
                        key.substring(0, key.length - 1).trim().toInt()
                    LogUtil.i("dustCleanTime:" + dustCleanTime)
                    HdDataCommandManager.getInstance()!!
                        .sendDustTime(
                            dustCleanTime * 60,
                            mViewModel.deviceDetailsData.value?.deviceMac
                        ) { succeed, _ ->
                            runOnUiThread {
                                if (succeed) {
                                    runOnUiThread {
                                        mBinding.tvDustCleanTime.text = key
                                    }
                                } else {
                                    ToastUtils.showTips(StringUtils.getString(R.string.fail))
                                }
                            }
                        }
                }
            })
    }

    /**
     * Code 0 shows nothing. The six listed codes each map to their own tip string, and every other
     * nonzero code gets the generic error_code_tip_3.
     */
    private fun showErrorTip(error: Int) {
        if (error == 0) {
            return
        }

        when (error) {
            35->{ToastUtils.showTips(
                R.string.error_code_tip_4
            )}
            69->{ToastUtils.showTips(
                R.string.error_code_tip_1
            )}
            70->{ToastUtils.showTips(
                R.string.error_code_tip_2
            )}
            71->{ToastUtils.showTips(
                R.string.error_code_tip_5
            )}
            72->{ToastUtils.showTips(
                R.string.error_code_tip_7
            )}
            73->{ToastUtils.showTips(
                R.string.error_code_tip_6
            )}
            else->{ToastUtils.showTips(
                R.string.error_code_tip_3
            )}
        }
    }

    /**
     * Removes both listeners registered in initData before calling super, so the managers no
     * longer hold this activity for that MAC.
     */
    override fun onDestroy() {
        HdDataNotifyManager.getInstance()!!
            .removeBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleListener)
        PublicDataNotifyManager.getInstance()!!
            .removeBleListener(mViewModel.deviceDetailsData.value?.deviceMac!!, bleStateListener)
        super.onDestroy()
    }
}
