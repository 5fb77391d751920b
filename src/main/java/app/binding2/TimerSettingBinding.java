/*
 * Abstract data binding base for the activity_fl_71_timer_setting layout. The static inflate() and
 * bind() methods go through ViewDataBinding with the default component and cast the result to this
 * type. The result is a subclass that passes the layout's views to this constructor, which stores
 * them in public final fields. No observable fields are tracked.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvetix.common.view.TitleBar;
import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class TimerSettingBinding extends ViewDataBinding {

    public static TimerSettingBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The cast holds only if the binding created for this layout id extends this class.
        return (TimerSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fl_71_timer_setting, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static TimerSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public TimerSettingBinding(
            Object bindingComponent,
            View root,
            View headerView,
            View footerView,
            ConstraintLayout leftLayout,
            ConstraintLayout rightLayout,
            RecyclerView recyclerView,
            TitleBar titleBar,
            TextView descriptionText,
            TextView timeLabel,
            TextView startTimeText,
            TextView endTimeText,
            TextView hintText,
            TextView valueText
    ) {
        // 0 is the count of observable fields this binding registers.
        super(bindingComponent, root, 0);
        this.headerView = headerView;
        this.footerView = footerView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.timeLabel = timeLabel;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.hintText = hintText;
        this.valueText = valueText;
        // descriptionText comes before timeLabel in the parameter list but after valueText in the
        // fields, so callers must follow parameter order, not field order.
        this.descriptionText = descriptionText;
    }

    public static TimerSettingBinding bind(View view) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (TimerSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_fl_71_timer_setting);
    }

    public final View headerView;
    public final View footerView;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView timeLabel;
    public final TextView startTimeText;
    public final TextView endTimeText;
    public final TextView hintText;
    public final TextView valueText;
    public final TextView descriptionText;
}
