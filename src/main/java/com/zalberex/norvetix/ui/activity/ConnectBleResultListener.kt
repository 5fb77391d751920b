/*
 * Routes the result of a BLE connection attempt made for DeviceConnectingActivity: success opens
 * DeviceDetailsActivity with the device's fields, and failure opens DeviceConnectRetryActivity
 * carrying the activity's BleDevice; either way the connecting screen then finishes.
 */
package com.zalberex.norvetix.ui.activity

import android.content.Intent
import cn.com.heaton.blelibrary.ble.model.BleDevice

internal class ConnectBleResultListener(private val activity: DeviceConnectingActivity): (Boolean, BleDevice?) -> Unit {
    override fun invoke(success: Boolean, device: BleDevice?) {
        if (success) {
            activity.apply {
                val intent = Intent(
                    this@ConnectBleResultListener.activity,
                    DeviceDetailsActivity::class.java
                ).apply {
                    putExtra("type", 1)
                    putExtra("id", "")
                    putExtra("deviceNo", device?.c)
                    putExtra("deviceAddress", device?.b)
                    // Inside activity.apply, bleDevice resolves to the activity's field, not to
                    // the callback's device argument.
                    putExtra("bleDevice",bleDevice)
                }
                startActivityResult.launch(intent)
                finish()
            }
        } else {
            val retryActivityType = DeviceConnectRetryActivity.defaultCode
            val bleDevice = activity.bleDevice
            val retryIntent = Intent(activity, DeviceConnectRetryActivity::class.java).apply {
                putExtra("bleDevice",bleDevice)
            }
            activity.startActivity(retryIntent)
            // Finishing keeps the connecting screen out of the back stack.
            activity.finish()
        }
    }
}
