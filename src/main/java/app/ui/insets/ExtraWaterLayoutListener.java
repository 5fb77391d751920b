/*
 * Re-runs Sc51ExtraWaterIntakeActivity.adjustForKeyboard after every global layout pass of the
 * view tree it is registered on. It passes the same offset, activity and mutable boxes as the
 * focus listener and runnable. Because the boxes are shared references rather than copies, it sees
 * any change stored into them between passes.
 */
package app.ui.insets;

import android.view.ViewTreeObserver;

import com.norvetix.main.device.sc.Sc51ExtraWaterIntakeActivity;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class ExtraWaterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int bottomOffset;

    public final Sc51ExtraWaterIntakeActivity activity;

    public final Ref.BooleanRef imeVisible;

    public final Ref.IntRef maximumVisibleBottom;

    /**
     * bottomOffset is fixed when the listener is built, while the two Ref boxes are read again on
     * each callback.
     */
    public ExtraWaterLayoutListener(int bottomOffset, Sc51ExtraWaterIntakeActivity activity, Ref.BooleanRef imeVisible, Ref.IntRef maximumVisibleBottom) {
        this.bottomOffset = bottomOffset;
        this.activity = activity;
        this.imeVisible = imeVisible;
        this.maximumVisibleBottom = maximumVisibleBottom;
    }

    @Override
    public void onGlobalLayout() {
        int i = Sc51ExtraWaterIntakeActivity.initialValue;
        Sc51ExtraWaterIntakeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Ref.IntRef maximumVisibleBottom = this.maximumVisibleBottom;
        Intrinsics.checkNotNullParameter(maximumVisibleBottom, "$maximumVisibleBottom");
        Ref.BooleanRef imeVisibleFromInsets = this.imeVisible;
        Intrinsics.checkNotNullParameter(imeVisibleFromInsets, "$imeVisibleFromInsets");
        // Fires once per layout pass of the whole observed tree, so this call repeats whenever any
        // view in it is laid out again.
        Sc51ExtraWaterIntakeActivity.adjustForKeyboard(bottomOffset, activity, imeVisibleFromInsets, maximumVisibleBottom);
    }
}
