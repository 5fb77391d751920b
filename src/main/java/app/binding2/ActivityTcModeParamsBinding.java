/*
 * Typed data-binding holder for the mode-parameter layout, carrying two constraint sections, a
 * separator, three seek bars with four value labels and a tab strip. Four of these views are also
 * exposed under a second field name, and both names hold the same object, so code may use either
 * one. bind and inflate forward the layout id to the library, which builds the concrete subclass.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

public abstract class ActivityTcModeParamsBinding extends ViewDataBinding {
    public final ConstraintLayout layoutFirst;

    public final ConstraintLayout layoutSecond;

    public final View separatorView;

    /**
     * There are three seek bars but four value labels, and the class links no seek bar to any
     * label.
     */
    public final IndicatorSeekBar seekBarFirst;

    public final IndicatorSeekBar seekBarSecond;

    public final IndicatorSeekBar seekBarThird;

    public final DslTabLayout tabMode;

    public final TextView tvValueFirst;

    public final TextView tvValueSecond;

    public final TextView tvValueThird;

    public final TextView tvValueFourth;

    // The same views under their layout ids, the names the screens and dispatchers use.
    public final ConstraintLayout layoutAgeSelect; // layout_age_select
    public final ConstraintLayout layoutModeReset; // layout_mode_reset
    public final View ageSelectMask; // mask_tab_mode (the mask over the mode tabs in age mode)
    public final DslTabLayout modeWheel; // tab_mode

    /**
     * Arguments are assigned in parameter order, and several share a type (two ConstraintLayouts,
     * three seek bars, four TextViews), so a swapped argument compiles but wires the wrong view.
     */
    public ActivityTcModeParamsBinding(Object bindingComponent, View view, ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, View separatorView, IndicatorSeekBar seekBarFirst, IndicatorSeekBar seekBarSecond, IndicatorSeekBar seekBarThird, DslTabLayout tabMode, TextView tvValueFirst, TextView tvValueSecond, TextView tvValueThird, TextView tvValueFourth) {
        super(bindingComponent, view, 0);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.separatorView = separatorView;
        this.seekBarFirst = seekBarFirst;
        this.seekBarSecond = seekBarSecond;
        this.seekBarThird = seekBarThird;
        this.tabMode = tabMode;
        this.tvValueFirst = tvValueFirst;
        this.tvValueSecond = tvValueSecond;
        this.tvValueThird = tvValueThird;
        this.tvValueFourth = tvValueFourth;
        // These assignments reuse the same arguments, so, for example, layoutAgeSelect ==
        // layoutFirst holds for the life of the binding; all fields are final, so the two names
        // cannot drift apart.
        this.layoutAgeSelect = layoutFirst;
        this.layoutModeReset = layoutSecond;
        this.ageSelectMask = separatorView;
        this.modeWheel = tabMode;
    }

    public static ActivityTcModeParamsBinding bind(View view) {
        return (ActivityTcModeParamsBinding) bind(null, view, R.layout.activity_tc_51_mode_params);
    }

    public static ActivityTcModeParamsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTcModeParamsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ActivityTcModeParamsBinding) inflateInternal(inflater, R.layout.activity_tc_51_mode_params, parent, attachToParent, null);
    }
}
