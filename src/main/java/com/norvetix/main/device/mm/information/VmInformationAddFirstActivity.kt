/*
 * Runs the first step of an information-entry flow for a BLE device. It reads a JSON-encoded
 * BleDevice and a type from the launch intent, lets the user choose a gender and one of six age
 * ranges, and unlocks the next button after the first such choice. Both the next button and the
 * title-bar action re-encode the device as JSON for VmInformationAddSecondActivity. The chosen
 * gender and age are kept only as view selection state and are not passed on.
 */
package com.norvetix.main.device.mm.information

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.google.gson.reflect.TypeToken
import app.base2.BaseMvvmActivity
import com.norvetix.framework.ext.click
import com.norvetix.framework.ext.gson
import com.norvetix.framework.ext.toJson
import com.norvetix.main.databinding.ActivityAddVmInformationFirstBinding
import com.norvetix.main.device.mm.information.viewmodel.VmInformationFirstModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class VmInformationAddFirstActivity :
    BaseMvvmActivity<ActivityAddVmInformationFirstBinding, VmInformationFirstModel>() {

    /**
     * Defaults to 1 and is replaced by the intent's type extra, which itself falls back to 1 when
     * absent.
     */
    private var mType = 1

    private var deviceVersion: String? = null

    /**
     * Stays null when the device extra is missing or fails to parse; both forward actions check it
     * before going on.
     */
    private var bleDevice: BleDevice? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        if (intent.getStringExtra("device") != null) {
            // Parse the device JSON; a malformed value leaves the device null
            bleDevice = intent.getStringExtra("device")?.let { json ->
                runCatching {
                    gson(true).fromJson<BleDevice>(json, object : TypeToken<BleDevice>() {}.type)
                }.onFailure { it.printStackTrace() }.getOrNull()
            }
        }
        mType = intent.getIntExtra("type", 1)
        mBinding.titleBar.rightTextView.click {
            // This goes on without the gender and age selections, which btnNext needs. Without a
            // parsed device the tap does nothing.
            val device = bleDevice ?: return@click
            VmInformationAddSecondActivity.start(this, 1, device.toJson(), "")
        }
        // The two gender images act as a pair: choosing one clears the other, so at most one is
        // selected.
        mBinding.imvMale.setOnClickListener {
            mBinding.imvMale.isSelected = true
            mBinding.imvFemale.isSelected = false
            enableNextBtn()
        }
        mBinding.imvFemale.setOnClickListener {
            mBinding.imvFemale.isSelected = true
            mBinding.imvMale.isSelected = false
            enableNextBtn()
        }
        // Each age button first clears all six through resetAgeAllBtn and then marks itself, so
        // exactly one age range stays selected. A single gender or age tap is enough to enable
        // next.
        mBinding.btnAge1.setOnClickListener {
            resetAgeAllBtn()
            selectAge(mBinding.btnAge1)
            enableNextBtn()
        }
        mBinding.btnAge2.setOnClickListener {
            resetAgeAllBtn()
            selectAge(mBinding.btnAge2)
            enableNextBtn()
        }
        mBinding.btnAge3.setOnClickListener {
            resetAgeAllBtn()
            selectAge(mBinding.btnAge3)
            enableNextBtn()
        }
        mBinding.btnAge4.setOnClickListener {
            resetAgeAllBtn()
            selectAge(mBinding.btnAge4)
            enableNextBtn()
        }
        mBinding.btnAge5.setOnClickListener {
            resetAgeAllBtn()
            selectAge(mBinding.btnAge5)
            enableNextBtn()
        }
        mBinding.btnAge6.setOnClickListener {
            resetAgeAllBtn()
            selectAge(mBinding.btnAge6)
            enableNextBtn()
        }
        // Starts disabled. enableNextBtn is the only place shown that turns it on, and nothing
        // turns it off again.
        mBinding.btnNext.isEnabled = false
        mBinding.btnNext.setOnClickListener {
            // This always passes type 1 and an empty deviceId. Like the title action, it does
            // nothing without a parsed device.
            val device = bleDevice ?: return@setOnClickListener
            VmInformationAddSecondActivity.start(this, 1, device.toJson(), "")
        }
    }


    /**
     * 按钮可以使用
     */
    fun enableNextBtn() {
        //按钮可以使用
        mBinding.btnNext.setBgData(ColorStateList.valueOf(Color.parseColor("#000000")))
        mBinding.btnNext.setTextColor(ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
        // Enabled only after the black-and-white restyle; later calls simply reapply the same
        // style.
        mBinding.btnNext.isEnabled = true
    }

    /**
     * 重置年龄层
     */
    fun resetAgeAllBtn() {
        // Restores the light grey background and clears the selected flag on every age button; the
        // text color is left unchanged.
        mBinding.btnAge1.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
        mBinding.btnAge1.isSelected = false
        mBinding.btnAge2.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
        mBinding.btnAge2.isSelected = false
        mBinding.btnAge3.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
        mBinding.btnAge3.isSelected = false
        mBinding.btnAge4.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
        mBinding.btnAge4.isSelected = false
        mBinding.btnAge5.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
        mBinding.btnAge5.isSelected = false
        mBinding.btnAge6.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
        mBinding.btnAge6.isSelected = false
    }

    /**
     * 选择年龄段
     */
    fun selectAge(btn: QMUIRoundButton) {
        // Relies on resetAgeAllBtn having run just before, since this only marks the given button
        // and leaves the others as they were.
        btn.setBgData(ColorStateList.valueOf(Color.parseColor("#000000")))
        btn.isSelected = true
    }

    companion object {
        /**
         * A null device is stored as a null extra, which leaves bleDevice null in initView and
         * makes both forward actions do nothing.
         */
        fun start(context: Context, type: Int, device: String?, deviceId: String) {
            val starter = Intent(context, VmInformationAddFirstActivity::class.java)
            starter.putExtra("type", type)
            starter.putExtra("device", device)
            starter.putExtra("deviceId", deviceId)
            context.startActivity(starter)
        }
    }
}
