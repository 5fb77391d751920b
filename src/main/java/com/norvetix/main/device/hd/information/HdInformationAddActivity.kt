/*
 * Lets the user either register a newly connected BLE device (type 1) or edit an existing device's
 * details (any other type), covering a nickname, a gender tab and one of four hair-length tiles.
 * The companion start() passes the mode, the device as JSON and a device id as extras. initView
 * parses the device, registers a version listener and wires the inputs. initData either requests
 * the firmware version or loads the stored details, then observes the view model's result
 * LiveData. Submitting copies the form into the view model's observable fields. In add mode,
 * leaving by back disconnects the device that was just connected.
 */
package com.norvetix.main.device.hd.information

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.google.gson.reflect.TypeToken
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.ConnectedDeviceInfo
import com.norvetix.ble.impl.HdBleCallBackImp
import com.norvetix.ble.listen.HdBleCallBack
import com.norvetix.ble.manager.HdDataNotifyManager
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.notifyDate.DevicesVersionData
import app.base2.BaseMvvmActivity
import com.norvetix.framework.ext.click
import com.norvetix.framework.ext.gson
import com.norvetix.framework.helper.NorveTixAppHelper
import app.log.LogUtil
import com.norvetix.framework.manager.ActivityManager
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.EditTextCheckUtil
import com.norvetix.main.R
import com.norvetix.main.connect.ScanningDevicesListActivity
import com.norvetix.main.databinding.ActivityAddHdInformationBinding
import com.norvetix.main.device.hd.controls.CyriTroActivity
import com.norvetix.main.device.hd.information.viewmodel.HdInformationModel
import com.norvetix.main.utils.CacheHelper
import java.util.regex.Pattern

class HdInformationAddActivity : BaseMvvmActivity<ActivityAddHdInformationBinding,HdInformationModel>() {
    /**
     * 1 selects the add flow and is the default when the "type" extra is absent; addDevicesInfo
     * acts only on 1 and 2.
     */
    private var mType: Int = 1
    /**
     * Stays null when the "device" extra is missing or its JSON fails to parse.
     */
    private var bleDevice: BleDevice? = null
    /**
     * Lets the first EditTextCheckUtil callback be skipped; initData also sets it to true in add
     * mode with a device, and after that no callback is skipped.
     */
    private var firstInit = false
    /**
     * Becomes true once a hair length is tapped or loaded from details; the submit button is only
     * enabled while this is true and the name is non-empty.
     */
    private var selectHairLength = false

    override fun initView(savedInstanceState: Bundle?) {
        if (intent.getStringExtra("device") != null){
            val stringExtra = intent.getStringExtra("device")
            val device: BleDevice? = if (stringExtra != null) {
                // A parse failure is printed and turned into null by getOrNull, so bleDevice
                // simply stays null.
                runCatching {
                    gson(true).fromJson<BleDevice>(stringExtra, object : TypeToken<BleDevice>() {}.type)
                }.onFailure { it.printStackTrace() }.getOrNull()
            } else {
                null
            }
            bleDevice = device
            // Registered only when a device extra exists, while onDestroy removes it
            // unconditionally.
            HdDataNotifyManager.getInstance()!!.addBleListener(bleTbListener)
        }
        mType = intent.getIntExtra("type", 1)
        // Does the same teardown as onBackPressed: in add mode it clears the pending new-device
        // name, disconnects and turns off auto-connect before finishing.
        mBinding.titleBar.llBackLayer.setOnClickListener {
            val device = bleDevice
            if (mType == 1 && device != null) {
                ConnectedDeviceInfo.setNewAddDeviceName(null)
                BleHelpUtils.getInstance().disconnect(device)
                BleHelpUtils.getInstance().getCurrentConnectedDevice()?.setAutoConnect(false)
            }
            finish()
        }

        // typeFilter runs first, then the length filter caps the nickname at 20 characters.
        mBinding.etName.filters =
            arrayOf<InputFilter>(typeFilter, InputFilter.LengthFilter(20))

        EditTextCheckUtil.build().apply {
            with(mBinding.btnAddSuccess)
                .setOnListener {
                    // The first callback comes from the initial check and is ignored
                    if (!firstInit) {
                        firstInit = true
                        return@setOnListener
                    }
                    // The check reports whether etName has text, but the button is enabled only if
                    // a hair length is also chosen; for example, a typed name with no tile picked
                    // still leaves it grey and disabled.
                    if (it && selectHairLength) {
                        mBinding.btnAddSuccess.setBgData(
                            ColorStateList.valueOf(getColor(R.color.black))
                        )
                        mBinding.btnAddSuccess.setTextColor(
                            ColorStateList.valueOf(getColor(R.color.white))
                        )
                        mBinding.btnAddSuccess.setEnabled(true)
                    } else {
                        mBinding.btnAddSuccess.setBgData(
                            ColorStateList.valueOf(getColor(R.color.color_14747480))
                        )
                        mBinding.btnAddSuccess.setTextColor(
                            ColorStateList.valueOf(getColor(R.color.color_BCBCBF))
                        )
                        mBinding.btnAddSuccess.setEnabled(false)
                    }
                }
                .addAllEditText(mBinding.etName)
        }

        // Tab index maps to gender: 0 sets 1 and 1 sets 2. Only user taps can enable the button
        // here, and nothing in this handler disables it.
        mBinding.dslTabLayout.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            if (fromUser) {
                if (!TextUtils.isEmpty(mBinding.etName.text) && selectHairLength) {
                    mBinding.btnAddSuccess.setBgData(
                        ColorStateList.valueOf(getColor(R.color.black))
                    )
                    mBinding.btnAddSuccess.setTextColor(
                        ColorStateList.valueOf(getColor(R.color.white))
                    )
                    mBinding.btnAddSuccess.setEnabled(true)
                }
            }
            when (toIndex) {
                0 -> {
                    mViewModel.gender.set(1)
                }

                1 -> {
                    mViewModel.gender.set(2)
                }
            }
        }

        // Each tile first clears all four, so exactly one stays highlighted, then selects its own
        // value from 1 to 4.
        mBinding.layoutHairLength1.click {
            resetHairLengthBtn()
            selectHairLength(1, true)
        }

        mBinding.layoutHairLength2.click {
            resetHairLengthBtn()
            selectHairLength(2, true)
        }

        mBinding.layoutHairLength3.click {
            resetHairLengthBtn()
            selectHairLength(3, true)
        }

        mBinding.layoutHairLength4.click {
            resetHairLengthBtn()
            selectHairLength(4, true)
        }

        // Starts disabled; only the text-check callback, the tab handler or a user tile tap enable
        // it.
        mBinding.btnAddSuccess.setEnabled(false)
        if (mType == 1) {
            mBinding.btnAddSuccess.setText(getString(R.string.add_complete))
        } else {
            mBinding.btnAddSuccess.setText(getString(R.string.confirm))
        }
        // Repeated taps within 3000 ms trigger a single submit. A scanning list still on the back
        // stack is closed before the request goes out.
        ClickUtils.applySingleDebouncing(mBinding.btnAddSuccess, 3000) {
            if (ActivityManager.isActivityExistsInStack(ScanningDevicesListActivity::class.java)) {
                ActivityManager.finishActivity(ScanningDevicesListActivity::class.java)
            }
            addDevicesInfo()
        }
    }


    override fun onDestroy() {
        HdDataNotifyManager.getInstance()!!.removeBleListener(bleTbListener)
        super.onDestroy()
    }

    override fun initData() {

        // In add mode the firmware version request is answered asynchronously through
        // bleTbListener.onDeviceVersion. In edit mode the details arrive in detailsLiveData.
        if (mType == 1) {
            if (intent.getStringExtra("device") != null) {
                firstInit = true
                PublicDataCommandManager.getInstance()!!.getFwVersion(bleDevice, null)
                LogUtil.d("alex 添加---" + bleDevice.toString())
            }
        } else {
            if (intent.getStringExtra("deviceId") != null) {
                val deviceId = intent.getStringExtra("deviceId")
                mViewModel.getDevicesDetails(deviceId!!)
            }
        }

        // The current device name is set from bleAddress before the null check. A non-null result
        // opens CyriTroActivity for the new deviceId, saves the nickname and closes this screen.
        mViewModel.addLiveData.observe(this) {
            ConnectedDeviceInfo.setCurrentDeviceBleName(bleDevice!!.bleAddress)
            if (it != null) {
                CyriTroActivity.startActivity(this, it.deviceId!!)
                NorveTixAppHelper.saveUseName(mBinding.etName.text.toString())
                finish()
            }
        }

        // A non-null value is treated as an error; null means the edit succeeded, so the nickname
        // is saved and the screen closes.
        mViewModel.editLiveData.observe(this) {
            if (it != null) {
                ToastUtils.showTips(R.string.device_info_edit_error)
            } else {
                ToastUtils.showTips(R.string.device_info_edit_success)
                NorveTixAppHelper.saveUseName(mBinding.etName.text.toString())
                finish()
            }
        }

        // Gender 1 or 2 selects tab 0 or 1. Hair length is applied with isFromUser false, so
        // loading details alone does not enable the button.
        mViewModel.detailsLiveData.observe(this) {
            mBinding.etName.setText(it?.deviceName)
            when (it?.gender) {
                1 -> mBinding.dslTabLayout.setCurrentItem(0)
                2 -> mBinding.dslTabLayout.setCurrentItem(1)
                else -> {}
            }
            selectHairLength(it?.hairLength, false)
            selectHairLength = true
        }

    }

    // Rejects input that contains anything other than digits, Latin letters, '|' or CJK characters
    val typeFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val regEx = "[0-9a-zA-Z|\u4E00-\u9FA5]+"
        // The pattern is compiled on each edit and must match the whole inserted text. "Tom"
        // returns null and is kept, while "Tom!" returns "" and the whole insertion is dropped. A
        // deletion has an empty source, which fails "+", but "" is its replacement anyway.
        val p = Pattern.compile(regEx)
        val m = p.matcher(source.toString())
        if (!m.matches()) "" else null
    }

    /**
     * An empty name stops with a toast. Add mode copies the device name, address and model id into
     * the view model, caches the device and then calls addDevices. Edit mode sends the deviceId
     * extra along with the name.
     */
    private fun addDevicesInfo() {
        val name = mBinding.etName.text.toString()
        if (name.isEmpty()) {
            ToastUtils.showTips(getString(R.string.please_enter_a_nickname))
            return
        }
        when (mType) {
            1 -> {
                mViewModel.deviceNo.set(bleDevice!!.bleName)
                mViewModel.bleAddress.set(bleDevice!!.bleAddress)
                mViewModel.productCode.set(NorveTixAppHelper.getModelId())
                CacheHelper.saveLastDeviceInfo(bleDevice)
                mViewModel.addDevices(name)
            }

            2 -> {
                mViewModel.editDevices(intent.getStringExtra("deviceId").toString(), name)
            }
        }
    }

    /**
     * Restores all four tiles to unselected, grey text and hidden check icons; callers run it
     * before selectHairLength.
     */
    fun resetHairLengthBtn() {
        mBinding.layoutHairLength1.isSelected = false
        mBinding.tvHairLength1.setTextColor(getColor(R.color.color_3C3C43))
        mBinding.imvHairLength1.visibility = View.GONE
        mBinding.layoutHairLength2.isSelected = false
        mBinding.tvHairLength2.setTextColor(getColor(R.color.color_3C3C43))
        mBinding.imvHairLength2.visibility = View.GONE
        mBinding.layoutHairLength3.isSelected = false
        mBinding.tvHairLength3.setTextColor(getColor(R.color.color_3C3C43))
        mBinding.imvHairLength3.visibility = View.GONE
        mBinding.layoutHairLength4.isSelected = false
        mBinding.tvHairLength4.setTextColor(getColor(R.color.color_3C3C43))
        mBinding.imvHairLength4.visibility = View.GONE
    }

    /**
     * A null or out-of-range index highlights no tile but is still stored in the view model and
     * still sets the selection flag.
     */
    fun selectHairLength(index: Int?, isFromUser: Boolean) {
        when (index) {
            1 -> {
                mBinding.layoutHairLength1.isSelected = true
                mBinding.tvHairLength1.setTextColor(getColor(R.color.black))
                mBinding.imvHairLength1.visibility = View.VISIBLE
            }

            2 -> {
                mBinding.layoutHairLength2.isSelected = true
                mBinding.tvHairLength2.setTextColor(getColor(R.color.black))
                mBinding.imvHairLength2.visibility = View.VISIBLE
            }

            3 -> {
                mBinding.layoutHairLength3.isSelected = true
                mBinding.tvHairLength3.setTextColor(getColor(R.color.black))
                mBinding.imvHairLength3.visibility = View.VISIBLE
            }

            4 -> {
                mBinding.layoutHairLength4.isSelected = true
                mBinding.tvHairLength4.setTextColor(getColor(R.color.black))
                mBinding.imvHairLength4.visibility = View.VISIBLE
            }
        }
        mViewModel.hairLength.set(index)
        selectHairLength = true
        // Only user taps enable the button here, and only if a name is already typed; loaded
        // details leave the button state unchanged.
        if (isFromUser && !TextUtils.isEmpty(mBinding.etName.text)) {
            mBinding.btnAddSuccess.setBgData(
                ColorStateList.valueOf(getColor(R.color.black))
            )
            mBinding.btnAddSuccess.setTextColor(
                ColorStateList.valueOf(getColor(R.color.white))
            )
            mBinding.btnAddSuccess.setEnabled(true)
        }
    }

    /**
     * The system back key gets the same add-mode teardown as the title bar back button.
     */
    override fun onBackPressed() {
        val device = bleDevice
        if (mType == 1 && device != null) {
            ConnectedDeviceInfo.setNewAddDeviceName(null)
            BleHelpUtils.getInstance().disconnect(device)
            BleHelpUtils.getInstance().getCurrentConnectedDevice()?.setAutoConnect(false)
        }
        super.onBackPressed()
    }


    private val bleTbListener: HdBleCallBack = object : HdBleCallBackImp() {
        override fun onDeviceVersion(device: BleDevice, devicesVersionData: DevicesVersionData) {
            // Version callbacks are ignored unless this activity is on top, so replies meant for
            // other screens are not stored here.
            if (ActivityUtils.getTopActivity() !== this@HdInformationAddActivity) {
                return
            }
            // The BLE version is written both to the view model for the add request and to
            // ConnectedDeviceInfo.
            mViewModel.deviceVersion.set(devicesVersionData.bleVersion)
            ConnectedDeviceInfo.setDeviceVersion(devicesVersionData.bleVersion)
            LogUtil.d("----xxxxxx版本---" + ConnectedDeviceInfo.getDeviceVersion())
        }

    }

    companion object {
        /**
         * The device argument is the JSON string that initView parses into a BleDevice; deviceId
         * is read by the edit flow.
         */
        fun start(context:Context,type: Int,device:String?,deviceId:String) {
            val intent =
                Intent(context, HdInformationAddActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("device", device)
                    .putExtra("deviceId", deviceId)

            context.startActivity(intent)
        }
    }

}
