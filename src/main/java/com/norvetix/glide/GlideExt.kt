@file:JvmName("GlideExt")

package com.norvetix.glide

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** False when the view's activity is finishing or destroyed (Glide would throw). */
private fun ImageView.canLoad(): Boolean {
    var c: Context? = context
    while (c is ContextWrapper) {
        if (c is Activity) return !c.isFinishing && !c.isDestroyed
        c = c.baseContext
    }
    return true
}

/** Loads an image URL (or file/asset URI) into this view. */
fun ImageView.setUrl(url: String?) {
    if (!canLoad()) return
    Glide.with(this).load(url).into(this)
}

/** Loads the image as a bitmap (first frame of a GIF). */
fun ImageView.setUrlAsBitmap(url: String?) {
    if (!canLoad()) return
    Glide.with(this).asBitmap().load(url).into(this)
}

/** Loads an animated GIF. */
fun ImageView.setUrlGif(url: String?) {
    if (!canLoad()) return
    Glide.with(this).asGif().load(url).into(this)
}

/** Loads an animated GIF of the hair-care screens (kept in memory, not on disk). */
fun ImageView.setUrlGifForHD(url: String?) {
    if (!canLoad()) return
    Glide.with(this).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(this)
}
