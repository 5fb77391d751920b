/*
 * Shown after a BLE connection attempt fails, it lets the user retry and moves on to
 * DeviceDetailsActivity once a connection is reported. initData registers scanListener with
 * BleManager and reads the device from the intent, and onDestroy unregisters the listener. The
 * retry button counts presses in the view model. The first two presses update the shown step and
 * call JavaUtils.reConnectDevice, and a third press cancels reconnecting. Leaving depends on the
 * shared ConnectedDeviceInfo.isScanAdd flag: if it is set the screen just finishes, otherwise it
 * goes back to DeviceConnectFirstActivity.
 */
package com.zalberex.norvetix.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import ble.BleClient
import callback.DeviceBleCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.lorvinix.basics.base.BaseVMActivity
import com.zalberex.norvetix.R
import com.zalberex.norvetix.entity.ConnectedDeviceInfo
import com.zalberex.norvetix.ui.viewmodel.DeviceConnectRetryViewModel
import com.zalberex.norvetix.utils.BleManager
import com.zalberex.norvetix.utils.JavaUtils
import databinding.DeviceConnectRetryBinding

/**
连接重试
 */
class DeviceConnectRetryActivity : BaseVMActivity<DeviceConnectRetryViewModel, DeviceConnectRetryBinding>(){
    override fun getLayoutId(): Int = R.layout.activity_device_connect_retry
    companion object {
        const val defaultCode = 0

    }

    override fun initData() {
        // Registered here and removed in onDestroy, so connection changes are observed only while
        // this activity exists.
        BleManager.getInstance().addCallback(scanListener)
        BleClient.getInstance()
        // This is null if the launcher put no bleDevice extra. It is passed as is to the reconnect
        // calls and to DeviceDetailsActivity.
        bleDevice = intent.getParcelableExtra<BleDevice>("bleDevice")
        // Resetting the counter means each new instance of the screen starts at the first retry
        // step.
        viewModel.retryCount.set(0)
    }

     override fun initView(savedInstanceState: Bundle?) {
         mBinding!!.viewModel = viewModel
        mBinding.btnRetry.setOnClickListener(RetryClickListener())
        mBinding.imageBack.setOnClickListener(ActivityClickListener())
    }
    /**
    返回
     */
    override fun onBackPressed() {
        // Clears the shared pending device name and stops any BLE scan before the default handling
        // finishes the activity.
        ConnectedDeviceInfo.newAddDeviceName = null
        BleManager.getInstance().stopScan()
        super.onBackPressed()
    }

    //判断用户点击
    inner class RetryClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            when (view.id) {
                R.id.btn_retry -> {
                    // The press count chooses the step: 1 and 2 reconnect, and 3 or more gives up.
                    // For example, the third press sets the count to 3 and takes the else branch.
                    viewModel.retryCount.set(viewModel.retryCount.get() + 1)
                    when (viewModel.retryCount.get()) {
                        1 -> {
                            viewModel.lineTwoIndex.set(1)
                            viewModel.btnRetryText.set("重试")

                            JavaUtils.reConnectDevice(bleDevice, this@DeviceConnectRetryActivity)
                        }
                        2 -> {
                            viewModel.lineTwoIndex.set(2)
                            JavaUtils.reConnectDevice(bleDevice, this@DeviceConnectRetryActivity)

                        }
                        else -> {
                            // Cancelling uses the device and name held in ConnectedDeviceInfo, not
                            // this screen's bleDevice.
                            val newAddDeviceName: String? = ConnectedDeviceInfo.newAddDeviceName
                            val bleDevice = ConnectedDeviceInfo.bleDevice
                            JavaUtils.cancelReConnect(bleDevice, newAddDeviceName)
                            if (ConnectedDeviceInfo.isScanAdd) {
                                //扫码去连接的
                                finish()
                                // The flag is global state, so it is reset here. If it stayed
                                // true, a later retry screen would also take this finish-only
                                // branch.
                                ConnectedDeviceInfo.isScanAdd = false
                                viewModel.retryCount.set(0)
                            } else {
                                goAddDeviceActivity()
                            }
                        }
                    }
                }

            }
        }
    }

    inner class ActivityClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            // Same exit rule as the third retry press, but without cancelling the reconnect.
            if (ConnectedDeviceInfo.isScanAdd) {
                //扫码去连接的
                finish()
                ConnectedDeviceInfo.isScanAdd = false
                viewModel.retryCount.set(0)

            } else {
                goAddDeviceActivity()
            }
        }
    }
    /**
     * Resets the counter, reopens the first connect screen, then finishes so this screen leaves
     * the back stack.
     */
    private fun goAddDeviceActivity() {
        //返回添加设备

        viewModel.retryCount.set(0)
        startActivity(Intent(this, DeviceConnectFirstActivity::class.java))
        finish()
    }

    private var bleDevice: BleDevice? = null
    /** 蓝牙连接回调 */
    val scanListener: DeviceBleCallback = object : DeviceBleCallback() {
        // Only a non-null device whose a() check returns true leads anywhere; every other callback
        // is ignored.
        override fun onConnectionChanged(device: BleDevice?) {
            if (device != null) {
                if (device.a()) {
                    val intent = Intent()
                    intent.setClass(
                        this@DeviceConnectRetryActivity,
                        DeviceDetailsActivity::class.java
                    )
                    intent.putExtra("type", 1)
                    intent.putExtra("id", "")
                    intent.putExtra("deviceNo", device.c)
                    intent.putExtra("deviceAddress", device.b)
                    // Forwards the device that this screen received in its intent, not the device
                    // passed to the callback.
                    intent.putExtra("bleDevice", bleDevice)

                    startActivityResult.a(intent)
                    // This screen finishes right after launching the details screen, so going back
                    // from the details screen does not return here.
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {

        // Matches the addCallback in initData, so BleManager stops calling into this activity once
        // it is destroyed.
        BleManager.getInstance().removeCallback(scanListener)
        super.onDestroy()
    }


}
