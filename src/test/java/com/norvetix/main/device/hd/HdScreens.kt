package com.norvetix.main.device.hd

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.zalberex.norvetix.R
import com.clj.fastble.sim.SimDevice
import com.norvetix.main.device.answerQueries
import com.zalberex.norvetix.Shots

/** Scrolls [v] into the window, checks it is shown there and touches it at [x] (a tap, not a drag). */
fun touchOnScreen(v: View, x: Float) {
    Shots.scrollTo(v)
    if (!Shots.onScreen(v)) throw AssertionError("not on screen: " + Shots.dump(v).lineSequence().first())
    val y = v.height / 2f
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val e = MotionEvent.obtain(0L, 0L, action, x, y, 0)
        v.dispatchTouchEvent(e)
        e.recycle()
    }
}

/** Taps the row (or control) with layout id [id] of this screen as a user does. */
fun Activity.tapRow(id: Int) = Shots.scrollAndTap(findViewById<View>(id)!!)

/**
 * The dryer or styler answers its status query (0x103) with a full report (all fields 0) and its version
 * query (0x104) with [version] (bytes 6..27); any other query gets an empty reply. XOR checksum last.
 */
fun answerStatusAndVersion(device: SimDevice, version: String) =
    answerQueries(device, mapOf(0x03 to ByteArray(52), 0x04 to ByteArray(22).also { version.toByteArray().copyInto(it) }))

/** The firmware version the settings screen shows (the device's 22 version bytes, without their padding). */
fun versionShown(screen: Activity) = screen.findViewById<TextView>(R.id.tv_setting_version)!!.text.toString().trimEnd('\u0000')
