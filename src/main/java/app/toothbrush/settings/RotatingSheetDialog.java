/*
 * Bottom sheet that shows a spinning image while a one-second Timer counts ticks. onCreateView
 * inflates TbReportBinding. onViewCreated starts an endless rotation, wires the title bar's left
 * text to dismiss the sheet, and schedules RotationTickTask, which posts each tick back through
 * mainHandler.
 */
package app.toothbrush.settings;

import com.zalberex.norvetix.R;

public final class RotatingSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public app.binding2.TbReportBinding binding;
    /**
     * Bound to the main looper so tick work from the Timer thread reaches views on the UI thread.
     */
    public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public android.view.animation.RotateAnimation spinAnimation;

    @Override
    public final android.view.View onCreateView( android.view.LayoutInflater inflater,  android.view.ViewGroup container,
             android.os.Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = app.binding2.TbReportBinding.inflate(inflater, container, false);
        app.binding2.TbReportBinding it = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(it);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = it.rootLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared after super.onDestroyView(), so any later checkNotNull on it throws.
        this.binding = null;
    }

    @Override
    public final void onViewCreated( android.view.View view,  android.os.Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Rotates 0 to 360 degrees around the image's own centre (pivot type 1 is
        // relative-to-self, at 0.5 and 0.5); one turn per 1000 ms, repeated without end (-1).
        this.spinAnimation = new android.view.animation.RotateAnimation(0, 360, 1, 0.5f, 1, 0.5f);
        android.view.animation.RotateAnimation rotateAnimation = this.spinAnimation;
        if (rotateAnimation != null) {
            rotateAnimation.setDuration(1_000);
        }
        android.view.animation.RotateAnimation rotateAnimation2 = this.spinAnimation;
        if (rotateAnimation2 != null) {
            rotateAnimation2.setRepeatCount(-1);
        }
        app.binding2.TbReportBinding tbReportBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(tbReportBinding);
        // Tapping the title bar's left text dismisses the sheet through SheetCancelHandler.
        app.binding4.ViewExtensionsKt.setClickAction(tbReportBinding.titleBar.getLeftTextView(), new SheetCancelHandler(this));
        app.binding2.TbReportBinding tbReportBinding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(tbReportBinding2);
        tbReportBinding2.imvDataGetting.startAnimation(this.spinAnimation);
        // tickCount is shared with RotationTickTask, which increments it each run; the Timer first
        // fires after 1 s and then every 1 s on its own background thread.
        kotlin.jvm.internal.Ref.IntRef tickCount = new kotlin.jvm.internal.Ref.IntRef();
        java.util.Timer timer = new java.util.Timer();
        timer.schedule(new RotationTickTask(this, timer, tickCount), 1_000, 1_000);
        android.app.Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog can return null, so the show listener is set only when a dialog is
            // present.
            dialog.setOnShowListener(new BottomSheetHeightListener(this, 2));
        }
    }

    @Override
    public final android.app.Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // Gives the Material bottom sheet dialog the R.style.BottomSheetDialog theme.
        return new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.BottomSheetDialog);
    }
}
