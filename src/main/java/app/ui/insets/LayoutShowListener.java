/*
 * Listens to the control layout's fade-in that BleStateUpdater creates, and acts only when that
 * animation starts.
 */
package app.ui.insets;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the device layout visible as soon as its fade-in starts.
 */
public final class LayoutShowListener implements Animation.AnimationListener {
    /**
     * Kept as a plain View because only setVisibility is called on it.
     */
    public final View layout;

    public LayoutShowListener(LinearLayout deviceLayout) {
        this.layout = deviceLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Showing the layout at animation start means the user sees it from the first alpha-0
        // frame, with no jump to full opacity.
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
