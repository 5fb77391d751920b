/*
 * Fills in the add-device screen from the view model's stored login info and the launching intent.
 * The top bar's custom view shows the last device's avatar and name, and its right container opens
 * a connect action. A hint string is chosen from the "deviceCount" extra and pushed into the view
 * model's observable hintText. initView binds the view model to the layout and gives the power
 * button its own click listener.
 */
package com.zalberex.norvetix.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.lorvinix.basics.base.BaseVMActivity
import com.lorvinix.basics.utils.GlideUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.zalberex.norvetix.R
import com.zalberex.norvetix.ui.viewmodel.AddDeviceViewModel
import databinding.ActivityAddDeviceBinding
import com.zalberex.norvetix.ui.activity.ConnectClickListener
import com.zalberex.norvetix.ui.activity.PowerClickListener

class AddDeviceActivity : BaseVMActivity<AddDeviceViewModel,ActivityAddDeviceBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun getLayoutId(): Int = R.layout.activity_add_device

    override fun initData() {
        val customView = mBinding.topBar.leftCustomView
        customView.apply {
            val avatarImg = findViewById<QMUIRadiusImageView>(R.id.iv_device_icon)
            val tvToothbrushName = findViewById<TextView>(R.id.tv_toothbrush_name)
            //设置图标Icon
            val bean = viewModel.loginInfo
            // url and name are read through safe calls, so both are null when login info, userinfo
            // or last_device is missing; R.mipmap.device_avatar_default is passed to GlideUtils
            // along with the url.
            val url = bean?.userinfo?.last_device?.avatar
            GlideUtils.show(this@AddDeviceActivity, url, R.mipmap.device_avatar_default, avatarImg)

            val name = bean?.userinfo?.last_device?.name

            tvToothbrushName.text = name
            // DEFAULT_INDEX (0) is the index passed to both ConnectClickListener here and
            // PowerClickListener in initView.
            findViewById<View>(R.id.topbar_right_container).setOnClickListener(ConnectClickListener(this@AddDeviceActivity, DEFAULT_INDEX))
        }

        // A missing extra gives 1; every count except 2 and 3 keeps the R.string.quick wording,
        // while a count of 3, for example, formats add_first_device_hint with R.string.baloogaa
        // instead.
        val count = intent.getIntExtra("deviceCount", 1)
        var hintText = String.format(StringUtils.getString(R.string.add_first_device_hint), StringUtils.getString(R.string.quick))
        when (count) {
            2 -> hintText = String.format(StringUtils.getString(R.string.add_first_device_hint), StringUtils.getString(R.string.melissa))
            3 -> hintText = String.format(StringUtils.getString(R.string.add_first_device_hint), StringUtils.getString(R.string.baloogaa))
        }
        viewModel.hintText.set(hintText)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        mBinding.powerButton.setOnClickListener(PowerClickListener(this@AddDeviceActivity, DEFAULT_INDEX))
    }



}
