package com.norvetix.main.device.tb.tc51

import android.graphics.Rect
import android.view.View
import com.zalberex.norvetix.Shots
import org.robolectric.shadows.ShadowLooper

/** Scrolls [v] into the window as a user does (its scrolling parent moves), then taps it as [Shots.tap] does. */
fun scrollAndTap(v: View) {
    scrollTo(v)
    Shots.tap(v)
}

/** Brings [v] into the window by scrolling its scrolling parents. */
fun scrollTo(v: View) {
    v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
    ShadowLooper.idleMainLooper()
}
