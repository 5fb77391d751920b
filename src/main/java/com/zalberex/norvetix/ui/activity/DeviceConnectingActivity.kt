/*
 * Screen shown while a BLE connection is made. initData reads the BleDevice extra, sets f to false
 * on BleManager's current device and posts ActivityRunnable two seconds later; the back button
 * uses ActivityClickListener, and onDestroy detaches the shared manager's connectListener.
 */
package com.zalberex.norvetix.ui.activity

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.lorvinix.basics.base.BaseVMActivity
import com.zalberex.norvetix.R
import com.zalberex.norvetix.entity.ConnectedDeviceInfo
import com.zalberex.norvetix.ui.viewmodel.DeviceConnectingViewModel
import com.zalberex.norvetix.utils.BleManager
import databinding.ActivityConnectingDeviceBinding

class DeviceConnectingActivity : BaseVMActivity<DeviceConnectingViewModel, ActivityConnectingDeviceBinding>() {
    companion object {
        const val resultCode:Int = 0
    }

    var bleDevice: BleDevice? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_connecting_device
    }

    override fun initData() {
        // Stays null if the extra is absent; ConnectBleResultListener and onBackPressed both read
        // this field.
        bleDevice = intent.getParcelableExtra("bleDevice")

        val ble= BleManager.Holder.instance.getCurrentDevice()
        // Skipped when BleManager has no current device.
        ble?.f = false
        // Give the previous connection time to settle before connecting
        Handler().postDelayed(ActivityRunnable(this, 2), 2000)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel
        mBinding!!.executePendingBindings()
        mBinding!!.btBack.setOnClickListener(ActivityClickListener(this, 2))
    }

    // Swallow all key events while connecting
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }

    override fun onBackPressed() {
        // Disconnects only if a device arrived in the intent.
        bleDevice?.let { BleManager.Holder.instance.disconnect(it) }
        ConnectedDeviceInfo.newAddDeviceName = null
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener on the singleton so it no longer references this destroyed activity.
        BleManager.Holder.instance.connectListener = null
    }

}
