/*
 * Wraps the same Sc51ExtraWaterIntakeActivity.adjustForKeyboard call as the focus and layout
 * listeners in a Runnable. This lets it be posted and run later, on whichever thread executes it.
 * The four arguments are captured at construction, but the two Ref boxes stay live references.
 */
package app.ui.insets;

import com.norvetix.main.device.sc.Sc51ExtraWaterIntakeActivity;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class ExtraWaterLayoutRunnable implements Runnable {

    public final int bottomOffset;

    public final Sc51ExtraWaterIntakeActivity activity;

    public final Ref.BooleanRef imeVisible;

    public final Ref.IntRef maximumVisibleBottom;

    /**
     * Nothing is computed here; all the work happens when run is called, possibly long after
     * construction.
     */
    public ExtraWaterLayoutRunnable(int bottomOffset, Sc51ExtraWaterIntakeActivity activity, Ref.BooleanRef imeVisible, Ref.IntRef maximumVisibleBottom) {
        this.bottomOffset = bottomOffset;
        this.activity = activity;
        this.imeVisible = imeVisible;
        this.maximumVisibleBottom = maximumVisibleBottom;
    }

    @Override
    public void run() {
        int i = Sc51ExtraWaterIntakeActivity.initialValue;
        Sc51ExtraWaterIntakeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Ref.IntRef maximumVisibleBottom = this.maximumVisibleBottom;
        Intrinsics.checkNotNullParameter(maximumVisibleBottom, "$maximumVisibleBottom");
        Ref.BooleanRef imeVisibleFromInsets = this.imeVisible;
        Intrinsics.checkNotNullParameter(imeVisibleFromInsets, "$imeVisibleFromInsets");
        // Reads the boxes at run time, so a post-delayed run sees values written after it was
        // posted.
        Sc51ExtraWaterIntakeActivity.adjustForKeyboard(bottomOffset, activity, imeVisibleFromInsets, maximumVisibleBottom);
    }
}
