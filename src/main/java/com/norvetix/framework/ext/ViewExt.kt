@file:JvmName("ViewExt")

package com.norvetix.framework.ext

import android.view.View
import app.binding4.ThrottledClickListener

/** A throttled click (taps within 200 ms of the last accepted one are dropped), with the view. */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.click(action: (T) -> Unit) {
    setOnClickListener(ThrottledClickListener(200L) { v -> action(v as T); Unit })
}

/** The same throttled click for any view. */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener(ThrottledClickListener(200L) { v -> action(v as View); Unit })
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
