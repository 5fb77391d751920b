/*
 * Collects a pet device's nickname, gender and hair length, then either registers a newly
 * connected Bluetooth device (type 1) or edits an existing one (type 2), depending on the launch
 * extras. initView reads the extras, registers a Bluetooth listener keyed by the MAC address and
 * wires the inputs. initData starts the mode-specific request and observes the view model's
 * results. The completion button is enabled only once the name is non-empty and a hair length is
 * chosen; the selectHairLength flag carries that second condition between the listeners. The
 * listener registered in initView is removed in onDestroy under the same intent MAC.
 */
package com.norvetix.main.device.hd.information

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import com.norvetix.ble.impl.HdBleCallBackImp
import com.norvetix.ble.manager.HdDataNotifyManager
import com.norvetix.ble.manager.PublicDataCommandManager
import com.norvetix.ble.notifyDate.DevicesVersionData
import com.norvetix.common.manager.CurrentDevice
import com.norvetix.common.utils.CacheHelper
import app.base2.BaseMvvmActivity
import com.norvetix.framework.ext.click
import com.norvetix.framework.helper.NorveTixAppHelper
import app.log.LogUtil
import com.norvetix.framework.manager.ActivityManager
import app.toast.TipToaster as ToastUtils
import com.norvetix.framework.utils.EditTextCheckUtil
import com.norvetix.main.R
import com.norvetix.main.connect.ScanningDevicesListActivity
import com.norvetix.main.databinding.ActivityAddHd51InformationBinding
import com.norvetix.main.device.hd.controls.Hd51ControlsActivity
import com.norvetix.main.device.hd.information.viewmodel.HdInformationModel
import java.util.regex.Pattern

/**
 * Hd51 添加设备信息
 */
class Hd51InformationAddActivity :
    BaseMvvmActivity<ActivityAddHd51InformationBinding, HdInformationModel>() {

    companion object {
        /**
         * The extras are read back in initView and initData. Pass type 1 to add and 2 to edit; mac
         * and productCode are force-unwrapped there, so they must not be null.
         */
        fun start(context: Context, type: Int, deviceId: String, productCode: String, mac: String) {
            val intent = Intent(context, Hd51InformationAddActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("productCode", productCode)
            intent.putExtra("mac", mac)
            context.startActivity(intent)
        }
    }

    //获取的蓝牙设备信息
    private var bleDevice: BleDevice? = null

    //第一次进入
    private var firstInit: Boolean = false

    //是否选择过毛发长度
    private var selectHairLength: Boolean = false

    //1.新增设备 2.编辑设备
    private var mType = 1

    /**
     * This is used only when adding (type 1), where it is copied into the view model before
     * saving.
     */
    private var productCode: String = ""

    /**
     * The filter runs on each inserted chunk. Returning "" drops the whole chunk and returning
     * null keeps it, so pasting "ab!" inserts nothing. On a deletion the source is empty and fails
     * the "+" match, but replacing empty with empty still lets the deletion happen.
     */
    val typeFilter = InputFilter { source, start, end, dest, dstart, dend ->
        //只能输入中英文和数字
        val patternCMN = Pattern.compile("[0-9a-zA-Z\u4e00-\u9fa5]+")
        val matcher = patternCMN.matcher(source.toString())
        if (!matcher.matches()) {
            return@InputFilter ""
        }
        return@InputFilter null
    }

    //蓝牙监听
    private val bleTbListener = object : HdBleCallBackImp() {

        // This receives the reply to the firmware version request that initData sends when adding
        // a device.
        override fun onDeviceVersion(device: BleDevice?, devicesVersionData: DevicesVersionData) {

            // The listener is keyed by MAC and may fire while another screen is in front, so
            // replies are applied only while this activity is on top.
            if (ActivityUtils.getTopActivity() != this@Hd51InformationAddActivity) {
                return
            }

            mViewModel.deviceVersion.set(devicesVersionData.bleVersion)

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mac = intent.getStringExtra("mac")!!
        this.bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        // This is paired with removeBleListener in onDestroy.
        HdDataNotifyManager.getInstance()!!.addBleListener(mac, bleTbListener)
        this.mType = intent.getIntExtra("type", 1)
        this.productCode = intent.getStringExtra("productCode")!!

        //返回
        mBinding.titleBar.llBackLayer.setOnClickListener {

            // Only a device being newly added is disconnected, and its pending name is cleared.
            // When editing, the connection is left alone.
            if (this.mType == 1) {
                this.bleDevice?.let {
                    CurrentDevice.newAddDeviceName = null
                    BleHelpUtils.getInstance().disconnect(it)
                }
            }

            finish()
        }

        //输入框过滤
        mBinding.etName.filters = arrayOf(typeFilter, InputFilter.LengthFilter(20))

        // The first callback is ignored while firstInit is false. initData sets the flag to true
        // when adding with a known device. The button needs both a non-empty name and a chosen
        // hair length.
        EditTextCheckUtil.build().with(mBinding.btnAddSuccess).setOnListener { success ->
            if (!firstInit) {
                firstInit = true
                return@setOnListener
            }

            if (success && selectHairLength) {
                mBinding.btnAddSuccess.setBgData(
                    ColorStateList.valueOf(
                        getColor(
                            R.color.black
                        )
                    )
                )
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

        }.addAllEditText(mBinding.etName)

        //标签选择监听
        mBinding.dslTabLayout.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->

            if (fromUser && !TextUtils.isEmpty(mBinding.etName.text) && selectHairLength) {
                mBinding.btnAddSuccess.setBgData(
                    ColorStateList.valueOf(
                        getColor(R.color.black)
                    )
                )
                mBinding.btnAddSuccess.setTextColor(
                    ColorStateList.valueOf(
                        getColor(R.color.white)
                    )
                )
                mBinding.btnAddSuccess.isEnabled = true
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

        //毛发长度选择
        mBinding.layoutHairLength1.click {
            // Clearing all four options first leaves exactly one option marked.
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

        //完成按钮
        mBinding.btnAddSuccess.isEnabled = false

        if (this.mType == 1) {
            mBinding.btnAddSuccess.text = getString(R.string.add_complete)
        } else {
            mBinding.btnAddSuccess.text = getString(R.string.confirm)
        }

        // Taps within 3000 ms of an accepted tap are ignored, which prevents duplicate add
        // requests. The scanning list is closed before saving so it does not remain underneath.
        ClickUtils.applySingleDebouncing(mBinding.btnAddSuccess, 3000) {

            if (ActivityManager.isActivityExistsInStack(ScanningDevicesListActivity::class.java)) {
                ActivityManager.finishActivity(ScanningDevicesListActivity::class.java)
            }

            addDevicesInfo()
        }
    }

    override fun initData() {

        // When adding, the firmware version is requested and arrives later through
        // onDeviceVersion. When editing, the stored details are loaded and delivered through
        // detailsLiveData.
        if (this.mType == 1) {
            this.bleDevice?.let {
                firstInit = true
                PublicDataCommandManager.getInstance()!!.getFwVersion(bleDevice?.mac, null)
                LogUtil.d("mira 添加---$bleDevice")
            }
        } else {

            if (intent.getStringExtra("deviceId") != null) {
                val devicesInfoId = intent.getStringExtra("deviceId")
                mViewModel.getDevicesDetails(devicesInfoId!!)
            }

        }

        // A non-null result is treated as the created device. It is appended to the home list, its
        // controls screen is opened, the nickname is saved and this screen closes.
        mViewModel.addLiveData.observe(this) {
            it?.let {

                CurrentDevice.homeDeviceList?.add(it)

                Hd51ControlsActivity.startActivity(this, it)

                NorveTixAppHelper.saveUseName(mBinding.etName.text.toString())

                finish()
            }
        }

        // A non-null value here means the edit failed. A null value counts as success.
        mViewModel.editLiveData.observe(this) {
            if (it != null) {
                ToastUtils.showTips(R.string.device_info_edit_error)
            } else {
                ToastUtils.showTips(R.string.device_info_edit_success)
                NorveTixAppHelper.saveUseName(mBinding.etName.text.toString())
                finish()
            }
        }

        mViewModel.detailsLiveData.observe(this) {
            // Restoring the hair length with fromUser set to false marks the option without
            // enabling the button. Setting the flag afterwards still allows the next name or tab
            // change to enable it.
            mBinding.etName.setText(it?.deviceName)

            when (it?.gender) {
                1 -> {
                    mBinding.dslTabLayout.setCurrentItem(0)
                }

                2 -> {
                    mBinding.dslTabLayout.setCurrentItem(1)
                }
            }

            selectHairLength(it?.hairLength, false)
            selectHairLength = true
        }

    }

    /**
     * 添加设备信息
     */
    private fun addDevicesInfo() {

        // The filter and the 20-character limit already restrict the text, so only emptiness is
        // checked here.
        val name = mBinding.etName.getText().toString()


        if (name.isEmpty()) {
            ToastUtils.showTips(getString(R.string.please_enter_a_nickname))
            return
        }

        // The add path force-unwraps bleDevice and also stores its MAC as the last device used.
        // Any type other than 1 or 2 does nothing.
        if (this.mType == 1) {
            mViewModel.deviceNo.set(CurrentDevice.newAddDeviceName)
            mViewModel.bleAddress.set(bleDevice!!.mac)
            mViewModel.productCode.set(productCode)
            CacheHelper.saveLastDeviceMac(bleDevice?.mac)
            mViewModel.addDevices(name)
        } else if (this.mType == 2) {
            mViewModel.editDevices(intent.getStringExtra("deviceId").toString(), name)
        }

    }

    /**
     * Every option is returned to its unselected style: grey text and a hidden check icon.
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

    //毛发长度选择完成
    fun selectHairLength(index: Int?, fromUser: Boolean) {

        // A null index or one outside 1–4 highlights nothing, but it is still stored and still
        // sets the selectHairLength flag. For example, selectHairLength(3, true) with the name
        // "Max" highlights option 3, stores 3 and enables the button.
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

        // Only user taps enable the button here. Restored values rely on later input listeners.
        if (fromUser && !TextUtils.isEmpty(mBinding.etName.text)) {
            mBinding.btnAddSuccess.setBgData(
                ColorStateList.valueOf(
                    getColor(R.color.black)
                )
            )
            mBinding.btnAddSuccess.setTextColor(
                ColorStateList.valueOf(
                    getColor(R.color.white)
                )
            )
            mBinding.btnAddSuccess.isEnabled = true
        }
    }

    /**
     * This applies the same cleanup as the title bar's back button, so both exits disconnect a
     * device that was added but not saved.
     */
    override fun onBackPressed() {
        if (this.mType == 1) {
            this.bleDevice?.let {
                CurrentDevice.newAddDeviceName = null
                BleHelpUtils.getInstance().disconnect(it)
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The MAC is read from the intent again, so the key matches the one used at registration.
        HdDataNotifyManager.getInstance()!!.removeBleListener(intent.getStringExtra("mac")!!, bleTbListener)
        super.onDestroy()
    }

}
