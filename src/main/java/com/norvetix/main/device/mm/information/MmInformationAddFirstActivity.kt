/*
 * Holds the first step of an information form, where the user picks a sex and one of six age
 * buttons. initView reads the "mac", "type" and "productCode" extras that start puts in, and wires
 * every listener. The Next button starts disabled, and any sex or age tap enables it through
 * enableNextBtn. The age buttons act as a radio group: resetAgeAllBtn clears all six before
 * selectAge marks one. Both the title bar's right text and Next open
 * MmInformationAddSecondActivity with type 1, the device as JSON, the product code and the
 * device's MAC.
 */
package com.norvetix.main.device.mm.information

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle

import com.clj.fastble.data.BleDevice
import com.norvetix.ble.ble.BleHelpUtils
import app.base2.BaseMvvmActivity
import com.norvetix.framework.ext.click
import com.norvetix.framework.ext.toJson
import com.norvetix.main.databinding.ActivityAddMmInformationFirstBinding
import com.norvetix.main.device.mm.information.viewmodel.MmInformationFirstModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class MmInformationAddFirstActivity :
    BaseMvvmActivity<ActivityAddMmInformationFirstBinding, MmInformationFirstModel>() {
    private var bleDevice: BleDevice? = null
    private var mType = 1
    private var productCode = ""
    private var deviceVersion: String? = null
    /**
     * The device is looked up by the "mac" extra. If no device matches, bleDevice stays null and
     * both forward actions do nothing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        val mac = intent.getStringExtra("mac")
        bleDevice = BleHelpUtils.getInstance().getDevice(mac)
        // Falls back to 1 when the extra is absent.
        mType = intent.getIntExtra("type", 1)
        // Throws if the extra is missing. start always supplies it.
        productCode = intent.getStringExtra("productCode")!!
        //跳转到下一个页面
        mBinding.titleBar.rightTextView.click {
            // A null device makes the tap a silent no-op.
            val device = bleDevice ?: return@click
            MmInformationAddSecondActivity.start(
                this@MmInformationAddFirstActivity,
                1,
                device.toJson(),
                productCode,
                device.getMac()
            )
        }
        // Inside with(mBinding) the receiver is the binding, so the activity is captured here for
        // the Next listener's start call.
        val activity = this
        with(mBinding) {
            // Sex choice is exclusive through the selected state. Tapping either sex enables Next
            // even if no age has been picked.
            imvMale.setOnClickListener {
                imvMale.setSelected(true)
                imvFemale.setSelected(false)
                enableNextBtn()
            }
            imvFemale.setOnClickListener {
                imvFemale.setSelected(true)
                imvMale.setSelected(false)
                enableNextBtn()
            }
            // Each age handler clears all six buttons first, so at most one age stays selected.
            // The same pattern repeats for btnAge2 through btnAge6.
            btnAge1.setOnClickListener {
                resetAgeAllBtn()
                selectAge(btnAge1)
                enableNextBtn()
            }
            btnAge2.setOnClickListener {
                resetAgeAllBtn()
                selectAge(btnAge2)
                enableNextBtn()
            }
            btnAge3.setOnClickListener {
                resetAgeAllBtn()
                selectAge(btnAge3)
                enableNextBtn()
            }
            btnAge4.setOnClickListener {
                resetAgeAllBtn()
                selectAge(btnAge4)
                enableNextBtn()
            }
            btnAge5.setOnClickListener {
                resetAgeAllBtn()
                selectAge(btnAge5)
                enableNextBtn()
            }
            btnAge6.setOnClickListener {
                resetAgeAllBtn()
                selectAge(btnAge6)
                enableNextBtn()
            }
            // 默认没选择 按钮不可点击
            btnNext.setEnabled(false)
            btnNext.setOnClickListener {
                val device = bleDevice ?: return@setOnClickListener
                MmInformationAddSecondActivity.start(
                    activity,
                    1,
                    device.toJson(),
                    productCode,
                    device.getMac()
                )
            }
        }
    }

    /**
     * Sets a #000000 background, #FFFFFF text and enabled. Repeated calls leave the same state.
     */
    fun enableNextBtn() {
        with(mBinding) {
            btnNext.setBgData(ColorStateList.valueOf(Color.parseColor("#000000")))
            btnNext.setTextColor(ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
            btnNext.setEnabled(true)
        }
    }

    /**
     * Puts all six age buttons back to the #F4F4F5 background and unselected.
     */
    fun resetAgeAllBtn() {
        with(mBinding) {
            btnAge1.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
            btnAge1.setSelected(false)
            btnAge2.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
            btnAge2.setSelected(false)
            btnAge3.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
            btnAge3.setSelected(false)
            btnAge4.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
            btnAge4.setSelected(false)
            btnAge5.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
            btnAge5.setSelected(false)
            btnAge6.setBgData(ColorStateList.valueOf(Color.parseColor("#F4F4F5")))
            btnAge6.setSelected(false)
        }
    }

    /**
     * Marks only the given button. Without a prior resetAgeAllBtn, an earlier choice would stay
     * highlighted.
     */
    fun selectAge(btn: QMUIRoundButton) {
        btn.setBgData(ColorStateList.valueOf(Color.parseColor("#000000")))
        btn.setSelected(true)
    }

    companion object {

        /**
         * @param mac  根据mac获取设备
         */
        fun start(context: Context, type: Int, deviceId: String, productCode: String, mac: String) {
            // The extra keys must match the ones initView reads, because a mismatch on
            // "productCode" makes initView throw.
            val intent = Intent(context, MmInformationAddFirstActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("productCode", productCode)
            intent.putExtra("mac", mac)
            context.startActivity(intent)
        }
    }
}
