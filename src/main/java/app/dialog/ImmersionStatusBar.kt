/*
 * Lets an activity's content extend under the status bar, with a separate path for EMUI 3.x.
 * applyImmersiveStyle checks the EMUI version. Other systems get window flags and a transparent
 * status bar colour. On EMUI 3.x it adds one window flag and calls setStatusBarTint. That function
 * places a view as tall as the status bar at the top of the decor view, or reuses one found by id,
 * and paints it.
 */
package app.dialog

import android.annotation.TargetApi
import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import com.zalberex.norvetix.R

@TargetApi(19)
fun applyImmersiveStyle(activity: Activity) {
    val version = if (TextUtils.isEmpty(getEmuiVersion())) {
        ""
    } else {
        getEmuiVersion()
    }
    var isEMUI3_x = true
    // Counts as EMUI 3.x when the version contains EmotionUI_3.0 or EmotionUI_3.1, or equals
    // EmotionUI 3. For example, EmotionUI_3.0.1 matches and EmotionUI_4.1 does not.
    if (!version.contains("EmotionUI_3.0")) {
        val version2 = if (TextUtils.isEmpty(getEmuiVersion())) {
            ""
        } else {
            getEmuiVersion()
        }
        isEMUI3_x = version2 == "EmotionUI 3" || version2.contains("EmotionUI_3.1")
    }
    if (!isEMUI3_x) {
        val window = activity.window
        window.decorView.systemUiVisibility = 1280
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    } else {
        // EMUI 3.x：使用半透明状态栏并添加着色视图
        val window = activity.window
        val lp = window.attributes
        // ORing keeps every flag already set on the window.
        lp.flags = lp.flags or 67108864
        window.attributes = lp
        // Passing false paints the tint view fully transparent.
        setStatusBarTint(activity, false)
    }
}

fun setStatusBarTint(activity: Activity, is19: Boolean) {
    val decorView = activity.window.decorView as ViewGroup
    var statusBarTintView = decorView.findViewById<View>(R.id.immersion_status_bar_view)
    // Looks the view up by its id first, so repeated calls repaint one view instead of stacking
    // new ones.
    if (statusBarTintView == null) {
        statusBarTintView = View(activity)
        val statusBarHeight = try {
            val identifier = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            // An identifier of 0 means the dimension was not found, so the view gets height 0.
            if (identifier > 0) {
                val appHeight = activity.resources.getDimensionPixelSize(identifier)
                var systemHeight = Resources.getSystem().getDimensionPixelSize(identifier)
                // 系统值小于应用值时按两者密度之比换算
                if (systemHeight < appHeight) {
                    val density = activity.resources.displayMetrics.density
                    val scaled = appHeight * Resources.getSystem().displayMetrics.density / density
                    // Rounds half away from zero. For example, 60 px at app density 3.0 and system
                    // density 2.75 gives 55.0, stored as 55.
                    systemHeight = (if (scaled >= 0f) scaled + 0.5f else scaled - 0.5f).toInt()
                }
                systemHeight
            } else {
                0
            }
        } catch (e: Resources.NotFoundException) {
            0
        }
        statusBarTintView.layoutParams = FrameLayout.LayoutParams(
            -1,
            statusBarHeight
        ).apply {
            gravity = Gravity.TOP
        }
        statusBarTintView.visibility = View.VISIBLE
        statusBarTintView.id = R.id.immersion_status_bar_view
        decorView.addView(statusBarTintView)
    }
    // With is19, the colour lies 20% of the way from 0 to opaque black, giving alpha 51 and RGB 0.
    // Otherwise it stays 0, fully transparent.
    if (is19) {
        statusBarTintView.setBackgroundColor(
            ColorUtils.blendARGB(
                0,
                Color.BLACK,
                0.2f
            )
        )
    } else {
        statusBarTintView.setBackgroundColor(ColorUtils.blendARGB(0, 0, 0.0f))
    }
}
