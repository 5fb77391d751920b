/*
 * Screen for adding a newly connected TB92 device, or renaming one already saved, chosen by the
 * "type" extra (1 adds, 2 edits). initView reads the intent extras, registers a BLE notify
 * listener for the MAC and wires the name field to enable the submit button. In add mode, initData
 * adds a temporary entry to CurrentDevice.homeDeviceList, requests the firmware version and sends
 * two calibration commands. The view model's LiveData results then replace that entry or confirm
 * the edit. Leaving by back in add mode undoes the temporary entry and disconnects, and onDestroy
 * unregisters the listener.
 */
package com.norvetix.main.device.tb.information

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.CurrentDevice
import com.norvetix.ble.entity.Tb92DeviceInfoBean
import com.norvetix.ble.impl.TbBleCallBackImp
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.TbDataCommandManager
import com.norvetix.ble.manager.TbDataNotifyManager
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseMvvmActivity
import com.norvetix.framework.helper.NorveTixAppHelper
import app.log.LogUtil
import com.norvetix.framework.manager.ActivityManager
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.EditTextCheckUtil
import com.norvetix.main.R
import com.norvetix.main.connect.ScanningDevicesListActivity
import com.norvetix.main.databinding.ActivityAddTb92InformationBinding
import com.norvetix.main.device.tb.controls.Tb92ControlActivity
import com.norvetix.main.device.tb.information.viewmodel.TbInformationViewModel
import com.norvetix.main.utils.CacheHelper
import java.util.regex.Pattern

/**
 *@desc  添加设备
 */
class Tb92InformationAddActivity :
    BaseMvvmActivity<ActivityAddTb92InformationBinding, TbInformationViewModel>() {

    /**
     * Looked up from the "mac" extra; initData and both back paths act on it only when it is
     * non-null.
     */
    private var bleDevice: BleDevice? = null

    /**
     * 添加/编辑
     */
    private var mType = 1
    /**
     * Required extra: the !! throws if "productCode" is absent, and it is later stored on the view
     * model when adding.
     */
    private var productCode = ""

    /**
     * Filled by onDeviceVersion after the firmware version request sent in initData.
     */
    private var deviceVersion: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The MAC extra is mandatory here, because mac!! throws on the listener registration if it
        // is missing.
        val mac = intent.getStringExtra("mac")
        //初始化蓝牙
        bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        //初始化监听器
        TbDataNotifyManager.getInstance()!!.addBleListener(mac!!, bleTbListener)
        //添加/编辑设备
        mType = intent.getIntExtra("type", 1)
        //获取产品编码
        productCode = intent.getStringExtra("productCode")!!
        //标题
        mBinding.titleBar.llBackLayer.setOnClickListener {
            //点击返回按钮的时候如果不是编辑状态，需要将当前添加的设备删除
            if (mType == 1 && bleDevice != null) {
                // Undoes the temporary add from initData: clears the pending name, drops the entry
                // by MAC and disconnects, so an abandoned add leaves no device behind.
                // onBackPressed repeats the same steps.
                CurrentDevice.newAddDeviceName = null
                CurrentDevice.removeDevice(bleDevice!!.mac)
                BleHelpUtils.getInstance().disconnect(bleDevice)
            }
            finish()
        }
        // Name input accepts only chunks passing typeFilter and at most 20 characters.
        mBinding.etName.filters = arrayOf(typeFilter, InputFilter.LengthFilter(20))

        EditTextCheckUtil.build()
            .with(mBinding.btnAddSuccess)
            .setOnListener { it: Boolean ->
                if (!firstInit) {
                    // The first callback is dropped only while firstInit is false; add mode with a
                    // device sets it true in initData, so then nothing is skipped.
                    firstInit = true
                    return@setOnListener
                }
                if (it) {
                    // Enabled look and state when the check reports true, disabled look otherwise.
                    mBinding.btnAddSuccess.setBgData(ColorStateList.valueOf(getColor(R.color.black)))
                    mBinding.btnAddSuccess.setTextColor(
                        ColorStateList.valueOf(
                            getColor(
                                R.color.white
                            )
                        )
                    )
                    mBinding.btnAddSuccess.isEnabled = true
                } else {
                    mBinding.btnAddSuccess.setBgData(
                        ColorStateList.valueOf(
                            getColor(
                                R.color.color_14747480
                            )
                        )
                    )
                    mBinding.btnAddSuccess.setTextColor(
                        ColorStateList.valueOf(
                            getColor(
                                R.color.color_BCBCBF
                            )
                        )
                    )
                    mBinding.btnAddSuccess.isEnabled = false
                }
            }
            .addAllEditText(mBinding.etName)

        // Starts disabled until the input check reports a valid name.
        mBinding.btnAddSuccess.isEnabled = false

        if (mType == 1) {
            mBinding.btnAddSuccess.text = getString(R.string.add_complete)
        } else {
            mBinding.btnAddSuccess.text = getString(R.string.confirm)
        }

        // Taps within 3000 ms of an accepted tap are ignored, so one request per press window.
        ClickUtils.applySingleDebouncing(mBinding.btnAddSuccess, 3000) {
            // The scan list is closed before submitting, so it is gone from the stack when this
            // screen finishes.
            if (ActivityManager.isActivityExistsInStack(ScanningDevicesListActivity::class.java)) {
                ActivityManager.finishActivity(ScanningDevicesListActivity::class.java)
            }
            addDevicesInfo()
        }

        mBinding.etName.requestFocus()

    }

    /**
     * 为 false 时跳过输入监听的首次回调
     */
    private var firstInit = false

    override fun initData() {
        if (mType == 1) {
            //添加设备
            if (bleDevice != null) {
                firstInit = true
                // Placeholder entry built from the BLE name and MAC; the addLiveData observer
                // later swaps it for the server's version.
                var detailsBean = DeviceDetailsBean(
                    productCode = productCode,
                    deviceName = bleDevice!!.name,
                    deviceMac = bleDevice!!.mac
                )
                CurrentDevice.homeDeviceList.add(detailsBean)
                // The reply comes back through bleTbListener.onDeviceVersion.
                PublicDataCommandManager.getInstance()!!.getFwVersion(bleDevice?.mac, null)

                LogUtil.d("添加---${bleDevice}")

                //通道校准
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    // Two calibration commands, at 200 ms and 300 ms, differ only in the third
                    // argument (200 then 450).
                    TbDataCommandManager.getInstance()!!.setCalibra(
                        2,
                        0,
                        200,
                        bleDevice?.mac, null
                    )

                }, 200)

                //延时发送第二条校准指令
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    TbDataCommandManager.getInstance()!!.setCalibra(
                        2,
                        0,
                        450,
                        bleDevice?.mac, null
                    )
                },300 )

            }
        } else {
            // Edit mode loads the saved record, which arrives in detailsLiveData to prefill the
            // form.
            val deviceId = intent.getStringExtra("deviceId")
            if (deviceId != null) {
                mViewModel.getDevicesDetails(deviceId)
            }
        }

        mViewModel.addLiveData.observe(this) {
            // Null results are ignored; otherwise the entry is replaced by MAC, so the placeholder
            // from initData is not duplicated.
            it ?: return@observe
            CurrentDevice.removeDevice(it.deviceMac!!)
            CurrentDevice.homeDeviceList?.add(it)
            Tb92ControlActivity.startActivity(this, it)
            NorveTixAppHelper.saveUseName(mBinding.etName.text.toString())
            finish()
        }
        mViewModel.editLiveData.observe(this) {
            // A non-null value is treated as failure and keeps the screen open; null means success
            // and closes it.
            if (it != null) {
                ToastUtils.showTips(R.string.device_info_edit_error)
            } else {
                ToastUtils.showTips(R.string.device_info_edit_success)
                NorveTixAppHelper.saveUseName(mBinding.etName.text.toString())
                finish()
            }

        }

        mViewModel.detailsLiveData.observe(this) {
            mBinding.etName.setText(it?.deviceName)
            mBinding.etName.setSelection(it?.deviceName?.length ?: 0)
            // Gender 1 selects tab 0 and 2 selects tab 1; any other value leaves the tab
            // unchanged.
            when (it?.gender) {
                1 -> {
                    mBinding.dslTabLayout.setCurrentItem(0)
                }

                2 -> {
                    mBinding.dslTabLayout.setCurrentItem(1)
                }
            }
        }
    }

    /**
     * 添加设备
     */
    private fun addDevicesInfo() {


        // The name is saved before the request, whatever its outcome; the observers save it again
        // on success.
        NorveTixAppHelper.saveUseName(mBinding.etName.text.toString());
        val str = mBinding.etName.text.toString()

        when (mType) {
            1 -> {
                //添加
                mViewModel.deviceNo.set(bleDevice!!.name)
                mViewModel.bleAddress.set(bleDevice!!.mac)
                mViewModel.productCode.set(productCode)
                mViewModel.deviceModel.set(0)
                //缓存最新添加的设备信息
                CacheHelper.saveLastDeviceInfo(bleDevice)
                CacheHelper.saveLastDeviceMac(bleDevice?.mac)
                mViewModel.addDevices(str)
            }

            2 -> {
                //修改
                mViewModel.editDevices(intent.getStringExtra("deviceId").toString(), str)
            }
        }
    }

    override fun onBackPressed() {
        // Same cleanup as the title bar back button, for the system back action.
        if (mType == 1 && bleDevice != null) {
            CurrentDevice.newAddDeviceName = null
            CurrentDevice.removeDevice(bleDevice!!.mac)
            BleHelpUtils.getInstance().disconnect(bleDevice)
        }
        super.onBackPressed()
    }

    /**
     * A chunk is kept whole only if every character is a digit, an ASCII letter or in the CJK
     * range. Otherwise the whole chunk is dropped: returning "" removes it, null keeps it.
     * Deletions pass because an empty source becomes "" anyway.
     */
    val typeFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val pattern = Pattern.compile("[0-9a-zA-Z\u4e00-\u9fa5]+")
        // The whole inserted text must match, so pasting "ab c" is rejected entirely because of
        // the space.
        val matcher = pattern.matcher(source.toString())
        if (!matcher.matches()) "" else null
    }

    private val bleTbListener: TbBleCallBackImp = object : TbBleCallBackImp() {
        override fun onDeviceVersion(
            device: BleDevice,
            functionCode: String,
            devicesVersionData: DevicesVersionData
        ) {
            // Version reports are applied only while this screen is the top activity; the device
            // MAC is not compared.
            if (ActivityUtils.getTopActivity() != this@Tb92InformationAddActivity) {
                return
            }
            // The BLE version is kept locally and mirrored into the view model.
            deviceVersion = devicesVersionData.bleVersion
            mViewModel.deviceVersion.set(deviceVersion)
        }

        override fun onSyncSystemInfo(
            device: BleDevice?,
            functionCode: String,
            bean: Tb92DeviceInfoBean
        ) {
            // Sync info is used only when its MAC equals this screen's device.
            if (bleDevice?.mac != device?.mac) {
                return
            }
            mViewModel.pattern.set(bean.mode)
        }
    }

    override fun onDestroy() {
        // Reads the same "mac" extra as initView, so the listener registered there is the one
        // removed.
        val mac = intent.getStringExtra("mac")
        if (mac != null) {
            TbDataNotifyManager.getInstance()!!.removeBleListener(mac, bleTbListener)
        }
        super.onDestroy()
    }

    companion object {

        /**
         * Packs the four extras initView and initData read; pass type 1 to add and 2 to edit.
         */
        fun start(
            context: Context,
            type: Int,
            deviceId: String,
            productCode: String,
            mac: String
        ) {
            val intent = Intent(context, Tb92InformationAddActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("productCode", productCode)
            intent.putExtra("mac", mac)
            context.startActivity(intent)
        }

    }
}
