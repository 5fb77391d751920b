package app.ui.insets

import android.view.View
import android.widget.FrameLayout
import app.binding2.ExtraWaterIntakeBinding
import com.norvetix.main.device.sc.Sc51ExtraWaterIntakeActivity
import g0.i1_2
import g0.y_2
import kotlin.jvm.internal.Ref

class WindowInsetsListener(
    val requestedBottom: Int,
    val activity: Sc51ExtraWaterIntakeActivity,
    val imeVisibleFromInsets: Ref.BooleanRef,
    val maximumVisibleBottom: Ref.IntRef,
) : y_2 {
    override fun a(
        view: View,
        insets: i1_2,
    ): i1_2 {
        val impl = insets.a
        // 8 = IME insets type, 2 = navigation bars insets type
        imeVisibleFromInsets.element = impl.o(8)
        val imeBottom = impl.f(8).d
        val navigationBarsBottom = impl.f(2).d
        // The margin is held at the navigation bar height only while the IME is visible and its
        // bottom does not exceed that bar. For example, with nav 48 and IME 30 the margin is 48;
        // with IME 300 it is 0.
        val shouldHoldForIme = imeVisibleFromInsets.element && imeBottom <= navigationBarsBottom
        val currentBottomMargin =
            if (shouldHoldForIme) {
                navigationBarsBottom
            } else {
                0
            }

        val binding = activity.binding as ExtraWaterIntakeBinding
        val containerParams = binding.container.layoutParams as FrameLayout.LayoutParams
        // Layout params are reassigned only on change, because each assignment requests a new
        // layout.
        if (containerParams.bottomMargin != currentBottomMargin) {
            containerParams.bottomMargin = currentBottomMargin
            binding.container.layoutParams = containerParams
        }

        // The runnable is posted so it runs after the margin change is laid out.
        binding.e.post(ExtraWaterLayoutRunnable(requestedBottom, activity, imeVisibleFromInsets, maximumVisibleBottom))
        return insets
    }
}
