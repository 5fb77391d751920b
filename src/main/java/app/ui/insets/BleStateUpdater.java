/*
 * Switches the Sc51ControlActivity screen between its Bluetooth-disconnected layout and its
 * device-control layout by touching views through the activity's binding, so it must run on the UI
 * thread. Mode 0 sets every view at once. Any other mode starts a three-step chain. First, the
 * connect layout fades out here. Then LoadingFadeListener, at the end of that fade, hides it and
 * starts the fade-in. Finally, LayoutShowListener shows the control layout when that fade-in
 * begins.
 */
package app.ui.insets;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvetix.main.device.sc.Sc51ControlActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;

import app.binding2.ActivitySc51ControlBinding;

/**
 * Mode 0 shows the disconnected state; any other mode fades the connect layout out
 * and the device parameters in.
 */
public final class BleStateUpdater implements Runnable {

    /**
     * Only the value 0 is treated specially; any other number, including negative ones, takes the
     * animated path.
     */
    public final int mode;

    public final Sc51ControlActivity activity;

    public BleStateUpdater(Sc51ControlActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {

        switch (mode){
            case 0: {
                int i = Sc51ControlActivity.initialValue;
                // Throws NullPointerException before any view is touched if the runnable was built
                // with a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ActivitySc51ControlBinding) activity.getBinding()).divider.setVisibility(View.VISIBLE);
                ((ActivitySc51ControlBinding) activity.getBinding()).backImage.setImageResource(R.mipmap.ic_ble_disconnected);
                ((ActivitySc51ControlBinding) activity.getBinding()).loadingImage.setVisibility(View.GONE);
                ((ActivitySc51ControlBinding) activity.getBinding()).titleText.setVisibility(View.GONE);
                ((ActivitySc51ControlBinding) activity.getBinding()).progressBar.setProgress(0);
                // Restores the disconnected layout: the connect layout becomes visible and the
                // device-parameter layout is removed from layout with GONE.
                View loadingLayout = ((ActivitySc51ControlBinding) activity.getBinding()).loadingLayout;
                Intrinsics.checkNotNullExpressionValue(loadingLayout, "mBinding.layoutBleConnect");
                loadingLayout.setVisibility(View.VISIBLE);
                View controlLayout = ((ActivitySc51ControlBinding) activity.getBinding()).controlLayout;
                Intrinsics.checkNotNullExpressionValue(controlLayout, "mBinding.layoutDeviceParams");
                controlLayout.setVisibility(View.GONE);
                ((ActivitySc51ControlBinding) activity.getBinding()).valueText.setText(R.string.ble_disconnected);
                ((ActivitySc51ControlBinding) activity.getBinding()).subtitleText.setText(R.string.ble_connect);
                View subtitleText2 = ((ActivitySc51ControlBinding) activity.getBinding()).subtitleText;
                Intrinsics.checkNotNullExpressionValue(subtitleText2, "mBinding.tvBleConnect");
                subtitleText2.setVisibility(View.VISIBLE);
                // Clears any running animation on the image before hiding it, so it doesn't keep
                // animating while hidden.
                View noWifiImage2 = ((ActivitySc51ControlBinding) activity.getBinding()).noWifiImage;
                Intrinsics.checkNotNullExpressionValue(noWifiImage2, "mBinding.imvLoading");
                noWifiImage2.clearAnimation();
                ((ActivitySc51ControlBinding) activity.getBinding()).noWifiImage.setVisibility(View.GONE);
                // Without this return, execution would fall through into the default branch and
                // immediately start the fade to the control layout.
                return;
            }

            default: {
                int i = Sc51ControlActivity.initialValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ConstraintLayout loadingLayout = ((ActivitySc51ControlBinding) activity.getBinding()).loadingLayout;
                Intrinsics.checkNotNullExpressionValue(loadingLayout, "mBinding.layoutBleConnect");
                LinearLayout controlLayout = ((ActivitySc51ControlBinding) activity.getBinding()).controlLayout;
                Intrinsics.checkNotNullExpressionValue(controlLayout, "mBinding.layoutDeviceParams");
                ImageView noWifiImage = ((ActivitySc51ControlBinding) activity.getBinding()).noWifiImage;
                Intrinsics.checkNotNullExpressionValue(noWifiImage, "mBinding.imvLoading");
                TextView subtitleText = ((ActivitySc51ControlBinding) activity.getBinding()).subtitleText;
                Intrinsics.checkNotNullExpressionValue(subtitleText, "mBinding.tvBleConnect");
                // The fade-in is built now but started only by LoadingFadeListener once the
                // fade-out ends. Each fade lasts 200 ms, so the whole switch takes about 400 ms.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(200L);
                alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                fadeOut.setDuration(200L);
                fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
                // startAnimation only schedules the fade to begin on a later frame of this thread,
                // so the listener attached on the next line is in place before the animation can
                // end.
                loadingLayout.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new LoadingFadeListener(activity, noWifiImage, subtitleText, loadingLayout, controlLayout, alphaAnimation));
                // The control layout becomes visible only when the fade-in starts, so it appears
                // at alpha 0 and ramps up instead of popping in at full opacity.
                alphaAnimation.setAnimationListener(new LayoutShowListener(controlLayout));
            }
        }
    }
}
