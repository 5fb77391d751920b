/*
 * Declares an abstract binding base for a layout of twelve bound views: two Views, two
 * ConstraintLayouts, a RecyclerView, a TitleBar and six TextViews. The constructor forwards the
 * whole list unchanged to TimerSettingBinding and keeps its own public final reference to each
 * view. No method here reads or changes them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;

/**
 * The abstract binding of ActivityFl71TimerSettingBindingImpl (the generated base class, which the decompiled tree lacks):
 * the views its layout binds, in the order the binding passes them, and its variables.
 */
public abstract class PowerModeManager extends TimerSettingBinding {
    public final View divider1;
    public final View divider2;
    public final ConstraintLayout layoutEndTime;
    public final ConstraintLayout layoutStartTime;
    public final RecyclerView rvDay;
    public final TitleBar titleBar;
    public final TextView tvConfirm;
    public final TextView tvEndTime;
    public final TextView tvEndTimeTitle;
    public final TextView tvStartTime;
    public final TextView tvStartTimeTitle;
    public final TextView tvTimerState;

    /**
     * Arguments are matched only by position. Six TextView parameters sit side by side, so
     * swapping two of them still compiles and binds the wrong view. bindingComponent is typed
     * Object and is only handed to the superclass.
     */
    protected PowerModeManager(Object bindingComponent, View root, View divider1, View divider2, ConstraintLayout layoutEndTime, ConstraintLayout layoutStartTime, RecyclerView rvDay, TitleBar titleBar, TextView tvConfirm, TextView tvEndTime, TextView tvEndTimeTitle, TextView tvStartTime, TextView tvStartTimeTitle, TextView tvTimerState) {
        super(bindingComponent, root, divider1, divider2, layoutEndTime, layoutStartTime, rvDay, titleBar, tvConfirm, tvEndTime, tvEndTimeTitle, tvStartTime, tvStartTimeTitle, tvTimerState);
        // Each field gets the same reference that was passed to super, so both classes point at
        // one view object.
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.layoutEndTime = layoutEndTime;
        this.layoutStartTime = layoutStartTime;
        this.rvDay = rvDay;
        this.titleBar = titleBar;
        this.tvConfirm = tvConfirm;
        this.tvEndTime = tvEndTime;
        this.tvEndTimeTitle = tvEndTimeTitle;
        this.tvStartTime = tvStartTime;
        this.tvStartTimeTitle = tvStartTimeTitle;
        this.tvTimerState = tvTimerState;
    }
}
