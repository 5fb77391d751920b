/*
 * Keeps the shopping web view above the soft keyboard by setting its bottom margin to the
 * keyboard's height on every global layout pass.
 */
package app.shopping.listener

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.norvetix.main.ui.shopping.ShoppingFragment

class ShoppingLayoutListener(
    private val fragment: ShoppingFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val defaultIndex = ShoppingFragment.DEFAULT_INDEX
        val rect = Rect()
        fragment.binding!!.root.getWindowVisibleDisplayFrame(rect)
        val screenHeight = fragment.binding!!.root.height
        // This is the root height minus the visible frame's bottom; e.g. height 2000 with bottom
        // 1200 gives 800, above the 300 threshold.
        val keypadHeight = screenHeight - rect.bottom
        val params = fragment.binding!!.webView.layoutParams as ViewGroup.MarginLayoutParams
        // A covered area above 15% of the height is taken as the soft keyboard
        if (keypadHeight > screenHeight * 0.15) {
            params.bottomMargin = keypadHeight
        } else {
            params.bottomMargin = 0
        }
        fragment.binding!!.webView.layoutParams = params
    }
}
