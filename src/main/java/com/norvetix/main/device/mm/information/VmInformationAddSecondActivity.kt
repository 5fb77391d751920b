/*
 * Collects a nickname and one of seven location slots for a BLE device, then asks the view model
 * to add or edit that device. The launching intent supplies the mode, an optional device as JSON,
 * and a device id. The seven location buttons and the name field both feed the Complete button's
 * enabled state. On Complete, a result delivered through the view model's add LiveData opens the
 * controls screen and closes this page and the first add page.
 */
package com.norvetix.main.device.mm.information

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.google.gson.reflect.TypeToken
import com.norvetix.ble.entity.ConnectedDeviceInfo
import com.norvetix.common.model.DeviceDetailsBean
import app.base2.BaseMvvmActivity
import com.norvetix.framework.ext.click
import com.norvetix.framework.ext.gson
import com.norvetix.framework.ext.toJson
import com.norvetix.framework.helper.NorveTixAppHelper
import com.norvetix.framework.manager.ActivityManager
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.R
import com.norvetix.main.connect.ScanningDevicesListActivity
import com.norvetix.main.databinding.ActivityAddVmInformationSecondBinding
import com.norvetix.main.device.mm.controls.VmControlsActivity
import com.norvetix.main.device.mm.information.viewmodel.VmInformationSecondModel
import com.norvetix.main.utils.CacheHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 新增设备页面2
 */
class VmInformationAddSecondActivity : BaseMvvmActivity<ActivityAddVmInformationSecondBinding, VmInformationSecondModel>() {
    /**
     * The extra keys written here are the ones initView and addDevicesInfo read back; deviceId is
     * only used in edit mode, and device may be null.
     */
    companion object {
        fun start(context: Context, type: Int, device: String?, deviceId: String) {
            val intent = Intent(context, VmInformationAddSecondActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("device", device)
            intent.putExtra("deviceId", deviceId)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null when the device extra is missing or its JSON fails to parse.
     */
    private var bleDevice: BleDevice? = null
    private var mType = 1 // 1新增，2编辑
    private var deviceVersion: String? = null

    /**初始化界面*/
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        if (intent.getStringExtra("device") != null) {
            // 解析失败时打印异常并返回 null
            bleDevice = intent.getStringExtra("device")?.let { json ->
                runCatching {
                    gson(true).fromJson<BleDevice>(json, object : TypeToken<BleDevice>() {}.type)
                }.onFailure { e ->
                    e.printStackTrace()
                }.getOrNull()
            }
        }
        // Defaults to 1, so a missing type extra opens the page in add mode; any value other than
        // 1 or 2 makes Complete do nothing beyond the name check.
        mType = intent.getIntExtra("type", 1)

        mBinding.titleBar.getRightTextView().click {
            // Restarts this page in add mode with the same device and an empty deviceId. This
            // does nothing if no device extra was given or it failed to parse.
            val device = bleDevice ?: return@click
            start(this, 1, device.toJson(), "")
        }

        // 选择位置按钮
        mBinding.btnLocation1.setOnClickListener {
            // Each location button first redraws the selection, then stores its own slot number
            // from 1 to 7 in the view model.
            selectLocation(mBinding.btnLocation1)
            mViewModel.getLocation().set(1)
        }

        mBinding.btnLocation2.setOnClickListener {
            selectLocation(mBinding.btnLocation2)
            mViewModel.getLocation().set(2)
        }

        mBinding.btnLocation3.setOnClickListener {
            selectLocation(mBinding.btnLocation3)
            mViewModel.getLocation().set(3)
        }

        mBinding.btnLocation4.setOnClickListener {
            selectLocation(mBinding.btnLocation4)
            mViewModel.getLocation().set(4)
        }

        mBinding.btnLocation5.setOnClickListener {
            selectLocation(mBinding.btnLocation5)
            mViewModel.getLocation().set(5)
        }

        mBinding.btnLocation6.setOnClickListener {
            selectLocation(mBinding.btnLocation6)
            mViewModel.getLocation().set(6)
        }

        mBinding.btnLocation7.setOnClickListener {
            selectLocation(mBinding.btnLocation7)
            mViewModel.getLocation().set(7)
        }

        // 完成按钮
        mBinding.btnAddSuccess.isEnabled = false
        mBinding.btnAddSuccess.setOnClickListener {
            // The scan list is closed before the add request is sent, so it is gone even if the
            // request fails.
            if (ActivityManager.isActivityExistsInStack(ScanningDevicesListActivity::class.java)) {
                ActivityManager.finishActivity(ScanningDevicesListActivity::class.java)
            }
            addDevicesInfo()
        }

        // 监听 EditText 输入框内容变化
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                //屏蔽输入的emoji字符
                val ps =
                    Pattern.compile(
                        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
                    )
                // The matcher is rebuilt after each deletion because the Editable has changed. For
                // example, with two matches, the first is deleted and a fresh matcher finds the
                // second at its shifted offset. Because the watcher is called again when the text
                // is edited here, the re-entered call sees the cleaned text.
                var pms: Matcher = ps.matcher(s)
                while (pms.find()) {
                    s?.delete(pms.start(), pms.end())
                    // 删除后内容已变化，重新匹配
                    pms = ps.matcher(s)
                }
                // Complete needs both a non-empty name and a location value other than 0. Clearing
                // the name disables it again, but changing the location alone never disables it.
                setCompleteBtnEnable(
                    !TextUtils.isEmpty(s) && mViewModel.getLocation().get() != 0
                )
            }
        })
    }

    /**初始化数据*/
    override fun initData() {
        // Handles the add result: it records the current device's BLE name from its address and,
        // on a non-null result, moves on to the controls screen.
        mViewModel.getAddLiveData().observe(this) {
            bleDevice?.let { device -> ConnectedDeviceInfo.setCurrentDeviceBleName(device.bleAddress) }
            // A null result leaves this page open so the user can retry.
            if (it == null) return@observe
            VmControlsActivity.startActivity(this, it.deviceId!!)
            NorveTixAppHelper.saveUseName(mBinding.etName.text.toString())
            // After this page finishes, the first add page is closed too, so going back from the
            // controls screen skips the add flow.
            finish()
            if (ActivityManager.isActivityExistsInStack(
                    VmInformationAddFirstActivity::class.java
                )
            ) {
                ActivityManager.finishActivity(VmInformationAddFirstActivity::class.java)
            }
        }
    }

    /**
     * Restores the default background and clears the selected flag on all seven buttons, so at
     * most one button is marked after selectLocation runs.
     */
    fun resetLocationAllBtn() {
        mBinding.btnLocation1.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
        mBinding.btnLocation1.isSelected = false
        mBinding.btnLocation2.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
        mBinding.btnLocation2.isSelected = false
        mBinding.btnLocation3.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
        mBinding.btnLocation3.isSelected = false
        mBinding.btnLocation4.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
        mBinding.btnLocation4.isSelected = false
        mBinding.btnLocation5.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
        mBinding.btnLocation5.isSelected = false
        mBinding.btnLocation6.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
        mBinding.btnLocation6.isSelected = false
        mBinding.btnLocation7.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
        mBinding.btnLocation7.isSelected = false
    }

    /**
     * Sets the enabled flag together with the matching background and text colours, so the
     * button's look always follows its state.
     */
    fun setCompleteBtnEnable(enable: Boolean) {
        mBinding.btnAddSuccess.isEnabled = enable
        if (enable) { // 完成按钮是否可点击
            mBinding.btnAddSuccess.setBgData(ColorStateList.valueOf(Color.parseColor("#000000")))
            mBinding.btnAddSuccess.setTextColor(Color.parseColor("#ffffff"))
        } else {
            mBinding.btnAddSuccess.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
            mBinding.btnAddSuccess.setTextColor(Color.parseColor("#BCBCBF"))
        }
    }

    /**
     * This only enables Complete when a name is present; it never disables it, because the name
     * watcher handles that case.
     */
    fun selectLocation(btn: QMUIRoundButton) {
        resetLocationAllBtn()
        btn.setBgData(ColorStateList.valueOf(Color.parseColor("#000000")))
        btn.isSelected = true
        if (!TextUtils.isEmpty(mBinding.etName.text)) {
            setCompleteBtnEnable(true)
        }
    }

    /**新增设备信息*/
    private fun addDevicesInfo() {
        // The button is normally disabled while the name is empty, so this check and its tip are a
        // second guard.
        val deviceName = mBinding.etName.text.toString()
        if (deviceName.isEmpty()) {
            ToastUtils.showTips(getString(R.string.please_enter_a_nickname))
            return
        }
        // Add mode copies the BLE name into the device number, along with the address and a fixed
        // product code. It caches the device and its MAC, then submits; the result comes back
        // through getAddLiveData in initData.
        if (mType == 1) { // 添加
            mViewModel.getDeviceNo().set(bleDevice!!.bleName)
            mViewModel.getBleAddress().set(bleDevice!!.bleAddress)
            mViewModel.getProductCode().set("MM71")
            // 保存最后添加的设备信息和Mac地址
            CacheHelper.saveLastDeviceInfo(bleDevice)
            CacheHelper.saveLastDeviceMac(bleDevice?.bleAddress)
            mViewModel.addDevices(deviceName)
        } else if (mType == 2) { // 编辑
            // Edit mode sends the deviceId extra and the new name only; location is taken from
            // whatever the view model already holds.
            mViewModel.editDevices(intent.getStringExtra("deviceId").toString(), deviceName)
        }
    }
}
