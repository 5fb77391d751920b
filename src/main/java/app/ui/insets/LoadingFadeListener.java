/*
 * Forms the middle step of BleStateUpdater's animated path: it is attached to the connect layout's
 * 200 ms fade-out, and only its end callback does work. The views arrive through typed constructor
 * parameters and are stored as View, then cast back to those same types. Each cast always succeeds
 * because the constructor accepts nothing else.
 */
package app.ui.insets;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvetix.main.device.sc.Sc51ControlActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * When the connect layout has faded out, hides it and the loading image,
 * shows the connect text and starts the fade-in of the device layout.
 */
public final class LoadingFadeListener implements Animation.AnimationListener {
    public final Sc51ControlActivity activity;
    /**
     * Stored as View; onAnimationEnd casts these back to ImageView, ConstraintLayout and
     * LinearLayout, which matches the constructor's parameter types.
     */
    public final View loadingImage;
    public final View connectText;
    public final View connectLayout;
    public final View deviceLayout;
    /**
     * Arrives already carrying LayoutShowListener from BleStateUpdater, so starting it here also
     * makes the device layout visible.
     */
    public final AlphaAnimation fadeIn;

    public LoadingFadeListener(Sc51ControlActivity activity, ImageView loadingImage, TextView connectText,
        ConstraintLayout connectLayout, LinearLayout deviceLayout, AlphaAnimation fadeIn) {
        this.activity = activity;
        this.loadingImage = loadingImage;
        this.connectText = connectText;
        this.connectLayout = connectLayout;
        this.deviceLayout = deviceLayout;
        this.fadeIn = fadeIn;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        int i = Sc51ControlActivity.initialValue;
        // Calling getClass throws NullPointerException if activity is null; no other use is made
        // of it.
        activity.getClass();
        ((ImageView) loadingImage).clearAnimation();
        connectText.setVisibility(View.VISIBLE);
        ((ImageView) loadingImage).setVisibility(View.GONE);
        ((ConstraintLayout) connectLayout).setVisibility(View.GONE);
        ((LinearLayout) deviceLayout).startAnimation(fadeIn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
