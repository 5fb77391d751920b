/*
 * Animation listener that holds the views for an icon-to-text switch. The constructor only stores
 * them, and all the work happens in onAnimationEnd; the start and repeat callbacks only null-check
 * their argument.
 */
package app.device.fl71;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import com.norvetix.main.device.fl.Fl71ControlActivity;

//When the animation ends, swaps the icon for the text, hides a layout and starts the fade on the other
public final class SwitchAnimationListener implements Animation.AnimationListener{

    /**
     * Started on showLayout from onAnimationEnd, so it runs only after the icon's animation has
     * finished.
     */
    public final AlphaAnimation fadeAnimation;
    public final Fl71ControlActivity activity;
    public final View iconView;
    public final View textView;
    public final View hideLayout;
    public final View showLayout;
    public SwitchAnimationListener(Fl71ControlActivity activity, ImageView imageView, TextView textView, ConstraintLayout layout, ConstraintLayout layout2, AlphaAnimation anim){
        this.activity=activity;
        this.iconView=imageView;
        this.textView=textView;
        this.hideLayout=layout;
        this.showLayout=layout2;
        this.fadeAnimation=anim;
    }

    @Override public void onAnimationStart(Animation animation) {Intrinsics.checkNotNullParameter(animation,"animation");}
    @Override public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation,"animation");
        // clearAnimation cancels any animation still attached to the icon before the icon is set
        // to GONE, which removes it from the layout instead of only hiding it.
        iconView.clearAnimation();
        textView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
        hideLayout.setVisibility(View.GONE);
        showLayout.startAnimation(this.fadeAnimation);
    }

    @Override public void onAnimationRepeat(Animation animation) {Intrinsics.checkNotNullParameter(animation,"animation");}
}
