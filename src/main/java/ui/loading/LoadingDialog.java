/*
 * Loading dialog without a title that shows a spinning image and an optional message. The rotation
 * is built once in the constructor. show starts it on the image, and dismiss clears it so that
 * each later show starts it again.
 */
package ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.RotateAnimation;

import app.binding3.DialogLoadingBinding;
import kotlin.jvm.internal.Intrinsics;

import com.zalberex.norvetix.R;

public final class LoadingDialog extends Dialog {
    public final DialogLoadingBinding binding;
    public RotateAnimation spinAnimation;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        Intrinsics.checkNotNullParameter(context, "context");
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or
        // Android throws.
        requestWindowFeature(1);
        DialogLoadingBinding inflate = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        setContentView(inflate.rootView);
        // Type 1 is Animation.RELATIVE_TO_SELF, and 0.5 places the pivot at the image centre, so
        // the image spins in place.
        this.spinAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        RotateAnimation rotateAnimation = this.spinAnimation;
        if (rotateAnimation != null) {
            // Each turn takes 2000 ms.
            rotateAnimation.setDuration(2000L);
        }
        RotateAnimation rotateAnimation2 = this.spinAnimation;
        if (rotateAnimation2 != null) {
            // With 40 repeats the image makes 41 turns, about 82 seconds, and then stops even if
            // the dialog is still showing.
            rotateAnimation2.setRepeatCount(40);
        }
        RotateAnimation rotateAnimation3 = this.spinAnimation;
        if (rotateAnimation3 != null) {
            // Keeps the image at its final angle after the last turn instead of snapping back.
            rotateAnimation3.setFillAfter(true);
        }
    }

    @Override // android.app.Dialog
    public final void dismiss() {
        super.dismiss();
        // Clearing the animation after dismissal makes the next show start from 0 degrees.
        this.binding.ivImage.clearAnimation();
    }

    @Override // android.app.Dialog
    public final void setTitle(CharSequence charSequence) {
        // A null title is ignored and the previous message stays.
        if (charSequence != null) {
            this.binding.tvMsg.setText(charSequence);
        }
    }

    @Override // android.app.Dialog
    public final void show() {
        super.show();
        this.binding.ivImage.startAnimation(this.spinAnimation);
    }
}
