package com.zalberex.norvetix

// Draws a screen to a PNG with a dump of its views (id, bounds in the window, visibility, text), and checks
// that a view a user must see or tap is shown inside the window with a size. Copy it into the tests
// (any test package) and use it in a Robolectric test annotated:
//   @GraphicsMode(GraphicsMode.Mode.NATIVE)              (org.robolectric.annotation.GraphicsMode)
//   @Config(qualifiers = "w360dp-h760dp-xhdpi")          (a phone's size)
// shot(activity.window.decorView, "name") or shot(dialog.window!!.decorView, "name"), then look at the PNG.
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

object Shots {
    val dir = File(System.getProperty("shots.dir", "target/shots")).apply { mkdirs() }

    fun shot(v: View, name: String) {
        val bmp = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        FileOutputStream(File(dir, "$name.png")).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(dump(v))
    }

    /** Draws [screen] (a full window), dims it, and draws [dialog]'s window where its gravity puts it, as a user sees it. */
    fun shotOver(screen: View, dialog: android.app.Dialog, name: String) {
        val bmp = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        screen.draw(canvas)
        canvas.drawColor(0x99000000.toInt())
        val d = dialog.window!!.decorView
        val g = dialog.window!!.attributes.gravity
        val x = (screen.width - d.width) / 2f
        val y = when (g and android.view.Gravity.VERTICAL_GRAVITY_MASK) {
            android.view.Gravity.BOTTOM -> (screen.height - d.height).toFloat()
            android.view.Gravity.TOP -> 0f
            else -> (screen.height - d.height) / 2f
        }
        canvas.translate(x, y)
        d.draw(canvas)
        FileOutputStream(File(dir, "$name.png")).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(dump(d))
    }

    /** True when the view and its parents are visible and some of it lies inside the window with a size. */
    fun onScreen(v: View): Boolean {
        val r = Rect()
        return v.isShown && v.width > 0 && v.height > 0 && v.getGlobalVisibleRect(r) && !r.isEmpty
    }

    /** True when the window that holds [v] draws an opaque surface under it: its top-left pixel is opaque. */
    fun onSurface(v: View): Boolean {
        val root = v.rootView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val loc = IntArray(2).also { v.getLocationInWindow(it) }
        return onScreen(v) && Color.alpha(bmp.getPixel(loc[0] + 1, loc[1] + 1)) == 255
    }

    /** Taps the view as a user does: only once it is shown inside the window with a size. */
    fun tap(v: View) {
        if (!onScreen(v)) throw AssertionError("not on screen: " + dump(v).lineSequence().first())
        v.performClick()
    }

    /** Taps the view [id] of the latest dialog as [tap] does, once the dialog's title is on its own surface. */
    fun tapOnLatestDialog(id: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        if (!onSurface(dialog.findViewById(R.id.tv_title)!!)) throw AssertionError("the dialog draws no surface under its title")
        tap(dialog.findViewById(id)!!)
    }

    /** Scrolls [v] into the window as a user does (its scrolling parents move), and returns it. */
    fun scrollTo(v: View): View {
        ShadowLooper.idleMainLooper()
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        ShadowLooper.idleMainLooper()
        return v
    }

    /** Scrolls [v] into the window, then taps it as [tap] does. */
    fun scrollAndTap(v: View) = tap(scrollTo(v))

    fun dump(v: View, depth: Int = 0, sb: StringBuilder = StringBuilder()): String {
        val loc = IntArray(2).also { v.getLocationInWindow(it) }
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val vis = when (v.visibility) { View.VISIBLE -> ""; View.INVISIBLE -> " INVISIBLE"; else -> " GONE" }
        val text = if (v is TextView) " '" + v.text.toString().take(60) + "'" else ""
        sb.append("  ".repeat(depth)).append(v.javaClass.simpleName).append(' ').append(id)
            .append(" @").append(loc[0]).append(',').append(loc[1]).append(' ').append(v.width).append('x').append(v.height)
            .append(vis).append(text).append('\n')
        if (v is ViewGroup && v.visibility == View.VISIBLE) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, sb)
        return sb.toString()
    }
}
