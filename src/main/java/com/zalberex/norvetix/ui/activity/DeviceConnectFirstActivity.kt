/*
 * Start screen for connecting a device. A back image closes it, and a begin button opens the next
 * step. Which screen comes next depends on the Android version: DeviceScanActivity below API 23
 * (Marshmallow), ConnectingActivity on 23 and above. The clicks are handled by two inner listener
 * classes attached in initView, each of which switches on the clicked view's id.
 */
package com.zalberex.norvetix.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.lorvinix.basics.base.BaseVMActivity
import com.zalberex.norvetix.R
import com.zalberex.norvetix.ui.viewmodel.DeviceConnectFirstViewModel
import databinding.DeviceConnectFirstBinding

class DeviceConnectFirstActivity : BaseVMActivity<DeviceConnectFirstViewModel, DeviceConnectFirstBinding>(){
    override fun getLayoutId(): Int = R.layout.activity_device_connect_first
    companion object {
        const val defaultCode = 0

    }

    override fun initData() {

    }

     override fun initView(savedInstanceState: Bundle?) {

         // The view model is bound before the click listeners are attached.
         mBinding!!.viewModel = viewModel
        mBinding.imageBack.setOnClickListener(ActivityClickListener())
        mBinding.btnBegin.setOnClickListener(ConnectClickListener())

    }
    inner class ConnectClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            when (view.id) {
                R.id.btn_begin -> {
                    val activity = this@DeviceConnectFirstActivity
                    // For example, a device on API 22 opens the scan screen, while one on API 23
                    // or later opens the connecting screen. In both cases this activity stays on
                    // the back stack.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        activity.startActivity(Intent(activity, DeviceScanActivity::class.java))
                    }else{
                        activity.startActivity(Intent(activity, ConnectingActivity::class.java))
                    }


                }
            }
        }
    }
    inner class ActivityClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            when (view.id) {
                R.id.imageBack -> {
                    finish()
                }
            }
        }
    }

}
