/*
 * Keeps a web view above the soft keyboard by resetting its bottom margin on every global layout
 * pass. The kind value picks the host: 0 means a BannerDetailsActivity with a
 * BannerDetailsBinding, and any other value means a WebActivity with a WebActivityBinding. Each
 * pass measures the visible window frame and counts the height below it as the keyboard. If that
 * height is more than 15% of the root height, it becomes the margin; otherwise the margin is the
 * navigation bar inset.
 */
package ui.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.base2.BindingActivity
import app.binding2.BannerDetailsBinding
import app.binding2.WebActivityBinding
import com.norvetix.main.banner.BannerDetailsActivity
import com.norvetix.main.ui.WebActivity

class KeyboardMarginListener(
    private val rootView: View,
    private val host: BindingActivity<*>,
    private val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {


    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val activity = host as BannerDetailsActivity
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = rootView.rootView.height
                // Example: a root height of 2400 and a visible bottom of 1500 give 900, which is
                // above the 360 threshold, so the margin becomes 900.
                val keypadHeight = screenHeight - rect.bottom
                val binding = activity.binding as BannerDetailsBinding
                val params = binding.webView.layoutParams as ViewGroup.MarginLayoutParams
                // The keyboard counts as shown when it hides more than 15% of the screen
                if (keypadHeight > screenHeight * 0.15) {
                    // Keeps the web view above the keyboard; the hidden height already holds the
                    // navigation bar.
                    params.bottomMargin = keypadHeight
                } else {
                    val insets =
                        ViewCompat.getRootWindowInsets(binding.root)?.getInsets(WindowInsetsCompat.Type.navigationBars())
                    // When the root has no window insets yet, for example before it is attached,
                    // the margin falls back to 0.
                    params.bottomMargin = insets?.bottom ?: 0
                }
                // Setting the params again requests a layout, so the web view picks up the changed
                // margin.
                binding.webView.layoutParams = params
            }
            else -> {
                // Any kind other than 0 needs a WebActivity host, or this cast throws.
                val activity = host as WebActivity
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = rootView.rootView.height
                val keypadHeight = screenHeight - rect.bottom
                val binding = activity.binding as WebActivityBinding
                val params = binding.webView.layoutParams as ViewGroup.MarginLayoutParams
                // The keyboard counts as shown when it hides more than 15% of the screen
                if (keypadHeight > screenHeight * 0.15) {
                    params.bottomMargin = keypadHeight
                } else {
                    val insets =
                        ViewCompat.getRootWindowInsets(binding.root)?.getInsets(WindowInsetsCompat.Type.navigationBars())
                    params.bottomMargin = insets?.bottom ?: 0
                }
                binding.webView.layoutParams = params
            }
        }
    }
}
