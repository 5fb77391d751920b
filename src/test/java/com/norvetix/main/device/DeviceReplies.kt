package com.norvetix.main.device

import android.os.Looper
import app.ble.callback.BleConnectListener
import app.ble.callback.BleScanListener
import app.ble2.BleHelper
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.SimDevice
import org.robolectric.Shadows.shadowOf

/**
 * The device answers each query frame (type bits 01) with an empty reply to the same command, marked as a
 * reply: the screens send one write at a time and wait for the query's reply before the next frame goes out.
 * Control frames get no answer.
 */
fun answerQueries(device: SimDevice) = device.setResponder { f ->
    if (f.size < 3 || (f[1].toInt() and 0xC0) != 0x40) emptyList() else {
        val reply = byteArrayOf(f[0], (f[1].toInt() or 0xC0).toByte(), f[2], 0, 0, 0)
        listOf(reply + reply.fold(0) { a, b -> a xor b.toInt() }.toByte())
    }
}

/** Scans for the device by its MAC and connects it through the app's BLE helper, as a screen that found it does. */
fun connectByScan(mac: String) {
    val helper = BleHelper.Provider.getInstance()
    val found = mutableListOf<BleDevice?>()
    helper.scanAndConnect(mac, 2000L, object : BleScanListener {
        override fun onScanDevice(device: BleDevice?, success: Boolean) { if (success) found.add(device) }
        override fun onScanStart() {}
    })
    shadowOf(Looper.getMainLooper()).idle()
    helper.connectDevice(found.single(), BleConnectListener { _, _ -> })
    shadowOf(Looper.getMainLooper()).idle()
}
