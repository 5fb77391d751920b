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

/**
 * Abstract base for activity_mm_61_useful_option. Concrete instances come from inflateInternal or
 * E.
 */
public abstract class UsefulOptionBinding2 extends ViewDataBinding {

    public final CheckBox checkBox;
    public final TextView descText;
    public final LinearLayout layoutParams;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutTop;
    public final TextView titleText;

    public static UsefulOptionBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout must resolve to a subclass of this class, or the cast throws.
        return (UsefulOptionBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_mm_61_useful_option, viewGroup, attachToParent, null);
    }

    public static UsefulOptionBinding2 inflate(LayoutInflater layoutInflater) {
        return (UsefulOptionBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_mm_61_useful_option, null, false, null);
    }

    /**
     * Argument order differs from the field order. Subclasses must pass views in this order.
     */
    public UsefulOptionBinding2(Object bindingComponent, View view, CheckBox checkBox,
                                ConstraintLayout layoutTop, ConstraintLayout layoutBottom,
                                LinearLayout layoutParams, TextView titleText, TextView descText) {
        super(bindingComponent, view, 0);
        this.checkBox = checkBox;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.layoutParams = layoutParams;
        this.titleText = titleText;
        this.descText = descText;
    }

    public static UsefulOptionBinding2 bind(View view) {
        // The view must come from this layout. The null argument means no binding component.
        return (UsefulOptionBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mm_61_useful_option);
    }
}
