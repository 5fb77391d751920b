/*
 * Collects a nickname and one of seven location choices for a Bluetooth device, then hands them to
 * the view model either to add a new device or to edit an existing one. The launch extras pick the
 * mode and identify the device. Each location button writes its number into the view model's
 * location field, and the name watcher strips matched characters. The completion button turns on
 * only when there is a name and a chosen location. When the view model posts a non-null result on
 * addLiveData, the screen opens the controls activity, saves the nickname, and closes itself and
 * the first add screen.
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

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import app.base2.BaseMvvmActivity
import com.norvetix.framework.ext.click
import com.norvetix.framework.helper.NorveTixAppHelper
import com.norvetix.framework.manager.ActivityManager
import app.toast.TipToaster as ToastUtils
import com.norvetix.main.R
import com.norvetix.main.connect.ScanningDevicesListActivity
import com.norvetix.main.databinding.ActivityAddMmInformationSecondBinding
import com.norvetix.main.device.mm.controls.MmControlsActivity
import com.norvetix.main.device.mm.information.viewmodel.MmInformationSecondModel
import com.norvetix.main.utils.CacheHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import java.util.regex.Matcher
import java.util.regex.Pattern

class MmInformationAddSecondActivity : BaseMvvmActivity<ActivityAddMmInformationSecondBinding, MmInformationSecondModel>() {

    /**
     * Looked up from the "mac" extra in initView, and read without a null check when a device is
     * added in mode 1.
     */
    private var bleDevice: BleDevice? = null
    private var mType = 1//默认新增，2编辑
    private var deviceVersion : String ?= null

    companion object {
        /**
         * Starts this screen with its four extras. initView reads "type" and "mac", and the
         * "deviceId" extra is read only in edit mode.
         */
        fun start(context: Context, type: Int, deviceId: String, productCode: String,mac: String) {
            val intent = Intent(context, MmInformationAddSecondActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("productCode", productCode)
            intent.putExtra("mac", mac)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        val deviceId = intent.getStringExtra("mac")
        bleDevice = BleHelpUtils.getInstance().getDevice(deviceId)
        mType = intent.getIntExtra("type", 1)
        mBinding.titleBar.rightTextView.click {

        }
        // Each of the seven location buttons highlights itself first and then stores its own
        // number, 1 through 7, as the location.
        mBinding.btnLocation1.setOnClickListener {
            selectLocation(mBinding.btnLocation1)
            mViewModel.location.set(1)
        }
        mBinding.btnLocation2.setOnClickListener {
            selectLocation(mBinding.btnLocation2)
            mViewModel.location.set(2)
        }
        mBinding.btnLocation3.setOnClickListener {
            selectLocation(mBinding.btnLocation3)
            mViewModel.location.set(3)
        }
        mBinding.btnLocation4.setOnClickListener {
            selectLocation(mBinding.btnLocation4)
            mViewModel.location.set(4)
        }
        mBinding.btnLocation5.setOnClickListener {
            selectLocation(mBinding.btnLocation5)
            mViewModel.location.set(5)
        }
        mBinding.btnLocation6.setOnClickListener {
            selectLocation(mBinding.btnLocation6)
            mViewModel.location.set(6)
        }
        mBinding.btnLocation7.setOnClickListener {
            selectLocation(mBinding.btnLocation7)
            mViewModel.location.set(7)
        }
        // Starts disabled; only setCompleteBtnEnable, called from the name watcher or a location
        // click, enables it.
        mBinding.btnAddSuccess.isEnabled = false
        mBinding.btnAddSuccess.setOnClickListener {
            // Closes the scan list if it is still on the back stack before the request is sent.
            if (ActivityManager.isActivityExistsInStack(ScanningDevicesListActivity::class.java)) {
                ActivityManager.finishActivity(ScanningDevicesListActivity::class.java)
            }
            addDevicesInfo()
        }

        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // strip emoji from the nickname
                val emoji = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]"
                val p = Pattern.compile(emoji, Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
                // Each deletion shifts the indices after it, so the matcher is rebuilt and the
                // search restarts from the beginning until nothing matches.
                var m: Matcher = p.matcher(editable)
                while (m.find()) {
                    // Android calls this watcher again for every edit made here, so the nested
                    // call also strips and re-checks the text.
                    editable?.delete(m.start(), m.end())
                    m = p.matcher(editable)
                }
                var enable = false
                // An empty name keeps the button disabled. With a name, the button is enabled only
                // if a location other than 0 is stored, so "Ab" with location 0 leaves it off.
                if (!TextUtils.isEmpty(editable))
                    enable = mViewModel.location.get() != 0
                setCompleteBtnEnable(enable)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun initData() {
        mViewModel.addLiveData.observe(this) { bean ->
            bean ?: return@observe
            MmControlsActivity.startActivity(this, bean)
            NorveTixAppHelper.saveUseName(mBinding.etName.text.toString())
            finish()
            // The first add screen is finished after this one, so neither screen is left on the
            // back stack under the controls activity.
            if (ActivityManager.isActivityExistsInStack(MmInformationAddFirstActivity::class.java)) {
                ActivityManager.finishActivity(MmInformationAddFirstActivity::class.java)
            }
        }

    }

    /**
     * Puts all seven location buttons back to the unselected background and clears their selected
     * state, so at most one button stays highlighted.
     */
    fun resetLocationAllBtn() {

        mBinding.btnLocation1.bgData = ColorStateList.valueOf(Color.parseColor("#F4F4F5"))
        mBinding.btnLocation1.isSelected = false

        mBinding.btnLocation2.bgData = ColorStateList.valueOf(Color.parseColor("#F4F4F5"))
        mBinding.btnLocation2.isSelected = false

        mBinding.btnLocation3.bgData = ColorStateList.valueOf(Color.parseColor("#F4F4F5"))
        mBinding.btnLocation3.isSelected = false

        mBinding.btnLocation4.bgData = ColorStateList.valueOf(Color.parseColor("#F4F4F5"))
        mBinding.btnLocation4.isSelected = false

        mBinding.btnLocation5.bgData = ColorStateList.valueOf(Color.parseColor("#F4F4F5"))
        mBinding.btnLocation5.isSelected = false

        mBinding.btnLocation6.bgData = ColorStateList.valueOf(Color.parseColor("#F4F4F5"))
        mBinding.btnLocation6.isSelected = false

        mBinding.btnLocation7.bgData = ColorStateList.valueOf(Color.parseColor("#F4F4F5"))
        mBinding.btnLocation7.isSelected = false

    }

    /**
     * Sets the enabled flag and colours together, so the button's look always matches whether it
     * accepts clicks.
     */
    fun setCompleteBtnEnable(enable: Boolean) {
        mBinding.btnAddSuccess.isEnabled = enable
        if (enable) {
            mBinding.btnAddSuccess.bgData = ColorStateList.valueOf(Color.parseColor("#000000"))
            mBinding.btnAddSuccess.setTextColor(Color.parseColor("#ffffff"))
        } else {
            mBinding.btnAddSuccess.bgData = ColorStateList.valueOf(Color.parseColor("#F4F4F5"))
            mBinding.btnAddSuccess.setTextColor(Color.parseColor("#BCBCBF"))
        }
    }

    /**
     * Called before the click handler stores the location number, so this enables the button using
     * only the name check.
     */
    fun selectLocation(btn: QMUIRoundButton) {
        resetLocationAllBtn()
        btn.bgData = ColorStateList.valueOf(Color.parseColor("#000000"))
        btn.isSelected = true

        // Turning the button on needs only a non-empty name here, because a location has just been
        // picked; an empty name leaves its state as it is.
        if (!TextUtils.isEmpty(mBinding.etName.text)) {
            setCompleteBtnEnable(true)
        }
    }

    private fun addDevicesInfo() {
        val useName = mBinding.etName.text.toString()
        // An empty name shows a tip and sends nothing, which guards against a click reaching here
        // with an empty field.
        if (useName.isEmpty()) {
            ToastUtils.showTips(getString(R.string.please_enter_a_nickname))
            return
        }
        when (mType) {
            1 -> {
                // Mode 1 copies the device's name and mac into the view model, fixes the product
                // code, and caches the device and its mac before sending the add request.
                mViewModel.deviceNo.set(bleDevice!!.name)
                mViewModel.bleAddress.set(bleDevice!!.mac)
                mViewModel.productCode.set("MM71")
                CacheHelper.saveLastDeviceInfo(bleDevice)
                CacheHelper.saveLastDeviceMac(bleDevice?.mac)
                mViewModel.addDevices(useName)
            }
            2 -> {
                // In Kotlin, toString on a null extra gives the text "null", so a missing
                // "deviceId" is passed on as that string.
                mViewModel.editDevices(intent.getStringExtra("deviceId").toString(), useName)
            }
        }
    }
}
