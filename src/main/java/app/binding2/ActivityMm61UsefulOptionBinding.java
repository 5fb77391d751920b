/*
 * Holds typed references to the check box, the two texts and the three layouts of
 * activity_mm_61_useful_option. It gets them by inflating that layout or by binding an existing
 * view hierarchy through the data binding runtime.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalberex.norvetix.R;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityMm61UsefulOptionBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final TextView descText;
    public final LinearLayout layoutParams;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutTop;
    public final TextView titleText;

    /**
     * Inflates activity_mm_61_useful_option under viewGroup. The single-argument overload below
     * passes no parent and never attaches, so its caller must add the returned root itself.
     */
    public static ActivityMm61UsefulOptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (ActivityMm61UsefulOptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_mm_61_useful_option, viewGroup, attachToParent, null);
    }

    public static ActivityMm61UsefulOptionBinding inflate(LayoutInflater layoutInflater) {
        return (ActivityMm61UsefulOptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_mm_61_useful_option, null, false, null);
    }

    public ActivityMm61UsefulOptionBinding(Object bindingComponent, View view, CheckBox checkBox,
                                ConstraintLayout layoutTop, ConstraintLayout layoutBottom,
                                LinearLayout layoutParams, TextView titleText, TextView descText) {
        // 0 here means the base class tracks no observable local fields for this layout, so the
        // views change only when code sets them through these fields.
        super(bindingComponent, view, 0);
        this.checkBox = checkBox;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.layoutParams = layoutParams;
        this.titleText = titleText;
        this.descText = descText;
    }

    /**
     * The layout id lets the runtime choose the concrete binding class that matches a view already
     * inflated from this layout.
     */
    public static ActivityMm61UsefulOptionBinding bind(View view) {
        return (ActivityMm61UsefulOptionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mm_61_useful_option);
    }
}
