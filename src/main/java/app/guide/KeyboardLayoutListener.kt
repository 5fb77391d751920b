/*
 * Shifts the guide screen's web view above the soft keyboard by setting its bottom margin on every
 * global layout pass, from how much of the root view the visible window frame leaves covered.
 */
package app.guide

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.norvetix.main.device.UserGuideActivity

class KeyboardLayoutListener(
        private val rootView: View,
        private val activity: UserGuideActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.rootView.height
        val keyboardHeight = screenHeight - rect.bottom
        val params = activity.binding.webView.layoutParams as ViewGroup.MarginLayoutParams

        // Example: root height 2400 and visible bottom 1500 give 900, above the 360 threshold, so
        // the margin is 900. A smaller gap uses the navigation-bar inset, or 0 without insets.
        if (keyboardHeight > screenHeight * 0.15) {
            params.bottomMargin = keyboardHeight
        } else {
            params.bottomMargin = ViewCompat.getRootWindowInsets(activity.binding.root)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        }
        activity.binding.webView.layoutParams = params
    }
}
