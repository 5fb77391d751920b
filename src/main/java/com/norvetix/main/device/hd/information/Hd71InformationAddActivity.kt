/*
 * Lets the user name a device, either while adding a new one (type 1) or while editing an existing
 * one (type 2). In add mode, a placeholder entry is put into CurrentDevice.homeDeviceList and a
 * firmware version request is sent; the reply reaches bleTbListener and is stored in the view
 * model. When the add succeeds, the placeholder is swapped for the bean from the server and the
 * controls screen opens. In edit mode, details are loaded by deviceId to fill in the name and
 * gender tab, and an edit request is sent instead. Leaving an unfinished add disconnects the
 * device, and onDestroy unregisters the listener and drops any leftover placeholder.
 */
package com.norvetix.main.device.hd.information

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.impl.HdBleCallBackImp
import com.norvetix.ble.manager.HdDataNotifyManager
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.model.DeviceDetailsBean
import com.norvetix.common.utils.CacheHelper
import app.base2.BaseMvvmActivity
import com.norvetix.framework.helper.NorveTixAppHelper
import app.log.LogUtil
import com.norvetix.framework.manager.ActivityManager
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.EditTextCheckUtil
import com.norvetix.main.R
import com.norvetix.main.connect.ScanningDevicesListActivity
import com.norvetix.main.databinding.ActivityAddHd71InformationBinding
import com.norvetix.main.device.hd.controls.Hd71ControlsActivity
import com.norvetix.main.device.hd.information.viewmodel.HdInformationModel
import java.util.regex.Pattern

class Hd71InformationAddActivity : BaseMvvmActivity<ActivityAddHd71InformationBinding, HdInformationModel>() {

    private var bleDevice: BleDevice? = null

    /**
     * Any value other than 1 or 2 makes addDevicesInfo send nothing.
     */
    private var mType = 1//1:新增 2：修改

    /**
     * This matters only in edit mode, because mType != 2 enables the button right away. In edit
     * mode the first text-check callback only sets this flag, so the button is enabled from the
     * second callback on.
     */
    private var firstInit = false

    private var productCode = ""

    /**
     * Holds the placeholder added in initData, so it can be removed once the server entry arrives
     * or the screen is destroyed.
     */
    private var pendingEntry: DeviceDetailsBean? = null

    companion object {
        /**
         * mac and productCode are later read with !!, so they must be non-null. deviceId is used
         * only when type is 2.
         */
        fun start(context: Context, type: Int, deviceId: String, productCode: String, mac: String) {
            val intent = Intent(context, Hd71InformationAddActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("productCode", productCode)
            intent.putExtra("mac", mac)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mac = intent.getStringExtra("mac")
        bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        // The listener is keyed by mac, and onDestroy removes it with the same extra.
        HdDataNotifyManager.getInstance()!!.addBleListener(mac!!, bleTbListener)
        mType = intent.getIntExtra("type", 1)
        productCode = intent.getStringExtra("productCode")!!
        // In add mode, the back arrow clears the pending name and disconnects, the same as
        // onBackPressed.
        mBinding.titleBar.llBackLayer.setOnClickListener {
            if (mType == 1) {
                bleDevice?.let {
                    CurrentDevice.newAddDeviceName = null
                    BleHelpUtils.getInstance().disconnect(it)
                }
            }
            finish()
        }
        // typeFilter rejects disallowed characters, and LengthFilter caps the name at 20
        // characters.
        mBinding.etName.filters = arrayOf(typeFilter, InputFilter.LengthFilter(20))

        EditTextCheckUtil.build().with(mBinding.btnAddSuccess).setOnListener {

            if (firstInit || mType != 2) {
                mBinding.btnAddSuccess.setBgData(ColorStateList.valueOf(getColor(R.color.black)))
                mBinding.btnAddSuccess.setTextColor(ColorStateList.valueOf(getColor(R.color.white)))
                mBinding.btnAddSuccess.isEnabled = true
            } else {
                firstInit = true
            }
        }.addAllEditText(mBinding.etName)

        // The button starts disabled; only the text-check callback above turns it on.
        mBinding.btnAddSuccess.isEnabled = false
        if (mType == 1) {
            mBinding.btnAddSuccess.setText(getString(R.string.add_complete))
        } else {
            mBinding.btnAddSuccess.setText(getString(R.string.confirm))
        }

        // A second tap within 3000 ms is ignored, so one press sends at most one add or edit
        // request.
        ClickUtils.applySingleDebouncing(mBinding.btnAddSuccess, 3000L) {
            if (ActivityManager.isActivityExistsInStack(ScanningDevicesListActivity::class.java)) {//如果扫描页存在则finish
                ActivityManager.finishActivity(ScanningDevicesListActivity::class.java)
            }
            addDevicesInfo()
        }

    }

    override fun initData() {
        if (mType == 1) {
            if (bleDevice != null) {
                firstInit = true
                // The entry has only productCode, name and mac, and is kept in pendingEntry so it
                // can be taken out later.
                CurrentDevice.homeDeviceList.add(DeviceDetailsBean(productCode = productCode, deviceNo = bleDevice!!.name, bleAddress = bleDevice!!.mac).also { pendingEntry = it })
                val bleManager = PublicDataCommandManager.getInstance()!!
                // The answer comes back through bleTbListener.onDeviceVersion, not through a
                // return value.
                bleManager.getFwVersion(bleDevice?.mac, null)
                LogUtil.d("robin 添加---$bleDevice")
            }
        } else {
            if (intent.getStringExtra("deviceId") != null) {
                val deviceId = intent.getStringExtra("deviceId")!!
                mViewModel.getDevicesDetails(deviceId)
            }
        }
        // A null result is ignored. A non-null one replaces the placeholder, opens the controls,
        // saves the nickname and closes this screen.
        mViewModel.addLiveData.observe(this) {
            it?.run {
                pendingEntry?.let { entry -> CurrentDevice.homeDeviceList?.remove(entry) }
                pendingEntry = null
                CurrentDevice.homeDeviceList?.add(it)
                Hd71ControlsActivity.startActivity(this@Hd71InformationAddActivity, it)
                NorveTixAppHelper.saveUseName(mBinding.etName.text.toString())
                this@Hd71InformationAddActivity.finish()
            }
        }

        mViewModel.editLiveData.observe(this) {
            // A null value means the edit succeeded; any other value shows the error tip.
            if (it == null) {
                ToastUtils.showTips(R.string.device_info_edit_success)
                NorveTixAppHelper.saveUseName(mBinding.etName.text.toString())
                this@Hd71InformationAddActivity.finish()
            } else {
                ToastUtils.showTips(R.string.device_info_edit_error)
            }
        }

        mViewModel.detailsLiveData.observe(this) {
            mBinding.etName.setText(it?.deviceName)
            // Gender 1 selects the first tab and 2 selects the second; any other value leaves the
            // tab unchanged.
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
     * Returning "" drops the whole inserted chunk if any character is outside digits, Latin
     * letters or the CJK range; null keeps it as typed. Pasting "ab!" inserts nothing.
     */
    val typeFilter = InputFilter { source, _, _, _, _, _ ->
        val p = Pattern.compile("[0-9a-zA-Z\u4e00-\u9fa5]+")
        // source is only the newly inserted text, so text already in the field is never checked
        // again.
        val m = p.matcher(source.toString())

        if (!m.matches()) {
            ""
        } else {
            null
        }
    }

    private fun addDevicesInfo() {
        val nickname = mBinding.etName.text.toString()
        // An empty nickname shows a tip and sends no request.
        if (nickname.isEmpty()) {
            ToastUtils.showTips(getString(R.string.please_enter_a_nickname))
            return
        }
        if (mType == 1) {
            // deviceNo comes from CurrentDevice.newAddDeviceName, not from bleDevice.name.
            mViewModel.deviceNo.set(CurrentDevice.newAddDeviceName)
            mViewModel.bleAddress.set(bleDevice!!.mac)
            mViewModel.productCode.set(productCode)
            // The mac is stored as the last device before the add request goes out.
            CacheHelper.saveLastDeviceMac(bleDevice?.mac)
            mViewModel.addDevices(nickname)
        } else if (mType == 2) {
            mViewModel.editDevices(intent.getStringExtra("deviceId").toString(), nickname)
        }
    }

    private val bleTbListener = object : HdBleCallBackImp() {
        override fun onDeviceVersion(bleDevice: BleDevice?, devicesVersionData: DevicesVersionData) {
            // Version replies that arrive while another screen is in front are dropped.
            if (ActivityUtils.getTopActivity() != this@Hd71InformationAddActivity) {
                return
            }
            mViewModel.deviceVersion.set(devicesVersionData.bleVersion)
        }
    }

    override fun onBackPressed() {
        if (mType == 1) {
            bleDevice?.let {
                CurrentDevice.newAddDeviceName = null
                BleHelpUtils.getInstance().disconnect(it)
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // If the add never finished, the placeholder is removed here, so the list does not keep an
        // entry that the server never created.
        HdDataNotifyManager.getInstance()!!.removeBleListener(intent.getStringExtra("mac")!!, bleTbListener)
        pendingEntry?.let { CurrentDevice.homeDeviceList?.remove(it) }
        pendingEntry = null
        super.onDestroy()
    }
}
