/*
 * Keeps the Sc51 extra water intake container clear of the navigation bar while the keyboard is
 * shown. Each inset pass records keyboard visibility into a shared flag, sets the container's
 * bottom margin, then posts an ExtraWaterLayoutRunnable that receives the same shared refs and so
 * reads the updated flag.
 */
package app.ui.insets

import android.view.View
import android.widget.FrameLayout
import app.binding2.ExtraWaterIntakeBinding
import com.norvetix.main.device.sc.Sc51ExtraWaterIntakeActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

class WindowInsetsListener(
    val requestedBottom: Int,
    val activity: Sc51ExtraWaterIntakeActivity,
    val imeVisibleFromInsets: Ref.BooleanRef,
    val maximumVisibleBottom: Ref.IntRef,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        imeVisibleFromInsets.element = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navigationBarsBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // Example: keyboard visible with imeBottom 120 and a navigation bar of 144 keeps a 144
        // margin; imeBottom 800 exceeds 144, so the margin drops to 0.
        val shouldHoldForIme = imeVisibleFromInsets.element && imeBottom <= navigationBarsBottom
        val currentBottomMargin =
            if (shouldHoldForIme) {
                navigationBarsBottom
            } else {
                0
            }

        val binding = activity.binding as ExtraWaterIntakeBinding
        val containerParams = binding.container.layoutParams as FrameLayout.LayoutParams
        // Layout params are reassigned only on change, so repeated passes do not request layout
        // again.
        if (containerParams.bottomMargin != currentBottomMargin) {
            containerParams.bottomMargin = currentBottomMargin
            binding.container.layoutParams = containerParams
        }

        binding.root.post(ExtraWaterLayoutRunnable(requestedBottom, activity, imeVisibleFromInsets, maximumVisibleBottom))
        // The insets are returned unconsumed.
        return insets
    }
}
