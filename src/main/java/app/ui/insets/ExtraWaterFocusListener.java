/*
 * On each focus change in Sc51ExtraWaterIntakeActivity, hides the binding's container when focus
 * is lost, then re-runs the activity's keyboard adjustment and asks the root view for a fresh
 * dispatch of window insets. The adjustment gets the same four values that
 * ExtraWaterLayoutListener and ExtraWaterLayoutRunnable pass.
 */
package app.ui.insets;

import android.view.View;

import com.norvetix.main.device.sc.Sc51ExtraWaterIntakeActivity;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import app.binding2.ExtraWaterIntakeBinding;

public final class ExtraWaterFocusListener implements View.OnFocusChangeListener {

    public final int bottomOffset;

    public final Sc51ExtraWaterIntakeActivity activity;

    /**
     * Ref.BooleanRef and Ref.IntRef are mutable boxes. Keeping the box rather than a copied value
     * means changes written through the same box elsewhere are seen on each callback.
     */
    public final Ref.BooleanRef imeVisible;

    public final Ref.IntRef maximumVisibleBottom;

    public ExtraWaterFocusListener(int bottomOffset, Sc51ExtraWaterIntakeActivity activity, Ref.BooleanRef imeVisible, Ref.IntRef maximumVisibleBottom) {
        this.bottomOffset = bottomOffset;
        this.activity = activity;
        this.imeVisible = imeVisible;
        this.maximumVisibleBottom = maximumVisibleBottom;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int i = Sc51ExtraWaterIntakeActivity.initialValue;
        Sc51ExtraWaterIntakeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Ref.IntRef maximumVisibleBottom = this.maximumVisibleBottom;
        Intrinsics.checkNotNullParameter(maximumVisibleBottom, "$maximumVisibleBottom");
        Ref.BooleanRef imeVisibleFromInsets = this.imeVisible;
        Intrinsics.checkNotNullParameter(imeVisibleFromInsets, "$imeVisibleFromInsets");

        // Only losing focus hides the container; gaining focus leaves its visibility as it was.
        if (!hasFocus) {
            ((ExtraWaterIntakeBinding) activity.getBinding()).container.setVisibility(View.GONE);
        }

        Sc51ExtraWaterIntakeActivity.adjustForKeyboard(bottomOffset, activity, imeVisibleFromInsets, maximumVisibleBottom);

        // Runs after the adjustment so that inset listeners on the root see the layout as it is
        // after this focus change.
        ViewCompat.requestApplyInsets(((ExtraWaterIntakeBinding) activity.getBinding()).getRoot());
    }
}
