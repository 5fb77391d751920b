package com.norvetix.main.device

import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import app.ble.callback.BleConnectListener
import app.ble.callback.BleScanListener
import app.ble2.BleHelper
import com.clj.fastble.data.BleDevice
import com.clj.fastble.sim.SimDevice
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.norvetix.framework.popup.PopupOptionWheelSelect
import com.zalberex.norvetix.R
import com.zalberex.norvetix.Shots
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The device answers each query frame (type bits 01) with a reply to the same command, marked as a reply: the
 * body [bodies] gives for that command, otherwise an empty one. The screens send one write at a time and wait
 * for the query's reply before the next frame goes out. Control frames get no answer.
 */
fun answerQueries(device: SimDevice, bodies: Map<Int, ByteArray> = emptyMap()) = device.setResponder { f ->
    if (f.size < 3 || (f[1].toInt() and 0xC0) != 0x40) emptyList() else {
        val body = bodies[f[2].toInt()] ?: ByteArray(0)
        val reply = byteArrayOf(f[0], (f[1].toInt() or 0xC0).toByte(), f[2], 0, 0, body.size.toByte()) + body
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

/**
 * A lamp that answers its info query (0x103) with [info] and its version query (0x104) with V1.0.0; other queries
 * get an empty reply, control frames none.
 */
fun answerInfoAndVersion(device: SimDevice, info: IntArray) = device.setResponder { f ->
    val version = IntArray(28).also { it[0] = 0xAA; it[1] = 0xC1; it[2] = 0x04; it[5] = 6 }
    "V1.0.0".forEachIndexed { i, c -> version[6 + i] = c.code }
    when {
        f.size < 3 || (f[1].toInt() and 0xC0) != 0x40 -> emptyList()
        f[1].toInt() == 0x41 && f[2].toInt() == 0x03 -> listOf(withCheck(*info))
        f[1].toInt() == 0x41 && f[2].toInt() == 0x04 -> listOf(withCheck(*version))
        else -> listOf(withCheck(0xAA, f[1].toInt() or 0xC0, f[2].toInt(), 0, 0, 0))
    }
}

/** The bytes with their check byte (the XOR of all before it) appended. */
private fun withCheck(vararg b: Int): ByteArray {
    val f = ByteArray(b.size + 1) { if (it < b.size) b[it].toByte() else 0 }
    f[b.size] = f.fold(0) { a, x -> a xor x.toInt() }.toByte()
    return f
}

/** Turns the popup's wheel to [option] as a user does (a tap on its row, once on screen), then taps Save. */
fun pickOption(popup: PopupOptionWheelSelect, option: String) {
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the popup slides up
    val wheel = popup.wheelLayout.getChildAt(0) as WheelView
    // Five rows show, the chosen one in the middle.
    val y = wheel.height / 2f + (popup.list.indexOf(option) - wheel.currentPosition) * wheel.height / 5f
    val shown = Rect()
    assertTrue(Shots.onScreen(wheel) && wheel.getLocalVisibleRect(shown) && shown.contains(wheel.width / 2, y.toInt()))
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        MotionEvent.obtain(0, 0, action, wheel.width / 2f, y, 0).also { wheel.dispatchTouchEvent(it) }.recycle()
    }
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    Shots.tap(popup.findViewById(R.id.btnSave)!!)
}
