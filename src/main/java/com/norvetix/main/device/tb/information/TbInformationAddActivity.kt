/*
 * Collects a nickname, birthday, gender and model for a Bluetooth device, either right after it
 * connects (type 1, add) or for a device that is already saved (type 2, edit). On create it finds
 * the BleDevice for the "mac" extra and registers one of two notify listeners, picked by whether
 * the device name contains one of four fragments. In add mode it also queues version and info
 * requests, whose replies fill the view model's version, serial and mode fields. The save button
 * calls addDevicesInfo, which calls the view model's addDevices or editDevices, and the results
 * come back through the live data observed in initData, which opens a control screen or shows a
 * toast and then finishes. Leaving add mode without saving drops the device from the in-memory
 * list and disconnects it, and onDestroy removes both listeners.
 */
package com.norvetix.main.device.tb.information

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.entity.CurrentDevice
import com.norvetix.ble.entity.DeviceInfoBean
import com.norvetix.ble.impl.OldTbBleCallBackImp
import com.norvetix.ble.impl.TbBleCallBackImp
import com.norvetix.ble.manager.OldTbCommandManager
import com.norvetix.ble.manager.OldTbDataNotifyManager
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.manager.TbDataNotifyManager
import com.norvetix.ble.notifyDate.DevicesSnData
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseMvvmActivity
import com.norvetix.framework.ext.click
import com.norvetix.framework.helper.NorveTixAppHelper
import app.log.LogUtil
import com.norvetix.framework.manager.ActivityManager
import com.norvetix.framework.popup.PopupBirthdaySelect
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.AppPopupUtils
import com.norvetix.framework.utils.EditTextCheckUtil
import com.norvetix.main.R
import com.norvetix.main.connect.ScanningDevicesListActivity
import com.norvetix.main.databinding.ActivityAddTbInformationBinding
import com.norvetix.main.device.tb.controls.OldTbControlsActivity
import com.norvetix.main.device.tb.controls.TbControlsActivity
import com.norvetix.main.device.tb.information.viewmodel.TbInformationViewModel
import com.norvetix.main.utils.CacheHelper
import java.util.Calendar
import java.util.Locale

class TbInformationAddActivity : BaseMvvmActivity<ActivityAddTbInformationBinding,
        TbInformationViewModel>() {

    /**
     * Screen mode from the "type" extra: 1 runs the add flow and 2 runs the edit flow. Any other
     * value sets up the edit UI, but then the save button does nothing.
     */
    private var mType = 1
    /**
     * Taken from the "productCode" extra, which initView requires to be non-null, and passed to
     * the view model only when adding.
     */
    private var productCode = ""
    /**
     * Controls the first EditTextCheckUtil callback: while false, that callback only flips this
     * flag. Add mode sets it true early, so its first callback is applied, while edit mode ignores
     * its first callback.
     */
    private var firstInit = false
    private var bleDevice: BleDevice? = null

    /**
     * Holds the last version string built by either listener; the view model gets the same text.
     */
    private var deviceVersion: String? = null
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        // Everything below dereferences this with !!, so the "mac" extra must match a device that
        // BleHelpUtils knows.
        bleDevice = BleHelpUtils.getInstance().getDevice(intent.getStringExtra("mac"))
        // A name containing any of these four fragments selects the newer notify manager and
        // callback. Any other name uses the old ones, and the same test is repeated below to hide
        // the model picker.
        if (bleDevice!!.name.contains("LFTB01-SE") ||
            bleDevice!!.name.contains("LFTB01-Mini") ||
            bleDevice!!.name.contains("LFTB02-S-") ||
            bleDevice!!.name.contains("LFTB02-SE")){
            TbDataNotifyManager.getInstance()!!.addBleListener(intent.getStringExtra("mac")!!, bleTbListener)
        } else {
            OldTbDataNotifyManager.getInstance()!!.addBleListener(intent.getStringExtra("mac")!!, oldBleTbListener)
        }

        // Defaults to 1, so a missing extra means add mode.
        mType = intent.getIntExtra("type", 1)
        productCode = intent.getStringExtra("productCode")!!
        if (mType == 1) {
            if (bleDevice != null) {
                val deviceDetailsBean = DeviceDetailsBean(
                    deviceNo = productCode,
                    bleAdress = bleDevice!!.name,
                    deviceMac = bleDevice!!.mac
                )
                // Added to the shared list at once so other code sees the device while the user
                // fills the form; leaving without saving removes it again.
                CurrentDevice.homeDeviceList.add(deviceDetailsBean)
                firstInit = true
                if (bleDevice!!.name.contains("LFTB01-SE") ||
                    bleDevice!!.name.contains("LFTB01-Mini") ||
                    bleDevice!!.name.contains("LFTB02-S-") ||
                    bleDevice!!.name.contains("LFTB02-SE")){
                    mBinding.tvInformationModel.visibility = View.GONE
                    mBinding.layoutInformationModel.visibility = View.GONE
                    // The firmware request goes first and the device-info request follows one
                    // second later, so the two are not sent together.
                    PublicDataCommandManager.getInstance()!!.getFwVersion(bleDevice?.mac,null)
                    Handler().postDelayed({
                        PublicDataCommandManager.getInstance()!!.getDeviceInfo(bleDevice?.mac,null)
                    }, 1000)
                } else {
                    // The old protocol's version read is delayed by half a second, and its reply
                    // is handled in oldBleTbListener.onVersionInfo, not in this empty lambda.
                    Handler().postDelayed({
                        OldTbCommandManager.getInstance()!!
                            .readVersionInfo(bleDevice?.mac) { _, _ -> }
                    }, 500)
                }
                LogUtil.d("jdoe 添加---$bleDevice")
            }
        } else {
            // Details are fetched only when a "deviceId" extra exists, and they arrive in
            // getDetailsLiveData.
            val deviceId = intent.getStringExtra("deviceId")
            if (deviceId != null) {
                if (bleDevice!!.name.contains("LFTB01-SE")||
                    bleDevice!!.name.contains("LFTB01-Mini")||
                    bleDevice!!.name.contains("LFTB02-S-")||
                    bleDevice!!.name.contains("LFTB02-SE")) {
                    mBinding.tvInformationModel.visibility = View.GONE
                    mBinding.layoutInformationModel.visibility = View.GONE
                }

                mViewModel.getDevicesDetails(deviceId)
            }
            // In edit mode saving starts disabled and is enabled by the text check, spinner or tab
            // callbacks below.
            mBinding.btnAddSuccess.isEnabled = false
            mBinding.etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        // Returning null tells the framework to keep the typed text as it is, so only the
        // 20-character LengthFilter limits the name.
        val typeFilter = object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                return null
            }
        }
        mBinding.etName.filters = arrayOf<InputFilter>(typeFilter, InputFilter.LengthFilter(20))

        // Repeat taps within 3000 ms are ignored, so one tap closes any open scan list and sends a
        // single add or edit request.
        ClickUtils.applySingleDebouncing(mBinding.btnAddSuccess, 3000) {
            if (ActivityManager.isActivityExistsInStack(
                    ScanningDevicesListActivity::class.java)) {
                ActivityManager.finishActivity(ScanningDevicesListActivity::class.java)
            }
            addDevicesInfo()
        }

        mBinding.tvBirthday.click {
            // 弹出生日选择弹窗
            AppPopupUtils.showBirthdaySelect(mBinding.tvBirthday.text.toString(),
                object : PopupBirthdaySelect.OnClickListener {
                    override fun onResult(time: String?) {
                        mViewModel.birthday.set(time)
                        try {
                            // Takes the year from the first four characters of the picked string
                            // and subtracts it from the current year. A null or non-numeric start
                            // throws, and the catch only logs, leaving the age unchanged.
                            val age = Calendar.getInstance().get(Calendar.YEAR) - time?.substring(0, 4)?.toInt()!!
                            mViewModel.age.set(age.toLong())
                        } catch (e: java.lang.Exception) {
                            LogUtil.d("jdoe -----$time")
                        }
                    }

                    override fun onCancel() {}
                })
        }

        mBinding.spUpStyle.setItems(
            getString(R.string.type_abs),
            getString(R.string.type_aluminum_alloy),
            getString(R.string.type_stainless_steel)
        )
        mBinding.spUpStyle.background =
            ContextCompat.getDrawable(this, R.drawable.shape_bg_f2_32dp)
        mBinding.spUpStyle.popupWindow.setBackgroundDrawable(
            getDrawable(R.drawable.shape_bg_card_12dp))
        // Stores the selected index as the model code. The button is enabled only if a nickname is
        // already typed, and it is never disabled here.
        mBinding.spUpStyle.setOnItemSelectedListener { view,
                                                       position,
                                                       id,
                                                       item ->
            mViewModel.deviceModel.set(view.selectedIndex)
            if (!TextUtils.isEmpty(mBinding.etName.text)) {
                mBinding.btnAddSuccess.setBgData(ColorStateList.valueOf(getColor(R.color.black)))
                mBinding.btnAddSuccess.setTextColor(
                    ColorStateList.valueOf(
                        getColor(R.color.white)
                    )
                )
                mBinding.btnAddSuccess.isEnabled = true
            }
        }

        mBinding.dslTabLayout.setCurrentItem(0)
        // A tab change also counts as an edit, so it enables saving when the name field is not
        // empty.
        mBinding.dslTabLayout.observeIndexChange { fromIndex: Int,
                                                   toIndex: Int,
                                                   reselect: Boolean,
                                                   fromUser: Boolean ->
            if (!TextUtils.isEmpty(mBinding.etName.text)) {
                mBinding.btnAddSuccess.setBgData(ColorStateList.valueOf(getColor(R.color.black)))
                mBinding.btnAddSuccess.setTextColor(
                    ColorStateList.valueOf(
                        getColor(R.color.white)
                    )
                )
                mBinding.btnAddSuccess.isEnabled = true
            }
            // Tab 0 maps to gender 1 and tab 1 to gender 2, the reverse of the mapping used in
            // getDetailsLiveData.
            when (toIndex) {
                0 -> {
                    mViewModel.gender.set(1)
                }
                1 -> {
                    mViewModel.gender.set(2)
                }
            }
        }
        if (mType == 1) {
            mBinding.btnAddSuccess.text = getString(R.string.add_complete)
        } else {
            mBinding.btnAddSuccess.text = getString(R.string.confirm)
        }
        // The check utility reports whether the watched field is filled; true gives the black
        // enabled style and false the grey disabled one.
        EditTextCheckUtil.build()
            .with(mBinding.btnAddSuccess)
            .setOnListener {
                if (!firstInit) {
                    firstInit = true
                    return@setOnListener
                }
                if (it) {
                    mBinding.btnAddSuccess.setBgData(ColorStateList.valueOf(getColor(R.color.black)))
                    mBinding.btnAddSuccess.setTextColor(
                        ColorStateList.valueOf(
                            getColor(R.color.white)
                        )
                    )
                    mBinding.btnAddSuccess.isEnabled = true
                } else {
                    mBinding.btnAddSuccess.setBgData(
                        ColorStateList.valueOf(
                            getColor(R.color.color_14747480)
                        )
                    )
                    mBinding.btnAddSuccess.setTextColor(
                        ColorStateList.valueOf(
                            getColor(R.color.color_BCBCBF)
                        )
                    )
                    mBinding.btnAddSuccess.isEnabled = false
                }
            }
            .addAllEditText(mBinding.etName)

        // Same rollback as onBackPressed: in add mode the unsaved device is removed from
        // CurrentDevice and disconnected before the screen closes.
        mBinding.titleBar.llBackLayer.setOnClickListener {
            if (mType == 1) {
                bleDevice?.let {
                    CurrentDevice.newAddDeviceName = null
                    CurrentDevice.removeDevice(bleDevice!!.mac)
                    BleHelpUtils.getInstance().disconnect(it)
                }
            }
            finish()
        }

    }

    override fun initData() {
        // A null result is skipped. Otherwise removeDevice is called with the returned bean's mac
        // before the bean is added, then the matching control screen opens and this screen
        // finishes.
        mViewModel.getAddLiveData().observe(this) {
            if (it == null) {
                return@observe
            }

            CurrentDevice.removeDevice(it.deviceMac!!)
            // 如果是添加成功也需要保存到内存
            CurrentDevice.homeDeviceList?.add(it)


            // A device number containing this fragment opens the old-protocol control screen;
            // every other number opens the newer one.
            if (it.deviceNo!!.contains("LFTB01-P")) {
                OldTbControlsActivity.startActivity(this, it)
            } else {
                TbControlsActivity.startActivity(this, it)
            }
            // The nickname is remembered only after a successful add or edit.
            NorveTixAppHelper.saveUseName(mBinding.etName.text.toString())

            finish()
        }

        // Here a non-null value is treated as an error, and null as success.
        mViewModel.getEditLiveData().observe(this) {
            if (it != null) {
                ToastUtils.showTips(R.string.device_info_edit_error)
                return@observe
            }
            ToastUtils.showTips(R.string.device_info_edit_success)
            NorveTixAppHelper.saveUseName(mBinding.etName.text.toString())

            finish()
        }

        // A null gender returns before either the tab or the model spinner is set, so the model is
        // also left at its default.
        mViewModel.getDetailsLiveData().observe(this) {
            if (it!!.gender == null) {
                return@observe
            }

            when(it.gender) {
                1 -> {
                    mBinding.dslTabLayout.setCurrentItem(0)
                }
                2 -> {
                    mBinding.dslTabLayout.setCurrentItem(1)
                }
            }
            // Only edit-mode devices outside the four name fragments show the model picker, so
            // only they get the saved model index restored.
            if (mType == 2 && !(bleDevice!!.name.contains("LFTB01-SE") ||
                        bleDevice!!.name.contains("LFTB01-Mini") ||
                        bleDevice!!.name.contains("LFTB02-S-") ||
                        bleDevice!!.name.contains("LFTB02-SE"))) {
                mBinding.spUpStyle.selectedIndex = it.deviceModel
            }
        }
    }


    /**
     * Callback for the newer protocol. Version updates apply only while this screen is on top, and
     * the info and serial callbacks apply only when the mac matches this screen's device.
     */
    private val bleTbListener = object : TbBleCallBackImp() {
        override fun onDeviceVersion(
            device: BleDevice,
            functionCode: String,
            devicesVersionData: DevicesVersionData
        ) {
            if (ActivityUtils.getTopActivity() != this@TbInformationAddActivity) {
                return
            }
            deviceVersion = devicesVersionData.bleVersion
            mViewModel.deviceVersion.set(deviceVersion)
        }

        override fun onSyncSystemInfo(device: BleDevice?, deviceInfoBean: DeviceInfoBean) {
            if (bleDevice?.mac != device?.mac) {
                return
            }
            mViewModel.pattern.set(deviceInfoBean.mode)
        }

        override fun deviceUUidInfo(device: BleDevice, data: DevicesSnData) {
            if (bleDevice?.mac != device.mac) {
                return
            }
            // The serial is the fixed prefix, then the reported sn, then four characters taken
            // from the device name at indices 9 to 12. A name shorter than 13 characters throws
            // here.
            val sn = ("LFTB1A" + data.sn + device.name.substring(9..12))
            Log.d("jdoe", "bleUdid" + sn)
            mViewModel.deviceSn.set(sn)
        }
    }
    /**
     * Callback for the old protocol: it builds a dotted version string and a hex serial from raw
     * byte lists.
     */
    private val oldBleTbListener = object : OldTbBleCallBackImp() {
        override fun onVersionInfo(device: BleDevice?, ret: MutableList<Byte>) {
            if (bleDevice?.mac != device?.mac) {
                return
            }
            if (ActivityUtils.getTopActivity() != this@TbInformationAddActivity) {
                return
            }

            // Only replies of 9 or 19 bytes fill these parts; any other length leaves them empty,
            // and the version becomes just "V".
            var str1 = ""
            var str2 = ""
            var str3 = ""
            var str4 = ""
            var str5 = ""
            var version = ""
            when (ret.size) {
                // Example: bytes 1,2,3,65,4,5,6,7,8 give "1.2.3.", "A45." and "678", so the
                // version reads "V1.2.3.A45.678". Index 3 is shown as a character and the others
                // as numbers.
                9 -> {
                    str1 = "${ret[0]}.${ret[1]}.${ret[2]}."
                    str5 = "${ret[3].toChar()}${ret[4]}${ret[5]}."
                    version = "${ret[6]}${ret[7]}${ret[8]}"
                }
                // The 19-byte form adds three more parts; the bytes at indices 4, 5, 6, 7, 10 and
                // 13 are shown as characters and the rest as numbers.
                19 -> {
                    str1 = "${ret[0]}.${ret[1]}.${ret[2]}${ret[3]}."
                    str2 = "${ret[4].toChar()}${ret[5].toChar()}${ret[6].toChar()}."
                    str3 = "${ret[7].toChar()}${ret[8]}${ret[9]}."
                    str4 = "${ret[10].toChar()}${ret[11]}${ret[12]}."
                    str5 = "${ret[13].toChar()}${ret[14]}${ret[15]}."
                    version = "${ret[16]}${ret[17]}${ret[18]}"
                }
            }

            // 判断str4是否合法
            val isStr4Valid = str4.isNotEmpty()

            // Only the 19-byte form fills str4, so a non-empty str4 chooses the long layout.
            deviceVersion = if (isStr4Valid) {
                val fullVersion = "V$str1$str2$str3$str4$str5$version"
                mViewModel.deviceVersion.set(fullVersion)
                "V$str1$str2$str3$str4$str5$version"
            } else {
                val fullVersion = "V$str1$str5$version"
                mViewModel.deviceVersion.set(fullVersion)
                "V$str1$str5$version"
            }

        }

        override fun deviceUDIDInfo(device: BleDevice?, data: MutableList<Byte>) {
            if (bleDevice?.mac != device?.mac) {
                return
            }
            // Bytes at indices 6 to 11 become the serial's middle part, so at least 12 bytes are
            // required.
            if (data.size > 11) {
                val sn = byteToHex(data[6]) + byteToHex(data[7]) + byteToHex(data[8]) + byteToHex(data[9]) + byteToHex(data[10]) + byteToHex(data[11])
                val sn2 = ("LFTB1A" + sn + device!!.name.substring(9..12))
                Log.d("jdoe", "bleUdid" + sn2)
                mViewModel.deviceSn.set(sn2)
            }
        }
    }

    /**
     * An empty nickname shows a tip and stops. Otherwise add mode fills the view model with the
     * device's name, mac and product code and caches this device as the last one used before
     * adding.
     */
    private fun addDevicesInfo() {
        val name = mBinding.etName.text.toString()
        if (name.isEmpty()) {
            ToastUtils.showTips(getString(R.string.please_enter_a_nickname))
            return
        }

        if (mType == 1) {

            mViewModel.deviceNo.set(bleDevice!!.name)
            mViewModel.bleAddress.set(bleDevice!!.mac)
            mViewModel.productCode.set(productCode)
            CacheHelper.saveLastDeviceInfo(bleDevice)
            CacheHelper.saveLastDeviceMac(bleDevice?.mac)
            mViewModel.addDevices(name)

        } else if (mType == 2) {

            // A missing "deviceId" extra turns into the text "null" here, because toString is
            // called on the nullable value.
            mViewModel.editDevices(intent.getStringExtra("deviceId").toString(), name)

        }
    }


    /**
     * The system back button uses the same add-mode rollback as the title bar back button.
     */
    override fun onBackPressed() {
        if (mType == 1) {
            bleDevice?.let {
                CurrentDevice.newAddDeviceName = null
                CurrentDevice.removeDevice(bleDevice!!.mac)
                BleHelpUtils.getInstance().disconnect(it)

            }
        }
        super.onBackPressed()
    }


    /**
     * Puts a dot between each pair of characters, so "123" becomes "1.2.3". An empty string stays
     * empty.
     */
    fun String.addDotEveryOther(): String {
        val builder = StringBuilder()
        for (i in indices) {
            builder.append(this[i]) // 添加当前字符
            if (i < length - 1) { // 不是最后一个字符，添加分隔符 "."
                builder.append(".")
            }
        }
        return builder.toString()
    }

    companion object {

        /**
         * Opens this screen with the extras initView reads; deviceId matters only in edit mode,
         * and mac must match a known BleDevice.
         */
        fun start(
            context: Context,
            type: Int,
            deviceId: String,
            productCode: String,
            mac: String
        ) {
            context.startActivity(
                Intent(context, TbInformationAddActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("deviceId", deviceId)
                    .putExtra("productCode", productCode)
                    .putExtra("mac", mac)
            )
        }
    }


    /**
     * Formats one byte as two upper-case hex digits.
     */
    fun byteToHex(b: Byte): String {
        // Masking with 0xFF makes negative bytes unsigned: -5 becomes 0xFB, which gives "FB", and
        // 10 becomes "a", padded to "0A".
        var hex = Integer.toHexString(b.toInt() and 0xFF)
        if (hex.length == 1) hex = "0$hex"
        return hex.uppercase(Locale.getDefault())
    }

    /**
     * Both listeners are removed whichever one was added, and bleDevice must still be non-null
     * here.
     */
    override fun onDestroy() {
        //删除蓝牙监听
        TbDataNotifyManager.getInstance()!!.removeBleListener(bleDevice!!.mac,bleTbListener)
        OldTbDataNotifyManager.getInstance()!!.removeBleListener(bleDevice!!.mac,oldBleTbListener)

        super.onDestroy()
    }


}
