/*
 * View binding for the timer dialog: a QMUIRoundLinearLayout root holding three ConstraintLayout
 * rows for the close timer, open timer and time period, plus a cancel text. bind looks up the four
 * children in that order, keeps the id being searched in i, and throws on the first one that is
 * absent. inflate builds the view and then calls bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;
import androidx.viewbinding.ViewBindings;

public final class TimerDialogBinding implements ViewBinding {

    public final QMUIRoundLinearLayout rootView;

    public final ConstraintLayout clCloseTimer;

    public final ConstraintLayout clOpenTimer;

    public final ConstraintLayout clTimePeriod;

    public final AppCompatTextView tvCancel;

    public static TimerDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view; addView below does, so parent must be non-null when
     * attachToParent is true.
     */
    public static TimerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fl_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The arguments follow the lookup order in bind: close row, open row, period row, cancel text.
     */
    public TimerDialogBinding(QMUIRoundLinearLayout qMUIRoundLinearLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, AppCompatTextView appCompatTextView) {
        this.rootView = qMUIRoundLinearLayout;
        this.clCloseTimer = constraintLayout;
        this.clOpenTimer = constraintLayout2;
        this.clTimePeriod = constraintLayout3;
        this.tvCancel = appCompatTextView;
    }

    public static TimerDialogBinding bind(View view) {
        // Example: if the close and open rows exist but the period row does not, i holds
        // R.id.cl_time_period when the throw runs.
        int i = R.id.cl_close_timer;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_close_timer);
        if (constraintLayout != null) {
            i = R.id.cl_open_timer;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_open_timer);
            if (constraintLayout2 != null) {
                i = R.id.cl_time_period;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_time_period);
                if (constraintLayout3 != null) {
                    i = R.id.tv_cancel;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
                    if (appCompatTextView != null) {
                        // The root cast runs only after all four children are found, so a wrong
                        // root type shows up after those checks.
                        return new TimerDialogBinding((QMUIRoundLinearLayout) view, constraintLayout, constraintLayout2, constraintLayout3, appCompatTextView);
                    }
                }
            }
        }
        // The message ends with the resource name of the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
